/*
 * Parses a MotoGP schedule JSON response off the UI thread and passes the resulting list of
 * MotoGpSchedule to FragmentMotoGpSchedule in onPostExecute. The parser receives the fragment's
 * activity, which is captured in the constructor.
 */
package com.bratanex.box.async.motogp;

import android.app.Activity;
import android.os.AsyncTask;

import com.bratanex.box.objects.motogp.MotoGpSchedule;
import com.bratanex.box.parsers.json.Motogp.MotoGpScheduleParser;
import com.bratanex.box.ui.fragments.motogp.FragmentMotoGpSchedule;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TaskMotoGpScheduleListResponse extends AsyncTask<String, Integer, Boolean> {

	private Activity activity;
	private JSONObject response;
	private List<MotoGpSchedule> motoGpScheduleList;
	private FragmentMotoGpSchedule fragmentMotoGpSchedule;
	
	public TaskMotoGpScheduleListResponse(FragmentMotoGpSchedule fragmentMotoGpSchedule,
			JSONObject response) {
		this.fragmentMotoGpSchedule = fragmentMotoGpSchedule;
		this.response = response;
		this.activity = this.fragmentMotoGpSchedule.getActivity();
	}

	@Override
	protected Boolean doInBackground(String... params) {
		this.motoGpScheduleList = parseMotoGpScheduleListResponse(response);
		// Always true, so onPostExecute goes to updateScheduleList; a failed parse shows up as an
		// empty list rather than as the error screen.
		return true;
	}

	@Override
	protected void onPostExecute(Boolean result) {
		if (result) {
			updateScheduleList();
		} else {
			handleError();
		}
	}

	private List<MotoGpSchedule> parseMotoGpScheduleListResponse(JSONObject response) {
		MotoGpScheduleParser motoGpScheduleParser = new MotoGpScheduleParser(activity, response);
		if (motoGpScheduleParser.isValidResponse()) {
			if (motoGpScheduleParser.parseResponse()) {
				return motoGpScheduleParser.getMotoGpScheduleList();
			}
		}
		// Invalid or unparsable input yields an empty list, never null, so the fragment always
		// receives a list.
		return new ArrayList<MotoGpSchedule>(0);
	}

	private void updateScheduleList() {
		fragmentMotoGpSchedule.updateMotoGpSchedule(motoGpScheduleList);
	}

	private void handleError() {
		fragmentMotoGpSchedule.showErrorScreenView();
	}

}
