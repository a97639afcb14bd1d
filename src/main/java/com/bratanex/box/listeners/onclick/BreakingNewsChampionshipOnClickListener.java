/*
 * Routes taps on the next-GP buttons of the championship card by view id: live laps opens the
 * lap-by-lap screen, both schedule buttons open the schedule screen, and the circuit button moves
 * to the circuits page of the MotoGP section. The single extraParam string is read differently per
 * target: as the schedule URL, as the championship id, or as the circuit id saved in preferences.
 * Any other view id is ignored.
 */
package com.bratanex.box.listeners.onclick;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.calrobex.R;
import com.bratanex.box.firebase.AnalyticsFirebase;
import com.bratanex.box.preferences.Preferences;
import com.bratanex.box.ui.activities.ActivityMain;
import com.bratanex.box.ui.fragments.FragmentsHandler;
import com.bratanex.box.ui.fragments.breakingnews.FragmentBreakingNewsChampionshipSchedule;
import com.bratanex.box.ui.fragments.breakingnews.FragmentBreakingNewsLapByLap;
import com.bratanex.box.ui.fragments.motogp.FragmentMotoGp;
import com.bratanex.box.ui.fragments.motogp.FragmentMotoGpCircuits;

public class BreakingNewsChampionshipOnClickListener implements View.OnClickListener {

    /**
     * One value shared by every button this listener is attached to; its meaning depends on which
     * target the tapped view leads to.
     */
    private String extraParam;
    private Activity activity;

    public BreakingNewsChampionshipOnClickListener(Activity activity, String extraParam) {

        this.activity = activity;
        this.extraParam = extraParam;
    }

    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.breaking_news_championship_next_gp_live_laps:

                openBreakingNewsLapByLap();
                break;

            // The live-schedule and plain-schedule buttons lead to the same screen with the same
            // argument.
            case R.id.breaking_news_championship_next_gp_live_schedule:

                openBreakingNewsChampionshipSchedule();
                break;

            case R.id.breaking_news_championship_next_gp_schedule:

                openBreakingNewsChampionshipSchedule();
                break;

            case R.id.breaking_news_championship_next_gp_circuit:

                openMotoGpSection();
                break;

            default:

                //Do nothing
                break;
        }
    }

    private void openBreakingNewsChampionshipSchedule() {

        // Does nothing, not even the analytics event, when the host is not ActivityMain, since
        // replaceFragment is reached through an ActivityMain cast.
        if (activity instanceof ActivityMain) {
            AnalyticsFirebase.sendOpenSectionEventToFirebase(activity.getApplicationContext(), 1, "VISITA_SECCION", "seccion");
            FragmentBreakingNewsChampionshipSchedule fragmentBreakingNewsChampionshipSchedule = new FragmentBreakingNewsChampionshipSchedule();
            Bundle arguments = new Bundle();
            arguments.putString(FragmentBreakingNewsChampionshipSchedule.SCHEDULE_URL, extraParam);
            fragmentBreakingNewsChampionshipSchedule.setArguments(arguments);
            ((ActivityMain) activity).replaceFragment(fragmentBreakingNewsChampionshipSchedule, true, true);
        }
    }

    private void openBreakingNewsLapByLap() {

        if (activity instanceof ActivityMain) {
            AnalyticsFirebase.sendOpenSectionEventToFirebase(activity.getApplicationContext(), 1, "VISITA_SECCION", "seccion");
            FragmentBreakingNewsLapByLap fragmentBreakingNewsLapByLap = new FragmentBreakingNewsLapByLap();
            Bundle arguments = new Bundle();
            arguments.putString(FragmentBreakingNewsLapByLap.CHAMPIONSHIP_ID, extraParam);
            fragmentBreakingNewsLapByLap.setArguments(arguments);
            ((ActivityMain) activity).replaceFragment(fragmentBreakingNewsLapByLap, true, true);
        }
    }

    private void openMotoGpSection() {
        // Unlike the two methods above, this casts without an instanceof check, so the host must
        // be ActivityMain or a ClassCastException is thrown.
        ActivityMain activityMain = (ActivityMain) activity;
        Fragment currentFragment = activityMain.getCurrentFragment();

        // Outside the MotoGP section, a new FragmentMotoGp opens on the circuits page and the
        // circuit id is saved under PREFERENCES_CIRCUIT_ID before the swap; inside it, only the
        // visible page is switched and the saved id is left as it was.
        if (!(currentFragment instanceof FragmentMotoGp)) {
            FragmentMotoGp motoGp = new FragmentMotoGp();
            motoGp.currentPage = FragmentsHandler.MOTO_GP_CIRCUITS;
            Preferences.getInstance().setPreference(activity, FragmentMotoGpCircuits.PREFERENCES_CIRCUIT_ID, extraParam);
            activityMain.replaceFragment(motoGp, false, false);
        } else {
            FragmentMotoGp fragmentMotoGp = (FragmentMotoGp) currentFragment;
            fragmentMotoGp.setCurrentPage(FragmentsHandler.MOTO_GP_CIRCUITS);
        }
    }
}
