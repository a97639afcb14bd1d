/*
 * Turns a radio group selection into a local or non-local date display request on the schedule
 * fragment.
 */
package com.bratanex.box.listeners.onRadioButtonClicked;

import android.widget.RadioGroup;

import com.calrobex.R;
import com.bratanex.box.ui.fragments.breakingnews.FragmentBreakingNewsChampionshipSchedule;

public class ScheduleRadioButtonOnCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

    private FragmentBreakingNewsChampionshipSchedule fragmentBreakingNewsChampionshipSchedule;

    public ScheduleRadioButtonOnCheckedChangeListener(FragmentBreakingNewsChampionshipSchedule fragment) {
        fragmentBreakingNewsChampionshipSchedule = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only the personal button id maps to true; any other id, including -1 when the group is
        // cleared, maps to false.
        if(checkedId == R.id.breaking_news_championship_schedule_personal) {
            updateDate(true);
        } else {
            updateDate(false);
        }
    }

    /**
     * Passes the flag straight to the fragment given at construction.
     */
    private void updateDate(Boolean isLocalDate) {
        fragmentBreakingNewsChampionshipSchedule.updateDate(isLocalDate);
    }

}
