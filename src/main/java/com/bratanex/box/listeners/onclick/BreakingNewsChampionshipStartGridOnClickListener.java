/*
 * Opens the championship schedule screen on tap, and does nothing when the activity is null or not
 * an ActivityMain.
 */
package com.bratanex.box.listeners.onclick;

import android.app.Activity;
import android.view.View;

import com.bratanex.box.ui.activities.ActivityMain;
import com.bratanex.box.ui.fragments.breakingnews.FragmentBreakingNewsChampionshipSchedule;

public class BreakingNewsChampionshipStartGridOnClickListener implements View.OnClickListener {

    private Activity activity;

    public BreakingNewsChampionshipStartGridOnClickListener(Activity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        showChampionshipScheduleScreen();
    }

    private void showChampionshipScheduleScreen() {

        if (activity != null && activity instanceof ActivityMain) {
            // Unlike the other schedule openers, no SCHEDULE_URL argument is bundled here, so the
            // fragment starts without one.
            FragmentBreakingNewsChampionshipSchedule fragmentBreakingNewsChampionshipSchedule = new FragmentBreakingNewsChampionshipSchedule();
            ((ActivityMain) activity).replaceFragment(fragmentBreakingNewsChampionshipSchedule, true, true);
        }
    }
}
