/*
 * Answers the request for circuit details for the same circuits fragment that the circuits-list
 * listener serves. It hands a successful JSON response to a circuit-info task on the thread pool.
 * On failure it calls the fragment's showError without the error details.
 */
package com.bratanex.box.com.responses.motogp;

import android.os.AsyncTask;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bratanex.box.async.motogp.TaskMotoGpCircuitsInfoResponse;
import com.bratanex.box.ui.fragments.motogp.FragmentMotoGpCircuits;

import org.json.JSONObject;

public class MotoGpCircuitsResponse implements Response.Listener<JSONObject>, Response.ErrorListener {

    private FragmentMotoGpCircuits fragmentMotoGpCircuits;

    public MotoGpCircuitsResponse(FragmentMotoGpCircuits fragmentMotoGpCircuits) {
        this.fragmentMotoGpCircuits = fragmentMotoGpCircuits;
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
        // Runs in parallel on the thread pool executor rather than on AsyncTask's default serial
        // executor.
        new TaskMotoGpCircuitsInfoResponse(this.fragmentMotoGpCircuits, response).
                executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void handleError() {
        this.fragmentMotoGpCircuits.showError();
    }
}
