/*
 * Parses a list of lap-by-lap comments from a JSON response in the background and hands it to
 * FragmentBreakingNewsLapByLap on the UI thread. A null list, from an invalid response or a failed
 * parse, makes the fragment show its error screen instead. The activity is read in onPreExecute,
 * before the background work starts.
 */
package com.bratanex.box.async.breakingnews;

import android.app.Activity;
import android.os.AsyncTask;

import com.bratanex.box.objects.breakingnews.BreakingNewsChampionshipLapByLapComment;
import com.bratanex.box.parsers.json.breakingnews.BreakingNewsChampionshipLapByLapCommentsParser;
import com.bratanex.box.ui.fragments.breakingnews.FragmentBreakingNewsLapByLap;

import java.util.List;

import org.json.JSONObject;

public class TaskBreakingNewsLapByLapCommentsResponse extends AsyncTask<String, Integer, Boolean> {

	private FragmentBreakingNewsLapByLap fragmentBreakingNewsLapByLap;
	/**
	 * Set in doInBackground and read in onPostExecute; null means the response could not be
	 * parsed.
	 */
	private List<BreakingNewsChampionshipLapByLapComment> commentsList;
	private Activity activity;
	private JSONObject response;

	public TaskBreakingNewsLapByLapCommentsResponse(FragmentBreakingNewsLapByLap fragmentBreakingNewsLapByLap,
			JSONObject response) {
		this.fragmentBreakingNewsLapByLap = fragmentBreakingNewsLapByLap;
		this.response = response;
	}

	@Override
	protected void onPreExecute() {
		this.activity = this.fragmentBreakingNewsLapByLap.getActivity();
	}

	@Override
	protected Boolean doInBackground(String... params) {
		this.commentsList = getBreakingNewsChampionshipLapByLapCommentsList();
		// Success depends only on the list being non-null, so an empty list is still passed to the
		// fragment.
		return this.commentsList != null;
	}

	@Override
	protected void onPostExecute(Boolean result) {
		if (result) {
			this.fragmentBreakingNewsLapByLap.setBreakingNewsChampionshipLapByLapCommentList(this.commentsList);
		} else {
			this.handleError();
		}
	}

	private List<BreakingNewsChampionshipLapByLapComment> getBreakingNewsChampionshipLapByLapCommentsList() {
		List<BreakingNewsChampionshipLapByLapComment> commentsList = null;
		BreakingNewsChampionshipLapByLapCommentsParser breakingNewsChampionshipLapByLapCommentsParser = new BreakingNewsChampionshipLapByLapCommentsParser(
				response);
		// Validation comes before parsing; a false from either leaves the list null.
		if (breakingNewsChampionshipLapByLapCommentsParser.isValidResponse()) {
			if (breakingNewsChampionshipLapByLapCommentsParser.parseResponse()) {
				commentsList = breakingNewsChampionshipLapByLapCommentsParser
						.getBreakingNewsChampionshipLapByLapCommentList();
			}
		}
		return commentsList;
	}

	private void handleError() {
		this.fragmentBreakingNewsLapByLap.showErrorScreenView();
	}
}
