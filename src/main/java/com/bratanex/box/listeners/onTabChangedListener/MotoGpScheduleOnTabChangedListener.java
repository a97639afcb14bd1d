/*
 * Holds a schedule fragment given at construction and routes each tab change through
 * updateWithTagId, passing the tab name unchanged.
 */
package com.bratanex.box.listeners.onTabChangedListener;

import android.widget.TabHost;

import com.bratanex.box.ui.fragments.breakingnews.FragmentBreakingNewsChampionshipSchedule;

public class MotoGpScheduleOnTabChangedListener implements TabHost.OnTabChangeListener {

    private FragmentBreakingNewsChampionshipSchedule fragmentBreakingNewsChampionshipSchedule;

    public MotoGpScheduleOnTabChangedListener(FragmentBreakingNewsChampionshipSchedule fragment) {
        fragmentBreakingNewsChampionshipSchedule = fragment;
    }

    @Override
    public void onTabChanged(String tabHostName) {
        updateWithTagId(tabHostName);
    }

    private void updateWithTagId(String tabHostName) {
    }

}
