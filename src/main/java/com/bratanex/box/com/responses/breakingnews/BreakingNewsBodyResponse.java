/*
 * Hands a successful article-body reply to a TaskBreakingNewsBodyResponse run on the shared thread
 * pool, and tells the fragment of a server error otherwise. The running task is kept so the owner
 * can cancel it.
 */
package com.bratanex.box.com.responses.breakingnews;

import android.os.AsyncTask;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bratanex.box.async.breakingnews.TaskBreakingNewsBodyResponse;
import com.bratanex.box.ui.fragments.breakingnews.FragmentBreakingNewsBody;

import org.json.JSONObject;

public class BreakingNewsBodyResponse implements Response.Listener<JSONObject>,
        Response.ErrorListener {

    /**
     * Only the latest task is held. A second reply replaces this reference, and the earlier task
     * can then no longer be cancelled from here.
     */
    private TaskBreakingNewsBodyResponse taskBreakingNewsBodyResponse;

    private FragmentBreakingNewsBody fragmentBreakingNewsBody;

    public BreakingNewsBodyResponse(FragmentBreakingNewsBody fragmentBreakingNewsBody) {

        this.fragmentBreakingNewsBody = fragmentBreakingNewsBody;
    }


    @Override
    public void onResponse(JSONObject response) {

        taskBreakingNewsBodyResponse = new TaskBreakingNewsBodyResponse(
                this.fragmentBreakingNewsBody, response);

        taskBreakingNewsBodyResponse.executeOnExecutor(
                AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        handleError();
    }

    public void cancelResponseHandleTask() {

        if (taskBreakingNewsBodyResponse != null) {
            // Passing true lets the running task's thread be interrupted. Before any reply arrives
            // there is no task, and this does nothing.
            taskBreakingNewsBodyResponse.cancel(true);
        }
    }

    private void handleError() {

        if (this.fragmentBreakingNewsBody != null) {
            this.fragmentBreakingNewsBody.handleServerError();
        }
    }
}
