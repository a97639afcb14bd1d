/*
 * Parses a division ranking on a background thread, then on the UI thread queues one Volley
 * request per circuit in GrandPrix.ARRAY_CIRCUITS_ID. The requests run from the first circuit up
 * to and including the ranking's own circuit. Each request gets its own
 * MotoGpRankingTabletResponse carrying the fragment, the shared parsed ranking and that circuit's
 * index, so each reply's handler knows which position it belongs to. If parsing fails, the error
 * view is shown and nothing is sent.
 */
package com.bratanex.box.async.motogp;

import android.app.Activity;
import android.os.AsyncTask;

import com.android.volley.toolbox.JsonObjectRequest;
import com.bratanex.box.com.ServerRequest;
import com.bratanex.box.com.Url;
import com.bratanex.box.com.responses.motogp.MotoGpRankingTabletResponse;
import com.bratanex.box.constants.GrandPrix;
import com.bratanex.box.objects.motogp.MotoGpRanking;
import com.bratanex.box.parsers.json.Motogp.MotoGpRankingDivisionParser;
import com.bratanex.box.ui.fragments.motogp.FragmentMotoGpRankingsDivision;

import org.json.JSONObject;

public class TaskMotoGpRankingDivisionTabletListResponse extends AsyncTask<String, Integer, Boolean>{
	
	private FragmentMotoGpRankingsDivision fragmentMotoGpRankingsDivision;
	private Activity activity;
	private JSONObject response;
	private MotoGpRanking motoGpRanking;
	
	public TaskMotoGpRankingDivisionTabletListResponse(FragmentMotoGpRankingsDivision fragmentMotoGpRankingsDivision, JSONObject response) {
		this.fragmentMotoGpRankingsDivision = fragmentMotoGpRankingsDivision;
		this.response = response;
		activity = this.fragmentMotoGpRankingsDivision.getActivity();
	}

	@Override
	protected Boolean doInBackground(String... arg0) {
		motoGpRanking = parseRankingResponse(response);
		// Success means only that the parser produced a ranking; the requests are queued later,
		// from onPostExecute.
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
			// The ranking's own id is the stopping circuit; this task has no flag for using the
			// previous circuit.
			makeServerRequest(motoGpRanking.getCategory(), motoGpRanking.getId());
	}
	
	private void handleError() {
		fragmentMotoGpRankingsDivision.showError();
	}
		
	// Requests every circuit up to and including the given one
	public void makeServerRequest(final String category, final String circuitId) {
		int count = GrandPrix.ARRAY_CIRCUITS_ID.length;
		// With ids [A, B, C] and circuitId B, requests go out for A (index 0) and then B (index
		// 1), and the loop stops. An id that is not in the array sends a request for all three.
		for(int i=0; i < count; i++) {
			ServerRequest serverRequest = ServerRequest.getInstance(activity);
		
			// Index i tells this handler which circuit's reply it receives. All handlers share the
			// same ranking object.
			final MotoGpRankingTabletResponse motoGpRankingResponse = new MotoGpRankingTabletResponse(fragmentMotoGpRankingsDivision, motoGpRanking, i);
		
			JsonObjectRequest motoGpRankingRequest = new JsonObjectRequest(Url.getUrlRankingGp(category, GrandPrix.ARRAY_CIRCUITS_ID[i]), null
					, motoGpRankingResponse, motoGpRankingResponse);
			motoGpRankingRequest.setShouldCache(false);
			serverRequest.addToRequestQueue(motoGpRankingRequest);
			// The match is checked after the request is queued, so the given circuit itself is
			// included.
			if(GrandPrix.ARRAY_CIRCUITS_ID[i].equals(circuitId)) {
				break;
			}
		}
	}
}
