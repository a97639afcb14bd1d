/*
 * Parses a MotoGP results JSON response for one division and session type off the UI thread, then
 * hands the driver list to FragmentMotoGpResults in onPostExecute. The parser receives the
 * fragment's activity, which is captured in the constructor. If a valid response fails to parse
 * and makeRecall is set, getCall asks the fragment for another request, for MGP only, stepping
 * through TYPE_ARRAY.
 */
package com.bratanex.box.async.motogp;

import android.app.Activity;
import android.os.AsyncTask;

import com.bratanex.box.objects.motogp.MotoGpResultsDriver;
import com.bratanex.box.parsers.json.Motogp.MotoGpResultsDivisionParser;
import com.bratanex.box.ui.fragments.motogp.FragmentMotoGpResults;

import java.util.List;

import org.json.JSONObject;

public class TaskMotoGpResultsDivisionListResponse extends AsyncTask<String, Integer, Boolean> {

	private Activity activity;
	private JSONObject response;
	private List<MotoGpResultsDriver> motoGpResultsDriverList;
	private FragmentMotoGpResults fragmentMotoGpResults;
	private String type;
	private String division;
	/**
	 * When true, a parse failure triggers a follow-up request through getCall; when false, the
	 * failure only yields a null list.
	 */
	private Boolean makeRecall;

	// This is the list of the different session types, in order
	private static final String[] TYPE_ARRAY = { "R", "Q", "FP4", "FP3", "FP2", "FP1" };
	private static final String TYPE_FP1 = "FP1";
	private static final String MOTO_GP = "MGP";

	public TaskMotoGpResultsDivisionListResponse(FragmentMotoGpResults fragmentMotoGpResults, String division,
			String type, Boolean makeRecall, JSONObject response) {
		this.fragmentMotoGpResults = fragmentMotoGpResults;
		this.response = response;
		this.activity = this.fragmentMotoGpResults.getActivity();
		this.type = type;
		this.division = division;
		this.makeRecall = makeRecall;
	}

	@Override
	protected Boolean doInBackground(String... params) {
		// Returns true whatever the parse outcome, so onPostExecute takes the update branch and a
		// failed parse reaches the fragment as a null list.
		this.motoGpResultsDriverList = parseResultsResponse(response);
		return true;
	}

	@Override
	protected void onPostExecute(Boolean result) {
		if (result) {
			updateResultsList();
		} else {
			handleError();
		}
	}

	private List<MotoGpResultsDriver> parseResultsResponse(JSONObject response) {
		MotoGpResultsDivisionParser motoGpResultsDivisionParser = new MotoGpResultsDivisionParser(activity,
				response);
		// An invalid response skips both parsing and the retry and falls through to null.
		if (motoGpResultsDivisionParser.isValidResponse()) {
			if (motoGpResultsDivisionParser.parseResponse()) {
				return motoGpResultsDivisionParser.getMotoGpResultsDriverList();
			} else {
				// We can not parse the file
				if (makeRecall)
					getCall();
			}
		}
		return null;
	}

	private void updateResultsList() {
		fragmentMotoGpResults.updateMotoGpResults(motoGpResultsDriverList);
	}

	private void handleError() {
		fragmentMotoGpResults.showDivisionError();
	}

	private void getCall() {
		// Only retried for Moto GP
		if (division.equals(MOTO_GP)) {
			// FP1 is requested directly, otherwise we move on to the next session type
			if (type.equals(TYPE_FP1)) fragmentMotoGpResults.makeServerDivisionRequestType(TYPE_FP1);
			else fragmentMotoGpResults.checkData(MOTO_GP, nextType());
		}
	}

	/**
	 * Returns the session after type in TYPE_ARRAY, e.g. "R" gives "Q" and "Q" gives "FP4"; the
	 * last entry "FP1", or a type not in the array, gives "FP1".
	 */
	private String nextType() {
		for (int i = 0; i < TYPE_ARRAY.length; i++)
			if (TYPE_ARRAY[i].equals(type) && i != 5) return TYPE_ARRAY[i + 1];
		return TYPE_ARRAY[5];
	}

}
