/*
 * Parses the team's driver championship standings from a JSON response off the UI thread and hands
 * them to FragmentBratanexTeamChampionshipStandings. The parser receives the fragment's activity,
 * which is captured in the constructor. A null parse result is the failure signal. doInBackground
 * turns it into false, and onPostExecute then puts the fragment in its error view instead of
 * updating it.
 */
package com.bratanex.box.async.repsolteam;

import android.app.Activity;
import android.os.AsyncTask;

import com.bratanex.box.objects.repsolteam.BratanexTeamChampionshipStandings;
import com.bratanex.box.parsers.json.repsolteam.BratanexTeamDriverChampionshipParser;
import com.bratanex.box.ui.fragments.repsolteam.FragmentBratanexTeamChampionshipStandings;

import java.util.List;

import org.json.JSONObject;

public class TaskBratanexTeamChampionshipResponse extends AsyncTask<String, Integer, Boolean> {

	private Activity activity;
	private JSONObject response;
	private List<BratanexTeamChampionshipStandings> bratanexTeamChampionshipStandingsList;
	private FragmentBratanexTeamChampionshipStandings fragmentBratanexTeamChampionshipStandings;

	public TaskBratanexTeamChampionshipResponse(FragmentBratanexTeamChampionshipStandings fragmentBratanexTeamChampionshipStandings,
			JSONObject response) {
		this.fragmentBratanexTeamChampionshipStandings = fragmentBratanexTeamChampionshipStandings;
		this.response = response;
		this.activity = this.fragmentBratanexTeamChampionshipStandings.getActivity();
	}

	@Override
	protected Boolean doInBackground(String... params) {
		this.bratanexTeamChampionshipStandingsList = parseChampionshipInfo();
		// True only when parsing produced a list; an empty but non-null list still counts as
		// success.
		return (this.bratanexTeamChampionshipStandingsList != null);
	}
	
	@Override
	protected void onPostExecute(Boolean result) {
		if (result) {
			updateBratanexTeamDriverChampionship();
		} else {
			handleError();
		}
	}

	private List<BratanexTeamChampionshipStandings> parseChampionshipInfo() {
		BratanexTeamDriverChampionshipParser bratanexTeamDriverChampionshipParser = new BratanexTeamDriverChampionshipParser(response, activity);
		if (bratanexTeamDriverChampionshipParser.isValidResponse()) {
			if (bratanexTeamDriverChampionshipParser.parseResponse()) {
				return bratanexTeamDriverChampionshipParser.getBratanexTeamDriverChampionshipPositionList();
			}
		}
		// Null covers both an invalid response and a failed parse, so the two cases end in the
		// same error view.
		return null;
	}
	
	private void updateBratanexTeamDriverChampionship() {
		// Runs only after a true result, so the list passed is non-null.
		fragmentBratanexTeamChampionshipStandings.updateChampionshipInfo(bratanexTeamChampionshipStandingsList);
	}

	private void handleError() {
		fragmentBratanexTeamChampionshipStandings.setErrorView();
	}
}
