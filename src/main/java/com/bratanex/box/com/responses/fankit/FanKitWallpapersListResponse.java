/*
 * Passes the JSON answer to a Volley request for the fan kit wallpaper list on to the wallpapers
 * fragment. A successful response goes to a parsing task that runs in the background and is bound
 * to that fragment. Any failure is reported straight to the same fragment.
 */
package com.bratanex.box.com.responses.fankit;

import android.os.AsyncTask;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bratanex.box.async.fankit.TaskFanKitWallpapersListResponse;
import com.bratanex.box.ui.fragments.fankit.FragmentFanKitWallpapers;

import org.json.JSONObject;

public class FanKitWallpapersListResponse implements Response.Listener<JSONObject>, Response.ErrorListener {

    private FragmentFanKitWallpapers fragmentFanKitWallpapers;

    public FanKitWallpapersListResponse(FragmentFanKitWallpapers fragmentFanKitWallpapers){
        this.fragmentFanKitWallpapers = fragmentFanKitWallpapers;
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
        // Runs on the shared thread pool instead of the default serial executor, so this task does
        // not wait behind other AsyncTasks in the app.
        new TaskFanKitWallpapersListResponse(this.fragmentFanKitWallpapers, response).
                executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void handleError() {
        // The VolleyError is dropped, so the fragment learns only that the request failed.
        this.fragmentFanKitWallpapers.handleErrorGettingFanKitWallpapersFromServer();
    }
}
