/*
 * Reads the "competiciones-calendario" array of a calendar response into a list of MotoGpSchedule,
 * one per event, with id, name, date, acronym, finished flag and link. The constructor creates the
 * list and parseResponse only appends to it. The expected order is isValidResponse, then one
 * parseResponse, then getMotoGpScheduleList. Every field falls back to "" when its key is missing.
 * A JSONException, which makes parseResponse return false, comes only from a missing or non-array
 * top-level key or a non-object element.
 */
package com.bratanex.box.parsers.json.Motogp;

import android.content.Context;
import android.util.Log;

import com.bratanex.box.objects.motogp.MotoGpSchedule;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MotoGpScheduleParser
{
	private static final String	DEBUG_TAG			= "MotoGpResultsParser";
	
	// MotoGp Results objects
	private static final String	RESULTS			= "competiciones-calendario";
	private static final String	ID				= "id-competicion";
	private static final String	GP_NAME			= "nombre-competicion";
	private static final String	GP_DATE			= "fecha-competicion";
	private static final String	GP_STATE		= "estado-competicion";
	private static final String	GP_LINK			= "link";
	private static final String	GP_CODE			= "cod-pais";
	
	private Context				context;
	/**
	 * Entries added before a failure stay here, since parseResponse returns false without clearing
	 * the list.
	 */
	private List<MotoGpSchedule>		motoGpScheduleList;
	private JSONObject			motoGpScheduleJson;
	
	public MotoGpScheduleParser(Context context, JSONObject motoGpScheduleJson)
	{
		this.context = context;
		this.motoGpScheduleJson = motoGpScheduleJson;
		this.motoGpScheduleList = new ArrayList<MotoGpSchedule>();
	}
	
	/**
	 * Determine if we have a valid response from the API
	 * 
	 * @return true if we have a valid response, otherwise false.
	 */
	public boolean isValidResponse()
	{
		return (motoGpScheduleJson != null);
	}
	
	public boolean parseResponse()
	{
		try
		{
			// Get the JSONArray of positions
			JSONArray positions = motoGpScheduleJson.getJSONArray(RESULTS);
			
			for (int i = 0, size = positions.length(); i < size; i++)
			{
				JSONObject jsonPosition = positions.getJSONObject(i);
				MotoGpSchedule motoGpSchedule = new MotoGpSchedule();
				
				motoGpSchedule.setId((jsonPosition.has(ID)) ? jsonPosition.getString(ID) : "");
				motoGpSchedule.setFullName((jsonPosition.has(GP_NAME)) ? jsonPosition.getString(GP_NAME) : "");
				motoGpSchedule.setDate((jsonPosition.has(GP_DATE)) ? jsonPosition.getString(GP_DATE) : "");
				// The acronym is filled from the same "id-competicion" value as the id.
				motoGpSchedule.setAcronym((jsonPosition.has(ID)) ? jsonPosition.getString(ID) : "");
				
				// Only the exact, case-sensitive state "RDP" marks the event finished. Any other
				// state, including a missing one read as "", leaves it unfinished.
				String state = (jsonPosition.has(GP_STATE)) ? jsonPosition.getString(GP_STATE) : "";
				if (state.equals("RDP")) 
				{
					motoGpSchedule.setIsFinished(true);
				}
				else 
				{
					motoGpSchedule.setIsFinished(false);
				}
				
				motoGpSchedule.setLink((jsonPosition.has(GP_LINK)) ? jsonPosition.getString(GP_LINK) : "");
				
				motoGpScheduleList.add(motoGpSchedule);
			}
			
			return true;
		}
		catch (JSONException e)
		{
			Log.e(DEBUG_TAG, e.toString());
			return false;
		}
	}
	
	public List<MotoGpSchedule> getMotoGpScheduleList()
	{
		return motoGpScheduleList;
	}
}
