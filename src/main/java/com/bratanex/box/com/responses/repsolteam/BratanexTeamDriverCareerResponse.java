/*
 * Routes the outcome of a driver-career request to the career fragment. Success hands the JSON to
 * a background task constructed with that fragment, which processes it off the callback thread.
 * Failure skips the task and switches the fragment to its error view at once.
 */
package com.bratanex.box.com.responses.repsolteam;

import android.os.AsyncTask;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bratanex.box.async.repsolteam.TaskBratanexTeamDriverCareerResponse;
import com.bratanex.box.ui.fragments.repsolteam.FragmentBratanexTeamDriverCareer;

import org.json.JSONObject;

public class BratanexTeamDriverCareerResponse implements Response.Listener<JSONObject>, Response.ErrorListener {

	/**
	 * Target of both outcomes; the task receives it so it can deliver its parsed result back to
	 * the same screen.
	 */
	private FragmentBratanexTeamDriverCareer fragmentBratanexTeamDriverCareer;

	public BratanexTeamDriverCareerResponse(FragmentBratanexTeamDriverCareer fragmentBratanexTeamDriverCareer) {
		this.fragmentBratanexTeamDriverCareer = fragmentBratanexTeamDriverCareer;
	}

	@Override
	public void onResponse(JSONObject response) {
		this.handleResponse(response);
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		this.handleError();
	}

	private void handleResponse(JSONObject response) {
		// Running on the thread pool keeps this parse from queuing behind unrelated AsyncTasks.
		new TaskBratanexTeamDriverCareerResponse(this.fragmentBratanexTeamDriverCareer, response).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	private void handleError() {
		// Any VolleyError, whatever its cause, leads to the same error view.
		this.fragmentBratanexTeamDriverCareer.setErrorView();
	}
}
