/*
 * Routes the championship reply for the breaking news screen into
 * TaskBreakingNewsChampionshipResponse on the thread pool. A failed request goes to the fragment's
 * handleErrorGettingBreakingNewsFromServer.
 */
package com.bratanex.box.com.responses.breakingnews;

import android.os.AsyncTask;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bratanex.box.async.breakingnews.TaskBreakingNewsChampionshipResponse;
import com.bratanex.box.ui.fragments.breakingnews.FragmentBreakingNews;

import org.json.JSONObject;

public class BreakingNewsChampionshipResponse implements Response.Listener<JSONObject>,
        Response.ErrorListener {

    private FragmentBreakingNews fragmentBreakingNews;

    public BreakingNewsChampionshipResponse(FragmentBreakingNews fragmentBreakingNews) {

        this.fragmentBreakingNews = fragmentBreakingNews;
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

        TaskBreakingNewsChampionshipResponse taskBreakingNewsChampionshipResponse = new TaskBreakingNewsChampionshipResponse(
                this.fragmentBreakingNews, response);

        // THREAD_POOL_EXECUTOR runs the task in parallel with other tasks instead of queuing it
        // behind them on the default serial executor. No execute arguments are passed.
        taskBreakingNewsChampionshipResponse.executeOnExecutor(
                AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
    }

    private void handleError() {

        // BreakingNewsListResponse uses this same error path, so both kinds of failure look alike
        // on that screen.
        fragmentBreakingNews.handleErrorGettingBreakingNewsFromServer();
    }
}
