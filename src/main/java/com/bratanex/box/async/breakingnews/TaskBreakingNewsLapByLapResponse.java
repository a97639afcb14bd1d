/*
 * Turns an already-fetched JSON response into a lap-by-lap object on a background thread and, when
 * parsing succeeds, queues a second Volley request for the comments of that championship and
 * category. doInBackground stores the parsed object in a field, and onPostExecute later reads it
 * on the UI thread to show the info view. A failed parse sends no comments request and shows the
 * error screen instead. The comments reply goes to a separate response object built with the same
 * fragment, so when it arrives does not depend on onPostExecute.
 */
package com.bratanex.box.async.breakingnews;

import android.app.Activity;
import android.os.AsyncTask;

import com.android.volley.toolbox.JsonObjectRequest;
import com.bratanex.box.com.ServerRequest;
import com.bratanex.box.com.Url;
import com.bratanex.box.com.responses.breakingnews.BreakingNewsChampionshipLapByLapCommentsResponse;
import com.bratanex.box.objects.breakingnews.BreakingNewsChampionshipLapByLap;
import com.bratanex.box.parsers.json.breakingnews.BreakingNewsChampionshipLapByLapParser;
import com.bratanex.box.ui.fragments.breakingnews.FragmentBreakingNewsLapByLap;

import org.json.JSONObject;

public class TaskBreakingNewsLapByLapResponse extends AsyncTask<String, Integer, Boolean> {
	
	private FragmentBreakingNewsLapByLap fragmentBreakingNewsLapByLap;
	private Activity activity;
	private JSONObject response;
	private BreakingNewsChampionshipLapByLap breakingNewsChampionshipLapByLap;
	
	public TaskBreakingNewsLapByLapResponse(FragmentBreakingNewsLapByLap fragmentBreakingNewsLapByLap, JSONObject response) {
		this.fragmentBreakingNewsLapByLap = fragmentBreakingNewsLapByLap;
		this.response = response;
		// The activity is read once here, on the thread that builds the task, and later used from
		// doInBackground to get the request queue.
		activity = this.fragmentBreakingNewsLapByLap.getActivity();
	}

	@Override
	protected Boolean doInBackground(String... arg0) {
		breakingNewsChampionshipLapByLap = getLapByLapInfo(response);
		if(breakingNewsChampionshipLapByLap != null) {
			// The comments request is queued only after a successful parse, because its URL is
			// built from the parsed championship id and category.
			makeLapByLapCommentsServerRequest();
			return true;
		}
		return false;
	}
	
	@Override
    protected void onPostExecute(Boolean result) {
		if(result)
			fragmentBreakingNewsLapByLap.showLapByLapInfoView(breakingNewsChampionshipLapByLap);
		else
			handleError();
	}
	
	/**
	 * Returns null unless isValidResponse and parseResponse both succeed; a null here makes
	 * doInBackground return false.
	 */
	private BreakingNewsChampionshipLapByLap getLapByLapInfo(JSONObject response) {
		BreakingNewsChampionshipLapByLapParser breakingNewsChampionshipLapByLapParser = 
				new BreakingNewsChampionshipLapByLapParser(response);
		if(breakingNewsChampionshipLapByLapParser.isValidResponse()) {
			if(breakingNewsChampionshipLapByLapParser.parseResponse()) {
				return breakingNewsChampionshipLapByLapParser.getBreakingNewsChampionshipLapByLapInfo();
			}
		}
		return null;
	}
	
	private void makeLapByLapCommentsServerRequest() {
		ServerRequest serverRequest = ServerRequest.getInstance(activity);
		
		final BreakingNewsChampionshipLapByLapCommentsResponse breakingNewsChampionshipLapByLapCommentsResponse = new BreakingNewsChampionshipLapByLapCommentsResponse(fragmentBreakingNewsLapByLap);
		
		// One response object serves as both the success listener and the error listener of the
		// request.
		JsonObjectRequest breakingNewsLapByLapCommentsRequest = new JsonObjectRequest(Url.getUrlBreakingNewsChampionshipLapByLapComments(breakingNewsChampionshipLapByLap.getChampionshipId(), breakingNewsChampionshipLapByLap.getCategory())
				, null, breakingNewsChampionshipLapByLapCommentsResponse, breakingNewsChampionshipLapByLapCommentsResponse);
		// With caching off, Volley does not store this reply in its cache.
		breakingNewsLapByLapCommentsRequest.setShouldCache(false);
		serverRequest.addToRequestQueue(breakingNewsLapByLapCommentsRequest);
	}
	
	private void handleError() {
		fragmentBreakingNewsLapByLap.showErrorScreenView();
	}

}
