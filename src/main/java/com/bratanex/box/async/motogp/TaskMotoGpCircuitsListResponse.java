/*
 * Parses a MotoGP circuits list on a background thread and passes it to the results fragment,
 * which fills its GP spinner with it. The list is kept in a field set in doInBackground and read
 * in onPostExecute. A response the parser rejects becomes an empty list, so the spinner update
 * always receives a list. The activity captured at construction is handed to the parser.
 */
package com.bratanex.box.async.motogp;

import android.app.Activity;
import android.os.AsyncTask;

import com.bratanex.box.objects.motogp.MotoGpCircuits;
import com.bratanex.box.parsers.json.Motogp.MotoGpCircuitsParser;
import com.bratanex.box.ui.fragments.motogp.FragmentMotoGpResults;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TaskMotoGpCircuitsListResponse extends AsyncTask<String, Integer, Boolean> {
	
	private FragmentMotoGpResults fragmentMotoGpResults;
	private Activity activity;
	private JSONObject response;
	private List<MotoGpCircuits> motoGpCircuitsList;
	
	public TaskMotoGpCircuitsListResponse(FragmentMotoGpResults fragmentMotoGpResults, JSONObject response) {
		this.fragmentMotoGpResults = fragmentMotoGpResults;
		this.response = response;
		// The activity is read at construction and later given to the parser from the background
		// thread.
		activity = this.fragmentMotoGpResults.getActivity();
	}

	@Override
	protected Boolean doInBackground(String... arg0) {
		motoGpCircuitsList = parseMotoGpCircuitsListResponse(response);
		return true;
	}
	
	@Override
    protected void onPostExecute(Boolean result) {
		if(result)
			updateMotoGpCircuitsList();
		else
			handleError();
	}
	
	
	private List<MotoGpCircuits> parseMotoGpCircuitsListResponse(JSONObject response) {
		MotoGpCircuitsParser circuitsListParser = new MotoGpCircuitsParser(activity, response);
		if(circuitsListParser.isValidResponse()) {
			if(circuitsListParser.parseResponse()) {
				return circuitsListParser.getMotoGpCircuitsList();
			}
		}
		// An invalid or unparsable response gives an empty list of capacity 0 rather than null.
		return new ArrayList<MotoGpCircuits>(0);
	}
	
	private void updateMotoGpCircuitsList() {
		fragmentMotoGpResults.updateGpSpinnerResults(motoGpCircuitsList);
	}
	
	private void handleError() {
		fragmentMotoGpResults.showError();
	}

}
