/*
 * Parses a MotoGP picture-gallery response into one gallery object on a background thread and
 * hands it to the gallery fragment on the UI thread. Despite its name, the
 * motoGpPicturesGalleryList field holds a single MotoGpPicturesGallery, not a list. It is written
 * in doInBackground and read in onPostExecute. A response the parser rejects is not turned into an
 * error here; it is passed on as null.
 */
package com.bratanex.box.async.motogp;

import android.app.Activity;
import android.os.AsyncTask;

import com.bratanex.box.objects.motogp.MotoGpPicturesGallery;
import com.bratanex.box.parsers.json.Motogp.MotoGpPicturesGalleryParser;
import com.bratanex.box.ui.fragments.motogp.FragmentMotoGpPicturesGallery;

import org.json.JSONObject;

public class TaskMotoGpPicturesGalleryListResponse extends AsyncTask<String, Integer, Boolean> {
	
	private FragmentMotoGpPicturesGallery fragmentMotoGpPicturesGallery;
	private Activity activity;
	private JSONObject response;
	private MotoGpPicturesGallery motoGpPicturesGalleryList;
	
	public TaskMotoGpPicturesGalleryListResponse(FragmentMotoGpPicturesGallery fragmentMotoGpPicturesGallery, JSONObject response) {
		this.fragmentMotoGpPicturesGallery = fragmentMotoGpPicturesGallery;
		this.response = response;
		// The activity is read at construction and later given to the parser from the background
		// thread.
		activity = this.fragmentMotoGpPicturesGallery.getActivity();
	}

	@Override
	protected Boolean doInBackground(String... arg0) {
		motoGpPicturesGalleryList = parseMotoGpPicturesGalleryListResponse(response);
		return true;
	}
	
	@Override
    protected void onPostExecute(Boolean result) {
		if(result)
			updateMotoGpPicturesGalleryList();
		else
			handleError();
	}

	
	private MotoGpPicturesGallery parseMotoGpPicturesGalleryListResponse(JSONObject response) {
		MotoGpPicturesGalleryParser gpPicturesGalleryParser = new MotoGpPicturesGalleryParser(activity, response);
		if(gpPicturesGalleryParser.isValidResponse()) {
			if(gpPicturesGalleryParser.parseResponse()) {
				return gpPicturesGalleryParser.getMotoGpPicturesGalleryList();
			}
		}
		
		// Returned when the response is invalid or fails to parse;
		// updateMotoGpPicturesGalleryListView then receives this null.
		return null;
	}
	
	private void updateMotoGpPicturesGalleryList() {
		fragmentMotoGpPicturesGallery.updateMotoGpPicturesGalleryListView(motoGpPicturesGalleryList);
	}
	
	private void handleError() {
		fragmentMotoGpPicturesGallery.handleErrorGettingMotoGpPicturesFromServer();
	}

}
