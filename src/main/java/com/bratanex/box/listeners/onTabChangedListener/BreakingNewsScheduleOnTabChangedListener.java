/*
 * Maps the day tab names of a schedule screen to day indexes and asks the schedule fragment to
 * refresh its list for that day.
 */
package com.bratanex.box.listeners.onTabChangedListener;

import android.widget.TabHost;

import com.bratanex.box.ui.fragments.breakingnews.FragmentBreakingNewsChampionshipSchedule;

public class BreakingNewsScheduleOnTabChangedListener implements TabHost.OnTabChangeListener {

    private static final String tab1 = "Viernes";
    private static final String tab2 = "Sábado";
    private static final String tab3 = "Domingo";

    /**
     * Indexes 0 to 2 passed to updateScheduleRecyclerView.
     */
    private static final int FRIDAY = 0;
    private static final int SATURDAY = 1;
    private static final int SUNDAY = 2;

    private FragmentBreakingNewsChampionshipSchedule fragmentBreakingNewsChampionshipSchedule;

    public BreakingNewsScheduleOnTabChangedListener(FragmentBreakingNewsChampionshipSchedule fragment) {
        fragmentBreakingNewsChampionshipSchedule = fragment;
    }

    @Override
    public void onTabChanged(String tabHostName) {
        // Starts at 0, so a tab name matching none of the cases refreshes the same day as Viernes.
        // For example, Sábado yields 1 and Domingo yields 2.
        int position = 0;
        switch (tabHostName) {
            case tab1:
                position = FRIDAY;
                break;
            case tab2:
                position = SATURDAY;
                break;
            case tab3:
                position = SUNDAY;
                break;
        }
        updateWithTagId(position);
    }

    /**
     * Called on every tab change, matched or not.
     */
    private void updateWithTagId(int position) {
        fragmentBreakingNewsChampionshipSchedule.updateScheduleRecyclerView(position);
    }

}
