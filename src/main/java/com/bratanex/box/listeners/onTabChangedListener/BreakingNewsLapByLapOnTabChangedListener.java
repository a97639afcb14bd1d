/*
 * Reacts to switching between the race and comments tabs of a lap by lap screen. It tells the
 * fragment which panel to show and logs a matching click event through AnalyticsFirebase. Tab
 * names are matched exactly against the two fixed strings.
 */
package com.bratanex.box.listeners.onTabChangedListener;

import android.app.Activity;
import android.widget.TabHost;

import com.bratanex.box.firebase.AnalyticsFirebase;
import com.bratanex.box.ui.fragments.breakingnews.FragmentBreakingNewsLapByLap;

public class BreakingNewsLapByLapOnTabChangedListener implements TabHost.OnTabChangeListener {

    private FragmentBreakingNewsLapByLap fragmentBreakingNewsLapByLap;
    private static final String tab1 = "Carrera";
    private static final String tab2 = "Comentarios";

    private Activity activity;

    public BreakingNewsLapByLapOnTabChangedListener(FragmentBreakingNewsLapByLap fragmentBreakingNewsLapByLap) {
        this.fragmentBreakingNewsLapByLap = fragmentBreakingNewsLapByLap;
        // getActivity() is read once here, so a fragment not yet attached to an activity leaves
        // this field null.
        activity = this.fragmentBreakingNewsLapByLap.getActivity();
    }

    @Override
    public void onTabChanged(String tabHostName) {
        // Any tab name other than the two constants does nothing, neither switching panels nor
        // logging.
        switch (tabHostName) {
            case tab1:
                showLapByLapRace(true);
                break;
            case tab2:
                showLapByLapRace(false);
                break;
        }
    }

    private void showLapByLapRace(boolean isLapByLapRace) {
        fragmentBreakingNewsLapByLap.showLapByLapRace(isLapByLapRace);
        // The fragment is updated before the event is sent; the event's last value is RACE for the
        // race tab and COMMENTS otherwise.
        if(isLapByLapRace) {
            AnalyticsFirebase.sendEventWithProperToFirebase(fragmentBreakingNewsLapByLap.getContext(), "CLICK", "LAPBYLAP", "RACE");
        } else {
            AnalyticsFirebase.sendEventWithProperToFirebase(fragmentBreakingNewsLapByLap.getContext(), "CLICK", "LAPBYLAP", "COMMENTS");
        }
    }

}
