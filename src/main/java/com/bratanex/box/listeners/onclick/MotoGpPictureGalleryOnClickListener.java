/*
 * Opens the single-picture screen for one gallery picture on tap, handing the picture object to a
 * new FragmentMotoGpPicturesGalleryPicture; nothing happens unless the activity is a non-null
 * ActivityMain.
 */
package com.bratanex.box.listeners.onclick;

import android.app.Activity;
import android.view.View;

import com.bratanex.box.objects.motogp.MotoGpPicturesGalleryPicture;
import com.bratanex.box.ui.activities.ActivityMain;
import com.bratanex.box.ui.fragments.motogp.FragmentMotoGpPicturesGalleryPicture;

public class MotoGpPictureGalleryOnClickListener implements View.OnClickListener {

    private Activity activity;
    /**
     * May be null; see the check in showSelectedMotoGpGalleryPictureBody.
     */
    private MotoGpPicturesGalleryPicture motoGpPicturesGalleryPicture;

    public MotoGpPictureGalleryOnClickListener(Activity activity, MotoGpPicturesGalleryPicture motoGpPicturesGalleryPicture) {
        this.activity = activity;
        this.motoGpPicturesGalleryPicture = motoGpPicturesGalleryPicture;
    }

    public void onClick(View v) {
        showSelectedMotoGpGalleryPictureBody();
    }

    private void showSelectedMotoGpGalleryPictureBody() {

        if (activity != null && activity instanceof ActivityMain) {

            FragmentMotoGpPicturesGalleryPicture fragmentMotoGpPicturesGalleryPicture = new FragmentMotoGpPicturesGalleryPicture();

            // A null picture is not assigned, but the fragment is still shown, so its picture
            // field keeps its default value.
            if (motoGpPicturesGalleryPicture != null) {

                fragmentMotoGpPicturesGalleryPicture.motoGpPicturesGalleryPicture = motoGpPicturesGalleryPicture;
            }

            ((ActivityMain) activity).replaceFragment(fragmentMotoGpPicturesGalleryPicture, true, true);
        }
    }
}
