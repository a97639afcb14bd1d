/*
 * Runs during the splash screen: it parses championship info, replaces the stored championship
 * record when parsing succeeds, then waits a fixed delay before reporting. The splash closes only
 * after a successful parse. On failure onPostExecute does nothing, so the splash activity stays
 * open.
 */
package com.bratanex.box.async.breakingnews;

import android.os.AsyncTask;
import android.os.SystemClock;

import com.bratanex.box.database.DatabaseBreakingNewsChampionship;
import com.bratanex.box.objects.breakingnews.BreakingNewsChampionship;
import com.bratanex.box.parsers.json.breakingnews.BreakingNewsChampionshipInfoParser;
import com.bratanex.box.ui.activities.SplashActivity;

import org.json.JSONObject;

public class TaskBreakingNewsChampionshipSplashResponse extends AsyncTask<String, Integer, Boolean> {

	private SplashActivity splashActivity;
	private BreakingNewsChampionship breakingNewsChampionship;
	private JSONObject response;
	/**
	 * Milliseconds, since SystemClock.sleep takes milliseconds; it is added after parsing and the
	 * database write.
	 */
	private static final long SPLASH_SCREEN_DELAY = 1500;

	public TaskBreakingNewsChampionshipSplashResponse(SplashActivity splashActivity, JSONObject response) {
		this.splashActivity = splashActivity;
		this.response = response;
	}

	@Override
	protected Boolean doInBackground(String... params) {
		this.breakingNewsChampionship = parseBreakingNewsChampionshipInfo();
		if (this.breakingNewsChampionship != null) {
			handleBreakingNewsChampionshipInDatabase();
		}
		// Sleeps whether or not parsing succeeded, so the background step takes at least 1.5
		// seconds either way.
		SystemClock.sleep(SPLASH_SCREEN_DELAY);
		return this.breakingNewsChampionship != null;
	}

	@Override
	protected void onPostExecute(Boolean result) {
		// There is no else branch; a failed parse leaves the splash screen showing.
		if (result) {
			this.splashActivity.closeSplashScreen();
		}
	}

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
				this.splashActivity);
		outcome = databaseBreakingNewsChampionship.removeAll();
		// The insert is attempted only when removeAll succeeded; the returned outcome is ignored
		// by doInBackground.
		outcome = outcome && databaseBreakingNewsChampionship.insertToDatabase(breakingNewsChampionship);
		return outcome;
	}
}
