/*
 * Reads the "competiciones-clasificacion" object of a ranking response into one MotoGpRanking. The
 * ranking holds the competition id, country code and category, plus one MotoGpRankingDriver per
 * entry of its "puestos" array. Callers check isValidResponse, call parseResponse, then read the
 * result from getMotoGpResultsList. The ranking is built locally and assigned to the field only
 * after the loop ends, so a JSONException anywhere returns false and leaves the getter without a
 * new ranking. Driver names are split on spaces by getInfo, and points and photo links treat a
 * JSON null as missing.
 */
package com.bratanex.box.parsers.json.Motogp;

import android.content.Context;
import android.util.Log;

import com.bratanex.box.objects.motogp.MotoGpRanking;
import com.bratanex.box.objects.motogp.MotoGpRankingDriver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MotoGpRankingDivisionParser
{
	private static final String	DEBUG_TAG			= "MotoGpRankingParser";
	private static final String RANKING				= "competiciones-clasificacion";
	private static final String ACRONYM				= "cod-pais";
	private static final String GP					= "id-competicion";
	private static final String CATEGORY			= "id-categoria";
	private static final String DRIVER_RANKING		= "puestos";
	private static final String POSITION			= "posicion";
	private static final String DRIVER				= "piloto";
	private static final String POINTS				= "puntos";
	private static final String	LINK_PHOTO			= "link-foto";
	private static final int	NAME				= 0;
	private static final int	SURNAME				= 1;
	
	private Context				context;
	private MotoGpRanking		motoGpRankingInfo;
	/**
	 * parseResponse dereferences this directly, so it must be non-null, as isValidResponse checks,
	 * before parsing.
	 */
	private JSONObject			motoGpRankinsJson;
	
	public MotoGpRankingDivisionParser(Context context, JSONObject motoGpRankinsJson)
	{
		this.context = context;
		this.motoGpRankinsJson = motoGpRankinsJson;
	}
	
	/**
	 * Determine if we have a valid response from the API
	 * 
	 * @return true if we have a valid response, otherwise false.
	 */
	public boolean isValidResponse()
	{
		return (motoGpRankinsJson != null);
	}
	
	public boolean parseResponse()
	{
		try
		{
			MotoGpRanking ranking = new MotoGpRanking();
			
			// Get the JSONObject MotoGpRanking
			JSONObject rankingJson = motoGpRankinsJson.getJSONObject(RANKING);

			// The competition id, country code and category are kept as text and default to ""
			// when absent.
			ranking.setId((rankingJson.has(GP)) ? rankingJson.getString(GP) : "");
			ranking.setAcronym((rankingJson.has(ACRONYM)) ? rankingJson.getString(ACRONYM) : "");
			ranking.setCategory((rankingJson.has(CATEGORY)) ? rankingJson.getString(CATEGORY) : "");
			
			// Get the JSONArray of driver ranking
			JSONArray driverRankingJson = rankingJson.getJSONArray(DRIVER_RANKING);
			
			for (int i = 0, size = driverRankingJson.length(); i < size; i++)
			{
				JSONObject jsonDriversRanking = driverRankingJson.getJSONObject(i);
				MotoGpRankingDriver motoGpRankingDriver = new MotoGpRankingDriver();
				
				// The ranking position is kept as text and stored as the driver's id.
				motoGpRankingDriver.setId((jsonDriversRanking.has(POSITION)) ? jsonDriversRanking.getString(POSITION) : "");
				// A one-word driver text gives an empty surname.
				motoGpRankingDriver.setName((jsonDriversRanking.has(DRIVER)) ? getInfo(jsonDriversRanking.getString(DRIVER), NAME) : "");
				// The driver text is split again here for the surname. For example, "first second"
				// gives name "first" and surname "second".
				motoGpRankingDriver.setSurname((jsonDriversRanking.has(DRIVER)) ? getInfo(jsonDriversRanking.getString(DRIVER), SURNAME) : "");
				
				// Android's getString returns a JSON null as the text "null", so this test catches
				// both a missing key and an explicit null, and both become -1 points. A present
				// value that getInt cannot read as a number throws and fails the whole parse.
				if (!jsonDriversRanking.has(POINTS) || jsonDriversRanking.getString(POINTS).equals("null")) 
				{
					motoGpRankingDriver.setDriverPoints(-1);
				}
				else 
				{
					motoGpRankingDriver.setDriverPoints((jsonDriversRanking.has(POINTS)) ? jsonDriversRanking.getInt(POINTS) : 0);
				}
				
				// Read before the null test, so for a JSON null this holds "null"; it is stored
				// only in the else branch below.
				String picatureUrl = (jsonDriversRanking.has(LINK_PHOTO)) ? jsonDriversRanking.getString(LINK_PHOTO) : "";
				
				// A non-null photo link marks a Bratanex driver. Otherwise no URL is set.
				if (!jsonDriversRanking.has(LINK_PHOTO) || jsonDriversRanking.getString(LINK_PHOTO).equals("null")) 
				{
					motoGpRankingDriver.setIsBratanexDriver(false);
				}
				else
				{
					motoGpRankingDriver.setUrl(picatureUrl);
					motoGpRankingDriver.setIsBratanexDriver(true);
				}
				
				ranking.addMotoGpRankingDriver(motoGpRankingDriver);
			}
			
			this.motoGpRankingInfo = ranking;
			
			return true;
		}
		catch (JSONException e)
		{
			Log.e(DEBUG_TAG, e.toString());
			return false;
		}
	}
	
	public MotoGpRanking getMotoGpResultsList()
	{
		return motoGpRankingInfo;
	}
	
	/***********************************************************************************************
	 * General methods
	 **********************************************************************************************/
	
	private String getInfo(String driver, int position)
	{
		// Splits on single spaces. Index 0 gives the first word and index 1 the second, so "first
		// second third" drops "third", and a leading space makes the name empty. An index past the
		// end yields "" instead of throwing.
		String[] words = driver.split(" ");
		return position < words.length ? words[position] : "";
	}
}
