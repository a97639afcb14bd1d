/*
 * Shows one driver's header (picture, name, surname, number image, country) above three tabbed
 * child fragments, then asks the server for the driver's details. onCreate captures the activity,
 * toolbar and image loader, and onCreateView then runs a fixed sequence. initViews must come
 * before the tab, picture and data steps because they use the view fields it fills. The details
 * response object is handed this fragment, and the two public methods switch the screen between
 * the info container and the error screen.
 */
package com.bratanex.box.ui.fragments.repsolteam;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.NetworkImageView;
import com.calrobex.R;
import com.bratanex.box.com.ServerRequest;
import com.bratanex.box.com.Url;
import com.bratanex.box.com.responses.repsolteam.BratanexTeamDriverDetailsResponse;
import com.bratanex.box.objects.repsolteam.BratanexTeamDriver;
import com.bratanex.box.objects.repsolteam.BratanexTeamDriverDetails;
import com.bratanex.box.ui.activities.ActivityMain;
import com.bratanex.box.utils.Fonts;
import com.bratanex.box.utils.ViewUtils;
import com.bratanex.box.views.BratanexToolbar;

/**
 * Shows one driver's header and three tabs of statistics. bratanexTeamDriver must be set before
 * onCreateView, because the tab, picture, data and request steps read it without a null check.
 */
public class FragmentBratanexTeamDriverStatistics extends Fragment {

    /**
     * Bundle key under which every tab's arguments carry the driver id; it is public so other
     * classes can use the same key.
     */
    public static final String DRIVER_ID = "driver_id";
    /**
     * Compared case-insensitively with the driver's first name to choose the number drawable.
     */
    private static final String DRIVER_NAME_MARC = "marc";

    private TextView driverName, driverSurname, driverCountry;
    private NetworkImageView driverImage;
    private ImageView driverNumber;
    private RelativeLayout errorScreen;
    private LinearLayout infoContainer;
    private View fragmentView;
    private Activity activity;
    private FragmentTabHost tabHost;
    private BratanexToolbar bratanexToolbar;
    private ImageLoader imageLoader;
    /**
     * Public and set from outside; the title, tabs, picture, header text and details URL are all
     * read from it.
     */
    public BratanexTeamDriver bratanexTeamDriver;
    /**
     * Holds the details most recently passed to updateBratanexTeamDriverStatistics.
     */
    private BratanexTeamDriverDetails bratanexTeamDriverDetails;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The activity is captured here first, because getBratanexToolbar and the image loader both
        // depend on it.
        activity = getActivity();
        bratanexToolbar = getBratanexToolbar();
        imageLoader = ServerRequest.getInstance(activity).getImageLoader();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation comes first because initViews searches fragmentView, and the header is filled
        // before the request is queued.
        fragmentView = getFragmentView(inflater, container);
        lockDrawerLayout();
        setBratanexToolbar();
        initViews();
        setTabHost();
        setDriverPicture();
        setDriverData();
        getInfoFromServer();
        // The info container is shown and the error screen hidden before any response arrives, so
        // the header is visible while the request runs.
        setViews();

        return fragmentView;
    }

    private View getFragmentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_bratanex_team_statistics, container, false);
    }

    /**
     * Acts only when hosted by ActivityMain; any other host leaves the drawer untouched.
     */
    private void lockDrawerLayout() {
        if (activity != null && activity instanceof ActivityMain) {
            DrawerLayout drawerLayout = ((ActivityMain) activity).getDrawerLayout();
            // The drawer is only locked when it is currently unlocked. FragmentBratanexTeamDrivers
            // unlocks it again in onResume.
            if (drawerLayout != null && drawerLayout.getDrawerLockMode(GravityCompat.START) == DrawerLayout.LOCK_MODE_UNLOCKED) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }
        }
    }

    private void setBratanexToolbar() {
        if (bratanexToolbar != null) {
            bratanexToolbar.setTitle(getBratanexToolbarTitle());
            // The back-arrow icon replaces the menu icon that the driver list sets in its
            // onResume.
            bratanexToolbar.setHomeButton(R.mipmap.ic_arrow_back_white);
        }
    }

    private BratanexToolbar getBratanexToolbar() {
        if (activity != null && activity instanceof ActivityMain) {
            return ((ActivityMain) activity).getBratanexToolbar();
        } else {
            return null;
        }
    }

    private String getBratanexToolbarTitle() {
        // For example, name "A" and surname "B" give "A B"; a null driver gives an empty title.
        return bratanexTeamDriver != null ? bratanexTeamDriver.getName() + " " + bratanexTeamDriver.getSurname() : "";
    }

    private void initViews() {
        tabHost = (FragmentTabHost) fragmentView.findViewById(android.R.id.tabhost);
        driverImage = (NetworkImageView) fragmentView.findViewById(R.id.bratanex_team_statistic_driver_image);
        driverName = (TextView) fragmentView.findViewById(R.id.bratanex_team_statistic_driver_name);
        driverNumber = (ImageView) fragmentView.findViewById(R.id.bratanex_team_statistic_driver_number);
        driverSurname = (TextView) fragmentView.findViewById(R.id.bratanex_team_statistic_driver_surname);
        driverCountry = (TextView) fragmentView.findViewById(R.id.bratanex_team_statistic_driver_country);
        errorScreen = (RelativeLayout) fragmentView.findViewById(R.id.server_error_screen);
        infoContainer = (LinearLayout) fragmentView.findViewById(R.id.bratanex_team_statistic_container);
    }

    private void setTabHost() {
        String tabTitle1 = activity.getString(R.string.bratanex_team_statistics_tab1);
        String tabTitle2 = activity.getString(R.string.bratanex_team_statistics_tab2);
        String tabTitle3 = activity.getString(R.string.bratanex_team_statistics_tab3);

        // setup must run before addTab. Tab content goes into android.R.id.tabcontent through the
        // child fragment manager, so the tab fragments belong to this fragment.
        tabHost.setup(activity, getChildFragmentManager(), android.R.id.tabcontent);
        // Each tab gets its own new bundle holding the same driver id. The first and last tabs use
        // their own background selectors and the middle tab uses the shared one.
        tabHost.addTab(tabHost.newTabSpec(tabTitle1).setIndicator(getTabView(tabTitle1, R.drawable.tab_host_first_tag_selector)),
                FragmentBratanexTeamNextGrandPrix.class, getDriverIdBundle(bratanexTeamDriver.getId()));
        tabHost.addTab(tabHost.newTabSpec(tabTitle2).setIndicator(getTabView(tabTitle2, R.drawable.tab_host_tag_selector)),
                FragmentBratanexTeamChampionshipStandings.class, getDriverIdBundle(bratanexTeamDriver.getId()));
        tabHost.addTab(tabHost.newTabSpec(tabTitle3).setIndicator(getTabView(tabTitle3, R.drawable.tab_host_last_tag_selector)),
                FragmentBratanexTeamDriverCareer.class, getDriverIdBundle(bratanexTeamDriver.getId()));
    }

    private View getTabView(String text, int backgroundId) {
        // Inflated with no parent so the view can be handed to setIndicator on its own.
        View tabView = LayoutInflater.from(activity).inflate(R.layout.tab_host_custom_tab, null);
        TextView tabText = (TextView) tabView.findViewById(R.id.tab_text);
        tabText.setText(text);
        tabText.setBackgroundResource(backgroundId);
        // Font style 1, the same style the error screen texts use.
        Fonts.setFontType(activity, tabText, 1);

        return tabView;
    }

    private Bundle getDriverIdBundle(String driverId) {
        Bundle bundle = new Bundle();
        bundle.putString(DRIVER_ID, driverId);
        return bundle;
    }

    private void setDriverPicture() {
        if (imageLoader != null && driverImage != null) {
            // The avatar URL is built from the driver's picture path; the step is skipped when the
            // loader or the view is missing.
            driverImage.setImageUrl(Url.getDriversAvatarUrl(bratanexTeamDriver.getPictureUrl()), imageLoader);
        }
    }

    private void setDriverData() {
        driverName.setText(bratanexTeamDriver.getName());
        driverSurname.setText(bratanexTeamDriver.getSurname());
        // The country is a fixed literal and is not taken from the driver object.
        driverCountry.setText("España");
        driverNumber.setImageDrawable(getDriverNumberDrawable(bratanexTeamDriver.getName()));
    }

    private Drawable getDriverNumberDrawable(String driver){
        Drawable drawable = null;
        // "Marc" or "MARC" select the first drawable and any other name selects the second. Unlike
        // the list fragment there is no null fallback, so the name must be non-null here.
        if(driver.equalsIgnoreCase(DRIVER_NAME_MARC)) {
            drawable = ContextCompat.getDrawable(getContext(), R.mipmap.marc_marquez);

        } else {
            drawable = ContextCompat.getDrawable(getContext(), R.mipmap.pol_spargaro);
        }

        return drawable;

    }

    private void getInfoFromServer() {
        ServerRequest instance = ServerRequest.getInstance(activity);
        BratanexTeamDriverDetailsResponse bratanexTeamDriverDetailsResponse = new BratanexTeamDriverDetailsResponse(this);

        // The URL is built from the driver's info path, and the same response object serves as
        // both the success listener and the error listener.
        JsonObjectRequest request = new JsonObjectRequest(Url.getDriverDetailsUrl(bratanexTeamDriver.getInfoUrl()),
                null,
                bratanexTeamDriverDetailsResponse,
                bratanexTeamDriverDetailsResponse);
        // Caching is off, so every call, including a retry, goes to the network.
        request.setShouldCache(false);
        instance.addToRequestQueue(request);
    }

    /**
     * Stores the details and shows the info container; the header views are not refreshed from
     * them.
     */
    public void updateBratanexTeamDriverStatistics(BratanexTeamDriverDetails bratanexTeamDriverDetails) {
        this.bratanexTeamDriverDetails = bratanexTeamDriverDetails;
        setViews();
    }

    /**
     * Shows the error screen, hides the info container, then binds the error texts and the retry
     * action; a later error repeats this and replaces the listener.
     */
    public void setErrorViews() {
        showErrorScreen(true);
        showInfoContainer(false);
        setServerErrorScreen();
    }

    private void setViews() {
        showErrorScreen(false);
        showInfoContainer(true);
    }

    private void setServerErrorScreen() {
        TextView description = (TextView) errorScreen.findViewById(R.id.error_server_description);
        TextView retry = (TextView) errorScreen.findViewById(R.id.error_server_retry);

        ViewUtils.setCustomTypefaceTextView(activity, description, activity.getString(R.string.error_server_response), 1);
        ViewUtils.setCustomTypefaceTextView(activity, retry, activity.getString(R.string.go_ahead), 1);

        // Retry sends the same details request again; the error screen stays up until setViews
        // runs again.
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getInfoFromServer();
            }
        });
    }

    /**
     * The null checks let these visibility helpers run even when the layout lacks either view.
     */
    private void showErrorScreen(boolean state) {
        if (errorScreen != null) {
            errorScreen.setVisibility(state ? View.VISIBLE : View.GONE);
        }
    }

    private void showInfoContainer(boolean state) {
        if (infoContainer != null) {
            infoContainer.setVisibility(state ? View.VISIBLE : View.GONE);
        }
    }

}
