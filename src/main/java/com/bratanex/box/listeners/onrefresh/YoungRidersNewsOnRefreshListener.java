/*
 * Turns a swipe-to-refresh gesture on the young riders news list into a call to the fragment's
 * server fetch.
 */
package com.bratanex.box.listeners.onrefresh;

import android.support.v4.widget.SwipeRefreshLayout;

import com.bratanex.box.ui.fragments.youngriders.FragmentYoungRiders;

public class YoungRidersNewsOnRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    private FragmentYoungRiders fragmentYoungRiders;

    public YoungRidersNewsOnRefreshListener(FragmentYoungRiders fragmentYoungRiders) {
        this.fragmentYoungRiders = fragmentYoungRiders;
    }

    @Override
    public void onRefresh() {
        getYoungRidersNewsListFromServer();
    }

    private void getYoungRidersNewsListFromServer() {
        // With a null fragment the gesture is ignored and no fetch starts.
        if(fragmentYoungRiders != null)
            fragmentYoungRiders.getYoungRidersNewsListFromServer();
    }

}
