/*
 * Passes the JSON answer to a Volley request for the pictures list on to the pictures fragment. A
 * successful response is parsed by a background task that runs on the thread pool and is bound to
 * that fragment. A failure calls the fragment's handler for a server error when loading pictures.
 */
package com.bratanex.box.com.responses.motogp;

import android.os.AsyncTask;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bratanex.box.async.motogp.TaskMotoGpPicturesListResponse;
import com.bratanex.box.ui.fragments.motogp.FragmentMotoGpPictures;

import org.json.JSONObject;

public class MotoGpPicturesListResponse implements Response.Listener<JSONObject>, Response.ErrorListener {
    private FragmentMotoGpPictures fragmentMotoGpPictures;

    public MotoGpPicturesListResponse(FragmentMotoGpPictures fragmentMotoGpPictures) {
        this.fragmentMotoGpPictures = fragmentMotoGpPictures;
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
        // Runs on the thread pool executor instead of the default serial executor.
        new TaskMotoGpPicturesListResponse(fragmentMotoGpPictures, response).
                executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void handleError() {
        this.fragmentMotoGpPictures.handleErrorGettingMotoGpPicturesFromServer();
    }
}
