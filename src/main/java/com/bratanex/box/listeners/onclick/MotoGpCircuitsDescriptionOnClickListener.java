package com.bratanex.box.listeners.onclick;

import android.view.View;

import com.bratanex.box.ui.fragments.motogp.FragmentMotoGpCircuits;

public class MotoGpCircuitsDescriptionOnClickListener implements View.OnClickListener {

    private FragmentMotoGpCircuits fragmentMotoGpCircuits;
    private int step;

    public MotoGpCircuitsDescriptionOnClickListener(FragmentMotoGpCircuits fragmentMotoGpCircuits, int step) {

        this.fragmentMotoGpCircuits = fragmentMotoGpCircuits;
        this.step = step;
    }

    public void onClick(View v) {
        showAdjacentDescription();
    }

    /**
     * Only passes the step (+1 or -1) to the circuits fragment through
     * updateCircutisDescription. No other state changes here.
     */
    private void showAdjacentDescription() {
        fragmentMotoGpCircuits.updateCircutisDescription(step);
    }
}
