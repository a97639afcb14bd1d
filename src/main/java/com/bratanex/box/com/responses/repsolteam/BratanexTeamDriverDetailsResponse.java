/*
 * Hands the result of a driver-details request to the driver statistics fragment. A successful
 * JSON body is processed by a background task bound to that fragment. A failed request instead
 * tells the fragment to switch its views to the error state, without starting a task.
 */
package com.bratanex.box.com.responses.repsolteam;

import android.os.AsyncTask;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bratanex.box.async.repsolteam.TaskBratanexTeamDriverDetailsResponse;
import com.bratanex.box.ui.fragments.repsolteam.FragmentBratanexTeamDriverStatistics;

import org.json.JSONObject;

public class BratanexTeamDriverDetailsResponse implements Response.Listener<JSONObject>, Response.ErrorListener {

  private static final String DEBUG = "BratanexTeamResponse";

  /**
   * The one fragment both outcomes report to; the task receives it to push parsed details back.
   */
  private FragmentBratanexTeamDriverStatistics fragmentBratanexTeamDriverStatistics;

  public BratanexTeamDriverDetailsResponse(FragmentBratanexTeamDriverStatistics fragmentBratanexTeamDriverStatistics) {
    this.fragmentBratanexTeamDriverStatistics = fragmentBratanexTeamDriverStatistics;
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
    // Thread-pool execution lets this parse overlap with other AsyncTasks instead of waiting on
    // the serial default.
    new TaskBratanexTeamDriverDetailsResponse(fragmentBratanexTeamDriverStatistics, response).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
  }

  private void handleError() {
    // Plural setter: the fragment updates several views at once on any VolleyError.
    fragmentBratanexTeamDriverStatistics.setErrorViews();
  }
}
