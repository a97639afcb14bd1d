/*
 * Parses championship info in the background, replaces the stored championship record in the local
 * database, and builds a BreakingNewsChampionshipView for it. The background result is true only
 * when parsing, setView(false) and setTimerData all succeed. On success, onPostExecute starts the
 * view's timer when the status is exactly "ANP" and gives the view to FragmentBreakingNews. On
 * failure nothing is reported to the fragment.
 */
package com.bratanex.box.async.breakingnews;

import android.app.Activity;
import android.os.AsyncTask;

import com.bratanex.box.database.DatabaseBreakingNewsChampionship;
import com.bratanex.box.objects.breakingnews.BreakingNewsChampionship;
import com.bratanex.box.parsers.json.breakingnews.BreakingNewsChampionshipInfoParser;
import com.bratanex.box.ui.fragments.breakingnews.FragmentBreakingNews;
import com.bratanex.box.views.BreakingNewsChampionshipView;

import org.json.JSONObject;

public class TaskBreakingNewsChampionshipResponse extends AsyncTask<String, Integer, Boolean> {

	private FragmentBreakingNews fragmentBreakingNews;
	private BreakingNewsChampionship breakingNewsChampionship;
	private BreakingNewsChampionshipView breakingNewsChampionshipView;
	private Activity activity;
	private JSONObject response;

	public TaskBreakingNewsChampionshipResponse(FragmentBreakingNews fragmentBreakingNews, JSONObject response) {
		this.fragmentBreakingNews = fragmentBreakingNews;
		this.response = response;
		// Read once at construction; it is the context for the database helper during
		// doInBackground.
		this.activity = this.fragmentBreakingNews.getActivity();
	}

	@Override
	protected Boolean doInBackground(String... params) {
		this.breakingNewsChampionship = parseBreakingNewsChampionshipInfo();
		// This runs only when parsing succeeded, and its result is not used.
		if (this.breakingNewsChampionship != null) {
			handleBreakingNewsChampionshipInDatabase();
		}
		// Short-circuit order matters: the view is built only after a successful parse, so
		// setBreakingNewsChampionshipView never sees a null championship.
		return this.breakingNewsChampionship != null && setBreakingNewsChampionshipView();
	}

	@Override
	protected void onPostExecute(Boolean result) {
		if (result) {
			// The status is compared exactly and case-sensitively to "ANP"; any other status shows
			// the view without starting its timer.
			if (this.breakingNewsChampionship.getStatus().equals("ANP")) {
				this.breakingNewsChampionshipView.startTimer();
			}
			if (this.breakingNewsChampionshipView != null) {
				this.fragmentBreakingNews
						.updateBreakingNewsChampionshipView(this.breakingNewsChampionshipView.getView());
			}
		}
	}

	/**
	 * Returns null when the response fails validation or parsing.
	 */
	private BreakingNewsChampionship parseBreakingNewsChampionshipInfo() {
		BreakingNewsChampionship breakingNewsChampionship = null;
		BreakingNewsChampionshipInfoParser breakingNewsChampionshipInfoParser = new BreakingNewsChampionshipInfoParser(
				response);
		if (breakingNewsChampionshipInfoParser.isValidResponse()) {
			if (breakingNewsChampionshipInfoParser.parseResponse()) {
				breakingNewsChampionship = breakingNewsChampionshipInfoParser.getBreakingNewsChampionshipInfo();
			}
		}
		return breakingNewsChampionship;
	}

	private boolean handleBreakingNewsChampionshipInDatabase() {
		boolean outcome = false;
		DatabaseBreakingNewsChampionship databaseBreakingNewsChampionship = new DatabaseBreakingNewsChampionship(
				activity);
		outcome = databaseBreakingNewsChampionship.removeAll();
		// The insert runs only when removeAll reported success; if either step fails, the outcome
		// is false.
		outcome = outcome && databaseBreakingNewsChampionship.insertToDatabase(breakingNewsChampionship);
		return outcome;
	}

	private boolean setBreakingNewsChampionshipView() {
		this.breakingNewsChampionshipView = new BreakingNewsChampionshipView(this.fragmentBreakingNews,
				this.breakingNewsChampionship);
		boolean breakingNewsChampionShipViewOuctome = this.breakingNewsChampionshipView.setView(false);
		// Timer data is set only if setView succeeded; a false from either step makes the whole
		// task result false.
		breakingNewsChampionShipViewOuctome = breakingNewsChampionShipViewOuctome && this.breakingNewsChampionshipView.setTimerData();
		return breakingNewsChampionShipViewOuctome;
	}
}
