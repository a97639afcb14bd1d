/*
 * Passes the JSON answer to a Volley request for the circuits list on to the circuits fragment. A
 * successful response is parsed by a background task built around that fragment. An error makes
 * the fragment show its error state.
 */
package com.bratanex.box.com.responses.motogp;

import android.os.AsyncTask;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bratanex.box.async.motogp.TaskMotoGpCircuitsCircuitsListResponse;
import com.bratanex.box.ui.fragments.motogp.FragmentMotoGpCircuits;

import org.json.JSONObject;

public class MotoGpCircuitsCircuitsListResponse implements Response.Listener<JSONObject>, Response.ErrorListener {

    private FragmentMotoGpCircuits fragmentMotoGpCircuits;

    public MotoGpCircuitsCircuitsListResponse(FragmentMotoGpCircuits fragmentMotoGpCircuits) {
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
        // Runs on the thread pool executor, so this task can run alongside other AsyncTasks
        // instead of waiting in a serial queue.
        new TaskMotoGpCircuitsCircuitsListResponse(this.fragmentMotoGpCircuits, response).
                executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void handleError() {
        // The VolleyError is not passed on; the fragment only switches to its error display.
        this.fragmentMotoGpCircuits.showError();
    }
}
