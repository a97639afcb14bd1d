/*
 * Parses a MotoGP circuits list on a background thread and passes it to the circuits fragment,
 * which fills its GP spinner with it. The list is kept in a field set in doInBackground and read
 * in onPostExecute. A response the parser rejects becomes an empty list, so the spinner update
 * always receives a list. The activity captured at construction is handed to the parser.
 */
package com.bratanex.box.async.motogp;

import android.app.Activity;
import android.os.AsyncTask;

import com.bratanex.box.objects.motogp.MotoGpCircuits;
import com.bratanex.box.parsers.json.Motogp.MotoGpCircuitsParser;
import com.bratanex.box.ui.fragments.motogp.FragmentMotoGpCircuits;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TaskMotoGpCircuitsCircuitsListResponse extends AsyncTask<String, Integer, Boolean> {
	
	private FragmentMotoGpCircuits fragmentMotoGpCircuits;
	private Activity activity;
	private JSONObject response;
	private List<MotoGpCircuits> motoGpCircuitsList;
	
	public TaskMotoGpCircuitsCircuitsListResponse(FragmentMotoGpCircuits fragmentMotoGpCircuits, JSONObject response) {
		this.fragmentMotoGpCircuits = fragmentMotoGpCircuits;
		this.response = response;
		// The activity is read here, on the thread that builds the task, and later given to the
		// parser from the background thread.
		activity = this.fragmentMotoGpCircuits.getActivity();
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
		// An invalid or unparsable response gives an empty list of capacity 0 instead of null.
		return new ArrayList<MotoGpCircuits>(0);
	}
	
	private void updateMotoGpCircuitsList() {
		fragmentMotoGpCircuits.updateGpSpinnerResults(motoGpCircuitsList);
	}
	
	private void handleError() {
		fragmentMotoGpCircuits.showError();
	}

}
