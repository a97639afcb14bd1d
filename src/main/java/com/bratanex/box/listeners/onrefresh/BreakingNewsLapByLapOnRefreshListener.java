/*
 * Turns a swipe-to-refresh gesture on the lap-by-lap breaking news screen into a reload request on
 * its fragment, which does the actual fetching.
 */
package com.bratanex.box.listeners.onrefresh;

import android.support.v4.widget.SwipeRefreshLayout;

import com.bratanex.box.ui.fragments.breakingnews.FragmentBreakingNewsLapByLap;

public class BreakingNewsLapByLapOnRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    private FragmentBreakingNewsLapByLap fragmentBreakingNewsLapByLap;

    public BreakingNewsLapByLapOnRefreshListener(FragmentBreakingNewsLapByLap fragmentBreakingNewsLapByLap) {
        this.fragmentBreakingNewsLapByLap = fragmentBreakingNewsLapByLap;
    }

    @Override
    public void onRefresh() {
        getBreakingNewsLapByLapListFromServer();
    }

    private void getBreakingNewsLapByLapListFromServer() {
        // No null check is made, so the fragment given to the constructor must be non-null for a
        // refresh to work.
        fragmentBreakingNewsLapByLap.getLapByLapInfoFromServer();
    }

}
