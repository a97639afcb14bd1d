/*
 * Routes a next-Grand-Prix details request to the next-GP fragment. On success the JSON and the
 * fragment go to a background task that processes the data off the callback thread. On failure no
 * task starts and the fragment shows its error view.
 */
package com.bratanex.box.com.responses.repsolteam;

import android.os.AsyncTask;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bratanex.box.async.repsolteam.TaskBratanexTeamNextGpDetailsResponse;
import com.bratanex.box.ui.fragments.repsolteam.FragmentBratanexTeamNextGrandPrix;

import org.json.JSONObject;

public class BratanexTeamDriverNextGpDetailsResponse implements Response.Listener<JSONObject>, Response.ErrorListener {

	/**
	 * Target of both callbacks and of the spawned task's result.
	 */
	private FragmentBratanexTeamNextGrandPrix fragmentBratanexTeamNextGrandPrix;

	public BratanexTeamDriverNextGpDetailsResponse(FragmentBratanexTeamNextGrandPrix fragmentBratanexTeamNextGrandPrix) {
        this.fragmentBratanexTeamNextGrandPrix = fragmentBratanexTeamNextGrandPrix;
	}

	@Override
	public void onResponse(JSONObject response) {
		handleResponse(response);
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		handleError();
	}

	private void handleResponse(JSONObject response) {
		// Thread-pool execution stops this task from waiting behind unrelated AsyncTasks on the
		// serial executor.
		new TaskBratanexTeamNextGpDetailsResponse(fragmentBratanexTeamNextGrandPrix, response).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	private void handleError() {
		// The same error view is used for every VolleyError type.
		fragmentBratanexTeamNextGrandPrix.setErrorView();
	}
}
