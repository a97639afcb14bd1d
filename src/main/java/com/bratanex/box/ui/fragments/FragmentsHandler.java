/*
 * Routes a navigation menu selection to a screen of ActivityMain and records the visit.
 * openSelectedOption takes a group position, plus a child position for the MotoGP group. It checks
 * the stored activity and menu item, sends one analytics event for the chosen section, then calls
 * the matching private open method. Each open method asks ActivityMain for its current fragment.
 * It builds and swaps in a new fragment, titled with the menu item's groupTitle, only when a
 * fragment of that class is not already shown. The activity and menu item are fixed at
 * construction and read on every call.
 */
package com.bratanex.box.ui.fragments;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.bratanex.box.firebase.AnalyticsFirebase;
import com.bratanex.box.objects.menu.NavigationMenuItem;
import com.bratanex.box.ui.activities.ActivityMain;
import com.bratanex.box.ui.fragments.boxtv.FragmentBoxTv;
import com.bratanex.box.ui.fragments.breakingnews.FragmentBreakingNews;
import com.bratanex.box.ui.fragments.fankit.FragmentFanKitWallpapers;
import com.bratanex.box.ui.fragments.motogp.FragmentMotoGp;
import com.bratanex.box.ui.fragments.promotions.FragmentPromotions;
import com.bratanex.box.ui.fragments.repsolteam.FragmentBratanexTeamDrivers;
import com.bratanex.box.ui.fragments.repsolteam.FragmentBratanexTeamDriversTablet;
import com.bratanex.box.ui.fragments.settings.FragmentSettings;
import com.bratanex.box.ui.fragments.youngriders.FragmentYoungRiders;
import com.bratanex.box.utils.Device;

/**
 * Holds no state between calls beyond the two constructor arguments, so one instance can serve
 * repeated selections.
 */
public class FragmentsHandler {

    /**
     * Only its groupTitle is read, and it becomes the toolbar title of whichever fragment gets
     * created. A null item makes openSelectedOption do nothing.
     */
    private NavigationMenuItem navigationMenuItem;
    /**
     * Must be an ActivityMain when a selection is opened, because every open method casts it with
     * no further check and relies on areValidParams.
     */
    private Activity activity;

    public FragmentsHandler(Activity activity, NavigationMenuItem navigationMenuItem) {
        this.activity = activity;
        this.navigationMenuItem = navigationMenuItem;
    }

    /**
     * Group positions as received by openSelectedOption. Any value outside 0 to 6 falls to the
     * default branch and opens settings.
     */
    public static final int BREAKING_NEWS = 0;
    public static final int MOTO_GP = 1;
    private static final int RESERVE_OF_YOUNG_PLAYERS = 2;
    private static final int BOX_TV = 3;
    private static final int BRATANEX_TEAM = 4;
    public static final int FAN_KIT = 5;
    public static final int PROMOTIONS = 6;

    /**
     * Child positions within the MotoGP group, passed on unchanged as the page of the MotoGP
     * fragment. Circuits holds 2 and rankings holds 3, which is not their declaration order.
     */
    public static final int MOTO_GP_SCHEDULE = 0;
    public static final int MOTO_GP_RESULTS = 1;
    public static final int MOTO_GP_RANKINGS = 3;
    public static final int MOTO_GP_CIRCUITS = 2;
    public static final int MOTO_GP_PHOTOS = 4;

    /**
     * When areValidParams fails nothing happens at all: no event is sent and the screen stays as
     * it is. menuPosition is read only for the MOTO_GP group and ignored elsewhere. Each event is
     * sent before the open call, even when that section is already on screen.
     */
    public void openSelectedOption(int groupPosition, int menuPosition) {
        if(areValidParams()) {
            switch (groupPosition) {
                case BREAKING_NEWS:
                    AnalyticsFirebase.sendOpenSectionEventToFirebase(activity.getApplicationContext(),
                            0, "VISITA_SECCION",
                            "seccion");
                    openBreakingNewsSection();
                    break;
                case MOTO_GP:
                    // Each known child sends its own section number in the event. For example,
                    // menuPosition 2 (circuits) logs section 3 and then opens page 2. An unknown
                    // menuPosition sends no event but still reaches openMotoGpSection with its
                    // value.
                    switch (menuPosition) {
                        case MOTO_GP_SCHEDULE:
                            AnalyticsFirebase.sendOpenSectionEventToFirebase(activity.getApplicationContext(),
                                    1, "VISITA_SECCION",
                                    "seccion");
                            break;
                        case MOTO_GP_RESULTS:
                            AnalyticsFirebase.sendOpenSectionEventToFirebase(activity.getApplicationContext(),
                                    2, "VISITA_SECCION",
                                    "seccion");
                            break;
                        case MOTO_GP_RANKINGS:
                            AnalyticsFirebase.sendOpenSectionEventToFirebase(activity.getApplicationContext(),
                                    4, "VISITA_SECCION",
                                    "seccion");
                            break;
                        case MOTO_GP_CIRCUITS:
                            AnalyticsFirebase.sendOpenSectionEventToFirebase(activity.getApplicationContext(),
                                    3, "VISITA_SECCION",
                                    "seccion");
                            break;
                        case MOTO_GP_PHOTOS:
                            AnalyticsFirebase.sendOpenSectionEventToFirebase(activity.getApplicationContext(),
                                    9, "VISITA_SECCION",
                                    "seccion");
                            break;
                        default:
                            break;
                    }
                    openMotoGpSection(menuPosition);
                    break;
                case RESERVE_OF_YOUNG_PLAYERS:
                    AnalyticsFirebase.sendOpenSectionEventToFirebase(activity.getApplicationContext(),
                            5, "VISITA_SECCION",
                            "seccion");
                    openYoungRidersNewsSection();
                    break;
                case BOX_TV:
                    AnalyticsFirebase.sendOpenSectionEventToFirebase(activity.getApplicationContext(),
                            6, "VISITA_SECCION",
                            "seccion");
                    openBoxTvSection();
                    break;
                case BRATANEX_TEAM:
                    AnalyticsFirebase.sendOpenSectionEventToFirebase(activity.getApplicationContext(),
                            7, "VISITA_SECCION",
                            "seccion");
                    openBratanexTeamSection();
                    break;
                case FAN_KIT:
                    AnalyticsFirebase.sendOpenSectionEventToFirebase(activity.getApplicationContext(),
                            8, "VISITA_SECCION",
                            "seccion");

                    openFanKitSection();
                    break;
                case PROMOTIONS:
                    AnalyticsFirebase.sendOpenSectionEventToFirebase(activity.getApplicationContext(),
                            10, "VISITA_SECCION",
                            "seccion");

                    openPromotionsSection();
                    break;
                // Settings has no group constant and sends no analytics event. Every unmatched
                // groupPosition lands here, negative ones included.
                default:
                    openSettingsSection();
                    break;
            }
        }
    }

    /**
     * Every open method casts activity to ActivityMain and reads navigationMenuItem.groupTitle, so
     * all three conditions must hold before dispatching.
     */
    private boolean areValidParams() {
        return activity != null && navigationMenuItem != null && activity instanceof ActivityMain;
    }

    /**
     * The check compares classes only. A breaking news fragment already on screen is kept as it
     * is, even if its title differs from the current groupTitle.
     */
    private void openBreakingNewsSection() {
        ActivityMain activityMain = (ActivityMain) activity;
        Fragment fragment = activityMain.getCurrentFragment();
        if(!(fragment instanceof FragmentBreakingNews)) {
            FragmentBreakingNews fragmentBreakingNews = new FragmentBreakingNews();
            fragmentBreakingNews.bratanexToolbarTitle = navigationMenuItem.groupTitle;
            activityMain.replaceFragment(fragmentBreakingNews, false, false);
        }
    }

    /**
     * Unlike the other sections, a MotoGP fragment already on screen is reused, and setCurrentPage
     * switches its page in place. So moving between MotoGP children does not rebuild the screen. A
     * new fragment gets its page through the currentPage field before it is attached.
     */
    private void openMotoGpSection(int menuPosition) {
        ActivityMain activityMain = (ActivityMain) activity;
        Fragment fragment = activityMain.getCurrentFragment();
        if(!(fragment instanceof FragmentMotoGp)) {
            FragmentMotoGp fragmentMotoGp = new FragmentMotoGp();
            fragmentMotoGp.bratanexToolbarTitle = navigationMenuItem.groupTitle;
            fragmentMotoGp.currentPage = menuPosition;
            activityMain.replaceFragment(fragmentMotoGp, false, false);
        } else {
            FragmentMotoGp fragmentMotoGp = (FragmentMotoGp) fragment;
            fragmentMotoGp.setCurrentPage(menuPosition);
        }
    }

    private void openYoungRidersNewsSection() {
        ActivityMain activityMain = (ActivityMain) activity;
        Fragment fragment = activityMain.getCurrentFragment();
        if(!(fragment instanceof FragmentYoungRiders)) {
            FragmentYoungRiders fragmentYoungRiders = new FragmentYoungRiders();
            fragmentYoungRiders.bratanexToolbarTitle = navigationMenuItem.groupTitle;
            activityMain.replaceFragment(fragmentYoungRiders, false, false);
        }
    }

    private void openBoxTvSection() {
        ActivityMain activityMain = (ActivityMain) activity;
        Fragment fragment = activityMain.getCurrentFragment();
        if(!(fragment instanceof FragmentBoxTv)) {
            FragmentBoxTv fragmentBoxTv = new FragmentBoxTv();
            fragmentBoxTv.bratanexToolbarTitle = navigationMenuItem.groupTitle;
            activityMain.replaceFragment(fragmentBoxTv, false, false);
        }
    }

    private void openBratanexTeamSection() {
        ActivityMain activityMain = (ActivityMain) activity;
        Fragment fragment = activityMain.getCurrentFragment();
        if(!(fragment instanceof FragmentBratanexTeamDrivers)) {
            // The device type picks the variant, and both variants get the group title for the
            // toolbar. The guard above tests only for FragmentBratanexTeamDrivers.
            if(Device.isTablet(activity)) {
                FragmentBratanexTeamDriversTablet fragmentBratanexTeamDriversTablet =
                        new FragmentBratanexTeamDriversTablet();
                fragmentBratanexTeamDriversTablet.bratanexToolbarTitle = navigationMenuItem.groupTitle;
                activityMain.replaceFragment(fragmentBratanexTeamDriversTablet, false, false);
            } else {
                FragmentBratanexTeamDrivers fragmentBratanexTeamDrivers =
                        new FragmentBratanexTeamDrivers();
                fragmentBratanexTeamDrivers.bratanexToolbarTitle = navigationMenuItem.groupTitle;
                activityMain.replaceFragment(fragmentBratanexTeamDrivers, false, false);
            }
        }
    }

    private void openFanKitSection() {
        ActivityMain activityMain = (ActivityMain) activity;
        Fragment fragment = activityMain.getCurrentFragment();
        if(!(fragment instanceof FragmentFanKitWallpapers)) {
            FragmentFanKitWallpapers fragmentFanKitWallpapers = new FragmentFanKitWallpapers();
            fragmentFanKitWallpapers.bratanexToolbarTitle = navigationMenuItem.groupTitle;
            activityMain.replaceFragment(fragmentFanKitWallpapers, false, false);
        }
    }

    private void openPromotionsSection() {
        ActivityMain activityMain = (ActivityMain) activity;
        Fragment fragment = activityMain.getCurrentFragment();
        if(!(fragment instanceof FragmentPromotions)) {
            FragmentPromotions fragmentPromotions = new FragmentPromotions();
            fragmentPromotions.bratanexToolbarTitle = navigationMenuItem.groupTitle;
            activityMain.replaceFragment(fragmentPromotions, false, false);
        }
    }

    /**
     * Reached only from the default branch of openSelectedOption.
     */
    private void openSettingsSection() {
        ActivityMain activityMain = (ActivityMain) activity;
        Fragment fragment = activityMain.getCurrentFragment();
        if(!(fragment instanceof FragmentSettings)) {
            FragmentSettings fragmentSettings = new FragmentSettings();
            fragmentSettings.bratanexToolbarTitle = navigationMenuItem.groupTitle;
            activityMain.replaceFragment(fragmentSettings, false, false);
        }
    }
}
