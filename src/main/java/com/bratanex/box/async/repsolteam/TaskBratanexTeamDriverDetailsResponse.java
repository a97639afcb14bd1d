/*
 * Parses a single team driver's details from a JSON response off the UI thread and hands the
 * BratanexTeamDriverDetails object to FragmentBratanexTeamDriverStatistics. Unlike the list tasks,
 * this parser is built from the response alone. A null result means failure and sends the fragment
 * to its error views.
 */
package com.bratanex.box.async.repsolteam;

import android.app.Activity;
import android.os.AsyncTask;

import com.bratanex.box.objects.repsolteam.BratanexTeamDriverDetails;
import com.bratanex.box.parsers.json.repsolteam.BratanexTeamDriverDetailsParser;
import com.bratanex.box.ui.fragments.repsolteam.FragmentBratanexTeamDriverStatistics;

import org.json.JSONObject;

public class TaskBratanexTeamDriverDetailsResponse extends AsyncTask<String, Integer, Boolean> {

	private JSONObject response;
	private Activity activity;
	private BratanexTeamDriverDetails bratanexTeamDriverDetails;
	private FragmentBratanexTeamDriverStatistics fragmentBratanexTeamDriverStatistics;

	public TaskBratanexTeamDriverDetailsResponse(FragmentBratanexTeamDriverStatistics fragmentBratanexTeamDriverStatistics,
			JSONObject response) {
		this.fragmentBratanexTeamDriverStatistics = fragmentBratanexTeamDriverStatistics;
		this.response = response;
		this.activity = this.fragmentBratanexTeamDriverStatistics.getActivity();
	}

	@Override
	protected Boolean doInBackground(String... params) {
		this.bratanexTeamDriverDetails = parseDriverDetails();
		// False when no details object was produced, whether the response was invalid or failed to
		// parse.
		return (this.bratanexTeamDriverDetails != null);
	}
	
	@Override
	protected void onPostExecute(Boolean result) {
		if (result) {
			updateBratanexTeamDriverDetails();
		} else {
			handleError();
		}
	}

	private BratanexTeamDriverDetails parseDriverDetails() {
		BratanexTeamDriverDetailsParser bratanexTeamDriverDetailsParser = new BratanexTeamDriverDetailsParser(response);
		if (bratanexTeamDriverDetailsParser.isValidResponse()) {
			if (bratanexTeamDriverDetailsParser.parseResponse()) {
				return bratanexTeamDriverDetailsParser.getBratanexTeamDriverDetails();
			}
		}
		return null;
	}
	
	private void updateBratanexTeamDriverDetails() {
		// Runs only after a true result, so the details passed are non-null.
		fragmentBratanexTeamDriverStatistics.updateBratanexTeamDriverStatistics(bratanexTeamDriverDetails);
	}

	private void handleError() {
		fragmentBratanexTeamDriverStatistics.setErrorViews();
	}
}
