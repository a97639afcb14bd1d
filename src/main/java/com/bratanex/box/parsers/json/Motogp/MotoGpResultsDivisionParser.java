/*
 * Turns the "puestos" array under "competicion-resultados" into a list of MotoGpResultsDriver.
 * Each entry gets a position id, name, surname, team, time text and photo link. The constructor
 * creates the list and parseResponse only appends to it, so callers check isValidResponse, call
 * parseResponse once, and then read getMotoGpResultsDriverList. A JSONException stops the loop and
 * returns false, but drivers added before it remain in the list. The context supplies the
 * localized text shown for a time that is JSON null.
 */
package com.bratanex.box.parsers.json.Motogp;

import android.content.Context;
import android.util.Log;

import com.calrobex.R;
import com.bratanex.box.objects.motogp.MotoGpResultsDriver;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MotoGpResultsDivisionParser
{
	private static final String	DEBUG_TAG			= "MotoGpResultsParser";
	
	// MotoGp Results objects
	private static final String	RESULTS			= "competicion-resultados";
	private static final String	POSITIONS		= "puestos";
	private static final String	ID				= "id";
	private static final String	DRIVER			= "piloto";
	private static final int	NAME			= 0;
	private static final int	SURNAME			= 1;
	private static final String	TEAM			= "equipo";
	private static final String	DRIVER_PHOTO 	= "link-foto";
	private static final String	TIME			= "tiempo";
	
	private Context				context;
	/**
	 * Created once in the constructor and never cleared, so each successful parseResponse call
	 * adds every driver again.
	 */
	private List<MotoGpResultsDriver>		motoGpResultsDriverList;
	private JSONObject			motoGpResultsJson;
	
	public MotoGpResultsDivisionParser(Context context, JSONObject motoGpResultsJson)
	{
		this.context = context;
		// parseResponse dereferences this without a check, so a null here throws
		// NullPointerException unless isValidResponse was checked first.
		this.motoGpResultsJson = motoGpResultsJson;
		this.motoGpResultsDriverList = new ArrayList<MotoGpResultsDriver>();
	}
	
	/**
	 * Determine if we have a valid response from the API
	 * 
	 * @return true if we have a valid response, otherwise false.
	 */
	public boolean isValidResponse()
	{
		return (motoGpResultsJson != null);
	}
	
	public boolean parseResponse()
	{
		try
		{
			// Get the JSONArray of POSITIONS
			JSONArray positions = motoGpResultsJson.getJSONObject(RESULTS).getJSONArray(POSITIONS);
			
			for (int i = 0, size = positions.length(); i < size; i++)
			{
				JSONObject jsonPosition = positions.getJSONObject(i);
				MotoGpResultsDriver motoGpResultsDriver = new MotoGpResultsDriver();
				
				// A missing id becomes -1. An id that getInt cannot read as a number throws and
				// ends the parse.
				motoGpResultsDriver.setId((jsonPosition.has(ID)) ? jsonPosition.getInt(ID) : -1);
				// A one-word driver text gives an empty surname.
				motoGpResultsDriver.setDriverName((jsonPosition.has(DRIVER)) ? getInfo(jsonPosition.getString(DRIVER), NAME) : "");
				// The surname is the second space-separated word. For example, "first second
				// third" gives surname "second", and the third word is not kept.
				motoGpResultsDriver.setDriverSurname((jsonPosition.has(DRIVER)) ? getInfo(jsonPosition.getString(DRIVER), SURNAME) : "");
				motoGpResultsDriver.setDriverTeam((jsonPosition.has(TEAM)) ? jsonPosition.getString(TEAM) : "");
				
				// Three cases apply. A time that is JSON null, which getString reads back as
				// "null", gets the R.string.not_run text. A missing key gets "". Any other value
				// is stored as given.
				if (jsonPosition.has(TIME) && jsonPosition.getString(TIME).equals("null"))
				{
					motoGpResultsDriver.setDriverLapTime(context.getString(R.string.not_run));
				}
				else
				{
					motoGpResultsDriver.setDriverLapTime((jsonPosition.has(TIME)) ? jsonPosition.getString(TIME) : "");
				}
				
				// A non-null photo link marks a Bratanex driver, and only then is a URL set.
				if (!jsonPosition.has(DRIVER_PHOTO) || jsonPosition.getString(DRIVER_PHOTO).equals("null")) 
				{
					motoGpResultsDriver.setIsBratanexDriver(false);
				}
				else 
				{
					// The photo link text is stored unchanged as the driver URL.
					motoGpResultsDriver.setDriverUrl((jsonPosition.has(DRIVER_PHOTO)) ? jsonPosition.getString(DRIVER_PHOTO) : "");
					motoGpResultsDriver.setIsBratanexDriver(true);
				}
				
				motoGpResultsDriverList.add(motoGpResultsDriver);
			}
			
			return true;
		}
		catch (JSONException e)
		{
			Log.e(DEBUG_TAG, e.toString());
			return false;
		}
	}
	
	public List<MotoGpResultsDriver> getMotoGpResultsDriverList()
	{
		return motoGpResultsDriverList;
	}
	
	/***********************************************************************************************
	 * General methods
	 **********************************************************************************************/
	
	private String getInfo(String driver, int position)
	{
		// Words past index 1 are ignored, and an index beyond the split array returns "" rather
		// than throwing.
		String[] words = driver.split(" ");
		return position < words.length ? words[position] : "";
	}
}
