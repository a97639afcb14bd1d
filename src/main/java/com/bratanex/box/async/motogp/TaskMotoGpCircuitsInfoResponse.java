/*
 * Parses the details of one MotoGP circuit on a background thread and hands the result to the
 * circuits fragment on the UI thread. The parsed object is kept in a field shared between
 * doInBackground and onPostExecute. A response the parser rejects is not turned into an error
 * here; it is passed on as null.
 */
package com.bratanex.box.async.motogp;

import android.app.Activity;
import android.os.AsyncTask;

import com.bratanex.box.objects.motogp.MotoGpCircuitInfo;
import com.bratanex.box.parsers.json.Motogp.MotoGpCircuitParser;
import com.bratanex.box.ui.fragments.motogp.FragmentMotoGpCircuits;

import org.json.JSONObject;

public class TaskMotoGpCircuitsInfoResponse extends AsyncTask<String, Integer, Boolean> {
	
	private FragmentMotoGpCircuits fragmentMotoGpCircuits;
	private Activity activity;
	private JSONObject response;
	private MotoGpCircuitInfo motoGpCircuitInfo;
	
	public TaskMotoGpCircuitsInfoResponse(FragmentMotoGpCircuits fragmentMotoGpCircuits, JSONObject response) {
		this.fragmentMotoGpCircuits = fragmentMotoGpCircuits;
		this.response = response;
		// The activity is read at construction and later given to the parser from the background
		// thread.
		activity = this.fragmentMotoGpCircuits.getActivity();
	}

	@Override
	protected Boolean doInBackground(String... arg0) {
		motoGpCircuitInfo = parseMotoGpCircuitsinfoResponse(response);
		return true;
	}
	
	@Override
    protected void onPostExecute(Boolean result) {
		if(result)
			updateMotoGpCircuitsInfo();
		else
			handleError();
	}
	
	
	private MotoGpCircuitInfo parseMotoGpCircuitsinfoResponse(JSONObject response) {
		MotoGpCircuitParser circuitInfoParser = new MotoGpCircuitParser(activity, response);
		if(circuitInfoParser.isValidResponse()) {
			if(circuitInfoParser.parseResponse()) {
				return circuitInfoParser.getMotoGpCircuitInfo();
			}
		}
		// Returned when the response is invalid or fails to parse; updateMotoGpCircuitsInfo then
		// receives this null.
		return null;
	}
	
	private void updateMotoGpCircuitsInfo() {
		fragmentMotoGpCircuits.updateMotoGpCircuitsInfo(motoGpCircuitInfo);
	}
	
	private void handleError() {
		fragmentMotoGpCircuits.showError();
	}

}
