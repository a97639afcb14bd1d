package com.bratanex.box.listeners.onclick;

import android.view.View;

import com.bratanex.box.ui.fragments.repsolteam.FragmentBratanexTeamDriversTablet;

/**
 * Tablet counterpart: passes a fixed step (+1 or -1) to the drivers fragment, which moves its
 * circuit description by that step. The step is captured at construction.
 */
public class BratanexTeamDriverNextGpDescriptionTabletOnClickListener implements View.OnClickListener {

    private FragmentBratanexTeamDriversTablet fragmentBratanexTeamDriversTablet;
    private int step;

    public BratanexTeamDriverNextGpDescriptionTabletOnClickListener(FragmentBratanexTeamDriversTablet fragmentBratanexTeamDriversTablet, int step){
        this.fragmentBratanexTeamDriversTablet = fragmentBratanexTeamDriversTablet;
        this.step = step;
    }

    @Override
    public void onClick(View v) {
        showAdjacentDescription();
    }

    private void showAdjacentDescription(){
        fragmentBratanexTeamDriversTablet.setInfoCircuitDescription(step);
    }
}
