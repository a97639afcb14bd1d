/*
 * Shows a list of news items that is first filled from a local database and then refreshed from
 * the server. onCreateView builds the views and the adapter before loading anything, because
 * updateYoungRidersNewsListView does nothing while the adapter is null. It then shows any stored
 * items at once and always sends a Volley request for the list. The response object is given this
 * fragment, and the public update and error methods take either a new list or a failure. The error
 * screen appears only when the stored list is empty, so a failed refresh leaves cached items on
 * screen.
 */
package com.bratanex.box.ui.fragments.youngriders;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.JsonObjectRequest;
import com.calrobex.R;
import com.bratanex.box.adapters.youngriders.YoungRidersNewsAdapter;
import com.bratanex.box.com.ServerRequest;
import com.bratanex.box.com.Url;
import com.bratanex.box.com.responses.youngriders.YoungRidersNewsListResponse;
import com.bratanex.box.database.DatabaseYoungRidersNews;
import com.bratanex.box.itemdecorations.VerticalItemDecoration;
import com.bratanex.box.objects.youngriders.YoungRidersNews;
import com.bratanex.box.ui.activities.ActivityMain;
import com.bratanex.box.ui.activities.SplashActivity;
import com.bratanex.box.utils.Device;
import com.bratanex.box.utils.Fonts;
import com.bratanex.box.utils.ViewUtils;
import com.bratanex.box.views.BratanexToolbar;

import java.util.List;

/**
 * This Fragment represents the News tab of the Young Riders
 */

public class FragmentYoungRiders extends Fragment {

    /**
     * Title shown in the shared toolbar. It is read on every onResume, so a value set before the
     * fragment resumes takes effect then.
     */
    public String bratanexToolbarTitle;
    /**
     * Spacing passed to the item decoration, which is added only on phones.
     */
    private static int YOUNG_RIDERS_NEWS_LIST_SPACING_PHONES = 10;


    //Views
    private View fragmentView;
    private ProgressBar loading;
    private RecyclerView recyclerViewYoungRidersNews;
    private RelativeLayout serverErrorScreen;
    //Adapters
    private YoungRidersNewsAdapter youngRidersNewsAdapter;
    //Logic
    private Activity activity;
    /**
     * Null when the host is not ActivityMain, and then every toolbar step is skipped.
     */
    private BratanexToolbar bratanexToolbar;
    //Object
    private List<YoungRidersNews> youngRidersNewsList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for later steps: the database, the server request and the string lookups all use
        // this reference.
        activity = getActivity();
        bratanexToolbar = getBratanexToolbar();
        SplashActivity.RUN_ANP = 0;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initViews must run right after inflating, since every following step reads the view
        // fields it sets. The adapter is created in setYoungRidersNewsListView before
        // getYoungRidersNews runs, so the stored list has somewhere to go.
        fragmentView = getFragmentView(inflater, container);
        initViews();
        showLoadingProgressBarView();
        setServerErrorScreen();
        setYoungRidersNewsListView();
        getYoungRidersNews();
        return fragmentView;
    }

    @Override
    public void onResume() {
        // Runs on every return to this screen, so the toolbar title and drawer are restored after
        // the detail screen set a back arrow and locked the drawer.
        super.onResume();
        setBratanexToolbar();
        unlockDrawerLayout();
    }

    /**
     * Does nothing until the adapter exists. Otherwise it hands the list to the adapter and hides
     * the loading and error views.
     */
    public void updateYoungRidersNewsListView(List<YoungRidersNews> youngRidersNewsList) {
        if (youngRidersNewsAdapter != null) {
            youngRidersNewsAdapter.updateYoungRidersNewsList(youngRidersNewsList);
            showYoungRidersNewsRecyclerView();
        }
    }

    /**
     * Also called by the retry button. setShouldCache(false) keeps Volley from storing or reusing
     * a cached copy, so each call goes to the network. The response object serves as both the
     * success and the error listener. This fragment sets no tag on the request and cancels
     * nothing.
     */
    public void getYoungRidersNewsListFromServer() {
        ServerRequest serverRequest = ServerRequest.getInstance(activity);
        YoungRidersNewsListResponse youngRidersNewsListResponse = new YoungRidersNewsListResponse(this);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Url.getYoungRidersNewsUrl(activity),
                null, youngRidersNewsListResponse, youngRidersNewsListResponse);
        jsonObjectRequest.setShouldCache(false);
        serverRequest.addToRequestQueue(jsonObjectRequest);
    }

    /**
     * With stored items on screen, a failure is silent. Only a null or empty stored list leads to
     * the error screen with its retry button.
     */
    public void handleErrorGettingYoungRidersNewsFromServer() {
        if (!hasYoungRidersNews()) {
            showServerErrorScreen();
        }
    }

    public void removeViews() {
        recyclerViewYoungRidersNews.removeAllViews();
    }

    private View getFragmentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_young_riders_news, container, false);
    }

    private void initViews() {
        loading = (ProgressBar) fragmentView.findViewById(R.id.progress_bar_loading);
        recyclerViewYoungRidersNews = (RecyclerView) fragmentView.findViewById(R.id.recycler_view_young_riders_news);
        serverErrorScreen = (RelativeLayout) fragmentView.findViewById(R.id.server_error_screen);
    }

    private void showLoadingProgressBarView() {
        serverErrorScreen.setVisibility(View.GONE);
        loading.setVisibility(View.VISIBLE);
    }

    private void showYoungRidersNewsRecyclerView() {
        loading.setVisibility(View.GONE);
        serverErrorScreen.setVisibility(View.GONE);
    }

    private void showServerErrorScreen() {
        loading.setVisibility(View.GONE);
        serverErrorScreen.setVisibility(View.VISIBLE);
    }

    private void setServerErrorScreen() {
        TextView serverErrorDescription = (TextView) serverErrorScreen.findViewById(R.id.error_server_description);
        TextView serverErrorRetry = (TextView) serverErrorScreen.findViewById(R.id.error_server_retry);
        ViewUtils.setCustomTypefaceTextView(activity, serverErrorDescription,
                activity.getString(R.string.error_server_response), Fonts.BRATANEX_REGULAR_TYPE);
        ViewUtils.setCustomTypefaceTextView(activity, serverErrorRetry,
                activity.getString(R.string.go_ahead), Fonts.BRATANEX_REGULAR_TYPE);
        // Retry shows the spinner again and resends only the server request. The database is not
        // read again.
        serverErrorRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingProgressBarView();
                getYoungRidersNewsListFromServer();
            }
        });
    }

    private void setYoungRidersNewsListView() {
        recyclerViewYoungRidersNews.setHasFixedSize(true);
        recyclerViewYoungRidersNews.setAdapter(getYoungRidersNewsAdapter());
        recyclerViewYoungRidersNews.setLayoutManager(getLayoutManager());

        // Phones get a vertical list with spacing. Tablets skip the decoration and use the grid
        // from getLayoutManager.
        if (!Device.isTablet(activity)) {
            recyclerViewYoungRidersNews.addItemDecoration(getItemDecorationForPhones());
        }

        recyclerViewYoungRidersNews.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Also stores the adapter in the field, which is how updateYoungRidersNewsListView finds it.
     * On a first creation the list field is still null here, since getYoungRidersNews fills it
     * afterwards.
     */
    private YoungRidersNewsAdapter getYoungRidersNewsAdapter() {
        youngRidersNewsAdapter = new YoungRidersNewsAdapter(activity, youngRidersNewsList);
        youngRidersNewsAdapter.notifyDataSetChanged();
        return youngRidersNewsAdapter;
    }

    private RecyclerView.LayoutManager getLayoutManager() {
        if (Device.isTablet(activity)) {
            // With HORIZONTAL orientation, a span count of 2 gives two rows that scroll sideways.
            return new GridLayoutManager(activity, 2, LinearLayoutManager.HORIZONTAL, false);
        }
        return new LinearLayoutManager(activity);
    }

    /**
     * This runs in onResume so the shared toolbar is set again whenever this screen returns after
     * another one changed it. A null or empty bratanexToolbarTitle falls back to the menu header
     * string.
     */
    private void setBratanexToolbar() {
        if (bratanexToolbar != null) {
            if (!TextUtils.isEmpty(bratanexToolbarTitle)) {
                bratanexToolbar.setTitle(bratanexToolbarTitle);
            } else {
                bratanexToolbar.setTitle(activity.getString(R.string.navigation_menu_header_3));
            }
            bratanexToolbar.setHomeButton(R.mipmap.ic_menu_white);
            bratanexToolbar.setShareContainer(View.GONE, "");
        }
    }

    private BratanexToolbar getBratanexToolbar() {
        if (activity != null && activity instanceof ActivityMain) {
            return ((ActivityMain) activity).getBratanexToolbar();
        }
        return null;
    }

    private void unlockDrawerLayout() {
        if (activity != null && activity instanceof ActivityMain) {
            DrawerLayout drawerLayout = ((ActivityMain) activity).getDrawerLayout();
            // Acts only when the start drawer is not already unlocked. setDrawerLockMode without a
            // gravity applies to every drawer, which undoes the lock set by the detail fragment.
            if (drawerLayout != null && drawerLayout.getDrawerLockMode(Gravity.START) != DrawerLayout.LOCK_MODE_UNLOCKED) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }
        }
    }

    private void getYoungRidersNews() {
        // Stored items are shown before the network call, and the call is made whether or not any
        // were found. For example, 3 stored items appear at once while the server list loads; with
        // 0, the spinner stays until the response or error arrives.
        youngRidersNewsList = getYoungRidersNewsFromDatabase();
        if (hasYoungRidersNews()) {
            updateYoungRidersNewsListView(youngRidersNewsList);
        }
        getYoungRidersNewsListFromServer();
    }

    private List<YoungRidersNews> getYoungRidersNewsFromDatabase() {
        DatabaseYoungRidersNews databaseYoungRidersNews = new DatabaseYoungRidersNews(activity);
        return databaseYoungRidersNews.getYoungRidersNewsFromDatabase();
    }

    private boolean hasYoungRidersNews() {
        // Null and empty both count as no items.
        return youngRidersNewsList != null && !youngRidersNewsList.isEmpty();
    }

    private RecyclerView.ItemDecoration getItemDecorationForPhones() {
        return new VerticalItemDecoration(YOUNG_RIDERS_NEWS_LIST_SPACING_PHONES, true, true);
    }
}
