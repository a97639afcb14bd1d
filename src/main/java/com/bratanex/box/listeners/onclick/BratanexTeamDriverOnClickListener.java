/*
 * On click, logs a section-visit analytics event and then opens a statistics screen for the driver
 * captured at construction, handing the new fragment to the main activity's replaceFragment.
 * Nothing happens when the activity is null or is not the main activity type.
 */
package com.bratanex.box.listeners.onclick;

import android.app.Activity;
import android.view.View;

import com.bratanex.box.firebase.AnalyticsFirebase;
import com.bratanex.box.objects.repsolteam.BratanexTeamDriver;
import com.bratanex.box.ui.activities.ActivityMain;
import com.bratanex.box.ui.fragments.repsolteam.FragmentBratanexTeamDriverStatistics;

public class BratanexTeamDriverOnClickListener implements View.OnClickListener {

    private Activity activity;
    private BratanexTeamDriver bratanexTeamDriver;

    public BratanexTeamDriverOnClickListener(Activity activity, BratanexTeamDriver bratanexTeamDriver){
        this.activity = activity;
        this.bratanexTeamDriver = bratanexTeamDriver;
    }

    @Override
    public void onClick(View v) {
        showBratanexTeamDriverStatistics();
    }

    private void showBratanexTeamDriverStatistics(){
        // Both the analytics event and the navigation are skipped unless the host is ActivityMain,
        // because replaceFragment is only reachable through that type.
        if(activity != null && activity instanceof ActivityMain){

            // The driver's name picks the section number that is sent: a match on the fixed name
            // sends 14 and any other name sends 16. A null driver or a null name throws here.
            if (bratanexTeamDriver.getName().equals("Marc")){
                AnalyticsFirebase.sendOpenSectionEventToFirebase(activity.getApplicationContext(),14,
                        "VISITA_SECCION","seccion");
            }else{
                AnalyticsFirebase.sendOpenSectionEventToFirebase(activity.getApplicationContext(),16,
                        "VISITA_SECCION","seccion");
            }

            final FragmentBratanexTeamDriverStatistics fragmentBratanexTeamDriverStatistics = new FragmentBratanexTeamDriverStatistics();
            // The driver reaches the fragment through its public field, which is set before the
            // fragment goes to replaceFragment.
            fragmentBratanexTeamDriverStatistics.bratanexTeamDriver = bratanexTeamDriver;
            ((ActivityMain) activity).replaceFragment(fragmentBratanexTeamDriverStatistics, true, true);
        }
    }
}
