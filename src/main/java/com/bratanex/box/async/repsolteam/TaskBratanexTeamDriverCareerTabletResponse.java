/*
 * Parses a team driver's career statistics off the UI thread for the tablet drivers fragment,
 * FragmentBratanexTeamDriversTablet, which also receives championship standings from
 * TaskBratanexTeamChampionshipTabletResponse. Success passes the list to updateCareerInfo. A null
 * parse result sets the fragment's career error flag instead.
 */
package com.bratanex.box.async.repsolteam;

import android.app.Activity;
import android.os.AsyncTask;

import com.bratanex.box.objects.repsolteam.BratanexTeamDriverStats;
import com.bratanex.box.parsers.json.repsolteam.BratanexTeamDriverCareerParser;
import com.bratanex.box.ui.fragments.repsolteam.FragmentBratanexTeamDriversTablet;

import java.util.List;

import org.json.JSONObject;

public class TaskBratanexTeamDriverCareerTabletResponse extends AsyncTask<String, Integer, Boolean> {

	private Activity activity;
	private JSONObject response;
	private List<BratanexTeamDriverStats> bratanexTeamDriverStatsList;
	private FragmentBratanexTeamDriversTablet fragmentBratanexTeamDriversTablet;
	
	public TaskBratanexTeamDriverCareerTabletResponse(FragmentBratanexTeamDriversTablet fragmentBratanexTeamDriversTablet,
			JSONObject response) {
		this.fragmentBratanexTeamDriversTablet = fragmentBratanexTeamDriversTablet;
		this.response = response;
		this.activity = this.fragmentBratanexTeamDriversTablet.getActivity();
	}

	@Override
	protected Boolean doInBackground(String... params) {
		this.bratanexTeamDriverStatsList = parseCareerInfo();
		// True only for a non-null list, so updateBratanexTeamDriverCareer never passes null.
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
		// Null for both an invalid response and a failed parse.
		return null;
	}
	
	private void updateBratanexTeamDriverCareer() {
		fragmentBratanexTeamDriversTablet.updateCareerInfo(bratanexTeamDriverStatsList);
	}

	private void handleError() {
		// Sets only the career error flag and leaves the championship flag to its own task.
		fragmentBratanexTeamDriversTablet.setDriverCareerInfoError(true);
	}
}
