/*
 * Passes one day's schedule reply, together with the day it was requested for, to
 * TaskBreakingNewsChampionshipScheduleResponse on the thread pool. A failed request makes the
 * fragment show its error.
 */
package com.bratanex.box.com.responses.breakingnews;

import android.os.AsyncTask;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bratanex.box.async.breakingnews.TaskBreakingNewsChampionshipScheduleResponse;
import com.bratanex.box.ui.fragments.breakingnews.FragmentBreakingNewsChampionshipSchedule;

import org.json.JSONObject;

public class BreakingNewsChampionshipScheduleResponse implements Response.Listener<JSONObject>,
        Response.ErrorListener {

    private FragmentBreakingNewsChampionshipSchedule fragmentBreakingNewsChampionshipSchedule;
    /**
     * Forwarded unchanged to the task, so each listener instance is tied to a single day's reply.
     */
    private int scheduleDay;

    public BreakingNewsChampionshipScheduleResponse(FragmentBreakingNewsChampionshipSchedule fragmentBreakingNewsChampionshipSchedule,
                                                    int scheduleDay) {

        this.fragmentBreakingNewsChampionshipSchedule = fragmentBreakingNewsChampionshipSchedule;
        this.scheduleDay = scheduleDay;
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

        TaskBreakingNewsChampionshipScheduleResponse task = new TaskBreakingNewsChampionshipScheduleResponse(
                fragmentBreakingNewsChampionshipSchedule, response, scheduleDay);
        // Runs in parallel with other tasks on the shared pool, so replies for different days may
        // finish in any order. The day value keeps them apart.
        task.executeOnExecutor(
                AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
    }

    private void handleError() {

        this.fragmentBreakingNewsChampionshipSchedule.showError();
    }
}
