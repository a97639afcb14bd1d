/*
 * Reacts to page selections in the MotoGP pager by logging a "VISITA_SECCION" analytics event for
 * the chosen section. It then highlights the matching child of the MOTO_GP navigation menu
 * section. Scroll callbacks are ignored.
 */
package com.bratanex.box.listeners.onpagechange;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.bratanex.box.firebase.AnalyticsFirebase;
import com.bratanex.box.ui.activities.ActivityMain;
import com.bratanex.box.ui.fragments.FragmentsHandler;

public class MotoGpOnPageChangeListener implements ViewPager.OnPageChangeListener {

    /**
     * Page indexes of the pager's tabs, in display order; they double as the switch cases in
     * onPageSelected.
     */
    public static final int MOTO_GP_SCHEDULE = 0;
    public static final int MOTO_GP_RESULTS = 1;
    public static final int MOTO_GP_CIRCUITS = 2;
    public static final int MOTO_GP_RANKINGS = 3;
    public static final int MOTO_GP_PHOTOS = 4;

    private Activity activity;

    public MotoGpOnPageChangeListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) { }

    @Override
    public void onPageSelected(int currentPosition) {

        // Each page sends its own section id: pages 0 to 3 send 1 to 4, and the photos page (4)
        // sends 9. An index outside 0..4 logs nothing but is still highlighted. These calls read
        // activity without a null check, so it must be set whenever one of these pages is
        // selected.
        switch (currentPosition) {

            case MOTO_GP_SCHEDULE:
                AnalyticsFirebase.sendOpenSectionEventToFirebase(activity.getApplicationContext(), 1, "VISITA_SECCION", "seccion");
                break;
            case MOTO_GP_RESULTS:
                AnalyticsFirebase.sendOpenSectionEventToFirebase(activity.getApplicationContext(), 2, "VISITA_SECCION", "seccion");
                break;
            case MOTO_GP_CIRCUITS:
                AnalyticsFirebase.sendOpenSectionEventToFirebase(activity.getApplicationContext(), 3, "VISITA_SECCION", "seccion");
                break;
            case MOTO_GP_RANKINGS:
                AnalyticsFirebase.sendOpenSectionEventToFirebase(activity.getApplicationContext(), 4, "VISITA_SECCION", "seccion");
                break;
            case MOTO_GP_PHOTOS:
                AnalyticsFirebase.sendOpenSectionEventToFirebase(activity.getApplicationContext(), 9, "VISITA_SECCION", "seccion");
                break;
        }

        // Runs after the analytics call and for every index, with the page position passed
        // unchanged.
        setNavigationMenuSectionHighlight(currentPosition);
    }

    @Override
    public void onPageScrollStateChanged(int i) { }

    private void setNavigationMenuSectionHighlight(int currentPosition) {
        // Only an ActivityMain host gets the highlight; otherwise the call is skipped.
        if(activity != null && activity instanceof ActivityMain)
            ((ActivityMain)activity). highlightCurrentNavigationMenuSectionChild(FragmentsHandler.MOTO_GP, currentPosition);
    }

}
