/*
 * Handles a tap on a MotoGP schedule cell by switching the current MotoGP section to another page
 * for that cell's circuit. When toChildPosition equals MOTO_GP_RESULTS the circuit id is saved
 * under the results preference key, otherwise under the circuits key, and the same position is
 * then passed to setCurrentPage. Both paths log an analytics event first.
 */
package com.bratanex.box.listeners.onclick;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;

import com.bratanex.box.firebase.AnalyticsFirebase;
import com.bratanex.box.objects.motogp.MotoGpSchedule;
import com.bratanex.box.preferences.Preferences;
import com.bratanex.box.ui.activities.ActivityMain;
import com.bratanex.box.ui.fragments.FragmentsHandler;
import com.bratanex.box.ui.fragments.motogp.FragmentMotoGp;
import com.bratanex.box.ui.fragments.motogp.FragmentMotoGpCircuits;
import com.bratanex.box.ui.fragments.motogp.FragmentMotoGpResults;

public class MotoGpScheduleCellOnClickListener implements View.OnClickListener {

    private MotoGpSchedule motoGpSchedule;
    private Activity activity;
    /**
     * Page of FragmentMotoGp to show; it also decides which preference key and event name are
     * used.
     */
    private int toChildPosition;

    public MotoGpScheduleCellOnClickListener(Activity activity, MotoGpSchedule motoGpSchedule, int toChildPosition) {

        this.activity = activity;
        this.motoGpSchedule = motoGpSchedule;
        this.toChildPosition = toChildPosition;
    }

    public void onClick(View v) {

        if (toChildPosition == FragmentsHandler.MOTO_GP_RESULTS) {
            openMotoGpResultSection();
        } else {
            openMotoGpCircuitSection();
        }
    }

    private void openMotoGpResultSection() {
        AnalyticsFirebase.sendEventWithProperToFirebase(activity.getApplicationContext(), "MOTO_GP_RESULTS", "circuit", motoGpSchedule.getId());
        // Both casts assume the host is ActivityMain and its current fragment is FragmentMotoGp;
        // any other state throws ClassCastException.
        Fragment currentFragment = ((ActivityMain) activity).getCurrentFragment();

        Preferences.getInstance().setPreference(activity, FragmentMotoGpResults.PREFERENCES_RESULT_CIRCUIT_ID, motoGpSchedule.getId());
        ((FragmentMotoGp) currentFragment).setCurrentPage(toChildPosition);
    }

    /**
     * Used for every position other than MOTO_GP_RESULTS, not only the circuits page.
     */
    private void openMotoGpCircuitSection() {
        AnalyticsFirebase.sendEventWithProperToFirebase(activity.getApplicationContext(), "MOTO_GP_CIRCUITS", "circuit", motoGpSchedule.getId());
        Fragment currentFragment = ((ActivityMain) activity).getCurrentFragment();

        Preferences.getInstance().setPreference(activity, FragmentMotoGpCircuits.PREFERENCES_CIRCUIT_ID, motoGpSchedule.getId());
        ((FragmentMotoGp) currentFragment).setCurrentPage(toChildPosition);
    }
}
