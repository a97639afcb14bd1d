/*
 * Shows a static lap-by-lap race screen. onCreate keeps a reference to the host activity, and
 * onCreateView inflates a fixed layout with no data binding.
 */
package com.bratanex.box.ui.fragments.breakingnews;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calrobex.R;

public class FragmentBreakingNewsLapByLapRace extends Fragment {

    public final static String BRATANEX_PRIMARY_DRIVER = "Marc Márquez";

    public final static float VIEW_ROTATION_VALUE = 12;

    private Activity activity;

    private View fragmentView;

    public String bratanexToolbarTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Captured once here, after the fragment is attached; nothing in this class reassigns it.
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = getFragmentView(inflater, container);

        return fragmentView;
    }

    private View getFragmentView(LayoutInflater inflater, ViewGroup container) {
        // Passing false for attachToRoot returns the view unattached, because the fragment manager
        // adds it to container itself.
        return inflater.inflate(R.layout.fragment_breaking_news_lap_by_lap_race, container, false);
    }
}
