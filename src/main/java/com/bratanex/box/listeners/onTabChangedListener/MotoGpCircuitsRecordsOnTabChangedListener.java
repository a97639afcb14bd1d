/*
 * On each circuit tab change, logs a section-open event and then turns the tab name into a
 * category code from FragmentMotoGpCircuits, which the fragment uses to redraw its info views.
 */
package com.bratanex.box.listeners.onTabChangedListener;

import android.widget.TabHost;

import com.bratanex.box.firebase.AnalyticsFirebase;
import com.bratanex.box.ui.fragments.motogp.FragmentMotoGpCircuits;

public class MotoGpCircuitsRecordsOnTabChangedListener implements TabHost.OnTabChangeListener {

    private FragmentMotoGpCircuits fragmentMotoGpCircuits;

    public MotoGpCircuitsRecordsOnTabChangedListener(FragmentMotoGpCircuits fragment) {
        fragmentMotoGpCircuits = fragment;
    }

    @Override
    public void onTabChanged(String tabHostName) {
        // Sent before the switch, so the event is logged for every tab change even when the name
        // matches no tab.
        AnalyticsFirebase.sendOpenSectionEventToFirebase(fragmentMotoGpCircuits.getContext(),
                11, "CIRCUIT-CATEGORY", "category");
        // Tab labels are replaced by category codes; an unmatched name is passed on unchanged.
        switch (tabHostName) {
            case FragmentMotoGpCircuits.tab1:
                tabHostName = FragmentMotoGpCircuits.MOTO_GP;
                break;
            case FragmentMotoGpCircuits.tab2:
                tabHostName = FragmentMotoGpCircuits.MOTO_2;
                break;
            case FragmentMotoGpCircuits.tab3:
                tabHostName = FragmentMotoGpCircuits.MOTO_3;
                break;
        }
        updateWithTagId(tabHostName);
    }

    private void updateWithTagId(String tabHostName) {
        // Skips the redraw while motoGpCircuitInfo is null, so a tab change made before that info
        // is set leaves the views as they are.
        if(fragmentMotoGpCircuits.motoGpCircuitInfo != null) {
            fragmentMotoGpCircuits.setInfoViews(tabHostName);
        }
    }

}
