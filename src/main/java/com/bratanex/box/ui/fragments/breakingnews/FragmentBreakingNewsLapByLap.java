/*
 * Fragment that shows live lap-by-lap data for one championship: it fetches the race snapshot from
 * the server, fills the driver panels, the standings list, the comments header and an HTML lap
 * player, then refreshes itself with a one-minute countdown. Tablets show a header and both panes
 * at once, while phones switch between a race tab and a comments tab and keep the selected tab in
 * a field across reloads. Each load runs in this order: getLapByLapInfo shows the loading state
 * and sends the request. The response later reaches showLapByLapInfoView, which stores the data,
 * redraws the views and restarts the timer, whose finish starts the next load.
 */
package com.bratanex.box.ui.fragments.breakingnews;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.JsonObjectRequest;
import com.calrobex.R;
import com.bratanex.box.adapters.breakingnews.BreakingNewsLapByLapAdapter;
import com.bratanex.box.adapters.breakingnews.BreakingNewsLapByLapCommetsAdapter;
import com.bratanex.box.com.ServerRequest;
import com.bratanex.box.com.Url;
import com.bratanex.box.com.responses.breakingnews.BreakingNewsChampionshipLapByLapResponse;
import com.bratanex.box.listeners.onTabChangedListener.BreakingNewsLapByLapOnTabChangedListener;
import com.bratanex.box.objects.breakingnews.BreakingNewsChampionshipLapByLap;
import com.bratanex.box.objects.breakingnews.BreakingNewsChampionshipLapByLapComment;
import com.bratanex.box.objects.breakingnews.BreakingNewsChampionshipLapByLapPosition;
import com.bratanex.box.ui.activities.ActivityMain;
import com.bratanex.box.ui.activities.SplashActivity;
import com.bratanex.box.utils.Device;
import com.bratanex.box.utils.Fonts;
import com.bratanex.box.utils.MotoGp;
import com.bratanex.box.utils.ViewUtils;
import com.bratanex.box.views.BratanexToolbar;
import com.bratanex.box.widgets.CircularNetworkImageView;

import java.util.List;

public class FragmentBreakingNewsLapByLap extends Fragment {

    private final static String TAG = "BreakingNewsLapByLap";
    public static final String CHAMPIONSHIP_ID = "championship_id";

    /**
     * Length of one refresh cycle in milliseconds: 60000 gives a 60-second countdown before the
     * next server load.
     */
    private static final int MILLIS_TO_REFRESH = 60000;
    /**
     * Tick interval in milliseconds, so the toolbar countdown changes once per second.
     */
    private static final int TIMER_REFRESH_FREQUENCY = 1000;

    /**
     * Local asset page for the lap player; setLapWebPlayer appends the race values to it as a URL
     * fragment.
     */
    private static final String HTML_TEMPLATE_PATH = "file:///android_asset/templates/lapByLap.html";

    private View fragmentView;
    private Activity activity;
    /**
     * Chooses the layout branch: header views are looked up only on tablets, and containerRace and
     * tabHost only on phones, so the other group stays null.
     */
    private boolean isTablet;
    private String championshipId;

    private ProgressBar loading;
    private RelativeLayout errorScreen;
    private LinearLayout infoContainer;

    private BratanexToolbar bratanexToolbar;
    /**
     * Phone tab index saved before each reload and restored after the data arrive, so a refresh
     * returns to the tab the user had open.
     */
    private int position = 0;
    private FragmentTabHost tabHost;

    // Header
    private ImageView gpFlag;
    private TextView gpName;
    private TextView gpCategory;

    // Race
    private LinearLayout containerRace;
    private RecyclerView raceRecyclerView;

    private WebView lapPlayer;


    // Race data and refresh timer
    private BreakingNewsChampionshipLapByLap breakingNewsChampionshipLapByLap;
    /**
     * Active-driver entries of the latest snapshot; it is null until the first response, and
     * setRaceInfoView skips all drawing while it is null.
     */
    private List<BreakingNewsChampionshipLapByLapPosition> breakingNewsChampionshipLapByLapPositionList;
    private BreakingNewsLapByLapAdapter raceAdapter;
    /**
     * Refresh countdown; onPause cancels it and sets it to null, and onResume creates a new one.
     */
    private CountDownTimer timer;

    // Comments
    private LinearLayout commentsContainer;
    private TextView title;
    private TextView currentLap;
    private TextView totalLaps;
    private TextView noAvailable;
    private RecyclerView commentsRecyclerView;
    private BreakingNewsLapByLapCommetsAdapter commentsAdapter;
    private List<BreakingNewsChampionshipLapByLapComment> breakingNewsChampionshipLapByLapCommentList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        bratanexToolbar = getBratanexToolbar();
        // Requires an arguments bundle; the id read here is the only parameter of the request URL.
        championshipId = getChampionshipId();
        isTablet = Device.isTablet(activity);
        SplashActivity.RUN_ANP = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view must be inflated and its child views looked up before any setup below, because
        // every later step reads fields filled by initViews.
        fragmentView = getFragmentView(inflater, container);
        lockDrawerLayout();
        setBratanexToolbar();
        setBratanexToolbarRenewIcons();
        initViews();
        setTabHost();
        setErrorScreen();
        setDriversPositioningRecyclerView();
        setCommentsList();
        // Starts the first load right away; on phones this also moves to the comments tab until
        // the response restores the saved tab.
        getLapByLapInfo();
        showRace(false);

        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Creates and starts a new 60-second countdown each time the fragment resumes; when it
        // finishes it triggers a reload.
        startTimer();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (timer != null) {
            timer.cancel();
            timer = null;
            // An empty string clears the countdown text in the toolbar while the fragment is not
            // visible.
            countDown("");
        }
    }

    /**
     * Success path of a load: it keeps the snapshot, swaps the loading and error views for the
     * content, and fills every panel from the data. restartTimer then begins a full 60 seconds
     * again, so each successful load resets the countdown.
     */
    public void showLapByLapInfoView(BreakingNewsChampionshipLapByLap breakingNewsChampionshipLapByLap) {
        this.breakingNewsChampionshipLapByLap = breakingNewsChampionshipLapByLap;
        this.breakingNewsChampionshipLapByLapPositionList = breakingNewsChampionshipLapByLap.getBreakingNewsChampionshipLapByLapPositionList();
        showLoading(false);
        showErrorScreen(false);
        showInfoContainer(true);
        // Passing false hides the race container and shows the comments container.
        showLapByLapRace(false);
        setInfoContainerView(breakingNewsChampionshipLapByLap);

        if (!isTablet) {
            // Returns to the tab saved in getLapByLapInfo, because the load switched to tab 1.
            tabHost.setCurrentTab(position);
        }
        restartTimer();
    }

    /**
     * Failure path of a load: the loading and content views are hidden and the retry screen is
     * shown.
     */
    public void showErrorScreenView() {
        showLoading(false);
        showInfoContainer(false);
        showErrorScreen(true);
    }

    private void showLoadingView() {
        showInfoContainer(false);
        showErrorScreen(false);
        showLoading(true);
    }

    /**
     * Init methods
     */

    private String getChampionshipId() {
        Bundle bundle = getArguments();
        return bundle.getString(CHAMPIONSHIP_ID);
    }

    private View getFragmentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_breaking_news_lap_by_lap, container, false);
    }

    /**
     * Locks the drawer closed only when the host is the main activity and the drawer is currently
     * unlocked; any other lock mode is left unchanged.
     */
    private void lockDrawerLayout() {
        if (activity != null && activity instanceof ActivityMain) {
            DrawerLayout mDrawerLayout = ((ActivityMain) activity).getDrawerLayout();
            if (mDrawerLayout != null && mDrawerLayout.getDrawerLockMode(Gravity.START) == DrawerLayout.LOCK_MODE_UNLOCKED) {
                mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }
        }
    }

    private void setBratanexToolbar() {
        if (bratanexToolbar != null) {
            bratanexToolbar.setTitle("");
            bratanexToolbar.setHomeButton(R.mipmap.ic_arrow_back_white);
        }
    }

    private void setBratanexToolbarRenewIcons() {
        if (bratanexToolbar != null) {
            bratanexToolbar.setRenew(0, this);
        }
    }

    private BratanexToolbar getBratanexToolbar() {
        // Returns null when the fragment is hosted by any other activity; the toolbar setup
        // methods then do nothing.
        return (activity != null && activity instanceof ActivityMain) ? ((ActivityMain) activity).getBratanexToolbar() : null;
    }

    private void initViews() {
        loading = (ProgressBar) fragmentView.findViewById(R.id.progress_bar_loading);
        infoContainer = (LinearLayout) fragmentView.findViewById(R.id.breaking_news_championship_lap_by_lap_info_container);
        errorScreen = (RelativeLayout) fragmentView.findViewById(R.id.server_error_screen);

        lapPlayer = (WebView) fragmentView.findViewById(R.id.breaking_news_championship_lap_by_lap_web_player);
        raceRecyclerView = (RecyclerView) fragmentView.findViewById(R.id.breaking_news_championship_lap_by_lap_race_recycler_view);

        commentsContainer = (LinearLayout) fragmentView.findViewById(R.id.fragment_breaking_news_lap_by_lap_comments_main_container);
        title = (TextView) fragmentView.findViewById(R.id.fragment_breaking_news_lap_by_lap_comments_title);
        currentLap = (TextView) fragmentView.findViewById(R.id.fragment_breaking_news_lap_by_lap_comments_current_lap);
        totalLaps = (TextView) fragmentView.findViewById(R.id.fragment_breaking_news_lap_by_lap_comments_total_laps);
        noAvailable = (TextView) fragmentView.findViewById(R.id.fragment_breaking_news_lap_by_lap_comments_no_available);
        commentsRecyclerView = (RecyclerView) fragmentView.findViewById(R.id.fragment_breaking_news_lap_by_lap_comments_recycler_view);

        // Only the looked-up group that matches the device exists in the inflated layout, so each
        // branch fills only its own fields.
        if (isTablet) {
            gpFlag = (ImageView) fragmentView.findViewById(R.id.breaking_news_championship_lap_by_lap_gp_flag);
            gpName = (TextView) fragmentView.findViewById(R.id.breaking_news_championship_lap_by_lap_gp_name);
            gpCategory = (TextView) fragmentView.findViewById(R.id.breaking_news_championship_lap_by_lap_gp_category);
        } else {
            containerRace = (LinearLayout) fragmentView.findViewById(R.id.breaking_news_lap_by_lap_race);
            tabHost = (FragmentTabHost) fragmentView.findViewById(android.R.id.tabhost);
        }
    }

    /**
     * Visibility methods
     */

    public void showLapByLapRace(boolean showRace) {
        this.showRace(showRace);
        this.showComments(!showRace);
    }

    private void showComments(boolean showComments) {
        if (commentsContainer != null) {
            commentsContainer.setVisibility(showComments ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * containerRace is null on tablets, so this does nothing there.
     */
    private void showRace(boolean showRace) {
        if (containerRace != null) {
            containerRace.setVisibility(showRace ? View.VISIBLE : View.GONE);
        }
    }

    private void showLoading(boolean show) {
        if (loading != null) {
            loading.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    private void showInfoContainer(boolean show) {
        if (infoContainer != null) {
            infoContainer.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    private void showErrorScreen(boolean show) {
        if (errorScreen != null) {
            errorScreen.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * View methods
     */

    private void setInfoContainerView(BreakingNewsChampionshipLapByLap breakingNewsChampionshipLapByLap) {
        if (breakingNewsChampionshipLapByLap != null) {
            if (isTablet) {
                // The flag and the grand prix name both come from the championship id, and the
                // category label comes from the category code.
                gpFlag.setImageDrawable(MotoGp.getGrandPrixFlagFromCode(activity, breakingNewsChampionshipLapByLap.getChampionshipId()));
                ViewUtils.setCustomTypefaceTextView(activity, gpName, MotoGp.getGranPrixNameFromCode(activity, breakingNewsChampionshipLapByLap.getChampionshipId()), 1);
                ViewUtils.setCustomTypefaceTextView(activity, gpCategory, MotoGp.getGranPrixCategoryFromCode(activity, breakingNewsChampionshipLapByLap.getCategory()), 1);
            }
            setRaceInfoView();
        }
    }

    /**
     * Sets the error texts and the retry action. A retry shows the loading view and asks the
     * server again, but unlike getLapByLapInfo it does not save or change the phone tab.
     */
    private void setErrorScreen() {
        TextView serverResponse = (TextView) errorScreen.findViewById(R.id.error_server_description);
        TextView retry = (TextView) errorScreen.findViewById(R.id.error_server_retry);
        ViewUtils.setCustomTypefaceTextView(activity, serverResponse, activity.getString(R.string.error_server_response), 1);
        ViewUtils.setCustomTypefaceTextView(activity, retry, activity.getString(R.string.go_ahead), 1);
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoadingView();
                getLapByLapInfoFromServer();
            }
        });
    }

    /**
     * Phones only: it adds the race tab as index 0 and the comments tab as index 1 in the child
     * fragment manager, and tab changes go to a listener that holds this fragment.
     */
    private void setTabHost() {
        if (!isTablet) {
            final String raceTabString = activity.getString(R.string.breaking_news_championship_lap_by_lap_race);
            final String commentsTabString = activity.getString(R.string.breaking_news_championship_lap_by_lap_comments);
            tabHost.setup(activity, getChildFragmentManager(), android.R.id.tabcontent);
            tabHost.addTab(tabHost.newTabSpec(raceTabString).setIndicator(getTabView(raceTabString, R.drawable.tab_host_first_tag_selector)), FragmentBreakingNewsLapByLapRace.class, null);
            tabHost.addTab(tabHost.newTabSpec(commentsTabString).setIndicator(getTabView(commentsTabString, R.drawable.tab_host_last_tag_selector)), FragmentBreakingNewsLapByLapComments.class, null);
            tabHost.setOnTabChangedListener(new BreakingNewsLapByLapOnTabChangedListener(this));
        }
    }

    private View getTabView(String tabText, int backgroundResource) {
        View view = LayoutInflater.from(activity).inflate(R.layout.tab_host_custom_tab, null);
        TextView textView = (TextView) view.findViewById(R.id.tab_text);
        textView.setText(tabText);
        textView.setBackgroundResource(backgroundResource);
        Fonts.setFontType(activity, textView, 1);
        return view;
    }

    /**
     * Starts a reload. On phones it records the current tab and then forces tab 1, with the
     * comments container hidden, while the request is in flight.
     */
    public void getLapByLapInfo() {
       if (!isTablet) {
            position = tabHost.getCurrentTab();
        }
        showLoadingView();
        getLapByLapInfoFromServer();
        if (!isTablet) {
            tabHost.setCurrentTab(1);
            showComments(false);
        }
    }

    public void getLapByLapInfoFromServer() {

        ServerRequest serverRequest = ServerRequest.getInstance(activity);
        // One response object serves as both the success listener and the error listener of the
        // request, and it keeps a reference to this fragment.
        BreakingNewsChampionshipLapByLapResponse response = new BreakingNewsChampionshipLapByLapResponse(this);

        JsonObjectRequest request = new JsonObjectRequest(Url.getUrlBreakingNewsChampionshipLapByLap(championshipId), null, response, response);
        // Caching is turned off, so every refresh reaches the network instead of reusing an
        // earlier snapshot.
        request.setShouldCache(false);
        serverRequest.addToRequestQueue(request);
    }

    /**
     * Fills the lap player, the two highlighted driver panels, the standings adapter and the
     * comments header, in that order. Nothing is drawn until a position list exists.
     */
    private void setRaceInfoView() {
        if (breakingNewsChampionshipLapByLapPositionList != null) {
            setLapWebPlayer();
            setBratanexDriverViews();
            setBratanexDriverRetiredViews();
            updateLapByLap();
            setCommentsViews();
        }
    }

    private void setBratanexDriverViews() {
        // Only entries with a picture URL get a panel. The primary driver, matched by exact name,
        // uses the primary slot and every other such entry uses the secondary slot, so the last
        // one written wins.
        for (BreakingNewsChampionshipLapByLapPosition breakingNewsChampionshipLapByLapPosition : breakingNewsChampionshipLapByLapPositionList) {
            if (!TextUtils.isEmpty(breakingNewsChampionshipLapByLapPosition.getPictureUrl())) {
                boolean isPrimary = FragmentBreakingNewsLapByLapRace.BRATANEX_PRIMARY_DRIVER.equals(breakingNewsChampionshipLapByLapPosition.getDriverName());
                setDriverView(breakingNewsChampionshipLapByLapPosition ,isPrimary);
            }
        }
    }

    /**
     * Runs after the active drivers, so a retired entry with a picture overwrites the panel filled
     * for the same slot.
     */
    private void setBratanexDriverRetiredViews() {
        List<BreakingNewsChampionshipLapByLapPosition> retiredPositionList = breakingNewsChampionshipLapByLap.getBreakingNewsChampionshipLapByLapRetiredPositionList();
        if (retiredPositionList != null) {
            for (BreakingNewsChampionshipLapByLapPosition breakingNewsChampionshipLapByLapPosition : retiredPositionList) {
                if (!TextUtils.isEmpty(breakingNewsChampionshipLapByLapPosition.getPictureUrl())) {
                    boolean isPrimary = FragmentBreakingNewsLapByLapRace.BRATANEX_PRIMARY_DRIVER.equals(breakingNewsChampionshipLapByLapPosition.getDriverName());
                    setDriverView(breakingNewsChampionshipLapByLapPosition ,isPrimary);
                }
            }
        }
    }

    /**
     * Fills the primary or secondary driver panel. The primary driver is drawn in colorSecondary
     * and the other driver in colorPrimary.
     */
    private void setDriverView(BreakingNewsChampionshipLapByLapPosition breakingNewsChampionshipLapByLapPosition, boolean isPrimary) {

        LinearLayout driverViewContainer = (LinearLayout) fragmentView.findViewById(isPrimary ? R.id.fragment_breaking_news_lap_by_lap_race_driver_primary : R.id.fragment_breaking_news_lap_by_lap_race_driver_secondary);
        CircularNetworkImageView circularNetworkImageView = (CircularNetworkImageView) driverViewContainer.findViewById(R.id.fragment_breaking_news_lap_by_lap_race_avatar);
        TextView driverPosition = (TextView) driverViewContainer.findViewById(R.id.fragment_breaking_news_lap_by_lap_race_position);
        TextView driverName = (TextView) driverViewContainer.findViewById(R.id.fragment_breaking_news_lap_by_lap_race_name);
        TextView lapseTime = (TextView) driverViewContainer.findViewById(R.id.fragment_breaking_news_lap_by_lap_race_time);
        View angleDivider = driverViewContainer.findViewById(R.id.fragment_breaking_news_lap_by_lap_race_angle_divider);

        int color = activity.getResources().getColor(isPrimary ? R.color.colorSecondary : R.color.colorPrimary);
        circularNetworkImageView.setImageUrl(Url.getDriversAvatarUrl(breakingNewsChampionshipLapByLapPosition.getPictureUrl()), ServerRequest.getInstance(activity).getImageLoader());
        circularNetworkImageView.setBorderColor(color);
        circularNetworkImageView.setBorderWidth(2);
        driverPosition.setTextColor(color);
        lapseTime.setTextColor(color);

        // A position of 0 is shown as " - ", and any other value gets an ordinal mark, for example
        // 3 becomes "3º".
        ViewUtils.setCustomTypefaceTextView(activity, driverPosition, breakingNewsChampionshipLapByLapPosition.getPosition() == 0 ? " - " : breakingNewsChampionshipLapByLapPosition.getPosition() + "º", 1);
        ViewUtils.setCustomTypefaceTextView(activity, driverName, breakingNewsChampionshipLapByLapPosition.getDriverName(), 2);

        // A lapse time of "-" shows the out-of-race text. Otherwise the gap gets a plus sign, for
        // example "1.234" becomes "+1.234", and an empty value shows nothing.
        if (breakingNewsChampionshipLapByLapPosition.getLapseTime().equals("-")){
            ViewUtils.setCustomTypefaceTextView(activity, lapseTime, TextUtils.isEmpty(breakingNewsChampionshipLapByLapPosition.getLapseTime()) ? "" :getResources().getString(R.string.outOfRace), 2);
        }else{
            ViewUtils.setCustomTypefaceTextView(activity, lapseTime, TextUtils.isEmpty(breakingNewsChampionshipLapByLapPosition.getLapseTime()) ? "" :  "+" + breakingNewsChampionshipLapByLapPosition.getLapseTime(), 2);
        }

        angleDivider.setBackgroundColor(color);
        // Uses the rotation constant of the race tab fragment so the divider slants the same way
        // there.
        angleDivider.setRotation(FragmentBreakingNewsLapByLapRace.VIEW_ROTATION_VALUE);

    }

    /**
     * Race Recycler View
     */

    private void setDriversPositioningRecyclerView() {
        // The adapter is built before any data arrive; later snapshots reach it through
        // updateLapByLap instead of a new adapter.
        raceRecyclerView.setHasFixedSize(true);
        raceRecyclerView.setAdapter(getAdapter());
        raceRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        raceRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    private BreakingNewsLapByLapAdapter getAdapter() {
        raceAdapter = new BreakingNewsLapByLapAdapter(this, breakingNewsChampionshipLapByLapPositionList);
        return raceAdapter;
    }

    /**
     * Hands the current position list to the existing adapter and does nothing before
     * setDriversPositioningRecyclerView has created it.
     */
    public void updateLapByLap() {
        if (raceAdapter != null) {
            raceAdapter.updateLapByLapList(breakingNewsChampionshipLapByLapPositionList);
        }
    }

    /**
     * Comments Methods
     */

    private void setCommentsViews() {
        // With a snapshot present it fills the comments header; without one it only sets the text
        // of the not-available message.
        if (breakingNewsChampionshipLapByLap != null) {
            setCommentsContainerView();
        } else {
            setCommentsNoAvailableView();
        }
    }


    /**
     * Runs only when a comment list has been supplied; it refreshes the header and then passes the
     * list to the comments adapter.
     */
    private void setComments() {
        if (breakingNewsChampionshipLapByLapCommentList != null) {
            setCommentsViews();
            commentsAdapter.updateLapByLap(this.breakingNewsChampionshipLapByLapCommentList);
        }
    }

    /**
     * Entry point for comment data. It also reloads the lap player so it matches the stored
     * snapshot before the comments are redrawn.
     */
    public void setBreakingNewsChampionshipLapByLapCommentList(List<BreakingNewsChampionshipLapByLapComment> breakingNewsChampionshipLapByLapCommentList) {
        this.breakingNewsChampionshipLapByLapCommentList = breakingNewsChampionshipLapByLapCommentList;
        setLapWebPlayer();
        setComments();
    }

    private void setCommentsContainerView() {
        showCommentsNoAvailableMessage(false);
        setCommentsContainer();
        setCommentsHeaderView();
    }

    private void setCommentsContainer() {
        commentsContainer.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBackground));
    }


    private void setCommentsHeaderView() {
        ViewUtils.setCustomTypefaceTextView(activity, title, activity.getString(R.string.breaking_news_championship_lap_by_lap_comments_title), 2);
        // Shows the laps as two text views, for example current lap 7 of 20 shows "7" and "/20".
        ViewUtils.setCustomTypefaceTextView(activity, currentLap, String.valueOf(breakingNewsChampionshipLapByLap.getCurrentLap()), 2);
        ViewUtils.setCustomTypefaceTextView(activity, totalLaps,  "/" + breakingNewsChampionshipLapByLap.getTotalLaps(), 2);
    }


    private void setCommentsList() {
        commentsRecyclerView.setHasFixedSize(true);
        commentsAdapter = new BreakingNewsLapByLapCommetsAdapter(this, this.breakingNewsChampionshipLapByLapCommentList);
        commentsRecyclerView.setAdapter(commentsAdapter);
        commentsRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        commentsRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    private void setCommentsNoAvailableView() {
        ViewUtils.setCustomTypefaceTextView(activity, noAvailable, activity.getString(R.string.error_comments_no_available), 2);
    }


    /**
     * Hides or shows the not-available label; setCommentsContainerView hides it whenever a
     * snapshot is drawn.
     */
    private void showCommentsNoAvailableMessage(boolean show) {
        noAvailable.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Timer methods
     */

    public void startTimer() {
        // Each tick passes the remaining whole seconds to the toolbar, for example 45000 ms shows
        // "45''". When it finishes, the label is cleared and a reload starts, and the response
        // restarts this same timer, which keeps the refresh loop going.
        timer = new CountDownTimer(MILLIS_TO_REFRESH, TIMER_REFRESH_FREQUENCY) {
            @Override
            public void onTick(long millis) {
                if (isVersionTimer()) {
                    String seconds = String.valueOf(millis / 1000);
                    countDown(seconds+"''");
                }
            }

            @Override
            public void onFinish() {
                countDown("");
                getLapByLapInfo();
            }
        }.start();
    }

    /**
     * Forwards the countdown text to the toolbar's renew control; an empty string clears it.
     */
    public void countDown(String count){
        bratanexToolbar.setRenewTimer(0, this, count);
    }

    /**
     * Cancels and restarts the existing countdown from the full minute; if onPause has set the
     * timer to null, it does nothing.
     */
    public void restartTimer() {
        if (timer != null) {
            timer.cancel();
            timer.start();
        }
    }

    /**
     * The countdown text is shown only on API levels above JELLY_BEAN_MR1; older devices still
     * reload but show no seconds.
     */
    private Boolean isVersionTimer() {
        return (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1);
    }

    /**
     * WebView Player
     */
    private void setLapWebPlayer() {
        lapPlayer.setBackgroundColor(Color.TRANSPARENT);
        lapPlayer.setVerticalScrollBarEnabled(false);
        lapPlayer.setHorizontalScrollBarEnabled(false);
        lapPlayer.setLongClickable(false);
        lapPlayer.setHapticFeedbackEnabled(false);

        WebSettings webSettings = lapPlayer.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        // Every value defaults to "0", so before the first snapshot the player loads as
        // "#|0|0|0|0".
        String laps = "0";
        String lastLap = "0";
        String markPosition = "0";
        String position = "0";

        if (breakingNewsChampionshipLapByLap != null) {
            laps = String.valueOf(breakingNewsChampionshipLapByLap.getTotalLaps());
            lastLap = String.valueOf(breakingNewsChampionshipLapByLap.getCurrentLap());

            // The primary driver's lap position becomes markPosition and any other pictured
            // entry's becomes position. Later entries overwrite earlier ones, and retired entries
            // are read last, so they win.
            for (BreakingNewsChampionshipLapByLapPosition breakingNewsChampionshipLapByLapPosition : breakingNewsChampionshipLapByLapPositionList) {
                if (!TextUtils.isEmpty(breakingNewsChampionshipLapByLapPosition.getPictureUrl())) {
                    if (FragmentBreakingNewsLapByLapRace.BRATANEX_PRIMARY_DRIVER.equals(breakingNewsChampionshipLapByLapPosition.getDriverName())) {
                        markPosition = breakingNewsChampionshipLapByLapPosition.getLapsPosition();
                    } else {
                        position = breakingNewsChampionshipLapByLapPosition.getLapsPosition();
                    }
                }
            }

            if (breakingNewsChampionshipLapByLap.getBreakingNewsChampionshipLapByLapRetiredPositionList() != null){
                for (BreakingNewsChampionshipLapByLapPosition breakingNewsChampionshipLapByLapPosition : breakingNewsChampionshipLapByLap.getBreakingNewsChampionshipLapByLapRetiredPositionList()) {

                    if (!TextUtils.isEmpty(breakingNewsChampionshipLapByLapPosition.getPictureUrl())) {
                        if (FragmentBreakingNewsLapByLapRace.BRATANEX_PRIMARY_DRIVER.equals(breakingNewsChampionshipLapByLapPosition.getDriverName())) {
                            markPosition = breakingNewsChampionshipLapByLapPosition.getLapsPosition();
                        } else {
                            position = breakingNewsChampionshipLapByLapPosition.getLapsPosition();
                        }
                    }
                }
            }
        }

        // The values are joined with pipes after "#", for example mark 3, other 5, 20 laps and lap
        // 7 give "lapByLap.html#|3|5|20|7".
        String url = HTML_TEMPLATE_PATH + "#" + "|" + markPosition + "|" + position + "|" + laps + "|" + lastLap;
        lapPlayer.loadUrl(url);
        lapPlayer.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

            }

            @Override
            public void onPageFinished(WebView view, String url) {

            }

        });

    }

}
