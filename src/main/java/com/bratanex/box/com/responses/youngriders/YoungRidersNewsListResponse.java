/*
 * Handles the reply to the young-riders news list request. A successful JSON reply is passed, with
 * the fragment, to a background task on the shared thread pool. An error tells the fragment that
 * the list could not be fetched. No task reference is kept, so a started task cannot be cancelled
 * through this listener.
 */
package com.bratanex.box.com.responses.youngriders;

import android.os.AsyncTask;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bratanex.box.async.youngriders.TaskYoungRidersNewsListResponse;
import com.bratanex.box.ui.fragments.youngriders.FragmentYoungRiders;

import org.json.JSONObject;

public class YoungRidersNewsListResponse implements Response.Listener<JSONObject>, Response.ErrorListener {

    private FragmentYoungRiders fragmentYoungRiders;

    public YoungRidersNewsListResponse(FragmentYoungRiders fragmentYoungRiders) {
        this.fragmentYoungRiders = fragmentYoungRiders;
    }

    @Override
    public void onResponse(JSONObject jObject) {
        handleResponse(jObject);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        handleError();
    }

    private void handleResponse(JSONObject jObject) {
        TaskYoungRidersNewsListResponse asyncTask = new TaskYoungRidersNewsListResponse(fragmentYoungRiders, jObject);
        asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * The fragment is called without a null check, so it must be non-null when an error arrives.
     */
    private void handleError() {
        fragmentYoungRiders.handleErrorGettingYoungRidersNewsFromServer();
    }
}
