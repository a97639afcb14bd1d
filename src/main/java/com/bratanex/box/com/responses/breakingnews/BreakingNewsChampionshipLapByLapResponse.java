/*
 * Passes a lap-by-lap reply to TaskBreakingNewsLapByLapResponse on the shared thread pool. When
 * the request fails, it switches the fragment to its error screen.
 */
package com.bratanex.box.com.responses.breakingnews;

import android.os.AsyncTask;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bratanex.box.async.breakingnews.TaskBreakingNewsLapByLapResponse;
import com.bratanex.box.ui.fragments.breakingnews.FragmentBreakingNewsLapByLap;

import org.json.JSONObject;

public class BreakingNewsChampionshipLapByLapResponse implements Response.Listener<JSONObject>,
        Response.ErrorListener{

    private FragmentBreakingNewsLapByLap fragmentBreakingNewsLapByLap;

    public BreakingNewsChampionshipLapByLapResponse(FragmentBreakingNewsLapByLap fragmentBreakingNewsLapByLap){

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

        TaskBreakingNewsLapByLapResponse taskBreakingNewsLapByLapResponse = new TaskBreakingNewsLapByLapResponse(this.fragmentBreakingNewsLapByLap, response);
        // A new task is built for each reply, since an AsyncTask instance can be executed only
        // once.
        taskBreakingNewsLapByLapResponse.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
    }

    private void handleError() {

        // Called without a null check, so the fragment given to the constructor must not be null.
        fragmentBreakingNewsLapByLap.showErrorScreenView();
    }
}
