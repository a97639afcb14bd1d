/*
 * Tablet variant of the championship listener, feeding the same combined tablet drivers fragment
 * that the career, next-GP and driver-list tablet listeners use. Success starts a background task
 * with the fragment and the JSON. Failure raises only the championship error flag, leaving the
 * other sections of that fragment unaffected.
 */
package com.bratanex.box.com.responses.repsolteam;

import android.os.AsyncTask;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bratanex.box.async.repsolteam.TaskBratanexTeamChampionshipTabletResponse;
import com.bratanex.box.ui.fragments.repsolteam.FragmentBratanexTeamDriversTablet;

import org.json.JSONObject;

public class BratanexTeamDriverChampionshipTabletResponse implements Response.Listener<JSONObject>, Response.ErrorListener {

    /**
     * Shared tablet fragment; this listener changes only its championship state.
     */
    private FragmentBratanexTeamDriversTablet fragmentBratanexTeamDriversTablet;

    public BratanexTeamDriverChampionshipTabletResponse(FragmentBratanexTeamDriversTablet fragmentBratanexTeamDriversTablet) {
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
        // Each response gets its own task because an AsyncTask instance cannot be re-executed.
        new TaskBratanexTeamChampionshipTabletResponse(this.fragmentBratanexTeamDriversTablet, response).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void handleError() {
        // true flags the championship section as failed; career and next-GP sections keep their
        // own flags.
        this.fragmentBratanexTeamDriversTablet.setDriverChampionshipInfoError(true);
    }
}
