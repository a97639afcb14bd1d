/*
 * Receives the JSON result of a Volley request and hands it, together with the activity, to a
 * background task that processes it. A failed request is accepted but triggers no further work.
 */
package com.bratanex.box.com.responses.promotions;

import android.app.Activity;
import android.os.AsyncTask;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bratanex.box.async.promotions.TaskPromotionsActivityMainListResponse;

import org.json.JSONObject;

public class PromotionsActivityMainListResponse implements Response.Listener<JSONObject>, Response.ErrorListener {

    final Activity activity;

    public PromotionsActivityMainListResponse(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }

    @Override
    public void onResponse(JSONObject response) {
        handleResponse(response);
    }

    private void handleResponse(JSONObject response) {
        // THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks instead of waiting
        // behind them on the default serial executor.
        new TaskPromotionsActivityMainListResponse(activity, response).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

}
