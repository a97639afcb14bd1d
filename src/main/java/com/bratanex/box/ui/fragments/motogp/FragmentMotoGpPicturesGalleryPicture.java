/*
 * Shows one gallery picture at full size with its title, logs a PHOTO_OPEN analytics event with
 * the picture's photo id, and puts the loaded bitmap into the shared toolbar for sharing.
 * motoGpPicturesGalleryPicture must be set before onCreateView, which reads its URL directly. The
 * picture is requested twice through the shared Volley ImageLoader: once by the NetworkImageView
 * for display and once with a listener that keeps the bitmap in shareBitmap and hands it to the
 * toolbar. onResume resets the toolbar and then reapplies a kept bitmap, and onDestroyView cancels
 * the pending request.
 */
package com.bratanex.box.ui.fragments.motogp;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.calrobex.R;
import com.bratanex.box.com.ServerRequest;
import com.bratanex.box.com.Url;
import com.bratanex.box.firebase.AnalyticsFirebase;
import com.bratanex.box.objects.motogp.MotoGpPicturesGalleryPicture;
import com.bratanex.box.ui.activities.ActivityMain;
import com.bratanex.box.utils.Fonts;
import com.bratanex.box.utils.ViewUtils;
import com.bratanex.box.views.BratanexToolbar;

public class FragmentMotoGpPicturesGalleryPicture extends Fragment {

    private Activity activity;

    private View fragmentView;

    //---------------------------------------------------------------------------
    // MotoGpPicturesGalleryPicture

    public MotoGpPicturesGalleryPicture motoGpPicturesGalleryPicture;

    private BratanexToolbar bratanexToolbar;

    //---------------------------------------------------------------------------
    // Volley ImageLoader

    private ImageLoader imageLoader;

    /**
     * Handle of the share-bitmap request, kept so that onDestroyView can cancel it; null before
     * any request is made and after cancellation.
     */
    private ImageLoader.ImageContainer shareImageContainer;

    /**
     * The last bitmap delivered for sharing. It stays with the fragment instance across view
     * recreation and is reapplied in onResume.
     */
    private Bitmap shareBitmap;

    //---------------------------------------------------------------------------
    // Fragment Lifecycle

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        bratanexToolbar = getBratanexToolbar();
        // Taken from the app-wide ServerRequest instance and used for both the displayed image and
        // the share request.
        imageLoader = ServerRequest.getInstance(activity).getImageLoader();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = getFragmentView(inflater, container);
        // Applied here as well as in onResume, so the toolbar and drawer are already set when the
        // view is first built.
        setBratanexToolbar();
        lockDrawerLayout();
        setMotoGpPicturesGalleryPictureView(motoGpPicturesGalleryPicture);
        String pictureUrl = motoGpPicturesGalleryPicture.getPictureUrl();
        // The photo id is the text between the first "/" and the next "_". For example,
        // "ab/123_x.jpg" gives "123". Without that "_" it runs to the end; an empty URL gives "".
        int photoIdEnd = pictureUrl.indexOf("_", pictureUrl.indexOf("/") + 1);
        String photoId = pictureUrl.substring(pictureUrl.indexOf("/") +1, photoIdEnd < 0 ? pictureUrl.length() : photoIdEnd);
        // The id extracted above is sent as the idPhoto property, with the application context
        // rather than the activity.
        AnalyticsFirebase.sendEventWithProperToFirebase(activity.getApplicationContext(), "PHOTO_OPEN", "idPhoto", photoId);
        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        setBratanexToolbar();
        // setBratanexToolbar has just reset the share container to INVISIBLE, so a bitmap received
        // earlier is put back after it; before the first image arrives nothing is reapplied.
        if (shareBitmap != null) {
            setBratanexToolbarShareIcons(shareBitmap);
        }
        lockDrawerLayout();
    }

    @Override
    public void onDestroyView() {
        // Cancelling keeps the listener from being called for a view that no longer exists, and
        // clearing the field lets the next view start fresh.
        if (shareImageContainer != null) {
            shareImageContainer.cancelRequest();
            shareImageContainer = null;
        }
        super.onDestroyView();
    }

    //---------------------------------------------------------------------------
    // General Purpose Functions

    // Set Toolbar
    private void setBratanexToolbar() {
        if (bratanexToolbar != null) {
            bratanexToolbar.setTitle("");
            bratanexToolbar.setHomeButton(R.mipmap.ic_arrow_back_white);
            // INVISIBLE rather than GONE keeps the share container's space in the toolbar while no
            // bitmap is available.
            bratanexToolbar.setShareContainer(View.INVISIBLE, "");
        }
    }

    // Update Toolbar Share Icons
    private void setBratanexToolbarShareIcons(Bitmap bitmap) {
        if (bratanexToolbar != null) {
            String pictureUrl = motoGpPicturesGalleryPicture.getPictureUrl();
            // Same photo id rule as in onCreateView: the text after the first "/" up to the next
            // "_", or to the end. For example, "123_x.jpg" with no "/" starts at 0 and gives
            // "123". This id goes to setShareImage along with the bitmap.
            int photoIdEnd = pictureUrl.indexOf("_", pictureUrl.indexOf("/") + 1);
            String photoId = pictureUrl.substring(pictureUrl.indexOf("/") +1, photoIdEnd < 0 ? pictureUrl.length() : photoIdEnd);
            bratanexToolbar.setShareImage(activity, 0, bitmap, photoId);
        }
    }

    // Get Toolbar
    private BratanexToolbar getBratanexToolbar() {
        if (activity != null && activity instanceof ActivityMain) {
            return ((ActivityMain) activity).getBratanexToolbar();
        }
        return null;
    }

    // Lock DrawerLayout
    private void lockDrawerLayout() {
        if (activity != null && activity instanceof ActivityMain) {
            DrawerLayout drawerLayout = ((ActivityMain) activity).getDrawerLayout();
            if (drawerLayout != null && drawerLayout.getDrawerLockMode(GravityCompat.START) == DrawerLayout.LOCK_MODE_UNLOCKED) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }
        }
    }

    // Get Fragment View
    private View getFragmentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_moto_gp_pictures_gallery_picture, container, false);
    }

    // Set MotoGpPicturesGalleryPicture View
    public void setMotoGpPicturesGalleryPictureView(MotoGpPicturesGalleryPicture motoGpPicturesGalleryPicture) {
        if (motoGpPicturesGalleryPicture != null) {
            preloadTitle(motoGpPicturesGalleryPicture);
            preloadMainPicture(motoGpPicturesGalleryPicture);
        }
    }

    // Preload MotoGpPicturesGalleryPicture Image
    private void preloadMainPicture(MotoGpPicturesGalleryPicture motoGpPicturesGalleryPicture) {
        String pictureUrl = motoGpPicturesGalleryPicture.getPictureUrl();
        Log.i("pictureUrl", pictureUrl);
        // A null or empty URL skips both the displayed image and the share request; the title has
        // already been set by then.
        if (!TextUtils.isEmpty(pictureUrl)) {
            NetworkImageView img = (NetworkImageView) fragmentView.findViewById(R.id.moto_gp_pictures_gallery_picture);
            // Url.getUrlFlickrPicture turns the stored URL into the full address, and the same
            // address is used for both requests.
            img.setImageUrl(Url.getUrlFlickrPicture(pictureUrl), imageLoader);
            // Volley calls onResponse at once with isImmediate true, with a null bitmap unless it
            // is cached, and calls it again when the download finishes. So shareBitmap and the
            // toolbar can first receive null and later the real image.
            shareImageContainer = imageLoader.get(Url.getUrlFlickrPicture(pictureUrl), new ImageLoader.ImageListener() {
                @Override
                public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                    Bitmap bitmap = response.getBitmap();
                    shareBitmap = bitmap;
                    setBratanexToolbarShareIcons(bitmap);
                }

                // Failures are ignored, so the toolbar keeps its INVISIBLE share container.
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            });
        }
    }

    // Preload MotoGpPicturesGalleryPicture Title
    private void preloadTitle(MotoGpPicturesGalleryPicture motoGpPicturesGalleryPicture) {
        String title = motoGpPicturesGalleryPicture.getTitle();
        // A null or empty title leaves the TextView as the layout defines it; otherwise the title
        // is set with the ARIAL_REGULAR_TYPE font.
        if (!TextUtils.isEmpty(title)) {
            TextView picturesGalleryPictureTitle = (TextView) fragmentView.findViewById(R.id.moto_gp_pictures_gallery_picture_title);
            ViewUtils.setCustomTypefaceTextView(activity, picturesGalleryPictureTitle, title, Fonts.ARIAL_REGULAR_TYPE);
        }
    }
}
