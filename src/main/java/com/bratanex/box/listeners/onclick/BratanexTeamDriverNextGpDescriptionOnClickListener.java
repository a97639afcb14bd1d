package com.bratanex.box.listeners.onclick;

import android.view.View;

import com.bratanex.box.ui.fragments.repsolteam.FragmentBratanexTeamNextGrandPrix;

/**
 * Passes a fixed list position to the fragment, which shows the circuit description for it. The
 * position is captured at construction, so moved rows need a new listener.
 */
public class BratanexTeamDriverNextGpDescriptionOnClickListener implements View.OnClickListener {

    private FragmentBratanexTeamNextGrandPrix fragmentBratanexTeamNextGrandPrix;
    private int position;

    public BratanexTeamDriverNextGpDescriptionOnClickListener(FragmentBratanexTeamNextGrandPrix fragmentBratanexTeamNextGrandPrix, int position){
        this.fragmentBratanexTeamNextGrandPrix = fragmentBratanexTeamNextGrandPrix;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        showBratanexTeamDriverStatistics();
    }

    private void showBratanexTeamDriverStatistics(){
        fragmentBratanexTeamNextGrandPrix.setInfoCircuitDescription(position);
    }
}
