/*
 * Shows a list of MotoGP pictures fetched as JSON from the Flickr gallery URL, inside the main
 * activity's shared toolbar and drawer. onCreateView inflates the layout, finds the views, shows
 * the spinner, wires the error screen's retry text, attaches the adapter and layout manager, and
 * then requests the list. The order matters because each later step uses views or the adapter set
 * by an earlier one. The response object built around this fragment is passed to Volley as both
 * success and error listener, and updateMotoGpPicturesListView and
 * handleErrorGettingMotoGpPicturesFromServer are the public entry points for results and failures.
 * The list, adapter and toolbar fields outlive a recreated view, so a list already held is shown
 * at once while a fresh request runs.
 */
package com.bratanex.box.ui.fragments.motogp;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.JsonObjectRequest;
import com.calrobex.R;
import com.bratanex.box.adapters.motogp.MotoGpPicturesAdapter;
import com.bratanex.box.com.ServerRequest;
import com.bratanex.box.com.Url;
import com.bratanex.box.com.responses.motogp.MotoGpPicturesListResponse;
import com.bratanex.box.objects.motogp.MotoGpPictures;
import com.bratanex.box.ui.activities.ActivityMain;
import com.bratanex.box.utils.Device;
import com.bratanex.box.utils.Fonts;
import com.bratanex.box.utils.ViewUtils;
import com.bratanex.box.views.BratanexToolbar;

import java.util.List;

public class FragmentMotoGpPictures extends Fragment {

    /**
     * Captured once in onCreate and used as context for resources, the request queue and the
     * adapter; it is also tested against ActivityMain to reach the shared toolbar and drawer.
     */
    private Activity activity;

    private View fragmentView;

    //---------------------------------------------------------------------------
    // Model

    private List<MotoGpPictures> motoGpPicturesList;

    //---------------------------------------------------------------------------
    // Adapters

    private MotoGpPicturesAdapter motoGpPicturesAdapter;

    //---------------------------------------------------------------------------
    // Views

    private BratanexToolbar bratanexToolbar;

    private RecyclerView recyclerViewMotoGpPictures;

    /**
     * The show* helpers toggle these two so that at most one of them is visible: loading alone,
     * error screen alone, or neither once a list is shown.
     */
    private ProgressBar loading;
    private RelativeLayout serverErrorScreen;

    //---------------------------------------------------------------------------
    // ToolbarTitle

    public String bratanexToolbarTitle;

    //---------------------------------------------------------------------------
    // Fragment Lifecycle

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once here and kept; the toolbar lookup on the next line depends on it and yields
        // null when the host is not ActivityMain, in which case toolbar updates are skipped.
        activity = getActivity();
        bratanexToolbar = getBratanexToolbar();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        fragmentView = getFragmentView(inflater, container);

        // initViews must run first, because every following step reads loading, serverErrorScreen
        // or the RecyclerView that it assigns.
        initViews();
        showLoadingProgressBarView();
        setServerErrorScreen();
        // The adapter must exist before getMotoGpPictures runs, because
        // updateMotoGpPicturesListView does nothing while motoGpPicturesAdapter is null.
        setMotoGpPicturesListView();
        getMotoGpPictures();

        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The toolbar belongs to the activity and the gallery screens change it (they blank the
        // title and show a back arrow), so the title and menu icon are reapplied on every resume.
        setBratanexToolbar();
        // The gallery screens lock the drawer closed in their own onResume, and unlocking it here
        // makes the navigation drawer usable again on this list.
        unlockDrawerLayout();
    }

    //---------------------------------------------------------------------------
    // MotoGp Pictures Listing Logic

    // Update Existing MotoGp Pictures List
    public void updateMotoGpPicturesListView(List<MotoGpPictures> motoGpPicturesList) {
        // Before setMotoGpPicturesListView has run there is no adapter, and the incoming list is
        // dropped rather than stored.
        if (motoGpPicturesAdapter != null) {
            this.motoGpPicturesList = motoGpPicturesList;
            motoGpPicturesAdapter.updateMotoGpPicturesList(this.motoGpPicturesList);
            showMotoGpPicturesRecyclerView();
        }
    }

    //---------------------------------------------------------------------------
    // Server Request Logic

    // From Server Request
    public void getMotoGpPicturesFromServer() {
        // JsonObjectRequest with a null body issues a GET, and the same response object receives
        // both the success and the error callback. Caching is off, so every call, including each
        // retry tap, goes to the network.
        ServerRequest serverRequest = ServerRequest.getInstance(activity);
        MotoGpPicturesListResponse motoGpPicturesListResponse = new MotoGpPicturesListResponse(this);
        JsonObjectRequest motoGpPicturesRequest = new JsonObjectRequest(Url.getUrlFlickrGallery(), null, motoGpPicturesListResponse, motoGpPicturesListResponse);
        motoGpPicturesRequest.setShouldCache(false);
        serverRequest.addToRequestQueue(motoGpPicturesRequest);
    }

    // Handle Server Error Response
    public void handleErrorGettingMotoGpPicturesFromServer() {
        // A failure shows the error view only when nothing is held to display; with a non-empty
        // list the current views are left as they are.
        if (!hasMotoGpPictures()) {
            showServerErrorScreen();
        }
    }

    //---------------------------------------------------------------------------
    // General Purpose Functions

    // Get Fragment View
    private View getFragmentView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_moto_gp_pictures, container, false);
    }

    // Init Views
    private void initViews() {
        loading = (ProgressBar) fragmentView.findViewById(R.id.progress_bar_loading);
        recyclerViewMotoGpPictures = (RecyclerView) fragmentView.findViewById(R.id.recycler_view_moto_gp_pictures);
        serverErrorScreen = (RelativeLayout) fragmentView.findViewById(R.id.server_error_screen);
    }

    // Show Progress Bar
    private void showLoadingProgressBarView() {
        serverErrorScreen.setVisibility(View.GONE);
        loading.setVisibility(View.VISIBLE);
    }

    // Show RecyclerView
    private void showMotoGpPicturesRecyclerView() {
        loading.setVisibility(View.GONE);
        serverErrorScreen.setVisibility(View.GONE);
    }

    // Show Server Error Screen
    private void showServerErrorScreen() {
        loading.setVisibility(View.GONE);
        serverErrorScreen.setVisibility(View.VISIBLE);
    }

    // Set Toolbar
    private void setBratanexToolbar() {
        if (bratanexToolbar != null) {
            if (!TextUtils.isEmpty(bratanexToolbarTitle)) {
                bratanexToolbar.setTitle(bratanexToolbarTitle);
            } else {
                // With a null or empty bratanexToolbarTitle, the fixed navigation_menu_header_2
                // string is used instead.
                bratanexToolbar.setTitle(activity.getString(R.string.navigation_menu_header_2));
            }
            bratanexToolbar.setHomeButton(R.mipmap.ic_menu_white);
        }
    }

    // Get Toolbar
    private BratanexToolbar getBratanexToolbar() {
        // Returns null for any other host activity, and setBratanexToolbar checks for that before
        // touching the toolbar.
        if (activity != null && activity instanceof ActivityMain) {
            return ((ActivityMain) activity).getBratanexToolbar();
        }
        return null;
    }

    // Set MotoGp Pictures Listing
    private void setMotoGpPicturesListView() {
        // Tells the RecyclerView that changes to its content do not change its own size, so
        // adapter updates don't force a relayout of its parent.
        recyclerViewMotoGpPictures.setHasFixedSize(true);
        recyclerViewMotoGpPictures.setAdapter(getMotoGpPicturesAdapter());
        recyclerViewMotoGpPictures.setLayoutManager(getLayoutManager());
        recyclerViewMotoGpPictures.setItemAnimator(new DefaultItemAnimator());
    }

    // MotoGp Pictures Adapter
    private MotoGpPicturesAdapter getMotoGpPicturesAdapter(){
        // A new adapter is built on each view creation around the current motoGpPicturesList,
        // which is null on the first view and holds the last loaded list after the view is
        // recreated.
        motoGpPicturesAdapter = new MotoGpPicturesAdapter(activity, motoGpPicturesList);
        motoGpPicturesAdapter.notifyDataSetChanged();
        return motoGpPicturesAdapter;
    }

    // Server Error Screen
    private void setServerErrorScreen() {
        final TextView errorServerDescription = (TextView) serverErrorScreen.findViewById(R.id.error_server_description);
        final TextView errorServerRetry = (TextView) serverErrorScreen.findViewById(R.id.error_server_retry);
        // Both texts get their string resource and the BRATANEX_REGULAR_TYPE font through
        // ViewUtils.
        ViewUtils.setCustomTypefaceTextView(activity, errorServerDescription, activity.getString(R.string.error_server_response), Fonts.BRATANEX_REGULAR_TYPE);
        ViewUtils.setCustomTypefaceTextView(activity, errorServerRetry, activity.getString(R.string.go_ahead), Fonts.BRATANEX_REGULAR_TYPE);
        errorServerRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry switches back to the spinner before requesting again, so the error screen
                // is hidden while the request runs.
                showLoadingProgressBarView();
                getMotoGpPicturesFromServer();
            }
        });
    }

    // Unlock DrawerLayout
    private void unlockDrawerLayout() {
        if (activity != null && activity instanceof ActivityMain) {
            DrawerLayout drawerLayout = ((ActivityMain) activity).getDrawerLayout();
            // Only the START drawer's mode is checked; when it is not already unlocked,
            // setDrawerLockMode(int) unlocks all drawers.
            if (drawerLayout != null && drawerLayout.getDrawerLockMode(GravityCompat.START) != DrawerLayout.LOCK_MODE_UNLOCKED) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }
        }
    }

    // Recycler view Layout Manager
    private RecyclerView.LayoutManager getLayoutManager() {
        // Tablets get a horizontally scrolling grid with 2 rows, since a horizontal
        // GridLayoutManager's span count counts rows. Other devices get a vertical single-column
        // list.
        return Device.isTablet(activity) ? new GridLayoutManager(activity, 2, GridLayoutManager.HORIZONTAL, false) : new LinearLayoutManager(activity);
    }

    // Has MotoGp Pictures
    private boolean hasMotoGpPictures() {
        // True only for a non-null list with at least one item, so an empty list from the server
        // counts the same as no list.
        return (motoGpPicturesList != null && !motoGpPicturesList.isEmpty()) ? true : false;
    }

    // Get MotoGp Pictures
    private void getMotoGpPictures() {
        // When the fragment instance kept a list from an earlier view, that list is shown at once,
        // which hides the spinner, and is still refreshed from the server.
        if (hasMotoGpPictures()) {
            updateMotoGpPicturesListView(motoGpPicturesList);
        }
        getMotoGpPicturesFromServer();
    }

}
