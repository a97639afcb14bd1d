/*
 * Converts the results screen's category tab labels into short division codes and passes each code
 * to the results fragment.
 */
package com.bratanex.box.listeners.onTabChangedListener;

import android.widget.TabHost;

import com.bratanex.box.ui.fragments.motogp.FragmentMotoGpResults;

public class MotoGpResultsOnTabChangedListener implements TabHost.OnTabChangeListener {

    /**
     * Codes sent to updateInfoDivision, paired with the tab labels below.
     */
    private static final String MOTO_GP = "MGP";
    private static final String MOTO_2 = "M2";
    private static final String MOTO_3 = "M3";
    private static final String tab1 = "MotoGP";
    private static final String tab2 = "Moto2";
    private static final String tab3 = "Moto3";

    private FragmentMotoGpResults fragmentMotoGpResults;

    public MotoGpResultsOnTabChangedListener(FragmentMotoGpResults fragment) {
        fragmentMotoGpResults = fragment;
    }

    @Override
    public void onTabChanged(String tabHostName) {
        // For example, the Moto2 tab becomes M2; a label matching no case is forwarded as it
        // arrived.
        switch (tabHostName) {
            case tab1:
                tabHostName = MotoGpResultsOnTabChangedListener.MOTO_GP;
                break;
            case tab2:
                tabHostName = MotoGpResultsOnTabChangedListener.MOTO_2;
                break;
            case tab3:
                tabHostName = MotoGpResultsOnTabChangedListener.MOTO_3;
                break;
        }
        updateWithTagId(tabHostName);
    }

    /**
     * Runs for every tab change, with no check on the fragment's state.
     */
    private void updateWithTagId(String tabHostName) {
         fragmentMotoGpResults.updateInfoDivision(tabHostName);
    }

}
