/*
 * Builds one MotoGpPicturesGallery from a JSON response whose "photoset" object holds an id, a
 * title and a "photo" array. Callers construct the parser with the JSON, check isValidResponse,
 * call parseResponse and then read the result through getMotoGpPicturesGalleryList. parseResponse
 * fills a local gallery and stores it in the field only after every photo has been read. A
 * JSONException therefore never exposes a half-built gallery: the getter keeps returning null, or
 * the result of an earlier successful parse.
 */
package com.bratanex.box.parsers.json.Motogp;

import android.content.Context;
import android.util.Log;

import com.bratanex.box.objects.motogp.MotoGpPicturesGallery;
import com.bratanex.box.objects.motogp.MotoGpPicturesGalleryPicture;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MotoGpPicturesGalleryParser
{
	private static final String	DEBUG_TAG			= "PicturesGalleryParser";
	
	// MotoGp Pictures gallery objects
	private static final String	PHOTO				= "photo";
	private static final String	PHOTOSETS			= "photoset";
	private static final String	ID					= "id";
	private static final String	TITLE				= "title";
	private static final String	SERVER				= "server";
	private static final String	SECRET				= "secret";
	
	private Context				context;
	private MotoGpPicturesGallery	motoGpPicturesGallery;
	/**
	 * Null only when the caller passed null. parseResponse dereferences it without a check, so a
	 * null here makes it throw NullPointerException instead of returning false.
	 */
	private JSONObject			motoGpPicturesGalleryJson;
	
	public MotoGpPicturesGalleryParser(Context context, JSONObject motoGpPicturesGalleryJson)
	{
		this.context = context;
		this.motoGpPicturesGalleryJson = motoGpPicturesGalleryJson;
	}
	
	/**
	 * Determine if we have a valid response from the API
	 * 
	 * @return true if we have a valid response, otherwise false.
	 */
	public boolean isValidResponse()
	{
		return (motoGpPicturesGalleryJson != null);
	}
	
	public boolean parseResponse()
	{
		try
		{
			MotoGpPicturesGallery gallery = new MotoGpPicturesGallery();
			
			// Get the JSONObject MotoGpPicturesGallery
			JSONObject photoset = motoGpPicturesGalleryJson.getJSONObject(PHOTOSETS);
			
			// A missing id becomes -1 and a missing title an empty string. A present id that
			// getInt cannot read as a number throws and fails the whole parse.
			gallery.setId((photoset.has(ID)) ? photoset.getInt(ID) : -1);
			gallery.setTitle((photoset.has(TITLE)) ? photoset.getString(TITLE) : "");
			
			// Get the JSONArray of photos
			JSONArray photos = photoset.getJSONArray(PHOTO);
			
			for (int i = 0, size = photos.length(); i < size; i++)
			{
				JSONObject jsonPicture = photos.getJSONObject(i);
				MotoGpPicturesGalleryPicture picture = new MotoGpPicturesGalleryPicture();
				
				picture.setId((jsonPicture.has(ID)) ? jsonPicture.getInt(ID) : -1);
				picture.setTitle((jsonPicture.has(TITLE)) ? jsonPicture.getString(TITLE) : "");
				
				// The same id is read again, this time as text, because it becomes part of the
				// picture path below.
				String photoId = (jsonPicture.has(ID)) ? jsonPicture.getString(ID) : "";
				String secretId = (jsonPicture.has(SECRET)) ? jsonPicture.getString(SECRET) : "";
				String serverId = (jsonPicture.has(SERVER)) ? jsonPicture.getString(SERVER) : "";
				// Only a relative path is built, with no host. Server "7", id "42" and secret "ab"
				// give "7/42_ab.jpg", and missing fields leave their slot empty, giving "/_.jpg".
				String picatureUrl = serverId + "/" + photoId + "_" + secretId + ".jpg";
				
				picture.setPictureUrl(picatureUrl);
				
				gallery.addMotoGpPicturesGalleryPicture(picture);
			}
			
			this.motoGpPicturesGallery = gallery;
			
			return true;
		}
		catch (JSONException e)
		{
			Log.e(DEBUG_TAG, e.toString());
			return false;
		}
	}
	
	public MotoGpPicturesGallery getMotoGpPicturesGalleryList()
	{
		return motoGpPicturesGallery;
	}
}
