/*
 * Passes the JSON answer to a Volley request for one division's results on to the results
 * fragment. A successful response goes to a background task together with the division, type and
 * makeRecall values captured at construction. A failure calls showDivisionError, not the generic
 * showError used by the circuits-list listener for the same fragment.
 */
package com.bratanex.box.com.responses.motogp;

import android.os.AsyncTask;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bratanex.box.async.motogp.TaskMotoGpResultsDivisionListResponse;
import com.bratanex.box.ui.fragments.motogp.FragmentMotoGpResults;

import org.json.JSONObject;

public class MotoGpResultsDivisionListResponse implements Response.Listener<JSONObject>, Response.ErrorListener {

    private FragmentMotoGpResults fragmentMotoGpResults;
    private String division;
    private String type;

    /**
     * A boxed Boolean that is stored and handed to the task unchanged; this class never reads it.
     */
    private Boolean makeRecall;

    public MotoGpResultsDivisionListResponse(FragmentMotoGpResults fragmentMotoGpResults, String division, String type, Boolean makeRecall){
        this.fragmentMotoGpResults = fragmentMotoGpResults;
        this.type = type;
        this.division = division;

        this.makeRecall = makeRecall;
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
        // The task gets the arguments in the order division, type, makeRecall, response, which
        // differs from the order the constructor takes them in.
        new TaskMotoGpResultsDivisionListResponse(this.fragmentMotoGpResults, this.division, this.type, this.makeRecall, response).
                executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void handleError(){
        this.fragmentMotoGpResults.showDivisionError();
    }

}
