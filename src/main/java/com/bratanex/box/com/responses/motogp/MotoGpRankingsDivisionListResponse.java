/*
 * Passes the JSON answer to a Volley request for a division's rankings on to the rankings
 * fragment. A successful response goes, together with the lastCircuit flag given at construction,
 * to a background parsing task bound to that fragment. A failure makes the fragment show its error
 * state.
 */
package com.bratanex.box.com.responses.motogp;

import android.os.AsyncTask;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bratanex.box.async.motogp.TaskMotoGpRankingDivisionListResponse;
import com.bratanex.box.ui.fragments.motogp.FragmentMotoGpRankingsDivision;

import org.json.JSONObject;

public class MotoGpRankingsDivisionListResponse implements Response.Listener<JSONObject>, Response.ErrorListener {
    private FragmentMotoGpRankingsDivision fragmentMotoGpRankingsDivision;
    /**
     * A boxed Boolean that is stored here and only passed on to the task, which decides how it is
     * used.
     */
    private Boolean lastCircuit;

    public MotoGpRankingsDivisionListResponse(FragmentMotoGpRankingsDivision fragmentMotoGpRankingsDivision, Boolean lastCircuit) {
        this.fragmentMotoGpRankingsDivision = fragmentMotoGpRankingsDivision;
        this.lastCircuit = lastCircuit;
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
        // The flag and the fragment go to the task unchanged; the task runs on the thread pool,
        // not the serial executor.
        new TaskMotoGpRankingDivisionListResponse(this.fragmentMotoGpRankingsDivision, this.lastCircuit, response).
                executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void handleError() {
        this.fragmentMotoGpRankingsDivision.showError();
    }
}
