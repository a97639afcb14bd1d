/*
 * Shows a grid of promotional wallpapers fetched from the server, with a loading spinner and an
 * error screen that has a retry button. onCreateView inflates the layout, binds the views, shows
 * the spinner, wires the retry button, attaches the adapter to the grid and only then queues a
 * Volley request whose response object is given this fragment. The public
 * updatePromotionsWallpapersListView and handleErrorGettingPromotionsWallpapersFromServer are the
 * entry points for a result: the first stores the list, passes it to the adapter and reveals the
 * gallery. On each resume the host toolbar's title and menu button are reapplied and the
 * navigation drawer is unlocked when the host is ActivityMain.
 */
package com.bratanex.box.ui.fragments.promotions;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.JsonObjectRequest;
import com.calrobex.R;
import com.bratanex.box.adapters.promotions.PromotionsAdapter;
import com.bratanex.box.com.ServerRequest;
import com.bratanex.box.com.Url;
import com.bratanex.box.com.responses.promotions.PromotionsWallpapersListResponse;
import com.bratanex.box.objects.promotions.PromotionsWallpaper;
import com.bratanex.box.ui.activities.ActivityMain;
import com.bratanex.box.ui.activities.SplashActivity;
import com.bratanex.box.utils.Device;
import com.bratanex.box.utils.ViewUtils;
import com.bratanex.box.views.BratanexToolbar;

import java.util.List;

public class FragmentPromotions extends Fragment {

    /**
     * Public and read on every resume, so a value assigned before the fragment resumes takes
     * effect at that point.
     */
    public String bratanexToolbarTitle;

    private View fragmentView;
    private Activity activity;
    private BratanexToolbar bratanexToolbar;
    private ProgressBar loading;
    private RelativeLayout serverErrorScreen;
    private RecyclerView recyclerViewPromotionsWallpapers;
    private LinearLayout promotionsWallpapersContainer;

    /**
     * Latest list passed to updatePromotionsWallpapersListView, and null until the first update.
     * hasPromotionsWallpapers reads it to choose between the error screen and the gallery.
     */
    private List<PromotionsWallpaper> promotionsWallpaperList;
    /**
     * Created in onCreateView before the request is queued, so an update that arrives after view
     * creation finds it non-null.
     */
    private PromotionsAdapter promotionsAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        // Resolved once per fragment instance. It stays null when the host activity is not
        // ActivityMain, and setBratanexToolbar then does nothing.
        bratanexToolbar = getBratanexToolbar();
        // Resets a static field on SplashActivity to 0 each time this fragment is created.
        SplashActivity.RUN_ANP = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // These steps must run in this order. Views must be bound before any visibility change,
        // and the adapter must be attached before the request is queued so that a result has
        // somewhere to go.
        fragmentView = getFragmentView(inflater, container);
        initViews();
        showLoadingProgressBarView();
        setServerErrorScreen();
        setPromotionsWallpapersListView();
        getPromotionsWallpapersListFromServer();
        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both calls act on views owned by the host activity rather than on this fragment's own
        // layout.
        setBratanexToolbar();
        unlockDrawerLayout();
    }

    private View getFragmentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_promotions, container, false);
    }

    private void initViews() {
        loading = (ProgressBar) fragmentView.findViewById(R.id.progress_bar_loading);
        recyclerViewPromotionsWallpapers = (RecyclerView) fragmentView.findViewById(R.id.recycler_view_promotions_wallpapers_gallery);
        serverErrorScreen = (RelativeLayout) fragmentView.findViewById(R.id.server_error_screen);
        promotionsWallpapersContainer = (LinearLayout) fragmentView.findViewById(R.id.promotions_wallpapers_container);
    }

    private void showLoadingProgressBarView() {
        // Only swaps the error screen for the spinner. The gallery container's visibility is left
        // as it is.
        serverErrorScreen.setVisibility(View.GONE);
        loading.setVisibility(View.VISIBLE);
    }

    public void getPromotionsWallpapersListFromServer() {

        ServerRequest serverRequest = ServerRequest.getInstance(activity);

        // One response object serves as both the success listener and the error listener of the
        // request, and holds this fragment to report back to.
        PromotionsWallpapersListResponse promotionsWallpapersListResponse =
                new PromotionsWallpapersListResponse(FragmentPromotions.this);

        // With a null request body, Volley's JsonObjectRequest sends a GET to the promotions URL.
        JsonObjectRequest jsonObjectRequest =
                new JsonObjectRequest(Url.getUrlPromotionsWallpapers(),
                        null,
                        promotionsWallpapersListResponse,
                        promotionsWallpapersListResponse);

        // Caching is off, so each call, including a retry, goes to the network instead of reusing
        // a stored response.
        jsonObjectRequest.setShouldCache(false);

        serverRequest.addToRequestQueue(jsonObjectRequest);
    }

    private void setPromotionsWallpapersListView() {

        // Fixed size tells the RecyclerView that adapter changes do not resize the view itself, so
        // it can skip a relayout.
        recyclerViewPromotionsWallpapers.setHasFixedSize(true);
        recyclerViewPromotionsWallpapers.setAdapter(getPromotionsAdapter());
        recyclerViewPromotionsWallpapers.setLayoutManager(getLayoutManager());
        recyclerViewPromotionsWallpapers.setItemAnimator(new DefaultItemAnimator());
    }

    private PromotionsAdapter getPromotionsAdapter() {
        // On a first creation the list field is still null. The real data arrives later through
        // updatePromotionsWallpapersListView.
        promotionsAdapter = new PromotionsAdapter(FragmentPromotions.this, activity, promotionsWallpaperList);
        promotionsAdapter.notifyDataSetChanged();
        return promotionsAdapter;
    }

    private RecyclerView.LayoutManager getLayoutManager() {
        // Three columns on tablets and two otherwise, both scrolling vertically.
        if (Device.isTablet(activity)) {
            return new GridLayoutManager(activity, 3, GridLayoutManager.VERTICAL, false);
        } else {
            return new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
        }
    }

    /**
     * The error screen appears only if no non-empty list has loaded yet. When earlier wallpapers
     * exist, the error shows the gallery with them.
     */
    public void handleErrorGettingPromotionsWallpapersFromServer() {
        if (!hasPromotionsWallpapers()) {
            showServerErrorScreen();
        } else {
            showPromotionsRecyclerView();
        }
    }

    private boolean hasPromotionsWallpapers() {
        // Null means no update has arrived yet. An empty list from the server counts the same as
        // none, so a later error shows the error screen.
        return promotionsWallpaperList != null && !promotionsWallpaperList.isEmpty();
    }

    private void showServerErrorScreen() {
        loading.setVisibility(View.GONE);
        serverErrorScreen.setVisibility(View.VISIBLE);
    }

    /**
     * Used both after a successful update and after a failed reload when earlier data exists.
     */
    private void showPromotionsRecyclerView() {
        loading.setVisibility(View.GONE);
        serverErrorScreen.setVisibility(View.GONE);
        promotionsWallpapersContainer.setVisibility(View.VISIBLE);
    }

    public void updatePromotionsWallpapersListView(List<PromotionsWallpaper> promotionsWallpaperList) {
        // Without an adapter the list is dropped entirely and not even stored. The adapter exists
        // once onCreateView has run.
        if (promotionsAdapter != null) {
            this.promotionsWallpaperList = promotionsWallpaperList;
            promotionsAdapter.updatePromotionsWallpapersList(promotionsWallpaperList);
            showPromotionsRecyclerView();
        }
    }

    private void setServerErrorScreen() {
        // Both labels take their text from string resources and are styled through ViewUtils.
        TextView description = (TextView) serverErrorScreen.findViewById(R.id.error_server_description);
        TextView retry = (TextView) serverErrorScreen.findViewById(R.id.error_server_retry);
        ViewUtils.setCustomTypefaceTextView(activity, description, activity.getString(R.string.error_server_response), 1);
        ViewUtils.setCustomTypefaceTextView(activity, retry, activity.getString(R.string.go_ahead), 1);
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The spinner is shown first so the error screen disappears while the new request
                // is pending.
                showLoadingProgressBarView();
                getPromotionsWallpapersListFromServer();
            }
        });
    }

    /**
     * Runs on every resume, so the title is reapplied. A null or empty bratanexToolbarTitle falls
     * back to the string resource.
     */
    private void setBratanexToolbar() {
        if (bratanexToolbar != null) {
            if (!TextUtils.isEmpty(bratanexToolbarTitle)) {
                bratanexToolbar.setTitle(bratanexToolbarTitle);
            } else {
                bratanexToolbar.setTitle(activity.getString(R.string.navigation_menu_header_7));
            }
            bratanexToolbar.setHomeButton(R.mipmap.ic_menu_white);
        }
    }

    private BratanexToolbar getBratanexToolbar() {
        // Only an ActivityMain host yields a toolbar. Any other host, or a fragment not yet
        // attached, gives null.
        if (activity != null && activity instanceof ActivityMain) {
            return ((ActivityMain) activity).getBratanexToolbar();
        }
        return null;
    }

    private void unlockDrawerLayout() {
        if (activity != null && activity instanceof ActivityMain) {

            DrawerLayout drawerLayout = ((ActivityMain) activity).getDrawerLayout();

            if (drawerLayout != null) {
                // The lock mode is read for the start drawer only, but setDrawerLockMode without a
                // gravity applies to every drawer in the layout.
                if (drawerLayout.getDrawerLockMode(Gravity.START) != DrawerLayout.LOCK_MODE_UNLOCKED) {
                    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                }
            }
        }
    }
}
