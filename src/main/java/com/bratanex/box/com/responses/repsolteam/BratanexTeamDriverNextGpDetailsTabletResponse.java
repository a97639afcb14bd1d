/*
 * Tablet counterpart of the next-GP listener. It targets the combined tablet drivers fragment that
 * also receives the career, championship and driver-list tablet results. Success hands the JSON to
 * a background task bound to that fragment. Failure sets only the next-GP error flag, so the
 * fragment's other sections are unaffected.
 */
package com.bratanex.box.com.responses.repsolteam;

import android.os.AsyncTask;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bratanex.box.async.repsolteam.TaskBratanexTeamNextGpDetailsTabletResponse;
import com.bratanex.box.ui.fragments.repsolteam.FragmentBratanexTeamDriversTablet;

import org.json.JSONObject;

public class BratanexTeamDriverNextGpDetailsTabletResponse implements Response.Listener<JSONObject>, Response.ErrorListener {

    /**
     * Shared tablet fragment; this listener changes only its next-GP state.
     */
    private FragmentBratanexTeamDriversTablet fragmentBratanexTeamDriversTablet;

    public BratanexTeamDriverNextGpDetailsTabletResponse(FragmentBratanexTeamDriversTablet fragmentBratanexTeamDriversTablet) {
        this.fragmentBratanexTeamDriversTablet = fragmentBratanexTeamDriversTablet;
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
        // A new task per response because an AsyncTask instance can be executed only once.
        new TaskBratanexTeamNextGpDetailsTabletResponse(fragmentBratanexTeamDriversTablet, response).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void handleError() {
        // true marks the next-GP section as failed; the career and championship sections keep
        // separate flags.
        fragmentBratanexTeamDriversTablet.setNextGpInfoError(true);
    }
}
