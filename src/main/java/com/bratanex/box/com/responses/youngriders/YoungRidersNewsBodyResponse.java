/*
 * Handles the reply to a young-riders news body request. A successful JSON reply is passed, along
 * with the fragment, to a background task on the shared thread pool. A network error goes to the
 * fragment's server-error handler if a fragment was given. The last task started is kept so its
 * owner can stop it through cancelResponseHandleTask.
 */
package com.bratanex.box.com.responses.youngriders;

import android.os.AsyncTask;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bratanex.box.async.youngriders.TaskYoungRidersNewsBodyResponse;
import com.bratanex.box.ui.fragments.youngriders.FragmentYoungRidersNewsBody;

import org.json.JSONObject;

public class YoungRidersNewsBodyResponse implements Response.Listener<JSONObject>, Response.ErrorListener {

    private FragmentYoungRidersNewsBody fragmentYoungRidersNewsBody;
    private TaskYoungRidersNewsBodyResponse taskYoungRidersNewsBodyResponse;

    public YoungRidersNewsBodyResponse(FragmentYoungRidersNewsBody fragmentYoungRidersNewsBody) {
        this.fragmentYoungRidersNewsBody = fragmentYoungRidersNewsBody;
    }

    @Override
    public void onResponse(JSONObject response) {
        // Each success replaces the stored task, so only the most recent one can be cancelled from
        // here.
        taskYoungRidersNewsBodyResponse = new TaskYoungRidersNewsBodyResponse(fragmentYoungRidersNewsBody, response);
        // The thread-pool executor lets this task run alongside other AsyncTasks instead of
        // queuing behind them on the default serial executor.
        taskYoungRidersNewsBodyResponse.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        handleError();
    }

    /**
     * Before any successful reply the task is null and this does nothing.
     */
    public void cancelResponseHandleTask() {
        if (taskYoungRidersNewsBodyResponse != null) {
            // Passing true lets the task's thread be interrupted if it is already running.
            taskYoungRidersNewsBodyResponse.cancel(true);
        }
    }

    private void handleError() {
        if (fragmentYoungRidersNewsBody != null) {
            fragmentYoungRidersNewsBody.handleServerError();
        }
    }
}
