package com.bratanex.box.listeners.onclick;

import android.view.View;

import com.bratanex.box.ui.fragments.motogp.FragmentMotoGpCircuits;

public class MotoGpCircuitsDescriptionOnClickListener implements View.OnClickListener {

    private FragmentMotoGpCircuits fragmentMotoGpCircuits;
    private int position;

    public MotoGpCircuitsDescriptionOnClickListener(FragmentMotoGpCircuits fragmentMotoGpCircuits, int position) {

        this.fragmentMotoGpCircuits = fragmentMotoGpCircuits;
        this.position = position;
    }

    public void onClick(View v) {
        showBratanexTeamDriverStatistics();
    }

    /**
     * Only passes the tapped row position to the circuits fragment through
     * updateCircutisDescription. No other state changes here.
     */
    private void showBratanexTeamDriverStatistics() {
        fragmentMotoGpCircuits.updateCircutisDescription(position);
    }
}
