/*
 * Hosts one phone tab's content by inflating the shared per-day details layout; it holds no
 * schedule data of its own.
 */
package com.bratanex.box.ui.fragments.breakingnews;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calrobex.R;

/**
 * A simple {@link Fragment} subclass.
 */
public class FragmentBreakingNewsChampionshipScheduleDetails extends Fragment {

    private Activity activity;

    /**
     * Kept from onCreateView and returned as the tab's content view.
     */
    private View fragmentView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = getFragmentView(inflater, container);
        return fragmentView;
    }

    private View getFragmentView (LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment manager adds the returned view to the tab
        // container.
        return inflater.inflate (R.layout.fragment_breaking_news_championship_schedule_details, container, false);
    }

}
