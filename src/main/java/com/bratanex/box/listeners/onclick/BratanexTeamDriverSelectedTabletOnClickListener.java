/*
 * On click, forwards a driver index fixed at construction to the tablet drivers fragment's
 * setDriverInfoDescription, so each driver control needs its own listener instance.
 */
package com.bratanex.box.listeners.onclick;

import android.view.View;

import com.bratanex.box.ui.fragments.repsolteam.FragmentBratanexTeamDriversTablet;

public class BratanexTeamDriverSelectedTabletOnClickListener implements View.OnClickListener {

    private FragmentBratanexTeamDriversTablet fragmentBratanexTeamDriversTablet;
    /**
     * Passed to the fragment unchanged; its valid range is decided by the fragment.
     */
    private int driver;

    public BratanexTeamDriverSelectedTabletOnClickListener(FragmentBratanexTeamDriversTablet fragmentBratanexTeamDriversTablet, int driver){
        this.fragmentBratanexTeamDriversTablet = fragmentBratanexTeamDriversTablet;
        this.driver = driver;
    }

    @Override
    public void onClick(View v) {
        showBratanexTeamDriverStatistics();
    }

    private void showBratanexTeamDriverStatistics(){
        fragmentBratanexTeamDriversTablet.setDriverInfoDescription(driver);
    }
}
