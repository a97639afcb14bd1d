package com.bratanex.box.listeners.onclick;

import android.app.Activity;
import android.view.View;

import com.bratanex.box.objects.breakingnews.BreakingNewsBodyInfoCircuit;
import com.bratanex.box.preferences.Preferences;
import com.bratanex.box.ui.activities.ActivityMain;
import com.bratanex.box.ui.fragments.motogp.FragmentMotoGp;
import com.bratanex.box.ui.fragments.motogp.FragmentMotoGpCircuits;

public class BreakingNewsBodyRelatedCircuitOnClickListener implements View.OnClickListener {

    private static final String CIRCUIT_ID = "id=";
    private static final int ID_LENGTH = 3;
    private static final int CHILD_MOTO_GP = 2;

    private Activity activity;
    private BreakingNewsBodyInfoCircuit breakingNewsBodyInfoCircuit;

    public BreakingNewsBodyRelatedCircuitOnClickListener(Activity activity, BreakingNewsBodyInfoCircuit breakingNewsBodyInfoCircuit) {

        this.activity = activity;
        this.breakingNewsBodyInfoCircuit = breakingNewsBodyInfoCircuit;
    }

    public void onClick(View v) {

        openMotoGpCircuitSection();
    }

    /**
     * Runs only when MotoGP is not already showing. It stores the circuit id, then opens
     * FragmentMotoGp on child page 2. Otherwise the click does nothing.
     */
    private void openMotoGpCircuitSection() {

        ActivityMain activityMain = (ActivityMain) activity;

        if (!(activityMain.getCurrentFragment() instanceof FragmentMotoGp)) {

            FragmentMotoGp fragmentMotoGp = new FragmentMotoGp();
            fragmentMotoGp.currentPage = CHILD_MOTO_GP;
            Preferences.getInstance().setPreference(activity, FragmentMotoGpCircuits.PREFERENCES_CIRCUIT_ID, getCircuitId());
            activityMain.replaceFragment(fragmentMotoGp, false, false);
        }
    }

    /**
     * Example: for "...id=123", lastIndexOf finds the 'i', +3 lands on '1', and substring returns
     * "123". Without "id=", an empty id is returned; a shorter id at the end is taken as it is.
     */
    private String getCircuitId() {

        String circuitUrl = breakingNewsBodyInfoCircuit.getUrl();
        // Skip past "id=" (also three characters long) and take the three-character id
        int markerIndex = circuitUrl.lastIndexOf(CIRCUIT_ID);
        if (markerIndex < 0) {
            return "";
        }
        int startIndex = markerIndex + CIRCUIT_ID.length();
        int endIndex = Math.min(startIndex + ID_LENGTH, circuitUrl.length());

        return circuitUrl.substring(startIndex, endIndex);
    }
}
