/*
 * Shows a race weekend's Friday, Saturday and Sunday schedules for the championship whose path
 * comes in the fragment arguments. onCreateView binds the views, puts the screen into its loading
 * state and sends one Volley request per day. The public updateFriday, updateSaturday and
 * updateSunday each store one day's parsed schedule and count it, and updateView draws only once
 * all three days are in. Tablets lay the three days side by side in listsContainer, while phones
 * show one day at a time under a three-tab FragmentTabHost in a single recycler view. The tab and
 * radio listeners are handed this fragment, and updateScheduleRecyclerView and updateDate are the
 * public entry points that redraw for a new day or time mode.
 */
package com.bratanex.box.ui.fragments.breakingnews;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.JsonObjectRequest;
import com.calrobex.R;
import com.bratanex.box.adapters.breakingnews.BreakingNewsChampionshipScheduleAdapter;
import com.bratanex.box.com.ServerRequest;
import com.bratanex.box.com.Url;
import com.bratanex.box.com.responses.breakingnews.BreakingNewsChampionshipScheduleResponse;
import com.bratanex.box.listeners.onRadioButtonClicked.ScheduleRadioButtonOnCheckedChangeListener;
import com.bratanex.box.listeners.onTabChangedListener.BreakingNewsScheduleOnTabChangedListener;
import com.bratanex.box.objects.breakingnews.BreakingNewsChampionshipSchedule;
import com.bratanex.box.objects.breakingnews.BreakingNewsChampionshipScheduleContest;
import com.bratanex.box.ui.activities.ActivityMain;
import com.bratanex.box.ui.activities.SplashActivity;
import com.bratanex.box.utils.Date;
import com.bratanex.box.utils.Device;
import com.bratanex.box.utils.Fonts;
import com.bratanex.box.utils.MotoGp;
import com.bratanex.box.utils.ViewUtils;
import com.bratanex.box.views.BratanexToolbar;

import java.util.List;

public class FragmentBreakingNewsChampionshipSchedule extends Fragment {

    /**
     * Arguments key holding the schedule path; onCreate reads it through getArguments, so the
     * fragment must be created with an arguments Bundle, and a missing key leaves scheduleUrl
     * null.
     */
    public static String SCHEDULE_URL = "schedule_url";
    /**
     * Volley tags, one per day, set on each day's request so that request can be picked out by tag
     * in the shared queue.
     */
    public static String REQUEST_TAG_FRIDAY = "request_tag_friday";
    public static String REQUEST_TAG_SATURDAY = "request_tag_saturday";
    public static String REQUEST_TAG_SUNDAY = "request_tag_sunday";
    /**
     * Serves both as the number of requests sent and as the reply count updateView waits for, so
     * the two stay in step.
     */
    public static final int NUM_OF_CHAMPIONSHIP_DAYS = 3;
    /**
     * Day indices 0 to 2, passed to the URL builder and the response objects and used as switch
     * keys; tablet columns are built in this order.
     */
    public static final int FRIDAY = 0;
    public static final int SATURDAY = 1;
    public static final int SUNDAY = 2;

    private String scheduleUrl;

    private Activity activity;

    private View fragmentView;

    /**
     * Replies received in the current round; getScheduleInfoFromServer resets it to 0 and each day
     * setter raises it by one.
     */
    private int numOfResponses = 0;

    /**
     * Latest parsed schedule for each day; updateView reads Friday's for the header, and the
     * tablet and phone renderers read all three.
     */
    private BreakingNewsChampionshipSchedule breakingNewsChampionshipScheduleFriday;
    private BreakingNewsChampionshipSchedule breakingNewsChampionshipScheduleSaturday;
    private BreakingNewsChampionshipSchedule breakingNewsChampionshipScheduleSunday;
    /**
     * Phone-only adapter, replaced on every updateScheduleRecyclerView call; tablet columns each
     * build their own.
     */
    private BreakingNewsChampionshipScheduleAdapter breakingNewsChampionshipScheduleAdapter;
    private List<BreakingNewsChampionshipScheduleContest> breakingNewsChampionshipScheduleContestList;

    // Loaders
    private ProgressBar loading;

    // Views
    private LinearLayout infoContainer;
    private ImageView gpFlag;
    private TextView gpName;
    private RadioButton circuitTime;
    private RadioGroup radioGroup;
    private RelativeLayout errorScreen;

    //Tablet Views
    private LinearLayout listsContainer;

    //Mobile Views
    private FragmentTabHost tabHost;
    private LinearLayout mainContainer;
    private TextView date;
    private RecyclerView scheduleRecyclerView;
    private TextView noAvailable;

    // ActivityMain
    private BratanexToolbar bratanexToolbar;

    /**
     * Day shown on phones, kept so updateDate can redraw that same day; an int field starts at 0,
     * which is FRIDAY.
     */
    private int scheduleDay;

    /**
     * Time mode handed to every adapter; starts true and changes only through updateDate.
     */
    private Boolean isLocalDate = true;

    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);

        // activity must be set before getBratanexToolbar runs, because that method reads it.
        activity = getActivity();
        bratanexToolbar = getBratanexToolbar();
        scheduleUrl = getScheduleUrl();

        SplashActivity.RUN_ANP = 0;
    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = getFragmentView (inflater, container);

        setBratanexToolbar();

        // Must come before the steps below, which all use the bound views; on phones the tab host
        // exists only after this.
        initViews();

        lockDrawerLayout();

        // Sets the error texts and retry action once; the retry repeats the same
        // loading-then-request path as the first load.
        setServerErrorScreen();

        // Puts the screen into the loading state before the requests below go out.
        setViews();

        getScheduleInfoFromServer();

        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume ();

        // Re-applies title and back icon on each resume, because the toolbar belongs to the
        // activity and is shared with other screens.
        setBratanexToolbar();
    }

    private String getScheduleUrl() {
        return getArguments().getString(SCHEDULE_URL);
    }

    private BratanexToolbar getBratanexToolbar () {
        // Null under any host other than ActivityMain; setBratanexToolbar then does nothing.
        if (activity != null && activity instanceof ActivityMain) return ((ActivityMain) activity).getBratanexToolbar ();
        else return null;
    }

    private void lockDrawerLayout() {
        if (activity != null && activity instanceof ActivityMain) {
            DrawerLayout drawerLayout = ((ActivityMain) activity).getDrawerLayout();
            // Locks the drawer closed only when it is currently unlocked, leaving any other lock
            // mode as it is; nothing in this class unlocks it.
            if (drawerLayout != null && drawerLayout.getDrawerLockMode(GravityCompat.START) == DrawerLayout.LOCK_MODE_UNLOCKED) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }
        }
    }

    private void setBratanexToolbar () {
        if (bratanexToolbar != null) {
            bratanexToolbar.setTitle (getString (R.string.schedules));
            bratanexToolbar.setHomeButton (R.mipmap.ic_arrow_back_white);
        }
    }

    private View getFragmentView (LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate (R.layout.fragment_breaking_news_championship_schedule, container, false);
    }

    private void initViews () {
        loading = (ProgressBar) fragmentView.findViewById (R.id.progress_bar_loading);
        infoContainer = (LinearLayout) fragmentView.findViewById (R.id.breaking_news_championship_schedule_container);
        gpFlag = (ImageView) fragmentView.findViewById (R.id.breaking_news_championship_schedule_gp_flag);
        gpName = (TextView) fragmentView.findViewById (R.id.breaking_news_championship_schedule_gp_name);
        errorScreen = (RelativeLayout) fragmentView.findViewById (R.id.server_error_screen);
        circuitTime = (RadioButton) fragmentView.findViewById (R.id.breaking_news_championship_schedule_circuit);
        radioGroup = (RadioGroup) fragmentView.findViewById (R.id.breaking_news_championship_schedule_radio_group);

        // Device.isTablet picks which view set is bound: tablets get only listsContainer, phones
        // the tab host and single-day views, and the other set stays null.
        if (isTablet()) listsContainer = (LinearLayout) fragmentView.findViewById(R.id.breaking_news_championship_schedule_lists_container);
        else {
            tabHost = (FragmentTabHost) fragmentView.findViewById (android.R.id.tabhost);
            mainContainer = (LinearLayout) fragmentView.findViewById (R.id.fragment_breaking_news_championship_schedule_details_container);
            date = (TextView) fragmentView.findViewById (R.id.fragment_breaking_news_championship_schedule_details_date);
            scheduleRecyclerView = (RecyclerView) fragmentView.findViewById (R.id.fragment_breaking_news_championship_schedule_details_recycler_view);
            noAvailable = (TextView) fragmentView.findViewById (R.id.fragment_breaking_news_championship_schedule_details_no_available);
        }
    }

    private void setViews () {
        showLoading ();
        radioGroup.setOnCheckedChangeListener (new ScheduleRadioButtonOnCheckedChangeListener (this));
        // Only phones get tabs; tablets show all days at once through setScheduleLists.
        if (!isTablet()) setTabHost();
    }

    private void setTabHost () {
        String title1 = activity.getString (R.string.friday);
        String title2 = activity.getString (R.string.saturday);
        String title3 = activity.getString (R.string.sunday);

        // setup must run before addTab; tab content goes into android.R.id.tabcontent through the
        // child fragment manager.
        tabHost.setup (activity, getChildFragmentManager (), android.R.id.tabcontent);
        // All three tabs use the same details fragment with no arguments, while the day's contests
        // are drawn into this fragment's own scheduleRecyclerView; the first, middle and last tabs
        // get different selector backgrounds.
        tabHost.addTab (tabHost.newTabSpec (title1).setIndicator (getTabView (title1, R.drawable.tab_host_first_tag_selector)), FragmentBreakingNewsChampionshipScheduleDetails.class, null);
        tabHost.addTab (tabHost.newTabSpec (title2).setIndicator (getTabView (title2, R.drawable.tab_host_tag_selector)), FragmentBreakingNewsChampionshipScheduleDetails.class, null);
        tabHost.addTab (tabHost.newTabSpec (title3).setIndicator (getTabView (title3, R.drawable.tab_host_last_tag_selector)), FragmentBreakingNewsChampionshipScheduleDetails.class, null);

        // The listener is given this fragment, so it can reach the public update methods.
        tabHost.setOnTabChangedListener(new BreakingNewsScheduleOnTabChangedListener(FragmentBreakingNewsChampionshipSchedule.this));
    }

    private View getTabView (String title, int drawable) {
        // Inflated without a parent; setIndicator hands the view to the tab widget, which attaches
        // it.
        View view = LayoutInflater.from (activity).inflate (R.layout.tab_host_custom_tab, null);
        TextView tabTitle = (TextView) view.findViewById (R.id.tab_text);

        tabTitle.setText (title);
        tabTitle.setBackgroundResource (drawable);
        Fonts.setFontType (activity, tabTitle, 1);

        return view;
    }

    private void setScheduleLists() {
        // Cleared first so a second call from updateDate replaces the three columns instead of
        // adding three more.
        listsContainer.removeAllViews();
        String[] days = new String[]{ getString(R.string.friday), getString(R.string.saturday), getString(R.string.sunday)};
        // Each column gets weight 1, so the three share the container equally.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);

        for(int i=0; i < NUM_OF_CHAMPIONSHIP_DAYS; i++){
            // Each column inflates the same layout the phone tabs use and gets its own adapter
            // built with the current isLocalDate, so a time-mode change is applied by rebuilding
            // every column.
            View scheduleContainer = LayoutInflater.from(activity).inflate(R.layout.fragment_breaking_news_championship_schedule_details, null);
            TextView day = (TextView) scheduleContainer.findViewById(R.id.weekend_day);
            TextView contest_date = (TextView) scheduleContainer.findViewById(R.id.contest_date);
            RecyclerView schedule = (RecyclerView) scheduleContainer.findViewById(R.id.recycler_view_schedule);

            ViewUtils.setCustomTypefaceTextView(activity, day, days[i], 1);
            ViewUtils.setCustomTypefaceTextView(activity, contest_date, dayViewTablet(i), 1);
            BreakingNewsChampionshipScheduleAdapter breakingNewsChampionshipScheduleAdapter = new BreakingNewsChampionshipScheduleAdapter(activity, isLocalDate, updateScheduleRecyclerViewTablet(i));
            schedule.setHasFixedSize(true);
            schedule.setAdapter(breakingNewsChampionshipScheduleAdapter);
            schedule.setLayoutManager(new LinearLayoutManager(activity));
            breakingNewsChampionshipScheduleAdapter.notifyDataSetChanged();
            scheduleContainer.setLayoutParams(layoutParams);
            listsContainer.addView(scheduleContainer);
        }
    }

    private void getScheduleInfoFromServer () {
        // Restarting the count makes a retry wait for three fresh replies. Arrival order does not
        // matter: if replies come Sunday, Friday, Saturday, the count goes 1, 2, 3 and only the
        // third reply draws.
        numOfResponses = 0;
        // Index i maps to its day constant and tag, so exactly three requests go out: Friday,
        // Saturday, Sunday.
        for(int i=0; i < NUM_OF_CHAMPIONSHIP_DAYS; i++){
            switch(i){
                case FRIDAY:
                    makeServerRequest(FRIDAY, REQUEST_TAG_FRIDAY);
                    break;
                case SATURDAY:
                    makeServerRequest(SATURDAY, REQUEST_TAG_SATURDAY);
                    break;
                case SUNDAY:
                    makeServerRequest(SUNDAY, REQUEST_TAG_SUNDAY);
                    break;
            }
        }
    }

    private void makeServerRequest(final int day, String tag){
        // One response object per request carries its day and serves as both the success and the
        // error listener.
        BreakingNewsChampionshipScheduleResponse breakingNewsChampionshipScheduleResponse = new BreakingNewsChampionshipScheduleResponse(this, day);
        ServerRequest serverRequest = ServerRequest.getInstance (activity);
        // URL built from the argument path and the day index; a null request body makes Volley
        // send a GET.
        JsonObjectRequest request = new JsonObjectRequest (Url.getUrlBreakingNewsChampionshipSchedule(scheduleUrl, day), null,
                breakingNewsChampionshipScheduleResponse, breakingNewsChampionshipScheduleResponse);
        // Caching is off, so every round, including a retry, asks the server again.
        request.setShouldCache (false);
        request.setTag(tag);
        serverRequest.addToRequestQueue(request);
    }

    private void showLoading (boolean isLoading) {
        if (loading != null) loading.setVisibility (isLoading ? View.VISIBLE : View.GONE);
    }

    private void showInfoContainer (boolean isVisible) {
        if (infoContainer != null) infoContainer.setVisibility (isVisible ? View.VISIBLE : View.GONE);
    }

    private void showErrorScreen (boolean isError) {
        if (errorScreen != null) errorScreen.setVisibility (isError ? View.VISIBLE : View.GONE);
    }

    private void setServerErrorScreen () {
        // errorScreen is dereferenced without a check, so initViews must run before this.
        TextView errorDescription = (TextView) errorScreen.findViewById (R.id.error_server_description);
        TextView tryAgain = (TextView) errorScreen.findViewById (R.id.error_server_retry);

        ViewUtils.setCustomTypefaceTextView (activity, errorDescription, activity.getString (R.string.error_server_response), 1);
        ViewUtils.setCustomTypefaceTextView (activity, tryAgain, activity.getString (R.string.go_ahead), 1);

        tryAgain.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick (View view) {
                // Switches back to the loading state and sends all three requests again, with the
                // reply count reset to 0.
                showLoading ();
                getScheduleInfoFromServer ();
            }
        });
    }

    private boolean isTablet () {
        return Device.isTablet (activity);
    }

    /**
     * Phone only, since scheduleRecyclerView is null on tablets; each call installs a freshly
     * built adapter over breakingNewsChampionshipScheduleContestList.
     */
    private void setScheduleRecyclerView () {
        scheduleRecyclerView.setHasFixedSize(true);
        scheduleRecyclerView.setAdapter (getBreakingNewsChampionshipAdapter());
        scheduleRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        scheduleRecyclerView.setItemAnimator (new DefaultItemAnimator());
        // Uses the field, which getBreakingNewsChampionshipAdapter has just pointed at the new
        // adapter.
        breakingNewsChampionshipScheduleAdapter.notifyDataSetChanged();
    }

    private BreakingNewsChampionshipScheduleAdapter getBreakingNewsChampionshipAdapter () {
        breakingNewsChampionshipScheduleAdapter = new BreakingNewsChampionshipScheduleAdapter (activity, isLocalDate, breakingNewsChampionshipScheduleContestList);
        return breakingNewsChampionshipScheduleAdapter;
    }

    private void showMainContent (boolean show) {
        // Phone only; mainContainer is not bound on tablets.
        mainContainer.setVisibility (show ? View.VISIBLE : View.GONE);
    }

    private void showNoAvailableMessage(boolean show) {
        noAvailable.setVisibility (show ? View.VISIBLE : View.GONE);
    }

    // Public
    //==========================================================================================

    public void showError () {
        // Error state: hides the content and the progress bar and shows the retry screen.
        showInfoContainer (false);
        showLoading (false);
        showErrorScreen (true);
    }

    public void showLoading () {
        // Loading state used on first load and on retry: hides content and error and shows the
        // progress bar.
        showInfoContainer(false);
        showLoading(true);
        showErrorScreen(false);
    }

    public void updateFriday (BreakingNewsChampionshipSchedule breakingNewsChampionshipScheduleFriday) {
        // Each day setter stores its schedule, counts one reply and asks updateView to draw, which
        // happens only on the call that brings the count to three.
        this.breakingNewsChampionshipScheduleFriday = breakingNewsChampionshipScheduleFriday;
        numOfResponses++;
        updateView();
    }

    public void updateSaturday (BreakingNewsChampionshipSchedule breakingNewsChampionshipScheduleSaturday) {
        this.breakingNewsChampionshipScheduleSaturday = breakingNewsChampionshipScheduleSaturday;
        numOfResponses++;
        updateView();
    }

    public void updateSunday (BreakingNewsChampionshipSchedule breakingNewsChampionshipScheduleSunday) {
        this.breakingNewsChampionshipScheduleSunday = breakingNewsChampionshipScheduleSunday;
        numOfResponses++;
        updateView();
    }

    private void updateView () {
        // Earlier replies only store data: with two replies in, the count is 2 and nothing changes
        // on screen.
        if (numOfResponses == NUM_OF_CHAMPIONSHIP_DAYS) {
            showLoading (false);
            showErrorScreen(false);
            showInfoContainer(true);
            // Header name and flag come from Friday's championship id; an empty or null id leaves
            // them unchanged.
            setGrandPrixName(breakingNewsChampionshipScheduleFriday.getChampionshipId());
            setGrandPrixFlag(breakingNewsChampionshipScheduleFriday.getChampionshipId());
            setGrandPrixFlag(breakingNewsChampionshipScheduleFriday.getChampionshipId());
            // The GMT offset label comes from getDtl on the first Friday contest, so Friday's
            // contest list must hold at least one entry here.
            setDifferentHour(String.valueOf(breakingNewsChampionshipScheduleFriday.getContestsList().get(0).getDtl()));
            // Tablets build all three columns, and phones open on Friday.
            if(Device.isTablet (activity)) setScheduleLists();
            else updateScheduleRecyclerView(FRIDAY);
        }
    }

    private void setDate(String date) {
        // The parameter date is the raw string, and this.date is the phone TextView it is written
        // to, so this runs only on phones.
        String formattedDate = Date.getFormattedDateSplittedByDashes(activity, date);
        ViewUtils.setCustomTypefaceTextView(activity, this.date, formattedDate, 2);
    }

    private void setGrandPrixName (String grandPrix) {
        if (!TextUtils.isEmpty(grandPrix)) {
            String gpShortName = MotoGp.getGranPrixNameFromCode(activity, grandPrix);
            ViewUtils.setCustomTypefaceTextView (activity, gpName, gpShortName, 1);
        }
    }

    private void setGrandPrixFlag (String grandPrix) {
        if (!TextUtils.isEmpty(grandPrix)) {
            Drawable gpFlagDrawable = MotoGp.getGrandPrixFlagFromCode(activity, grandPrix);
            gpFlag.setImageDrawable (gpFlagDrawable);
        }
    }

    private void setDifferentHour (String hour) {
        // With hour "2" the label reads "<circuit_date text> (GMT +2)". The plus sign is added
        // unless the given value already starts with a minus sign.
        String sign = hour.startsWith ("-") ? "" : "+";
        String text = String.format ("%s (GMT %s%s)", getResources().getText(R.string.circuit_date), sign, hour);
        circuitTime.setText (text);
    }

    public void updateScheduleRecyclerView (int day) {
        // Stored first so updateDate can redraw this same day later.
        scheduleDay = day;
        // Any value other than 0 to 2 keeps the previous list and date.
        switch(day){
            case FRIDAY:
                breakingNewsChampionshipScheduleContestList = breakingNewsChampionshipScheduleFriday.getContestsList();
                setDate(breakingNewsChampionshipScheduleFriday.getDate());
                break;
            case SATURDAY:
                breakingNewsChampionshipScheduleContestList = breakingNewsChampionshipScheduleSaturday.getContestsList();
                setDate(breakingNewsChampionshipScheduleSaturday.getDate());
                break;
            case SUNDAY:
                breakingNewsChampionshipScheduleContestList = breakingNewsChampionshipScheduleSunday.getContestsList();
                setDate(breakingNewsChampionshipScheduleSunday.getDate());
                break;
        }
        setScheduleRecyclerView();
        // Makes the single-day panel visible once its list and date are set.
        showMainContent(true);
    }

    public void updateDate(Boolean isLocalDate){
        // Expects all three day schedules to be set, since both branches read them: tablets
        // rebuild every column, phones redraw the day last shown.
        this.isLocalDate = isLocalDate;
        if(Device.isTablet(activity)) setScheduleLists();
        else updateScheduleRecyclerView(scheduleDay);
    }

    /**
     * Contest list for one tablet column; an index outside 0 to 2 gives null.
     */
    private List<BreakingNewsChampionshipScheduleContest> updateScheduleRecyclerViewTablet (int day) {
        switch(day){
            case FRIDAY:
                return breakingNewsChampionshipScheduleFriday.getContestsList();
            case SATURDAY:
                return breakingNewsChampionshipScheduleSaturday.getContestsList();
            case SUNDAY:
                return breakingNewsChampionshipScheduleSunday.getContestsList();
            default:
                return null;
        }
    }

    /**
     * Formatted date for one tablet column; an index outside 0 to 2 gives an empty string.
     */
    private String dayViewTablet (int day) {
        String date = "";
        switch(day){
            case FRIDAY:
                date =  Date.getFormattedDateSplittedByDashes(activity, breakingNewsChampionshipScheduleFriday.getDate());
                break;
            case SATURDAY:
                date = Date.getFormattedDateSplittedByDashes(activity, breakingNewsChampionshipScheduleSaturday.getDate());
                break;
            case SUNDAY:
                date = Date.getFormattedDateSplittedByDashes(activity, breakingNewsChampionshipScheduleSunday.getDate());
                break;
        }
        return date;
    }
}
