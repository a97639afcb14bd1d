/*
 * Moves the breaking news list reply into TaskBreakingNewsListResponse, run on the shared thread
 * pool. A failed request calls the fragment's handleErrorGettingBreakingNewsFromServer.
 */
package com.bratanex.box.com.responses.breakingnews;

import android.os.AsyncTask;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bratanex.box.async.breakingnews.TaskBreakingNewsListResponse;
import com.bratanex.box.ui.fragments.breakingnews.FragmentBreakingNews;

import org.json.JSONObject;

/**
 * BreakingNewsListResponse is used to get server's breaking news list response
 */
public class BreakingNewsListResponse implements Response.Listener<JSONObject>,
        Response.ErrorListener {

    private FragmentBreakingNews fragmentBreakingNews;

    public BreakingNewsListResponse(FragmentBreakingNews fragmentBreakingNews) {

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

        // A fresh task is built for each reply, as each AsyncTask instance may be executed only
        // once.
        TaskBreakingNewsListResponse taskBreakingNewsListResponse = new TaskBreakingNewsListResponse(
                this.fragmentBreakingNews, response);

        taskBreakingNewsListResponse.executeOnExecutor(
                AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
    }

    private void handleError() {

        // There is no null check here, so the fragment must be non-null when an error arrives.
        fragmentBreakingNews.handleErrorGettingBreakingNewsFromServer();
    }
}
