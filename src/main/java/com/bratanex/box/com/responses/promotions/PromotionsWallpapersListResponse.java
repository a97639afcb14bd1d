/*
 * Connects a Volley JSON request to the promotions fragment. A successful body is passed to a
 * background task built with the fragment. A network or server failure calls the fragment's error
 * handler straight from the Volley callback, with no task involved.
 */
package com.bratanex.box.com.responses.promotions;

import android.os.AsyncTask;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bratanex.box.async.promotions.TaskPromotionsWallpapersListResponse;
import com.bratanex.box.ui.fragments.promotions.FragmentPromotions;

import org.json.JSONObject;

public class PromotionsWallpapersListResponse implements Response.Listener<JSONObject>, Response.ErrorListener {

    /**
     * The fragment that both the success task and the error path report to.
     */
    private FragmentPromotions fragmentPromotions;

    public PromotionsWallpapersListResponse(FragmentPromotions fragmentPromotions) {
        this.fragmentPromotions = fragmentPromotions;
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
        // A fresh task is built for each response because an AsyncTask instance can be executed
        // only once.
        new TaskPromotionsWallpapersListResponse(this.fragmentPromotions, response).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void handleError() {
        this.fragmentPromotions.handleErrorGettingPromotionsWallpapersFromServer();
    }

}
