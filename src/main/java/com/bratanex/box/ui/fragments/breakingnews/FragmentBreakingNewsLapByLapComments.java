/*
 * Comments tab page that phones register in the parent's tab host at index 1. It only inflates its
 * own layout; the parent fragment fills the comment views it finds in its own inflated layout.
 */
package com.bratanex.box.ui.fragments.breakingnews;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calrobex.R;

public class FragmentBreakingNewsLapByLapComments extends Fragment {

    private View fragmentView;
    private Activity activity;

    public String bratanexToolbarTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = getFragmentView(inflater, container);
        return fragmentView;
    }

    /**
     * Inflates without attaching to the container, because the tab host adds the view itself.
     */
    private View getFragmentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_breaking_news_lap_by_lap_comments, container, false);
    }

}
