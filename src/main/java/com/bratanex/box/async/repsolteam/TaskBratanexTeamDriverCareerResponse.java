/*
 * Parses a team driver's career statistics from a JSON response off the UI thread and hands the
 * list of BratanexTeamDriverStats to FragmentBratanexTeamDriverCareer. The parser receives the
 * response and the fragment's activity captured in the constructor. doInBackground reports success
 * only when the parser produced a list. onPostExecute then either updates the career info or
 * switches the fragment to its error view.
 */
package com.bratanex.box.async.repsolteam;

import android.app.Activity;
import android.os.AsyncTask;

import com.bratanex.box.objects.repsolteam.BratanexTeamDriverStats;
import com.bratanex.box.parsers.json.repsolteam.BratanexTeamDriverCareerParser;
import com.bratanex.box.ui.fragments.repsolteam.FragmentBratanexTeamDriverCareer;

import java.util.List;

import org.json.JSONObject;

public class TaskBratanexTeamDriverCareerResponse extends AsyncTask<String, Integer, Boolean> {

	private Activity activity;
	private JSONObject response;
	private List<BratanexTeamDriverStats> bratanexTeamDriverStatsList;
	private FragmentBratanexTeamDriverCareer fragmentBratanexTeamDriverCareer;
	
	public TaskBratanexTeamDriverCareerResponse(FragmentBratanexTeamDriverCareer fragmentBratanexTeamDriverCareer,
			JSONObject response) {
		this.fragmentBratanexTeamDriverCareer = fragmentBratanexTeamDriverCareer;
		this.response = response;
		this.activity = this.fragmentBratanexTeamDriverCareer.getActivity();
	}

	@Override
	protected Boolean doInBackground(String... params) {
		this.bratanexTeamDriverStatsList = parseCareerInfo();
		// False when parseCareerInfo returned null; an empty list still counts as success.
		return (this.bratanexTeamDriverStatsList != null);
	}
	
	@Override
	protected void onPostExecute(Boolean result) {
		if (result) {
			updateBratanexTeamDriverCareer();
		} else {
			handleError();
		}
	}

	private List<BratanexTeamDriverStats> parseCareerInfo() {
		BratanexTeamDriverCareerParser bratanexTeamDriverCareerParser = new BratanexTeamDriverCareerParser(response, activity);
		if (bratanexTeamDriverCareerParser.isValidResponse()) {
			if (bratanexTeamDriverCareerParser.parseResponse()) {
				return bratanexTeamDriverCareerParser.getBratanexTeamDriverStatsDetails();
			}
		}
		// Reached alike for an invalid response and for one that fails to parse.
		return null;
	}
	
	private void updateBratanexTeamDriverCareer() {
		fragmentBratanexTeamDriverCareer.updateCareerInfo(bratanexTeamDriverStatsList);
	}

	private void handleError() {
		fragmentBratanexTeamDriverCareer.setErrorView();
	}
}
