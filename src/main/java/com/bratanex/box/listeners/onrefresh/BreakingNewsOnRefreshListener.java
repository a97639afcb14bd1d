/*
 * Turns a swipe-to-refresh gesture on the breaking news list into a call to the fragment's server
 * fetch.
 */
package com.bratanex.box.listeners.onrefresh;

import android.support.v4.widget.SwipeRefreshLayout;

import com.bratanex.box.ui.fragments.breakingnews.FragmentBreakingNews;

public class BreakingNewsOnRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    private FragmentBreakingNews fragmentBreakingNews;

    public BreakingNewsOnRefreshListener(FragmentBreakingNews fragmentBreakingNews) {
        this.fragmentBreakingNews = fragmentBreakingNews;
    }

    @Override
    public void onRefresh() {
        getBreakingNewsListFromServer();
    }

    private void getBreakingNewsListFromServer() {
        // With a null fragment the gesture is ignored and no fetch starts.
        if(fragmentBreakingNews != null)
            fragmentBreakingNews.getBreakingNewsListFromServer();
    }

}
