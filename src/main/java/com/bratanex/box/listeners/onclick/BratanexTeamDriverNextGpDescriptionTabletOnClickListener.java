package com.bratanex.box.listeners.onclick;

import android.view.View;

import com.bratanex.box.ui.fragments.repsolteam.FragmentBratanexTeamDriversTablet;

/**
 * Tablet counterpart: passes a fixed position to the drivers fragment for its circuit description.
 * The position is captured at construction, so moved rows need a new listener.
 */
public class BratanexTeamDriverNextGpDescriptionTabletOnClickListener implements View.OnClickListener {

    private FragmentBratanexTeamDriversTablet fragmentBratanexTeamDriversTablet;
    private int position;

    public BratanexTeamDriverNextGpDescriptionTabletOnClickListener(FragmentBratanexTeamDriversTablet fragmentBratanexTeamDriversTablet, int position){
        this.fragmentBratanexTeamDriversTablet = fragmentBratanexTeamDriversTablet;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        showBratanexTeamDriverStatistics();
    }

    private void showBratanexTeamDriverStatistics(){
        fragmentBratanexTeamDriversTablet.setInfoCircuitDescription(position);
    }
}
