package com.bratanex.box.listeners.onclick;

import android.view.View;

import com.bratanex.box.ui.fragments.repsolteam.FragmentBratanexTeamNextGrandPrix;

/**
 * Passes a fixed step (+1 or -1) to the fragment, which moves its circuit description by that
 * step. The step is captured at construction.
 */
public class BratanexTeamDriverNextGpDescriptionOnClickListener implements View.OnClickListener {

    private FragmentBratanexTeamNextGrandPrix fragmentBratanexTeamNextGrandPrix;
    private int step;

    public BratanexTeamDriverNextGpDescriptionOnClickListener(FragmentBratanexTeamNextGrandPrix fragmentBratanexTeamNextGrandPrix, int step){
        this.fragmentBratanexTeamNextGrandPrix = fragmentBratanexTeamNextGrandPrix;
        this.step = step;
    }

    @Override
    public void onClick(View v) {
        showAdjacentDescription();
    }

    private void showAdjacentDescription(){
        fragmentBratanexTeamNextGrandPrix.setInfoCircuitDescription(step);
    }
}
