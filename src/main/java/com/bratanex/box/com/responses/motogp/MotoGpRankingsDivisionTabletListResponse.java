/*
 * The tablet version of the division rankings listener. A successful JSON response goes to the
 * tablet ranking task, which runs in the background and is bound to the fragment. A failure calls
 * the fragment's showError. Unlike the phone version, it takes no lastCircuit flag.
 */
package com.bratanex.box.com.responses.motogp;

import android.os.AsyncTask;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bratanex.box.async.motogp.TaskMotoGpRankingDivisionTabletListResponse;
import com.bratanex.box.ui.fragments.motogp.FragmentMotoGpRankingsDivision;

import org.json.JSONObject;

public class MotoGpRankingsDivisionTabletListResponse implements Response.Listener<JSONObject>, Response.ErrorListener {
    private FragmentMotoGpRankingsDivision fragmentMotoGpRankingsDivision;

    public MotoGpRankingsDivisionTabletListResponse(FragmentMotoGpRankingsDivision fragmentMotoGpRankingsDivision) {
        this.fragmentMotoGpRankingsDivision = fragmentMotoGpRankingsDivision;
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
        // Runs on the thread pool executor so that it can overlap with other AsyncTasks.
        new TaskMotoGpRankingDivisionTabletListResponse(this.fragmentMotoGpRankingsDivision, response).
                executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void handleError() {
        // The VolleyError is dropped; the fragment only shows its generic error.
        this.fragmentMotoGpRankingsDivision.showError();
    }
}
