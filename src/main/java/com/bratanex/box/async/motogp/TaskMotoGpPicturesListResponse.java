/*
 * Parses a MotoGP pictures response into a list on a background thread and gives it to the
 * pictures fragment on the UI thread. The list is kept in a field written by doInBackground and
 * read by onPostExecute. A response the parser rejects becomes an empty list, so the fragment
 * receives a list and not null.
 */
package com.bratanex.box.async.motogp;

import android.app.Activity;
import android.os.AsyncTask;

import com.bratanex.box.objects.motogp.MotoGpPictures;
import com.bratanex.box.parsers.json.Motogp.MotoGpPicturesParser;
import com.bratanex.box.ui.fragments.motogp.FragmentMotoGpPictures;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TaskMotoGpPicturesListResponse extends AsyncTask<String, Integer, Boolean> {
	
	private FragmentMotoGpPictures fragmentMotoGpPictures;
	private Activity activity;
	private JSONObject response;
	private List<MotoGpPictures> motoGpPicturesList;
	
	public TaskMotoGpPicturesListResponse(FragmentMotoGpPictures fragmentMotoGpPictures, JSONObject response) {
		this.fragmentMotoGpPictures = fragmentMotoGpPictures;
		this.response = response;
		// The activity is read at construction and later given to the parser from the background
		// thread.
		activity = this.fragmentMotoGpPictures.getActivity();
	}

	@Override
	protected Boolean doInBackground(String... arg0) {
		motoGpPicturesList = parseMotoGpPicturesListResponse(response);
		return true;
	}
	
	@Override
    protected void onPostExecute(Boolean result) {
		if(result)
			updateMotoGpPicturesList();
		else
			handleError();
	}

	
	private List<MotoGpPictures> parseMotoGpPicturesListResponse(JSONObject response) {
		MotoGpPicturesParser picturesParser = new MotoGpPicturesParser(activity, response);
		if(picturesParser.isValidResponse()) {
			if(picturesParser.parseResponse()) {
				return picturesParser.getMotoGpPicturesList();
			}
		}
		
		// An invalid or unparsable response gives an empty list of capacity 0.
		return new ArrayList<MotoGpPictures>(0);
	}
	
	private void updateMotoGpPicturesList() {
		fragmentMotoGpPictures.updateMotoGpPicturesListView(motoGpPicturesList);
	}
	
	private void handleError() {
		fragmentMotoGpPictures.handleErrorGettingMotoGpPicturesFromServer();
	}

}
