/*
 * Parses a promotions wallpaper JSON response off the UI thread. If at least one wallpaper came
 * back, it tells ActivityMain to show promotions in its expandable list. The parsed list is only
 * counted, not passed on.
 */
package com.bratanex.box.async.promotions;

import android.app.Activity;
import android.os.AsyncTask;

import com.bratanex.box.objects.promotions.PromotionsWallpaper;
import com.bratanex.box.parsers.json.promotions.PromotionsWallpapersParser;
import com.bratanex.box.ui.activities.ActivityMain;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TaskPromotionsActivityMainListResponse extends AsyncTask<String, Integer, Boolean> {

	private Activity activity;
	private JSONObject response;
	private List<PromotionsWallpaper> promotionsWallpaperList;
	
	/**
	 * The activity must be an ActivityMain, since updateExpandableListViewWithPromotions casts it.
	 */
	public TaskPromotionsActivityMainListResponse(Activity activity, JSONObject response) {
		this.response = response;
		this.activity = activity;
	}

	@Override
	protected Boolean doInBackground(String... params) {
		this.promotionsWallpaperList = parsePromotionsWallpapersListResponse(response);
		return true;
	}

	@Override
	protected void onPostExecute(Boolean result) {
		// The list is never null here because the parse method falls back to an empty list; an
		// empty result leaves the activity untouched.
		if (result && this.promotionsWallpaperList.size() != 0) {
			updateExpandableListViewWithPromotions();
		}
	}

	private List<PromotionsWallpaper> parsePromotionsWallpapersListResponse(JSONObject response) {
		PromotionsWallpapersParser promotionsWallpaperParser = new PromotionsWallpapersParser(response);
		if (promotionsWallpaperParser.isValidResponse()) {
			if (promotionsWallpaperParser.parseResponse()) {
				return promotionsWallpaperParser.getPromotionsWallpaperList();
			}
		}
		return new ArrayList<PromotionsWallpaper>(0);
	}

	/**
	 * The cast throws ClassCastException if the activity given to the constructor is not an
	 * ActivityMain.
	 */
	private void updateExpandableListViewWithPromotions() {
		((ActivityMain) activity).setAnimatedExpandableListViewWithPromotions(true);
	}

}
