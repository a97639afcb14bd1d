/*
 * Shows the breaking news list with an optional championship banner above it, filled first from
 * the database and then refreshed from the server. onCreateView inflates the layout, looks up the
 * views and builds the list with its adapter. It then fills the banner and the list from the
 * database and queues Volley requests whose response objects call back into the public methods
 * here. The list area switches between loading, content and error views, and the error view
 * appears only when the database gave no list; its retry button reloads both banner and list. The
 * banner countdown is held in one field, so a new timer or the teardown of the view cancels the
 * old one.
 */
package com.bratanex.box.ui.fragments.breakingnews;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.JsonObjectRequest;
import com.calrobex.R;
import com.bratanex.box.adapters.breakingnews.BreakingNewsAdapter;
import com.bratanex.box.com.ServerRequest;
import com.bratanex.box.com.Url;
import com.bratanex.box.com.responses.breakingnews.BreakingNewsChampionshipResponse;
import com.bratanex.box.com.responses.breakingnews.BreakingNewsListResponse;
import com.bratanex.box.database.DatabaseBreakingNews;
import com.bratanex.box.database.DatabaseBreakingNewsChampionship;
import com.bratanex.box.itemdecorations.VerticalItemDecoration;
import com.bratanex.box.objects.breakingnews.BreakingNews;
import com.bratanex.box.objects.breakingnews.BreakingNewsChampionship;
import com.bratanex.box.ui.activities.ActivityMain;
import com.bratanex.box.ui.activities.SplashActivity;
import com.bratanex.box.utils.Device;
import com.bratanex.box.utils.ViewUtils;
import com.bratanex.box.views.BreakingNewsChampionshipView;
import com.bratanex.box.views.BratanexToolbar;

import java.util.List;

public class FragmentBreakingNews extends Fragment
{
    private Activity activity;
    private View fragmentView;
    private BratanexToolbar bratanexToolbar;

    private ProgressBar loading;
    private RelativeLayout serverErrorScreen;
    private RecyclerView recyclerViewBreakingNews;
    private BreakingNewsAdapter breakingNewsAdapter;
    /**
     * Only set from the database in getBreakingNews, and hasBreakingNews reads it. Server lists
     * passed to updateBreakingNewsListView are not stored here, so they do not change whether the
     * error screen can appear.
     */
    private List<BreakingNews> breakingNewsList;

    private LinearLayout breakingNewsChampionshipContainer;
    private CountDownTimer championshipTimer;
    /**
     * Last championship read from the database. updateBreakingNewsChampionshipView does nothing
     * while this is null, so a banner can only be shown once a database copy exists.
     */
    private BreakingNewsChampionship breakingNewsChampionship;

    /**
     * Spacing given to the phone item decoration; tablets get no decoration.
     */
    private static int BREAKING_NEWS_LIST_SPACING_PHONES = 10;

    /**
     * Set from outside the fragment; when null or empty the toolbar falls back to the navigation
     * menu header string.
     */
    public String bratanexToolbarTitle;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        activity = getActivity();
        bratanexToolbar = getBratanexToolbar();

        // Clears the shared splash flag; updateBreakingNewsChampionshipView sets it to 1 again
        // only when an "ANP" banner is added.
        SplashActivity.RUN_ANP = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        fragmentView = getFragmentView(inflater, container);

        getBreakingNewsChampionshipInfoFromServer();
        // Must run before the calls below, since they read the view fields it fills and would hit
        // null otherwise.
        initViews();
        showLoadingProgressBarView();
        setServerErrorScreen();
        getBreakingNewsChampionshipInfo();
        // Creates the adapter before getBreakingNews runs. updateBreakingNewsListView ignores
        // lists while the adapter is null, so the database list would otherwise be dropped.
        setBreakingNewsListView();
        getBreakingNews();

        return fragmentView;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        setBratanexToolbar();
        // Reopens the navigation drawer that FragmentBreakingNewsBody locks closed while a news
        // body is shown.
        unlockDrawerLayout();
    }

    @Override
    public void onDestroyView()
    {
        // onCreateView starts the countdown again with the championship banner.
        cancelChampionshipTimer();
        super.onDestroyView();
    }

    /**
     * Holds the countdown of the championship banner. A countdown started before is cancelled, as
     * its banner has been replaced.
     */
    public void setChampionshipTimer(CountDownTimer countDownTimer)
    {
        cancelChampionshipTimer();
        championshipTimer = countDownTimer;
    }

    private void cancelChampionshipTimer()
    {
        if (championshipTimer != null)
        {
            championshipTimer.cancel();
            championshipTimer = null;
        }
    }

    public void updateBreakingNewsListView(List<BreakingNews> newBreakingNewsList)
    {
        if (breakingNewsAdapter != null)
        {
            breakingNewsAdapter.updateBreakingNewsList(newBreakingNewsList);
            // Only hides the loading and error views; the RecyclerView itself is never hidden by
            // this class.
            showBreakingNewsRecyclerView();
        }
    }

    public void getBreakingNewsListFromServer()
    {
        ServerRequest serverRequest = ServerRequest.getInstance(activity);
        BreakingNewsListResponse breakingNewsListResponse = new BreakingNewsListResponse(this);
        // One response object serves as both success and error listener. Caching is off, so each
        // call asks the network rather than replaying a stored reply.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Url.getBreakingNewsUrl(activity), null, breakingNewsListResponse, breakingNewsListResponse);
        jsonObjectRequest.setShouldCache(false);
        serverRequest.addToRequestQueue(jsonObjectRequest);
    }

    public void handleErrorGettingBreakingNewsFromServer()
    {
        // When a database list is already on screen, a failed refresh keeps it in place instead of
        // covering it with the error view.
        if (!hasBreakingNews())
        {
            showServerErrorScreen();
        }
    }

    public void updateBreakingNewsChampionshipView(View view)
    {
        if (breakingNewsChampionshipContainer != null && breakingNewsChampionship != null && view != null)
        {
            // Clearing first means that a status outside the four below leaves the container
            // empty, which removes any banner shown before.
            breakingNewsChampionshipContainer.removeAllViews();

            // The championship banner is only shown for these statuses
            if (breakingNewsChampionship.getStatus().equals("ANP") ||
                    breakingNewsChampionship.getStatus().equals("RAP") ||
                    breakingNewsChampionship.getStatus().equals("DRP") ||
                    breakingNewsChampionship.getStatus().equals("RDP"))
            {
                breakingNewsChampionshipContainer.addView(view);

                // Of the four shown statuses only "ANP" raises the splash flag, which onCreate
                // reset to 0.
                if (breakingNewsChampionship.getStatus().equals("ANP"))
                {
                    SplashActivity.RUN_ANP = 1;
                }

            }

        }
    }

    public void removeViews()
    {
        if (recyclerViewBreakingNews != null)
        {
            recyclerViewBreakingNews.removeAllViews();
        }
    }

    private View getFragmentView(LayoutInflater inflater, ViewGroup container)
    {
        return inflater.inflate(R.layout.fragment_breaking_news, container, false);
    }

    private void initViews()
    {
        loading = (ProgressBar) fragmentView.findViewById(R.id.progress_bar_loading);
        recyclerViewBreakingNews = (RecyclerView) fragmentView.findViewById(R.id.recycler_view_breaking_news);
        serverErrorScreen = (RelativeLayout) fragmentView.findViewById(R.id.server_error_screen);
        breakingNewsChampionshipContainer = (LinearLayout) fragmentView.findViewById(R.id.breaking_news_championship_container);
    }

    private void showLoadingProgressBarView()
    {
        serverErrorScreen.setVisibility(View.GONE);
        loading.setVisibility(View.VISIBLE);
    }

    private void showBreakingNewsRecyclerView()
    {
        loading.setVisibility(View.GONE);
        serverErrorScreen.setVisibility(View.GONE);
    }

    private void showServerErrorScreen()
    {
        loading.setVisibility(View.GONE);
        serverErrorScreen.setVisibility(View.VISIBLE);
    }

    private void setServerErrorScreen()
    {
        TextView errorServerResponse = (TextView) serverErrorScreen.findViewById(R.id.error_server_description);
        TextView goAhead = (TextView) serverErrorScreen.findViewById(R.id.error_server_retry);

        ViewUtils.setCustomTypefaceTextView(activity, errorServerResponse, activity.getString(R.string.error_server_response), 1);
        ViewUtils.setCustomTypefaceTextView(activity, goAhead, activity.getString(R.string.go_ahead), 1);

        goAhead.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The retry rereads the banner from the database and queues a new banner request.
                // The list is requested straight from the server without rereading the database.
                showLoadingProgressBarView();
                getBreakingNewsChampionshipInfo();
                getBreakingNewsListFromServer();
            }
        });
    }

    private void setBreakingNewsListView()
    {
        recyclerViewBreakingNews.setHasFixedSize(true);
        recyclerViewBreakingNews.setAdapter(getBreakingNewsAdapter());
        recyclerViewBreakingNews.setLayoutManager(getLayoutManager());

        // Phones get spacing between the rows of the vertical list; tablets use the two-row grid
        // without decoration.
        if (!Device.isTablet(activity))
        {
            recyclerViewBreakingNews.addItemDecoration(getItemDecorationForPhones());
        }

        recyclerViewBreakingNews.setItemAnimator(new DefaultItemAnimator());
    }

    private BreakingNewsAdapter getBreakingNewsAdapter()
    {
        breakingNewsAdapter = new BreakingNewsAdapter(activity, null);
        return breakingNewsAdapter;
    }

    private RecyclerView.LayoutManager getLayoutManager()
    {
        if (Device.isTablet(activity))
        {
            // A span count of 2 with horizontal orientation gives two rows that scroll sideways.
            return new GridLayoutManager(activity, 2, GridLayoutManager.HORIZONTAL, false);
        }
        return new LinearLayoutManager(activity);
    }

    private void setBratanexToolbar()
    {
        if (bratanexToolbar != null)
        {
            if (!TextUtils.isEmpty(bratanexToolbarTitle))
            {
                bratanexToolbar.setTitle(bratanexToolbarTitle);
            }
            else
            {
                bratanexToolbar.setTitle(activity.getString(R.string.navigation_menu_header_1));
            }

            // The menu icon marks this as a top-level screen; the body fragment sets a back arrow
            // instead.
            bratanexToolbar.setHomeButton(R.mipmap.ic_menu_white);
            bratanexToolbar.setShareContainer(View.GONE, "");
        }
    }

    private BratanexToolbar getBratanexToolbar()
    {
        // Returns null under any other activity, which turns setBratanexToolbar into a no-op.
        if (activity != null && activity instanceof ActivityMain)
        {
            return ((ActivityMain) activity).getBratanexToolbar();
        }
        return null;
    }

    private void unlockDrawerLayout()
    {
        if (activity != null && activity instanceof ActivityMain)
        {
            DrawerLayout drawerLayout = ((ActivityMain) activity).getDrawerLayout();
            // The lock mode is checked only for the start drawer, but setDrawerLockMode(int)
            // unlocks all edges.
            if (drawerLayout != null && drawerLayout.getDrawerLockMode(GravityCompat.START) != DrawerLayout.LOCK_MODE_UNLOCKED)
            {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }
        }
    }

    private void getBreakingNews()
    {
        // A stored list is shown at once, and the server request below is queued whether or not
        // one was found.
        breakingNewsList = getBreakingNewsFromDatabase();

        if (hasBreakingNews())
        {
            updateBreakingNewsListView(breakingNewsList);
        }

        getBreakingNewsListFromServer();
    }

    private List<BreakingNews> getBreakingNewsFromDatabase()
    {
        DatabaseBreakingNews databaseBreakingNews = new DatabaseBreakingNews(activity);
        return databaseBreakingNews.getBreakingNewsFromDatabase();
    }

    private boolean hasBreakingNews()
    {
        // Null and empty both count as no news, for example when the database holds no rows.
        return breakingNewsList != null && !breakingNewsList.isEmpty();
    }

    private void getBreakingNewsChampionshipInfo()
    {
        breakingNewsChampionship = getBreakingNewsChampionshipFromDatabase();

        if (breakingNewsChampionship != null)
        {
            // Every stored championship gets a banner view. Only the "ANP" and "RAP" statuses also
            // get countdown data and a running timer; the other shown statuses appear without one.
            BreakingNewsChampionshipView breakingNewsChampionshipView = new BreakingNewsChampionshipView(this, breakingNewsChampionship);
            breakingNewsChampionshipView.setView(true);

            if (breakingNewsChampionship.getStatus().equals("ANP") ||
                    breakingNewsChampionship.getStatus().equals("RAP"))
            {
                breakingNewsChampionshipView.setTimerData();
                breakingNewsChampionshipView.startTimer();
            }

            updateBreakingNewsChampionshipView(breakingNewsChampionshipView.getView());
        }

        // The server is asked even when the database held no championship.
        getBreakingNewsChampionshipInfoFromServer();
    }

    private void getBreakingNewsChampionshipInfoFromServer()
    {
        ServerRequest serverRequest = ServerRequest.getInstance(activity);
        BreakingNewsChampionshipResponse breakingNewsChampionshipResponse = new BreakingNewsChampionshipResponse(this);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Url.getUrlBreakingNewsChampionship(), null, breakingNewsChampionshipResponse, breakingNewsChampionshipResponse);
        jsonObjectRequest.setShouldCache(false);
        serverRequest.addToRequestQueue(jsonObjectRequest);
    }

    private BreakingNewsChampionship getBreakingNewsChampionshipFromDatabase()
    {
        DatabaseBreakingNewsChampionship database = new DatabaseBreakingNewsChampionship(activity);
        return database.getBreakingNewsChampionshipFromDatabase();
    }

    private RecyclerView.ItemDecoration getItemDecorationForPhones()
    {
        return new VerticalItemDecoration(BREAKING_NEWS_LIST_SPACING_PHONES, true, true);
    }
}
