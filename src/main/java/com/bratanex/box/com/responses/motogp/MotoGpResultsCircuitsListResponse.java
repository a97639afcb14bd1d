/*
 * Passes the JSON answer to a Volley request for the circuits list on the results screen on to the
 * results fragment. A successful response goes to a circuits-list parsing task on the thread pool.
 * A failure makes the fragment show its error state.
 */
package com.bratanex.box.com.responses.motogp;

import android.os.AsyncTask;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bratanex.box.async.motogp.TaskMotoGpCircuitsListResponse;
import com.bratanex.box.ui.fragments.motogp.FragmentMotoGpResults;

import org.json.JSONObject;

public class MotoGpResultsCircuitsListResponse implements Response.Listener<JSONObject>, Response.ErrorListener {

    private FragmentMotoGpResults fragmentMotoGpResults;

    public MotoGpResultsCircuitsListResponse(FragmentMotoGpResults fragmentMotoGpResults){
        this.fragmentMotoGpResults = fragmentMotoGpResults;
    }

    @Override
    public void onResponse(JSONObject response) {
        this.handleResponse(response);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.handleError();
    }

    private void handleResponse(JSONObject response){
        // Runs on the thread pool executor instead of AsyncTask's default serial one.
        new TaskMotoGpCircuitsListResponse(this.fragmentMotoGpResults, response).
                executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void handleError() {
        this.fragmentMotoGpResults.showError();
    }

}
