/*
 * Turns the "photoset" array under "photosets" into a list of MotoGpPictures, one per entry,
 * capped at the first ten. Each entry gets its primary photo id, photo count, set id, a title
 * reworked by getTitleSplittedByWidth, and a relative cover picture path. The constructor creates
 * the list and parseResponse only appends to it. The expected order is isValidResponse, then a
 * single parseResponse, then getMotoGpPicturesList; a second parse adds the same entries again.
 */
package com.bratanex.box.parsers.json.Motogp;

import android.content.Context;
import android.util.Log;

import com.bratanex.box.objects.motogp.MotoGpPictures;
import com.bratanex.box.views.BreakingNewsTitle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MotoGpPicturesParser
{
	private static final String	DEBUG_TAG			= "MotoGpPicturesParser";
	
	// MotoGp Pictures objects
	private static final String	PHOTOSETS			= "photosets";
	private static final String	PHOTOSET			= "photoset";
	private static final String	PRIMARY				= "primary";
	private static final String	SERVER				= "server";
	private static final String	SECRET				= "secret";
	private static final String	TITLE				= "title";
	private static final String	PHOTOSET_ID			= "id";
	private static final String	PHOTOS			= "photos";
	private static final String	CONTENT			= "_content";
	
	private Context				context;
	/**
	 * Starts empty and is never cleared. If a JSONException stops parsing, the entries added
	 * before it stay in the list even though parseResponse returns false.
	 */
	private List<MotoGpPictures>	motoGpPicturesList;
	private JSONObject			motoGpPicturesJson;
	
	public MotoGpPicturesParser(Context context, JSONObject motoGpPicturesJson)
	{
		this.context = context;
		this.motoGpPicturesJson = motoGpPicturesJson;
		this.motoGpPicturesList = new ArrayList<MotoGpPictures>();
	}
	
	/**
	 * Determine if we have a valid response from the API
	 * 
	 * @return true if we have a valid response, otherwise false.
	 */
	public boolean isValidResponse()
	{
		return (motoGpPicturesJson != null);
	}
	
	public boolean parseResponse()
	{
		try
		{
			// Get the JSONArray photosets of photosets
			JSONArray photosets = motoGpPicturesJson.getJSONObject(PHOTOSETS).getJSONArray(PHOTOSET);
			
			// get the top 10 photo sets
			for (int i = 0, size = Math.min(10, photosets.length()); i < size; i++)
			{
				JSONObject jsonPhotoset = photosets.getJSONObject(i);
				MotoGpPictures motoGpPictures = new MotoGpPictures();
				
				// The "primary" value serves twice: it is read as an int for the id here, and as a
				// string for the picture path below. A missing photo count becomes -1.
				motoGpPictures.setId((jsonPhotoset.has(PRIMARY)) ? jsonPhotoset.getInt(PRIMARY) : -1);
				motoGpPictures.setNumberOfPictures((jsonPhotoset.has(PHOTOS)) ? jsonPhotoset.getInt(PHOTOS) : -1);
				motoGpPictures.setGalleryId((jsonPhotoset.has(PHOTOSET_ID)) ? jsonPhotoset.getString(PHOTOSET_ID) : "");
				
				// "title" must be an object whose "_content" holds the text, or getJSONObject
				// throws. Without "title" the title is left unset; with "title" but no "_content"
				// it becomes an empty string.
				if (jsonPhotoset.has(TITLE)) 
				{
					JSONObject title = jsonPhotoset.getJSONObject(TITLE);
					String titleString = (title.has(CONTENT)) ? getTitleSplittedByWidth(title.getString(CONTENT)) : "";
					
					motoGpPictures.setTitle(titleString);
				}
				
				String photoId = (jsonPhotoset.has(PRIMARY)) ? jsonPhotoset.getString(PRIMARY) : "";
				String secretId = (jsonPhotoset.has(SECRET)) ? jsonPhotoset.getString(SECRET) : "";
				String serverId = (jsonPhotoset.has(SERVER)) ? jsonPhotoset.getString(SERVER) : "";
				// Built in the same shape as the gallery photos: server, "/", primary id, "_",
				// secret, ".jpg". For example, server "7", id "42" and secret "ab" give
				// "7/42_ab.jpg".
				String picatureUrl = serverId + "/" + photoId + "_" + secretId + ".jpg";
				
				motoGpPictures.setPictureUrl(picatureUrl);
				
				motoGpPicturesList.add(motoGpPictures);
			}
			
			return true;
		}
		catch (JSONException e)
		{
			Log.e(DEBUG_TAG, e.toString());
			return false;
		}
	}
	
	public List<MotoGpPictures> getMotoGpPicturesList()
	{
		return motoGpPicturesList;
	}
	
	/**
	 * The only use of context in this class. The title is handed to BreakingNewsTitle,
	 * setTitleTextView is called on it, and then getSplittedTitleByWidth supplies the text stored
	 * as the title.
	 */
	private String getTitleSplittedByWidth(String title)
	{
		BreakingNewsTitle breakingnewsTitle = new BreakingNewsTitle(context, title);
		breakingnewsTitle.setTitleTextView();
		
		return breakingnewsTitle.getSplittedTitleByWidth();
	}
	
}
