/*
 * Delivers a championship-standings request to the standings fragment. A successful JSON body goes
 * to a background task created with the fragment, so parsing happens off the callback thread. Any
 * failure bypasses the task and shows the fragment's error view directly.
 */
package com.bratanex.box.com.responses.repsolteam;

import android.os.AsyncTask;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bratanex.box.async.repsolteam.TaskBratanexTeamChampionshipResponse;
import com.bratanex.box.ui.fragments.repsolteam.FragmentBratanexTeamChampionshipStandings;

import org.json.JSONObject;

public class BratanexTeamDriverChampionshipResponse implements Response.Listener<JSONObject>, Response.ErrorListener {

  /**
   * Held for the listener's lifetime; both callbacks and the spawned task report to it.
   */
  private FragmentBratanexTeamChampionshipStandings fragmentBratanexTeamChampionshipStandings;

  public BratanexTeamDriverChampionshipResponse(FragmentBratanexTeamChampionshipStandings fragmentBratanexTeamChampionshipStandings) {
    this.fragmentBratanexTeamChampionshipStandings = fragmentBratanexTeamChampionshipStandings;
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
    // The thread-pool executor avoids serialising this task behind other AsyncTasks in the app.
    new TaskBratanexTeamChampionshipResponse(this.fragmentBratanexTeamChampionshipStandings, response).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
  }

  private void handleError() {
    // Called on every VolleyError, regardless of type or status.
    this.fragmentBratanexTeamChampionshipStandings.setErrorView();
  }

}
