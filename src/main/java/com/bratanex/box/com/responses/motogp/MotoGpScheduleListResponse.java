/*
 * Passes the JSON answer to a Volley request for the schedule list on to the schedule fragment. A
 * successful response goes to a schedule parsing task on the thread pool. A failure makes the
 * fragment show its error screen view, and the error details are dropped.
 */
package com.bratanex.box.com.responses.motogp;

import android.os.AsyncTask;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bratanex.box.async.motogp.TaskMotoGpScheduleListResponse;
import com.bratanex.box.ui.fragments.motogp.FragmentMotoGpSchedule;

import org.json.JSONObject;

public class MotoGpScheduleListResponse implements Response.Listener<JSONObject>, Response.ErrorListener {

    private FragmentMotoGpSchedule fragmentMotoGpSchedule;

    public MotoGpScheduleListResponse(FragmentMotoGpSchedule fragmentMotoGpSchedule){
        this.fragmentMotoGpSchedule = fragmentMotoGpSchedule;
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
        // Runs on the thread pool executor, so it does not wait in the default serial queue.
        new TaskMotoGpScheduleListResponse(this.fragmentMotoGpSchedule, response).
                executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void handleError() {
        this.fragmentMotoGpSchedule.showErrorScreenView();
    }

}
