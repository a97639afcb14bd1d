/*
 * Shows a grid of fan-kit wallpapers fetched from the server and filtered for the current device
 * type. onCreateView inflates the layout and looks up its views, shows the spinner, wires the
 * retry button, builds the adapter and grid, then queues a Volley JSON request. The two public
 * methods updateFanKitWallpapersListView and handleErrorGettingFanKitWallpapersFromServer take a
 * result and switch between spinner, error screen and grid. onResume reapplies the host toolbar
 * title and unlocks the navigation drawer of ActivityMain.
 */
package com.bratanex.box.ui.fragments.fankit;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.JsonObjectRequest;
import com.calrobex.R;
import com.bratanex.box.adapters.fankit.FanKitWallpapersAdapter;
import com.bratanex.box.com.ServerRequest;
import com.bratanex.box.com.Url;
import com.bratanex.box.com.responses.fankit.FanKitWallpapersListResponse;
import com.bratanex.box.objects.fankit.FanKitWallpaper;
import com.bratanex.box.ui.activities.ActivityMain;
import com.bratanex.box.ui.activities.SplashActivity;
import com.bratanex.box.utils.Device;
import com.bratanex.box.utils.ViewUtils;
import com.bratanex.box.views.BratanexToolbar;

import java.util.ArrayList;
import java.util.List;

public class FragmentFanKitWallpapers extends Fragment {

    private BratanexToolbar bratanexToolbar;

    private Activity activity;

    private View fragmentView;

    private RecyclerView recyclerViewFanKitWallpapers;

    private FanKitWallpapersAdapter fanKitWallpapersAdapter;

    private ProgressBar loading;

    private RelativeLayout serverErrorScreen;

    private LinearLayout fanKitWallpapersContainer;

    public String bratanexToolbarTitle;

    private List<FanKitWallpaper> fanKitWallpaperList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = getActivity();
        // The toolbar is resolved once per fragment instance here; onResume only uses this cached
        // reference.
        bratanexToolbar = getBratanexToolbar();

        SplashActivity.RUN_ANP = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = getFragmentView(inflater, container);

        // Must run first, because every later step reads the view fields it fills.
        initViews();

        showLoadingProgressBarView();
        setServerErrorScreen();
        // The adapter is created before the request goes out, so updateFanKitWallpapersListView,
        // which drops data while the adapter is null, can accept the result.
        setFanKitWallpapersListView();
        getFanKitWallpapersListFromServer();

        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, not only on creation, so the title and menu icon are set again
        // whenever this fragment returns to the foreground.
        setBratanexToolbar();
        unlockDrawerLayout();
    }

    private View getFragmentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_fan_kit_wallpapers, container, false);
    }

    private void initViews() {
        loading = (ProgressBar) fragmentView.findViewById(R.id.progress_bar_loading);
        recyclerViewFanKitWallpapers = (RecyclerView) fragmentView.findViewById(R.id.recycler_view_fan_kit_wallpapers_gallery);
        serverErrorScreen = (RelativeLayout) fragmentView.findViewById(R.id.server_error_screen);
        fanKitWallpapersContainer = (LinearLayout) fragmentView.findViewById(R.id.fan_kit_wallpapers_container);
    }

    private void showLoadingProgressBarView() {
        // Hides only the error screen; the wallpapers container keeps whatever visibility it has.
        serverErrorScreen.setVisibility(View.GONE);
        loading.setVisibility(View.VISIBLE);
    }

    public void getFanKitWallpapersListFromServer() {
        final ServerRequest serverRequest = ServerRequest.getInstance(activity);
        // one response object handles both success and error
        FanKitWallpapersListResponse fanKitWallpapersListResponse = new FanKitWallpapersListResponse(FragmentFanKitWallpapers.this);
        // A null request body makes Volley send a GET to the wallpapers URL.
        JsonObjectRequest jsonObjectRequestFanKitWallpapers = new JsonObjectRequest(Url.getUrlFanKitWallpapers(),
                null,
                fanKitWallpapersListResponse,
                fanKitWallpapersListResponse);
        // Turns off Volley's cache, so each call, including every retry, goes to the network
        // instead of replaying an earlier response.
        jsonObjectRequestFanKitWallpapers.setShouldCache(false);
        // The request is queued asynchronously; this method returns at once and the spinner stays
        // up until a result is handled.
        serverRequest.addToRequestQueue(jsonObjectRequestFanKitWallpapers);
    }

    private void setFanKitWallpapersListView() {
        // Tells the RecyclerView that adapter changes do not alter its own size, so it can skip
        // relayout of itself on updates.
        recyclerViewFanKitWallpapers.setHasFixedSize(true);
        recyclerViewFanKitWallpapers.setAdapter(getFanKitWallpapersAdapter());
        recyclerViewFanKitWallpapers.setLayoutManager(getLayoutManager());
        recyclerViewFanKitWallpapers.setItemAnimator(new DefaultItemAnimator());
    }

    private FanKitWallpapersAdapter getFanKitWallpapersAdapter() {
        // Built from the current fanKitWallpaperList field. On a first creation this field has not
        // been assigned yet; on a recreated view it holds the last filtered list.
        fanKitWallpapersAdapter = new FanKitWallpapersAdapter(FragmentFanKitWallpapers.this, activity, fanKitWallpaperList);
        fanKitWallpapersAdapter.notifyDataSetChanged();
        return fanKitWallpapersAdapter;
    }

    private RecyclerView.LayoutManager getLayoutManager() {
        RecyclerView.LayoutManager layoutManager;

        // Tablets get 3 columns and phones 2; both scroll vertically and are not reversed.
        if (Device.isTablet(activity)) {
            layoutManager = new GridLayoutManager(activity, 3, GridLayoutManager.VERTICAL, false);
        } else {
            layoutManager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
        }

        return layoutManager;
    }

    /**
     * The error screen appears only while nothing has been loaded. After a successful load, a
     * later error shows the grid with the wallpapers already loaded.
     */
    public void handleErrorGettingFanKitWallpapersFromServer() {
        if (!hasFanKitWallpapers()) {
            showServerErrorScreen();
        } else {
            showFanKitWallpapersRecyclerView();
        }
    }

    private boolean hasFanKitWallpapers() {
        // Null (nothing received yet) and an empty filtered list both count as no wallpapers. A
        // load that left none for this device therefore still shows the error screen on a later
        // error.
        return fanKitWallpaperList != null && !fanKitWallpaperList.isEmpty();
    }

    private void showServerErrorScreen() {
        loading.setVisibility(View.GONE);
        serverErrorScreen.setVisibility(View.VISIBLE);
    }

    private void showFanKitWallpapersRecyclerView() {
        loading.setVisibility(View.GONE);
        serverErrorScreen.setVisibility(View.GONE);
        // Only this method makes the container visible, and no method in this class hides it
        // again.
        fanKitWallpapersContainer.setVisibility(View.VISIBLE);
    }

    public void updateFanKitWallpapersListView(List<FanKitWallpaper> fanKitWallpaperList) {
        // A result that arrives before the adapter exists is dropped, not stored. onCreateView
        // creates the adapter before sending the request, so the normal flow passes this check.
        if (fanKitWallpapersAdapter != null) {
            // The stored list is the filtered one, so hasFanKitWallpapers and any rebuilt adapter
            // see only the wallpapers for this device.
            this.fanKitWallpaperList = getWallpapersForDevice(fanKitWallpaperList);
            fanKitWallpapersAdapter.updateFanKitWallpapersList(this.fanKitWallpaperList);
            showFanKitWallpapersRecyclerView();
        }
    }

    /**
     * Keeps the wallpapers flagged for the current device type, in input order. For example, with
     * A (phone only), B (tablet only) and C (both), a phone gets [A, C] and a tablet gets [B, C].
     * The input must not be null, because the for-each dereferences it.
     */
    public List<FanKitWallpaper> getWallpapersForDevice(List<FanKitWallpaper> wallpaperList) {
        List<FanKitWallpaper> wallpaperListForDevice = new ArrayList<>();

        for (FanKitWallpaper wallpaper : wallpaperList) {
            if(Device.isTablet(activity)) {
                if(wallpaper.isForTablet()) {
                    wallpaperListForDevice.add(wallpaper);
                }
            } else {
                if(wallpaper.isForPhone()) {
                    wallpaperListForDevice.add(wallpaper);
                }
            }
        }

        return wallpaperListForDevice;
    }

    private void setServerErrorScreen() {
        TextView description = (TextView) serverErrorScreen.findViewById(R.id.error_server_description);
        TextView retry = (TextView) serverErrorScreen.findViewById(R.id.error_server_retry);
        ViewUtils.setCustomTypefaceTextView(activity, description, activity.getString(R.string.error_server_response), 1);
        ViewUtils.setCustomTypefaceTextView(activity, retry, activity.getString(R.string.go_ahead), 1);
        // Retry returns the screen to the loading state and sends a fresh request through the same
        // path as the first load.
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingProgressBarView();
                getFanKitWallpapersListFromServer();
            }
        });
    }

    private void setBratanexToolbar() {
        if (bratanexToolbar != null) {
            // A null or empty title falls back to the navigation_menu_header_6 string, so a caller
            // sets bratanexToolbarTitle only to override it.
            if (!TextUtils.isEmpty(bratanexToolbarTitle)) {
                bratanexToolbar.setTitle(bratanexToolbarTitle);
            } else {
                bratanexToolbar.setTitle(activity.getString(R.string.navigation_menu_header_6));
            }

            bratanexToolbar.setHomeButton(R.mipmap.ic_menu_white);
        }
    }

    /**
     * Runs in onCreate, so the toolbar is looked up only once. It returns null when the host is
     * not ActivityMain, and setBratanexToolbar then does nothing.
     */
    private BratanexToolbar getBratanexToolbar() {
        if (activity != null && activity instanceof ActivityMain) {
            return ((ActivityMain) activity).getBratanexToolbar();
        }
        return null;
    }

    private void unlockDrawerLayout() {
        if (activity != null && activity instanceof ActivityMain) {
            DrawerLayout drawerLayout = ((ActivityMain) activity).getDrawerLayout();
            // Only the start-edge drawer's lock mode is read, but setDrawerLockMode(int) unlocks
            // every edge. The call is skipped when that drawer is already unlocked.
            if (drawerLayout != null && drawerLayout.getDrawerLockMode(GravityCompat.START) != DrawerLayout.LOCK_MODE_UNLOCKED) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }
        }
    }

}
