/*
 * Parses a promotions wallpaper JSON response off the UI thread and hands the resulting list to
 * FragmentPromotions for its list view. The parser gets only the response and no context.
 */
package com.bratanex.box.async.promotions;

import android.os.AsyncTask;

import com.bratanex.box.objects.promotions.PromotionsWallpaper;
import com.bratanex.box.parsers.json.promotions.PromotionsWallpapersParser;
import com.bratanex.box.ui.fragments.promotions.FragmentPromotions;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TaskPromotionsWallpapersListResponse extends AsyncTask<String, Integer, Boolean> {

	private FragmentPromotions fragmentPromotions;
	private JSONObject response;
	private List<PromotionsWallpaper> promotionsWallpaperList;
	
	public TaskPromotionsWallpapersListResponse(FragmentPromotions fragmentPromotions,
			JSONObject response) {
		this.fragmentPromotions = fragmentPromotions;
		this.response = response;
	}

	@Override
	protected Boolean doInBackground(String... params) {
		this.promotionsWallpaperList = parsePromotionsWallpapersListResponse(response);
		// Always true, so the fragment's server error handler is not reached from here; a failed
		// parse arrives as an empty list.
		return true;
	}

	@Override
	protected void onPostExecute(Boolean result) {
		if (result) {
			updatePromotionsWallpapersList();
		} else {
			handleError();
		}
	}

	private List<PromotionsWallpaper> parsePromotionsWallpapersListResponse(JSONObject response) {
		PromotionsWallpapersParser promotionsWallpapersParser = new PromotionsWallpapersParser(response);
		if (promotionsWallpapersParser.isValidResponse()) {
			if (promotionsWallpapersParser.parseResponse()) {
				return promotionsWallpapersParser.getPromotionsWallpaperList();
			}
		}
		// Fallback for invalid or unparsable responses: an empty list, never null.
		return new ArrayList<PromotionsWallpaper>(0);
	}

	private void updatePromotionsWallpapersList() {
		fragmentPromotions.updatePromotionsWallpapersListView(promotionsWallpaperList);
	}

	private void handleError() {
		fragmentPromotions.handleErrorGettingPromotionsWallpapersFromServer();
	}

}
