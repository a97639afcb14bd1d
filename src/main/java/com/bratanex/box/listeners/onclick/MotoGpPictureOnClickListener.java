/*
 * Opens a MotoGP photo album: on tap it logs a PHOTOS-GALLERY event with the album id and shows
 * FragmentMotoGpPicturesGallery, handing it that id when one is set.
 */
package com.bratanex.box.listeners.onclick;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.bratanex.box.firebase.AnalyticsFirebase;
import com.bratanex.box.ui.activities.ActivityMain;
import com.bratanex.box.ui.fragments.motogp.FragmentMotoGpPicturesGallery;

public class MotoGpPictureOnClickListener implements View.OnClickListener {

    private Activity activity;
    private String motoGpPicturesGalleryId;

    public MotoGpPictureOnClickListener(Activity activity, String motoGpPicturesGalleryId) {
        this.activity = activity;
        this.motoGpPicturesGalleryId = motoGpPicturesGalleryId;
    }

    public void onClick(View v) {
        showSelectedMotoGpFolderBody();
    }

    private void showSelectedMotoGpFolderBody() {

        if (activity != null && activity instanceof ActivityMain) {

            // The event is sent before the emptiness check, so a null or empty id is still logged
            // as the album value.
            AnalyticsFirebase.sendEventWithProperToFirebase(activity.getApplicationContext(), "PHOTOS-GALLERY", "album", motoGpPicturesGalleryId);
            FragmentMotoGpPicturesGallery fragmentMotoGpPicturesGallery = new FragmentMotoGpPicturesGallery();

            // With a null or empty id the gallery fragment is shown without one.
            if (!TextUtils.isEmpty(motoGpPicturesGalleryId)) {

                fragmentMotoGpPicturesGallery.motoGpPicturesGalleryId = motoGpPicturesGalleryId;
            }

            ((ActivityMain) activity).replaceFragment(fragmentMotoGpPicturesGallery, true, true);
        }
    }
}
