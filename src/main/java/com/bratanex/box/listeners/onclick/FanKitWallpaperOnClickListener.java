/*
 * Shows one fan-kit wallpaper in a DialogWallpaper: on tap it logs a FANKIT-OPEN event with the
 * wallpaper id, then opens the dialog through the activity's support fragment manager with the
 * wallpapers fragment as its target.
 */
package com.bratanex.box.listeners.onclick;

import android.app.Activity;
import android.view.View;

import com.bratanex.box.firebase.AnalyticsFirebase;
import com.bratanex.box.objects.fankit.FanKitWallpaper;
import com.bratanex.box.ui.activities.ActivityMain;
import com.bratanex.box.ui.dialogs.DialogWallpaper;
import com.bratanex.box.ui.fragments.fankit.FragmentFanKitWallpapers;

public class FanKitWallpaperOnClickListener implements View.OnClickListener {

    private FanKitWallpaper fanKitWallpaper;
    private FragmentFanKitWallpapers fragmentFanKitWallpapers;
    private Activity activity;

    public FanKitWallpaperOnClickListener(FragmentFanKitWallpapers fragmentFanKitWallpapers, FanKitWallpaper fanKitWallpaper) {
        this.fragmentFanKitWallpapers = fragmentFanKitWallpapers;
        this.fanKitWallpaper = fanKitWallpaper;
        // The activity is captured once at construction; if the fragment is not attached then,
        // getActivity returns null and every later tap does nothing.
        this.activity = this.fragmentFanKitWallpapers.getActivity();
    }

    public void onClick(View v) {
        showWallpaper();
    }

    private void showWallpaper() {
        if (activity != null && activity instanceof ActivityMain) {
            AnalyticsFirebase.sendEventWithProperToFirebase(activity.getApplicationContext(), "FANKIT-OPEN", "WALLPAPER", String.valueOf(fanKitWallpaper.getId()));
            DialogWallpaper dialogWallpaper = new DialogWallpaper();
            // The wallpapers fragment becomes the dialog's target with request code 0, so the
            // dialog can reach it through getTargetFragment.
            dialogWallpaper.setTargetFragment(fragmentFanKitWallpapers, 0);
            dialogWallpaper.fanKitWallpaper = fanKitWallpaper;
            dialogWallpaper.show(((ActivityMain)activity).getSupportFragmentManager(), "");
        }
    }
}
