/*
 * Lets the splash activity use the championship reply. The JSON is handed to
 * TaskBreakingNewsChampionshipSplashResponse on the thread pool, and a failed request calls the
 * activity's handleError.
 */
package com.bratanex.box.com.responses.breakingnews;

import android.os.AsyncTask;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bratanex.box.async.breakingnews.TaskBreakingNewsChampionshipSplashResponse;
import com.bratanex.box.ui.activities.SplashActivity;

import org.json.JSONObject;

public class BreakingNewsChampionshipSplashResponse implements Response.Listener<JSONObject>,
        Response.ErrorListener {

    private SplashActivity splashActivity;

    public BreakingNewsChampionshipSplashResponse(SplashActivity splashActivity) {

        this.splashActivity = splashActivity;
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

        TaskBreakingNewsChampionshipSplashResponse taskBreakingNewsChampionshipSplashResponse = new TaskBreakingNewsChampionshipSplashResponse(
                this.splashActivity, response);
        // The task runs on the shared pool rather than the default serial executor, and needs no
        // execute arguments.
        taskBreakingNewsChampionshipSplashResponse.executeOnExecutor(
                AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
    }

    private void handleError() {

        // Not null-checked, so the activity passed in must not be null.
        splashActivity.handleError();
    }
}
