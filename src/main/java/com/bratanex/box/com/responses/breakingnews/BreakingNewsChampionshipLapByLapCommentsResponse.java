/*
 * Passes a lap-by-lap comments reply to TaskBreakingNewsLapByLapCommentsResponse, which runs on
 * the shared thread pool and works with the given fragment. A failed request reaches handleError,
 * which leaves the fragment as it is.
 */
package com.bratanex.box.com.responses.breakingnews;

import android.os.AsyncTask;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bratanex.box.async.breakingnews.TaskBreakingNewsLapByLapCommentsResponse;
import com.bratanex.box.ui.fragments.breakingnews.FragmentBreakingNewsLapByLap;

import org.json.JSONObject;

public class BreakingNewsChampionshipLapByLapCommentsResponse implements Response.Listener<JSONObject>,
        Response.ErrorListener{

    private FragmentBreakingNewsLapByLap fragmentBreakingNewsLapByLap;

    public BreakingNewsChampionshipLapByLapCommentsResponse(FragmentBreakingNewsLapByLap fragmentBreakingNewsLapByLap){
        this.fragmentBreakingNewsLapByLap = fragmentBreakingNewsLapByLap;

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

        TaskBreakingNewsLapByLapCommentsResponse taskBreakingNewsLapByLapCommentsResponse = new TaskBreakingNewsLapByLapCommentsResponse(this.fragmentBreakingNewsLapByLap, response);
        // The thread-pool executor lets this task run alongside other tasks rather than wait in
        // AsyncTask's default serial queue. The empty array means no execute arguments.
        taskBreakingNewsLapByLapCommentsResponse.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
    }

    private void handleError() {

    }

}
