/*
 * Opens the championship schedule screen from the circuits area: it logs a section visit, then
 * shows FragmentBreakingNewsChampionshipSchedule with extraParam as its SCHEDULE_URL argument.
 */
package com.bratanex.box.listeners.onclick;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.bratanex.box.firebase.AnalyticsFirebase;
import com.bratanex.box.ui.activities.ActivityMain;
import com.bratanex.box.ui.fragments.breakingnews.FragmentBreakingNewsChampionshipSchedule;

public class CircuitsScheduleOnClickListener implements View.OnClickListener {

    /**
     * Passed through unchanged as the schedule URL; no null or empty check is made here.
     */
    private String extraParam;
    private Activity activity;

    public CircuitsScheduleOnClickListener(Activity activity, String extraParam) {

        this.activity = activity;
        this.extraParam = extraParam;
    }

    public void onClick(View v) {

        openBreakingNewsChampionshipSchedule();
    }

    private void openBreakingNewsChampionshipSchedule() {

        // Nothing happens, not even the analytics event, unless the host is ActivityMain; the
        // section code sent is 12, whereas the championship card listener sends 1 for the same
        // screen.
        if (activity instanceof ActivityMain) {
            AnalyticsFirebase.sendOpenSectionEventToFirebase(activity.getApplicationContext(), 12, "VISITA_SECCION", "seccion");
            FragmentBreakingNewsChampionshipSchedule fragmentBreakingNewsChampionshipSchedule = new FragmentBreakingNewsChampionshipSchedule();
            Bundle arguments = new Bundle();
            arguments.putString(FragmentBreakingNewsChampionshipSchedule.SCHEDULE_URL, extraParam);
            fragmentBreakingNewsChampionshipSchedule.setArguments(arguments);
            ((ActivityMain) activity).replaceFragment(fragmentBreakingNewsChampionshipSchedule, true, true);
        }
    }
}
