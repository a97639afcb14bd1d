/*
 * Passes the JSON answer to a Volley request for the pictures gallery on to the gallery fragment.
 * A successful response goes to a background task that parses it and works with that fragment. A
 * failure calls the fragment's own handler for a server error when loading pictures.
 */
package com.bratanex.box.com.responses.motogp;

import android.os.AsyncTask;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bratanex.box.async.motogp.TaskMotoGpPicturesGalleryListResponse;
import com.bratanex.box.ui.fragments.motogp.FragmentMotoGpPicturesGallery;

import org.json.JSONObject;

public class MotoGpPicturesGalleryListResponse implements Response.Listener<JSONObject>, Response.ErrorListener {
    private FragmentMotoGpPicturesGallery fragmentMotoGpPicturesGallery;

    public MotoGpPicturesGalleryListResponse(FragmentMotoGpPicturesGallery fragmentMotoGpPicturesGallery) {
        this.fragmentMotoGpPicturesGallery = fragmentMotoGpPicturesGallery;
    }

    @Override
    public void onResponse(JSONObject response) {
        this.handleResponse(response);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.handleError();
    }

    private void handleResponse(JSONObject response) {
        // Runs on the thread pool executor, so it does not wait behind other AsyncTasks that use
        // the default serial executor.
        new TaskMotoGpPicturesGalleryListResponse(fragmentMotoGpPicturesGallery, response).
                executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void handleError() {
        // The VolleyError is dropped; the fragment only learns that the request failed.
        this.fragmentMotoGpPicturesGallery.handleErrorGettingMotoGpPicturesFromServer();
    }
}
