/*
 * Parses a division ranking on a background thread and, on success, starts a Volley request for
 * one circuit's race points. The fragment and the parsed ranking are handed to the response
 * handler. The lastCircuit flag, fixed at construction, decides whether that circuit is the
 * ranking's own id or the entry before it in GrandPrix.ARRAY_CIRCUITS_ID. A null ranking from the
 * parser sends the fragment to its error view and no request is made.
 */
package com.bratanex.box.async.motogp;

import android.app.Activity;
import android.os.AsyncTask;

import com.android.volley.toolbox.JsonObjectRequest;
import com.bratanex.box.com.ServerRequest;
import com.bratanex.box.com.Url;
import com.bratanex.box.com.responses.motogp.MotoGpRankingResponse;
import com.bratanex.box.constants.GrandPrix;
import com.bratanex.box.objects.motogp.MotoGpRanking;
import com.bratanex.box.parsers.json.Motogp.MotoGpRankingDivisionParser;
import com.bratanex.box.ui.fragments.motogp.FragmentMotoGpRankingsDivision;

import org.json.JSONObject;

public class TaskMotoGpRankingDivisionListResponse extends AsyncTask<String, Integer, Boolean>{
	
	private FragmentMotoGpRankingsDivision fragmentMotoGpRankingsDivision;
	private Activity activity;
	private JSONObject response;
	private MotoGpRanking motoGpRanking;
	/**
	 * Must not be null: it is unboxed in the if of getMotoGpLastRacePointsList.
	 */
	private Boolean lastCircuit;
	
	public TaskMotoGpRankingDivisionListResponse(FragmentMotoGpRankingsDivision fragmentMotoGpRankingsDivision, Boolean lastCircuit, JSONObject response) {
		this.fragmentMotoGpRankingsDivision = fragmentMotoGpRankingsDivision;
		this.response = response;
		activity = this.fragmentMotoGpRankingsDivision.getActivity();
		this.lastCircuit = lastCircuit;
	}

	@Override
	protected Boolean doInBackground(String... arg0) {
		motoGpRanking = parseRankingResponse(response);
		// Success means only that the parser produced a ranking; the request itself is started
		// later, from onPostExecute.
		return motoGpRanking != null;
	}
	
	@Override
    protected void onPostExecute(Boolean result) {
		if(result)
			getMotoGpLastRacePointsList();
		else
			handleError();
	}

	
	private MotoGpRanking parseRankingResponse(JSONObject response) {
		MotoGpRankingDivisionParser motoGpDivisionParser = new MotoGpRankingDivisionParser(activity, response);
		if(motoGpDivisionParser.isValidResponse()) {
			if(motoGpDivisionParser.parseResponse()) {
				return motoGpDivisionParser.getMotoGpResultsList();
			}
		}
		
		return null;
	}
	
	private void getMotoGpLastRacePointsList() {
		// This runs from onPostExecute on the UI thread, so the request is queued from there.
		if(lastCircuit) {
			String lastCircuitStr = this.getLastCircuit(motoGpRanking.getId());
			makeServerRequest(motoGpRanking.getCategory(), lastCircuitStr);
		} else {
			makeServerRequest(motoGpRanking.getCategory(), motoGpRanking.getId());
		}
	}
	
	private void handleError() {
		fragmentMotoGpRankingsDivision.showError();
	}
	
	/**
	 * Passes the motoGpRanking field to the response handler. That field is null until
	 * doInBackground has parsed a ranking.
	 */
	public void makeServerRequest(final String category, final String circuitId) {
		ServerRequest serverRequest = ServerRequest.getInstance(activity);
		
		// One handler object is both the success and the error listener, and it gets the parsed
		// ranking together with the fragment.
		final MotoGpRankingResponse motoGpRankingResponse = new MotoGpRankingResponse(fragmentMotoGpRankingsDivision, motoGpRanking);
		
		JsonObjectRequest motoGpRankingRequest = new JsonObjectRequest(Url.getUrlRankingGp(category, circuitId), null
				, motoGpRankingResponse, motoGpRankingResponse);
		motoGpRankingRequest.setShouldCache(false);
		serverRequest.addToRequestQueue(motoGpRankingRequest);
	}
	
	/**
	 * Returns the ARRAY_CIRCUITS_ID entry before the one equal to circuitId, or circuitId itself
	 * when none matches or it is the first. A null id matches nothing and is returned as null.
	 */
	private String getLastCircuit(String circuitId) {
		int count = GrandPrix.ARRAY_CIRCUITS_ID.length;
		for(int i=0; i < count; i++) {
			if(GrandPrix.ARRAY_CIRCUITS_ID[i].equals(circuitId)) {
				// With ids [A, B, C] and circuitId C, the match is at i = 2, so B is returned.
				// With circuitId A, i = 0, so A itself comes back.
				return i > 0 ? GrandPrix.ARRAY_CIRCUITS_ID[i - 1] : circuitId;
			}
		}
		return circuitId;
	}

}
