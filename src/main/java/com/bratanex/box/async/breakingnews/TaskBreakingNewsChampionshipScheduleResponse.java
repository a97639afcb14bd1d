/*
 * Parses one day's championship schedule in the background, tags it with the day number the caller
 * supplied, and sends it to the matching day method on FragmentBreakingNewsChampionshipSchedule.
 * The day is compared with the fragment's FRIDAY, SATURDAY and SUNDAY constants. A value that
 * matches none of them updates nothing and shows no error. A failed parse calls showError instead.
 */
package com.bratanex.box.async.breakingnews;

import android.app.Activity;
import android.os.AsyncTask;

import com.bratanex.box.objects.breakingnews.BreakingNewsChampionshipSchedule;
import com.bratanex.box.parsers.json.breakingnews.BreakingNewsChampionshipScheduleParser;
import com.bratanex.box.ui.fragments.breakingnews.FragmentBreakingNewsChampionshipSchedule;

import org.json.JSONObject;

public class TaskBreakingNewsChampionshipScheduleResponse extends AsyncTask<String, Integer, Boolean> {

	private BreakingNewsChampionshipSchedule breakingNewsChampionshipSchedule;
	private FragmentBreakingNewsChampionshipSchedule fragmentBreakingNewsChampionshipSchedule;
	private Activity activity;
	private JSONObject response;
	/**
	 * Must equal one of the fragment's day constants for onPostExecute to update anything.
	 */
	private int scheduleDay;

	public TaskBreakingNewsChampionshipScheduleResponse(
			FragmentBreakingNewsChampionshipSchedule fragmentBreakingNewsChampionshipSchedule, JSONObject response,
			int scheduleDay) {
		this.fragmentBreakingNewsChampionshipSchedule = fragmentBreakingNewsChampionshipSchedule;
		// Resolved through the helper below, which returns null instead of failing when no
		// fragment is held.
		this.activity = this.getActivity();
		this.response = response;
		this.scheduleDay = scheduleDay;
	}

	@Override
	protected Boolean doInBackground(String... params) {
		this.breakingNewsChampionshipSchedule = parseBreakingNewsChampionshipSchedule();
		if (this.breakingNewsChampionshipSchedule != null) {
			// Stamps the requested day onto the parsed object before it reaches the fragment.
			this.breakingNewsChampionshipSchedule.setScheduleDay(scheduleDay);
			return true;
		} else {
			return false;
		}
	}

	@Override
	protected void onPostExecute(Boolean result) {
		if (result) {
			this.updateBreakingNewsChampionship();
		} else {
			this.fragmentBreakingNewsChampionshipSchedule.showError();
		}
	}

	private Activity getActivity() {
		Activity activity = null;
		if (this.fragmentBreakingNewsChampionshipSchedule != null) {
			activity = this.fragmentBreakingNewsChampionshipSchedule.getActivity();
		}
		return activity;
	}

	/**
	 * Both isValidResponse and parseResponse must return true; otherwise the result is null and
	 * the task reports an error.
	 */
	private BreakingNewsChampionshipSchedule parseBreakingNewsChampionshipSchedule() {
		BreakingNewsChampionshipSchedule breakingNewsChampionshipSchedule = null;
		BreakingNewsChampionshipScheduleParser breakingNewsChampionshipScheduleParser = new BreakingNewsChampionshipScheduleParser(
				response);
		if (breakingNewsChampionshipScheduleParser.isValidResponse()) {
			if (breakingNewsChampionshipScheduleParser.parseResponse()) {
				breakingNewsChampionshipSchedule = breakingNewsChampionshipScheduleParser
						.getBreakingNewsChampionshipSchedule();
			}
		}
		return breakingNewsChampionshipSchedule;
	}

	private void updateBreakingNewsChampionship() {
		// There is no default branch: a successful parse with an unknown day is silently dropped.
		switch (scheduleDay) {
		case FragmentBreakingNewsChampionshipSchedule.FRIDAY:
			this.fragmentBreakingNewsChampionshipSchedule.updateFriday(this.breakingNewsChampionshipSchedule);
			break;
		case FragmentBreakingNewsChampionshipSchedule.SATURDAY:
			this.fragmentBreakingNewsChampionshipSchedule.updateSaturday(this.breakingNewsChampionshipSchedule);
			break;
		case FragmentBreakingNewsChampionshipSchedule.SUNDAY:
			this.fragmentBreakingNewsChampionshipSchedule.updateSunday(this.breakingNewsChampionshipSchedule);
			break;
		}
	}
}
