/*
 * Tablet counterpart of the career listener. Its target is the combined tablet drivers fragment,
 * which the championship, next-GP and driver-list tablet listeners also feed. Success passes the
 * JSON to a background task bound to that fragment. Failure sets only the career error flag, so
 * the other sections of the shared fragment keep their own state.
 */
package com.bratanex.box.com.responses.repsolteam;

import android.os.AsyncTask;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bratanex.box.async.repsolteam.TaskBratanexTeamDriverCareerTabletResponse;
import com.bratanex.box.ui.fragments.repsolteam.FragmentBratanexTeamDriversTablet;

import org.json.JSONObject;

public class BratanexTeamDriverCareerTabletResponse implements Response.Listener<JSONObject>, Response.ErrorListener {

    /**
     * Shared fragment; this listener touches only its career-related state.
     */
    private FragmentBratanexTeamDriversTablet fragmentBratanexTeamDriversTablet;

    public BratanexTeamDriverCareerTabletResponse(FragmentBratanexTeamDriversTablet fragmentBratanexTeamDriversTablet) {
        this.fragmentBratanexTeamDriversTablet = fragmentBratanexTeamDriversTablet;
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
        // A new task per response, since an AsyncTask can run once; the thread pool lets it
        // overlap with the sibling tablet tasks.
        new TaskBratanexTeamDriverCareerTabletResponse(this.fragmentBratanexTeamDriversTablet, response).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void handleError() {
        // Passing true marks the career section as failed; the other tablet sections have their
        // own error setters.
        this.fragmentBratanexTeamDriversTablet.setDriverCareerInfoError(true);
    }
}
