/*
 * Parses a fan-kit wallpapers response on a background thread and gives the resulting list to the
 * fragment on the UI thread. The list is kept in a field written by doInBackground and read by
 * onPostExecute; AsyncTask runs the second after the first. A rejected response is turned into an
 * empty list rather than an error.
 */
package com.bratanex.box.async.fankit;

import android.os.AsyncTask;

import com.bratanex.box.objects.fankit.FanKitWallpaper;
import com.bratanex.box.parsers.json.fankit.FanKitWallpapersParser;
import com.bratanex.box.ui.fragments.fankit.FragmentFanKitWallpapers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TaskFanKitWallpapersListResponse extends AsyncTask<String, Integer, Boolean> {
	
	private FragmentFanKitWallpapers fragmentFanKitWallpapers;
	private JSONObject response;
	private List<FanKitWallpaper> fanKitWallpaperList;
	
	public TaskFanKitWallpapersListResponse(FragmentFanKitWallpapers fragmentFanKitWallpapers, JSONObject response) {
		this.fragmentFanKitWallpapers = fragmentFanKitWallpapers;
		this.response = response;
	}

	@Override
	protected Boolean doInBackground(String... arg0) {
		fanKitWallpaperList = parseFanKitWallpapersListResponse(response);
		return true;
	}
	
	@Override
    protected void onPostExecute(Boolean result) {
		if(result)
			updateFanKitWallpapersList();
		else
			handleError();
	}
	
	private List<FanKitWallpaper> parseFanKitWallpapersListResponse(JSONObject response) {
		FanKitWallpapersParser fanKitParser = new FanKitWallpapersParser(response);
		if(fanKitParser.isValidResponse()) {
			if(fanKitParser.parseResponse()) {
				return fanKitParser.getFanKitWallpapersList();
			}
		}
		// An invalid or unparsable response gives a new empty list, so the fragment receives an
		// empty list and not null.
		return new ArrayList<FanKitWallpaper>(0);
	}
	
	private void updateFanKitWallpapersList() {
		fragmentFanKitWallpapers.updateFanKitWallpapersListView(fanKitWallpaperList);
	}
	
	private void handleError() {
		fragmentFanKitWallpapers.handleErrorGettingFanKitWallpapersFromServer();
	}

}
