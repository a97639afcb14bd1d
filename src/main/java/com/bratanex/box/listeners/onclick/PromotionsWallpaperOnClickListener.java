/*
 * Opens the wallpaper dialog for one promotion. On click it builds the dialog, gives it the
 * wallpaper, makes the promotions fragment its target and shows it through the main activity's
 * support fragment manager.
 */
package com.bratanex.box.listeners.onclick;

import android.app.Activity;
import android.view.View;

import com.bratanex.box.objects.promotions.PromotionsWallpaper;
import com.bratanex.box.ui.activities.ActivityMain;
import com.bratanex.box.ui.dialogs.DialogPromotionsWallpaper;
import com.bratanex.box.ui.fragments.promotions.FragmentPromotions;

public class PromotionsWallpaperOnClickListener implements View.OnClickListener {

    private Activity activity;
    private PromotionsWallpaper promotionsWallpaper;
    private FragmentPromotions fragmentPromotions;

    public PromotionsWallpaperOnClickListener(FragmentPromotions fragmentPromotions, PromotionsWallpaper promotionsWallpaper){
        this.fragmentPromotions = fragmentPromotions;
        this.promotionsWallpaper = promotionsWallpaper;
        // The activity is read once, at construction; if the fragment is not attached yet,
        // getActivity returns null and every later click does nothing.
        activity = fragmentPromotions.getActivity();
    }

    @Override
    public void onClick(View v) {
        showWallpaper();
    }

    private void showWallpaper(){
        if(activity != null && activity instanceof ActivityMain){
            final DialogPromotionsWallpaper dialogPromotionsWallpaper = new DialogPromotionsWallpaper();
            // The target fragment gives the dialog a link back to the promotions fragment; request
            // code 0 is passed along with it.
            dialogPromotionsWallpaper.setTargetFragment(fragmentPromotions, 0);
            dialogPromotionsWallpaper.promotionsWallpaper = promotionsWallpaper;
            dialogPromotionsWallpaper.show(((ActivityMain) activity).getSupportFragmentManager(), "");
        }
    }
}
