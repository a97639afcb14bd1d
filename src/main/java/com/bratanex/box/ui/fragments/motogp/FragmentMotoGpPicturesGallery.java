/*
 * Shows the pictures of one MotoGP gallery chosen by motoGpPicturesGalleryId. That id must be set
 * before the view is created, because onCreateView builds the request URL from it. View setup runs
 * in the same order as the pictures list: find views, show the spinner, wire retry, attach the
 * adapter and layout manager, then send the request. updateMotoGpPicturesGalleryListView stores
 * the received gallery, feeds the adapter, sets the title text and reveals the content container,
 * while handleErrorGettingMotoGpPicturesFromServer chooses between the error screen and the
 * content. While resumed, the drawer is locked closed and the toolbar shows a back arrow with no
 * title.
 */
package com.bratanex.box.ui.fragments.motogp;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.JsonObjectRequest;
import com.calrobex.R;
import com.bratanex.box.adapters.motogp.MotoGpPicturesGalleryAdapter;
import com.bratanex.box.com.ServerRequest;
import com.bratanex.box.com.Url;
import com.bratanex.box.com.responses.motogp.MotoGpPicturesGalleryListResponse;
import com.bratanex.box.objects.motogp.MotoGpPicturesGallery;
import com.bratanex.box.ui.activities.ActivityMain;
import com.bratanex.box.utils.Device;
import com.bratanex.box.utils.Fonts;
import com.bratanex.box.utils.ViewUtils;
import com.bratanex.box.views.BratanexToolbar;

public class FragmentMotoGpPicturesGallery extends Fragment {

    private Activity activity;

    private View fragmentView;

    //---------------------------------------------------------------------------
    // Model

    private MotoGpPicturesGallery motoGpPicturesGalleryList;

    //---------------------------------------------------------------------------
    // Adapters

    private MotoGpPicturesGalleryAdapter motoGpPicturesGalleryAdapter;

    //---------------------------------------------------------------------------
    // Views

    private BratanexToolbar bratanexToolbar;

    private RecyclerView recyclerViewMotoGpPicturesGallery;

    private ProgressBar loading;
    private RelativeLayout serverErrorScreen;
    /**
     * Only ever set to VISIBLE, in showMotoGpPicturesGalleryRecyclerView, either when a gallery
     * arrives or when a failure follows a gallery already shown.
     */
    private LinearLayout motoGpPicturesGalleryContainer;

    /**
     * Filled by setTitle from the received MotoGpPicturesGallery.
     */
    private TextView title;

    //---------------------------------------------------------------------------
    // Gallery Id

    public String motoGpPicturesGalleryId;

    //---------------------------------------------------------------------------
    // Fragment Lifecycle

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for resources, the request queue and the adapter; the toolbar lookup on the next
        // line needs it to be an ActivityMain.
        activity = getActivity();
        bratanexToolbar = getBratanexToolbar();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        fragmentView = getFragmentView(inflater, container);

        // initViews must run first, because the following steps use the views it finds.
        initViews();
        showLoadingProgressBarView();
        setServerErrorScreen();
        // The adapter must exist before the request, because updateMotoGpPicturesGalleryListView
        // ignores results, title included, while there is no adapter.
        setMotoGpPicturesGalleryListView();
        // Unlike the pictures list, no held gallery is shown first; the request is sent on every
        // view creation, and the spinner stays up until it answers.
        getMotoGpPicturesGalleryListFromServer();

        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The toolbar is shared with other screens, so the empty title and the back arrow are
        // reapplied on each resume.
        setBratanexToolbar();
        // Locked closed while this screen is resumed so the drawer cannot be swiped open; the
        // pictures list unlocks it in its own onResume.
        lockDrawerLayout();
    }

    //---------------------------------------------------------------------------
    // MotoGp Gallery Listing Logic

    // Update Existing MotoGp Pictures List
    public void updateMotoGpPicturesGalleryListView(MotoGpPicturesGallery motoGpPicturesGalleryList) {
        if (motoGpPicturesGalleryAdapter != null) {
            this.motoGpPicturesGalleryList = motoGpPicturesGalleryList;
            motoGpPicturesGalleryAdapter.updateMotoGpPicturesGalleryList(this.motoGpPicturesGalleryList);
            // The title is set before the container is revealed, so the content never appears
            // without its heading text.
            setTitle();
            showMotoGpPicturesGalleryRecyclerView();
        }
    }

    //---------------------------------------------------------------------------
    // Server Request Logic

    // From Server
    public void getMotoGpPicturesGalleryListFromServer() {
        // motoGpPicturesGalleryId is read at call time, so the first request and every retry use
        // its current value, turned into the request URL by Url.getUrlFlickrGalleryPictures.
        makeServerRequest(Url.getUrlFlickrGalleryPictures(motoGpPicturesGalleryId));
    }

    // Make Server Request
    public void makeServerRequest(String url) {
        // Takes any URL, with this fragment as the callback target of the response object. A null
        // body makes the JsonObjectRequest a GET, and because caching is off each call goes to the
        // network.
        ServerRequest serverRequest = ServerRequest.getInstance(activity);
        MotoGpPicturesGalleryListResponse motoGpPicturesGalleryListResponse = new MotoGpPicturesGalleryListResponse(this);
        JsonObjectRequest motoGpPicturesGalleryRequest = new JsonObjectRequest(url, null, motoGpPicturesGalleryListResponse, motoGpPicturesGalleryListResponse);
        motoGpPicturesGalleryRequest.setShouldCache(false);
        serverRequest.addToRequestQueue(motoGpPicturesGalleryRequest);
    }

    // Handle Server Error Response
    public void handleErrorGettingMotoGpPicturesFromServer() {
        // After a gallery with pictures has been shown, a failed request shows it instead of the
        // error screen.
        if (!hasMotoGpPicturesGallery()) {
            showServerErrorScreen();
        } else {
            showMotoGpPicturesGalleryRecyclerView();
        }
    }

    //---------------------------------------------------------------------------
    // General Purpose Functions

    // Get Fragment View
    private View getFragmentView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_moto_gp_pictures_gallery, container, false);
    }

    // Init Views
    private void initViews() {
        loading = (ProgressBar) fragmentView.findViewById(R.id.progress_bar_loading);
        recyclerViewMotoGpPicturesGallery = (RecyclerView) fragmentView.findViewById(R.id.recycler_view_moto_gp_pictures_gallery);
        serverErrorScreen = (RelativeLayout) fragmentView.findViewById(R.id.server_error_screen);
        motoGpPicturesGalleryContainer = (LinearLayout) fragmentView.findViewById(R.id.moto_gp_pictures_gallery_container);
        title = (TextView) fragmentView.findViewById(R.id.moto_gp_pictures_gallery_title);
    }

    // Show Server Error Screen
    private void showServerErrorScreen() {
        loading.setVisibility(View.GONE);
        serverErrorScreen.setVisibility(View.VISIBLE);
    }

    // Lock DrawerLayout
    private void lockDrawerLayout() {
        if (activity != null && activity instanceof ActivityMain) {
            DrawerLayout drawerLayout = ((ActivityMain) activity).getDrawerLayout();
            // Only moves from unlocked to locked-closed; a drawer already in another lock mode is
            // left alone.
            if (drawerLayout != null && drawerLayout.getDrawerLockMode(GravityCompat.START) == DrawerLayout.LOCK_MODE_UNLOCKED) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }
        }
    }

    // Get Toolbar
    private BratanexToolbar getBratanexToolbar() {
        if (activity != null && activity instanceof ActivityMain) {
            return ((ActivityMain) activity).getBratanexToolbar();
        }
        return null;
    }

    // Show Progress Bar
    private void showLoadingProgressBarView() {
        serverErrorScreen.setVisibility(View.GONE);
        loading.setVisibility(View.VISIBLE);
    }

    // Set Toolbar
    private void setBratanexToolbar() {
        if (bratanexToolbar != null) {
            // The title is blanked and the home button becomes a back arrow.
            bratanexToolbar.setTitle("");
            bratanexToolbar.setHomeButton(R.mipmap.ic_arrow_back_white);
            // The picture screen sets this share container to INVISIBLE and puts an image in it.
            // Here it is set to GONE with empty text, but only once a gallery has been received.
            if (motoGpPicturesGalleryList != null) {
                bratanexToolbar.setShareContainer(View.GONE, "");
            }
        }
    }

    // Server Error Screen
    private void setServerErrorScreen() {
        final TextView errorServerDescription = (TextView) serverErrorScreen.findViewById(R.id.error_server_description);
        final TextView errorServerRetry = (TextView) serverErrorScreen.findViewById(R.id.error_server_retry);
        ViewUtils.setCustomTypefaceTextView(activity, errorServerDescription, activity.getString(R.string.error_server_response), Fonts.BRATANEX_REGULAR_TYPE);
        ViewUtils.setCustomTypefaceTextView(activity, errorServerRetry, activity.getString(R.string.go_ahead), Fonts.BRATANEX_REGULAR_TYPE);
        errorServerRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the spinner, which hides the error screen, and then repeats the request
                // for the same gallery id.
                showLoadingProgressBarView();
                getMotoGpPicturesGalleryListFromServer();
            }
        });
    }

    // Set MotoGp Pictures Gallery Listing
    private void setMotoGpPicturesGalleryListView() {
        recyclerViewMotoGpPicturesGallery.setHasFixedSize(true);
        recyclerViewMotoGpPicturesGallery.setAdapter(getMotoGpPicturesGalleryAdapter());
        recyclerViewMotoGpPicturesGallery.setLayoutManager(getLayoutManager());
        recyclerViewMotoGpPicturesGallery.setItemAnimator(new DefaultItemAnimator());
    }

    // MotoGp Pictures Gallery Adapter
    private MotoGpPicturesGalleryAdapter getMotoGpPicturesGalleryAdapter(){
        // Built around the gallery currently held, which is null on the first view.
        motoGpPicturesGalleryAdapter = new MotoGpPicturesGalleryAdapter(activity, motoGpPicturesGalleryList);
        motoGpPicturesGalleryAdapter.notifyDataSetChanged();
        return motoGpPicturesGalleryAdapter;
    }

    // Recycler view Layout Manager
    private RecyclerView.LayoutManager getLayoutManager() {
        // Tablets get a horizontal grid with 3 rows; other devices get a vertical grid with 2
        // columns.
        return Device.isTablet(activity) ? new GridLayoutManager(activity, 3, GridLayoutManager.HORIZONTAL, false) : new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false) ;
    }

    // Has MotoGp Pictures Gallery
    private boolean hasMotoGpPicturesGallery() {
        // True only for a non-null gallery whose picture list is non-empty, so a gallery with no
        // pictures makes a later failure show the error screen.
        return (motoGpPicturesGalleryList != null && !motoGpPicturesGalleryList.getMotoGpPicturesGalleryPicture().isEmpty()) ? true : false;
    }

    // Show RecyclerView
    private void showMotoGpPicturesGalleryRecyclerView() {
        loading.setVisibility(View.GONE);
        serverErrorScreen.setVisibility(View.GONE);
        // Unlike the pictures list, this also reveals the content container, which holds the
        // visible title and list.
        motoGpPicturesGalleryContainer.setVisibility(View.VISIBLE);
    }

    // Set Title
    private void setTitle() {
        if (motoGpPicturesGalleryList != null) {
            // Skipped while no gallery is held, which leaves the title as the layout sets it.
            title.setText(motoGpPicturesGalleryList.getTitle());
        }
    }

}
