/*
 * Shows a tablet screen for a team's drivers: a row of driver profiles plus, for the selected
 * driver, a header, a career stats list, a championship standings list and a paged next-GP text.
 * On view creation it reads drivers from the local database, binds them, and requests the three
 * per-driver panels for driver 0. It then always asks the server for a fresh driver list. Each
 * Volley request gets a response object built with this fragment, and the public update and error
 * methods are the entry points for feeding results back. The driver list, the two adapters and the
 * paragraph index are state shared by these paths and by the click listeners, which hold this
 * fragment and a signed step or a list index.
 */
package com.bratanex.box.ui.fragments.repsolteam;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.NetworkImageView;
import com.calrobex.R;
import com.bratanex.box.adapters.repsolteam.BratanexTeamChampioshipStandingsAdapter;
import com.bratanex.box.adapters.repsolteam.BratanexTeamDriverCareerAdapter;
import com.bratanex.box.com.ServerRequest;
import com.bratanex.box.com.Url;
import com.bratanex.box.com.responses.repsolteam.BratanexTeamDriverCareerTabletResponse;
import com.bratanex.box.com.responses.repsolteam.BratanexTeamDriverChampionshipTabletResponse;
import com.bratanex.box.com.responses.repsolteam.BratanexTeamDriverListTabletResponse;
import com.bratanex.box.com.responses.repsolteam.BratanexTeamDriverNextGpDetailsTabletResponse;
import com.bratanex.box.constants.Languages;
import com.bratanex.box.database.DatabaseBratanexTeamDriver;
import com.bratanex.box.listeners.onclick.BratanexTeamDriverNextGpDescriptionTabletOnClickListener;
import com.bratanex.box.listeners.onclick.BratanexTeamDriverSelectedTabletOnClickListener;
import com.bratanex.box.objects.repsolteam.BratanexTeamChampionshipStandings;
import com.bratanex.box.objects.repsolteam.BratanexTeamDriver;
import com.bratanex.box.objects.repsolteam.BratanexTeamDriverStats;
import com.bratanex.box.objects.repsolteam.BratanexTeamNextGpDetails;
import com.bratanex.box.objects.repsolteam.BratanexTeamNextGpDrescriptionParagraph;
import com.bratanex.box.ui.activities.ActivityMain;
import com.bratanex.box.ui.activities.SplashActivity;
import com.bratanex.box.utils.Fonts;
import com.bratanex.box.utils.ViewUtils;
import com.bratanex.box.views.BratanexToolbar;

import java.util.List;

public class FragmentBratanexTeamDriversTablet extends Fragment{

    private static final int PREVIOUS_INFO = -1;                    // Pedir información anterior
    private static final int NEXT_INFO = 1;                      // Pedir información siguiente
    /**
     * Compared case-insensitively with a driver's name in getDriverNumberDrawable to choose
     * between the two number images.
     */
    private static final String DRIVER_NAME_MARC = "marc";

    /**
     * Host activity captured in onCreate and used as the context for the database, the Volley
     * singleton, fonts and adapters. It is also checked against ActivityMain for toolbar and
     * drawer access.
     */
    private Activity activity;
    /**
     * Root inflated in onCreateView; every findViewById in this class searches under it, so it
     * must be set before initViews and before any profile lookup.
     */
    private View fragmentView;

    /**
     * Starts as the database result and is replaced by updateBratanexTeamDriver; its indices are
     * the positions used by the profile listeners, setDriverDetails and setDriverInfoDescription.
     */
    private List<BratanexTeamDriver> bratanexTeamDriverDriversList;
    /**
     * Last lists passed to updateCareerInfo and updateChampionshipInfo, null until the first
     * update; they seed the adapters whenever the view is rebuilt.
     */
    private List<BratanexTeamDriverStats> bratanexTeamDriverStatsList;
    private List<BratanexTeamChampionshipStandings> bratanexTeamDriverChampionshipStandingList;
    /**
     * Paragraphs for the selected driver's next GP; setInfoCircuitDescription does nothing while
     * this is null.
     */
    private BratanexTeamNextGpDetails bratanexTeamNextGpDetails;

    /**
     * Created in onCreateView; the update methods skip all adapter work while these are null.
     */
    private BratanexTeamDriverCareerAdapter bratanexTeamDriverCareerAdapter;
    private BratanexTeamChampioshipStandingsAdapter bratanexTeamChampioshipStandingsAdapter;

    /**
     * Header views for the selected driver, filled by setDriverDetails; they are separate from the
     * name and image views found inside each profile.
     */
    private ImageView driverNumber;
    private TextView driverName;
    private TextView driverSurname;
    private TextView driverPoints;
    private TextView driverPointsUnit;
    private NetworkImageView driverImage;
    private TextView driverChampionship;
    private TextView driverPosition;
    private TextView driverChampionshipText;
    private TextView nextGpTitle;
    private TextView nextGpDescription;
    /**
     * Highlight areas of the first and second profile, bound in setBratanexTeamDriverData; the
     * second stays null while only one driver has been bound.
     */
    private View driver1Highlight;
    private View driver2Highlight;
    private LinearLayout mainContainer;
    private RelativeLayout serverErrorScreen;
    private LinearLayout driverCareerContainer;
    private RelativeLayout driverNextGpContainer;
    private LinearLayout driverChampionshipContainer;
    private TextView driverCareerNoAvailable;
    private TextView driverChampionshipNoAvailable;
    private TextView driverNextGpNoAvailable;

    private Button nextGpButtonRight;
    private Button nextGpButtonLeft;
    /**
     * Index into the next-GP paragraph list, moved by the step given to setInfoCircuitDescription
     * and reset to 0 by updateNextGpInfo.
     */
    private int gpDescriptionNumber = 0;

    /**
     * Volley image loader from the ServerRequest singleton, shared by the profile images and the
     * header image.
     */
    private ImageLoader imageLoader;

    private RecyclerView recyclerViewDriverCareerStats;
    private RecyclerView recyclerViewGrandPrixStandings;


    // Toolbar
    private BratanexToolbar bratanexToolbar;
    public String bratanexToolbarTitle;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured first so getBratanexToolbar and the ImageLoader lookup below have a context to
        // work with.
        activity = getActivity();
        // The toolbar is only available when the host is ActivityMain. Otherwise it stays null and
        // setBratanexToolbar does nothing.
        bratanexToolbar = getBratanexToolbar();
        imageLoader = ServerRequest.getInstance(activity).getImageLoader();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initViews must run right after inflation, because every later step reads the fields it
        // sets and setServerErrorScreen searches inside serverErrorScreen.
        fragmentView = getFragmentView(inflater, container);
        initViews();
        setOnclickNextGp();
        setTextViews();
        setServerErrorScreen();
        // Adapters are built before any load starts so responses find them non-null; on a rebuilt
        // view they begin from the lists stored by earlier updates.
        setDriverCareerStatsListView();
        setGrandPrixStandingsListView();
        // Runs on each view creation: cached drivers are bound at once, then the server list is
        // requested.
        getBratanexTeamDriver();
        SplashActivity.RUN_ANP = 0;
        return fragmentView;
    }




    @Override
    public void onResume() {
        super.onResume();
        // Toolbar title and drawer lock are reapplied on every resume, not only when the fragment
        // is created.
        setBratanexToolbar();
        unlockDrawerLayout();
    }


    // ----------------------------------- View --------------------------------------


    private View getFragmentView(LayoutInflater inflater, ViewGroup container){
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_bratanex_team_drivers_tablet, container, false);
    }

    private void initViews(){
        serverErrorScreen = (RelativeLayout)fragmentView.findViewById(R.id.server_error_screen);
        mainContainer = (LinearLayout)fragmentView.findViewById(R.id.bratanex_team_principal_driver_tablet_content);
        driverCareerContainer = (LinearLayout)fragmentView.findViewById(R.id.bratanex_team_driver_career_container_tablet);
        driverCareerNoAvailable = (TextView)fragmentView.findViewById(R.id.bratanex_team_driver_career_container_tablet_no_available);
        driverNextGpContainer = (RelativeLayout)fragmentView.findViewById(R.id.bratanex_team_driver_next_gp_circuit_container_tablet);
        driverNextGpNoAvailable = (TextView)fragmentView.findViewById(R.id.bratanex_team_driver_next_gp_circuit_tablet_no_available);
        driverChampionshipContainer = (LinearLayout)fragmentView.findViewById(R.id.bratanex_team_championship_tablet_container);
        driverChampionshipNoAvailable = (TextView)fragmentView.findViewById(R.id.bratanex_team_championship_tablet_details_no_available);
        driverName = (TextView) fragmentView.findViewById(R.id.bratanex_team_driver_description_name_tablet);
        driverNumber = (ImageView) fragmentView.findViewById(R.id.bratanex_team_driver_number_tablet);
        driverSurname = (TextView) fragmentView.findViewById(R.id.bratanex_team_driver_description_surname_tablet);
        driverPosition = (TextView) fragmentView.findViewById(R.id.bratanex_team_driver_career_position_tablet);
        driverImage = (NetworkImageView) fragmentView.findViewById(R.id.bratanex_team_driver_description_image);
        driverPoints = (TextView)fragmentView.findViewById(R.id.bratanex_team_driver_career_points_tablet);
        driverPointsUnit = (TextView)fragmentView.findViewById(R.id.bratanex_team_driver_career_points_unit_tablet);
        driverChampionship = (TextView)fragmentView.findViewById(R.id.bratanex_team_driver_details_championship_tablet);
        driverChampionshipText = (TextView)fragmentView.findViewById(R.id.bratanex_team_championship_position_text_tablet);
        nextGpButtonLeft = (Button) fragmentView.findViewById(R.id.bratanex_team_driver_next_gp_circuit_left_button_tablet);
        nextGpButtonRight = (Button) fragmentView.findViewById(R.id.bratanex_team_driver_next_gp_circuit_right_button_tablet);
        nextGpTitle = (TextView) fragmentView.findViewById(R.id.bratanex_team_driver_next_gp_title_tablet);
        nextGpDescription = (TextView) fragmentView.findViewById(R.id.bratanex_team_driver_next_gp_description_tablet);
        recyclerViewDriverCareerStats = (RecyclerView)fragmentView.findViewById(R.id.bratanex_team_driver_career_recycler_view_tablet);
        recyclerViewGrandPrixStandings = (RecyclerView)fragmentView.findViewById(R.id.bratanex_team_championship_tablet_recycler_view);
    }


    private void setDriverCareerStatsListView(){
        // setHasFixedSize tells the RecyclerView that item changes do not alter its own size, so
        // updates need no relayout of its parent.
        recyclerViewDriverCareerStats.setHasFixedSize(true);
        recyclerViewDriverCareerStats.setAdapter(getBratanexTeamDriverCareerAdapter());
        recyclerViewDriverCareerStats.setLayoutManager(new LinearLayoutManager(activity));
        recyclerViewDriverCareerStats.setItemAnimator(new DefaultItemAnimator());
    }

    private BratanexTeamDriverCareerAdapter getBratanexTeamDriverCareerAdapter(){
        // Built from the stored stats list, which is null on first creation; data arrives later
        // through updateDriverStats in updateCareerInfo.
        bratanexTeamDriverCareerAdapter = new BratanexTeamDriverCareerAdapter(activity, bratanexTeamDriverStatsList);
        bratanexTeamDriverCareerAdapter.notifyDataSetChanged();
        return bratanexTeamDriverCareerAdapter;
    }

    private void setGrandPrixStandingsListView(){
        recyclerViewGrandPrixStandings.setHasFixedSize(true);
        recyclerViewGrandPrixStandings.setAdapter(getBratanexTeamChampionshipStandingsAdapter());
        recyclerViewGrandPrixStandings.setLayoutManager(new LinearLayoutManager(activity));
        recyclerViewGrandPrixStandings.setItemAnimator(new DefaultItemAnimator());
    }

    private BratanexTeamChampioshipStandingsAdapter getBratanexTeamChampionshipStandingsAdapter(){
        // Same pattern as the career adapter: seeded from the stored standings list, refreshed
        // later through updateDriverChampionshipStandings.
        bratanexTeamChampioshipStandingsAdapter = new BratanexTeamChampioshipStandingsAdapter(activity, bratanexTeamDriverChampionshipStandingList);
        bratanexTeamChampioshipStandingsAdapter.notifyDataSetChanged();
        return bratanexTeamChampioshipStandingsAdapter;
    }


    // ----------------------------------- Listeners --------------------------------------------------


    private void setOnclickNextGp(){
        // Each listener is given this fragment and a signed step, NEXT_INFO or PREVIOUS_INFO,
        // matching the step argument setInfoCircuitDescription adds to the paragraph index.
        BratanexTeamDriverNextGpDescriptionTabletOnClickListener onClickNextInfo = new BratanexTeamDriverNextGpDescriptionTabletOnClickListener(this, NEXT_INFO);
        BratanexTeamDriverNextGpDescriptionTabletOnClickListener onClickPreviousInfo = new BratanexTeamDriverNextGpDescriptionTabletOnClickListener(this, PREVIOUS_INFO);
        nextGpButtonRight.setOnClickListener(onClickNextInfo);
        nextGpButtonLeft.setOnClickListener(onClickPreviousInfo);
    }


    // ----------------------------------- Obtener dos pilotos --------------------------------------------------


    private void getBratanexTeamDriver(){
        // The database is read first so the screen can fill before the network answers.
        bratanexTeamDriverDriversList = getBratanexTeamDriversFromDatabase();

        // A non-null but empty result gets one driver carrying only a fixed id, so
        // hasBratanexTeamDriver passes and the three panel requests go out with that id. A null
        // result skips this block and leaves the profiles unbound.
        if(bratanexTeamDriverDriversList != null && bratanexTeamDriverDriversList.isEmpty()) {
            BratanexTeamDriver bratanexTeamDriver = new BratanexTeamDriver();
            bratanexTeamDriver.setId("AMQ");
            bratanexTeamDriverDriversList.add(bratanexTeamDriver);
        }

        // Driver 0 is the initial selection: its id drives the three panel requests and its data
        // fills the header. No highlight is set here; setHighlight runs only from
        // setDriverInfoDescription.
        if (hasBratanexTeamDriver()) {
            setBratanexTeamDriversData();

            String driverId = bratanexTeamDriverDriversList.get(0).getId();
            getDriverCareerInfoFromServer(driverId);
            getDriverChampionshipStandingsInfoFromServer(driverId);
            getNextGpInfoFromServer(driverId);
            setDriverDetails(0);
        }
        // Fired whether or not cached drivers were found, so the server is asked even when the
        // cache filled the screen.
        getBratanexTeamDriversFromServer();
    }

    private boolean hasBratanexTeamDriver(){
        // True only for a non-null, non-empty list; both paths that read index 0 directly check
        // this first.
        return bratanexTeamDriverDriversList != null && !bratanexTeamDriverDriversList.isEmpty();
    }

    private List<BratanexTeamDriver> getBratanexTeamDriversFromDatabase(){
        // A new DatabaseBratanexTeamDriver is made for each read and is not kept afterwards.
        DatabaseBratanexTeamDriver databaseBratanexTeamDriver = new DatabaseBratanexTeamDriver(activity);
        return databaseBratanexTeamDriver.getBratanexTeamDriversFromDatabase();
    }

    public void getBratanexTeamDriversFromServer(){
        ServerRequest serverRequest = ServerRequest.getInstance(activity);
        String url = Url.getRespsolTeamDriverUrl();
        BratanexTeamDriverListTabletResponse bratanexTeamDriverListTabletResponse = new BratanexTeamDriverListTabletResponse(this);
        // The same response object serves as success listener and error listener; with a null JSON
        // body Volley sends a GET.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, null, bratanexTeamDriverListTabletResponse, bratanexTeamDriverListTabletResponse);
        // With caching off, Volley neither stores nor serves a cached copy, so every call goes to
        // the network.
        jsonObjectRequest.setShouldCache(false);
        serverRequest.addToRequestQueue(jsonObjectRequest);
    }

    private void getDriverCareerInfoFromServer(String driverId){
        ServerRequest serverRequest = ServerRequest.getInstance(activity);
        String url = Url.getDriverDetailsCareer(driverId);
        // A fresh response object is made for each call, so rapid driver switches leave several
        // career requests in flight at once.
        BratanexTeamDriverCareerTabletResponse bratanexTeamDriverCareerTabletResponse = new BratanexTeamDriverCareerTabletResponse(this);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, null, bratanexTeamDriverCareerTabletResponse, bratanexTeamDriverCareerTabletResponse);
        jsonObjectRequest.setShouldCache(false);
        serverRequest.addToRequestQueue(jsonObjectRequest);
    }

    private void getDriverChampionshipStandingsInfoFromServer(String driverId){
        ServerRequest serverRequest = ServerRequest.getInstance(activity);
        String url = Url.getDriverDetailsChampionship(driverId);
        BratanexTeamDriverChampionshipTabletResponse bratanexTeamDriverChampionshipTabletResponse = new BratanexTeamDriverChampionshipTabletResponse(this);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, null, bratanexTeamDriverChampionshipTabletResponse, bratanexTeamDriverChampionshipTabletResponse);
        jsonObjectRequest.setShouldCache(false);
        serverRequest.addToRequestQueue(jsonObjectRequest);
    }

    private void getNextGpInfoFromServer(String driverId){
        ServerRequest serverRequest = ServerRequest.getInstance(activity);
        // Next-GP text is always requested with the Spanish language constant, whatever the device
        // locale.
        String url = Url.getDriverDetailsNextGp(driverId, Languages.SPANISH);
        BratanexTeamDriverNextGpDetailsTabletResponse bratanexTeamDriverNextGpDetailsTabletResponse = new BratanexTeamDriverNextGpDetailsTabletResponse(this);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, null, bratanexTeamDriverNextGpDetailsTabletResponse, bratanexTeamDriverNextGpDetailsTabletResponse);
        jsonObjectRequest.setShouldCache(false);
        serverRequest.addToRequestQueue(jsonObjectRequest);
    }


    // ----------------------------------- Dos pilotos --------------------------------------------------


    private void setBratanexTeamDriversData(){
        // Same test as hasBratanexTeamDriver; an empty or null list leaves profiles and visibility
        // untouched.
        if(bratanexTeamDriverDriversList != null && !bratanexTeamDriverDriversList.isEmpty()) {
            int driversSize = bratanexTeamDriverDriversList.size();
            for (int i = 0; i < driversSize; i++) {
                // Index 0 binds the principal profile view and every other index binds the
                // secondary one, so with three drivers index 2 rebinds the view that index 1
                // filled.
                View driver = (i == 0) ? getBratanexTeamDriverView(R.id.bratanex_team_principal_driver_tablet) : getBratanexTeamDriverView(R.id.bratanex_team_secondary_driver_tablet);
                setBratanexTeamDriverData(driver, bratanexTeamDriverDriversList.get(i), i);
            }
            // Once profiles are bound, the main content replaces the server-error screen, so a
            // later successful list also clears an earlier error view.
            setViewInfo();
        }
    }

    private View getBratanexTeamDriverView(int viewId){
        return fragmentView.findViewById(viewId);
    }

    private void setBratanexTeamDriverData(View driverProfile, BratanexTeamDriver bratanexTeamDriver, int driverPosition){
        // These locals shadow the header fields of the same names; here they are the views inside
        // a single profile.
        TextView driverName = (TextView) driverProfile.findViewById(R.id.bratanex_team_driver_name);
        TextView driverSurname = (TextView) driverProfile.findViewById(R.id.bratanex_team_driver_surname);
        NetworkImageView driverImage = (NetworkImageView) driverProfile.findViewById(R.id.bratanex_team_profile_driver_image);
        // setHighlight reads both highlight fields, and skips the secondary one while the
        // secondary profile has not been bound.
        if (driverPosition == 0) {
            driver1Highlight = driverProfile.findViewById(R.id.bratanex_team_profile_driver_highlight_area);
        } else {
            driver2Highlight = driverProfile.findViewById(R.id.bratanex_team_profile_driver_highlight_area);
        }
        setDriverPicture(driverImage, bratanexTeamDriver);
        driverName.setText(bratanexTeamDriver.getName());
        Fonts.setFontType(activity, driverName, 2);
        driverSurname.setText(bratanexTeamDriver.getSurname());
        Fonts.setFontType(activity, driverSurname, 2);
        // The listener is given the profile's list index rather than the driver object, and
        // setDriverInfoDescription resolves such an index against the list current at that moment.
        setDriverClickListener(driverProfile, driverPosition);
    }


    // ----------------------------------- TextViews --------------------------------------------------


    private void setTextViews(){
        Fonts.setFontType(activity, driverName, 2);
        Fonts.setFontType(activity, driverSurname, 2);
        Fonts.setFontType(activity, driverPosition, 0);
        Fonts.setFontType(activity, driverPoints, 0);
        Fonts.setFontType(activity, driverPointsUnit, 2);
        Fonts.setFontType(activity, driverChampionship, 2);
        Fonts.setFontType(activity, driverChampionshipText, 2);
        Fonts.setFontType(activity, nextGpTitle, 0);
        Fonts.setFontType(activity, nextGpDescription, 2);
    }


    // ----------------------------------- ImageView --------------------------------------------------


    private void setDriverPicture(NetworkImageView driverImage, BratanexTeamDriver bratanexTeamDriver){
        // Without a loader the profile image is simply left unset.
        if (imageLoader != null){
            String imageUrl = bratanexTeamDriver.getPictureVerticalUrl();
            driverImage.setImageUrl(Url.getDriversAvatarUrl(imageUrl), imageLoader);
        }
    }


    // ----------------------------------- Datos de pilotos --------------------------------------------------


    public void setDriverInfoDescription(int driverPosition) {
        // A null list or an index at or past the end is ignored. With two drivers, index 1 reloads
        // the panels, header and highlight, while index 2 does nothing.
        if(bratanexTeamDriverDriversList != null && driverPosition < bratanexTeamDriverDriversList.size()) {
            String driverId = bratanexTeamDriverDriversList.get(driverPosition).getId();
            getDriverCareerInfoFromServer(driverId);
            getDriverChampionshipStandingsInfoFromServer(driverId);
            getNextGpInfoFromServer(driverId);
            setDriverDetails(driverPosition);
            setHighlight(driverPosition);
        }
    }

    private void setDriverDetails(int driverPosition){
        // No bounds check here, so callers must pass an index already known to be valid.
        BratanexTeamDriver driver = bratanexTeamDriverDriversList.get(driverPosition);
        driverName.setText(driver.getName());
        driverSurname.setText(driver.getSurname());
        // The parameter is reused: after indexing the list it holds the driver's championship
        // position, which is why the TextView field it shadows is reached through this.
        driverPosition = driver.getPosition();
        // getString formats that position into the bratanex_team_position resource string.
        this.driverPosition.setText(getString(R.string.bratanex_team_position, driverPosition));
        int points = driver.getPoints();
        driverPoints.setText(String.valueOf(points));
        driverPointsUnit.setText(driver.getPointsUnit());
        // Type and year are joined by a space, so a type of "Cup" and a year of 7 give "Cup 7".
        driverChampionship.setText(String.format("%s %d", driver.getChampionshipType(), driver.getChampionshipYear()));
        // The header uses getPictureUrl, while the profiles use getPictureVerticalUrl.
        driverImage.setImageUrl(Url.getDriversAvatarUrl(driver.getPictureUrl()) , imageLoader);
        driverNumber.setImageDrawable(getDriverNumberDrawable(driver.getName()));
    }

    private Drawable getDriverNumberDrawable(String driverName){
        Drawable driverNumberDrawable;
        // Only a case-insensitive match with the name constant selects the first image; any other
        // name, including null, gets the second.
        if (driverName != null && driverName.equalsIgnoreCase(DRIVER_NAME_MARC)) {
            driverNumberDrawable = ContextCompat.getDrawable(this.getContext(), R.mipmap.marc_marquez);
        } else {
            driverNumberDrawable = ContextCompat.getDrawable(this.getContext(), R.mipmap.pol_spargaro);
        }
        return driverNumberDrawable;
    }


    private void setDriverClickListener(View driverProfile, int driverPosition){
        BratanexTeamDriverSelectedTabletOnClickListener bratanexTeamDriverSelectedTabletOnClickListener = new BratanexTeamDriverSelectedTabletOnClickListener(this, driverPosition);
        driverProfile.setOnClickListener(bratanexTeamDriverSelectedTabletOnClickListener);
    }


    private void setHighlight(int driverPosition){
        // Position 0 shows the first highlight and hides the second if it is bound. Any other
        // position does the reverse and needs both highlights bound.
        if (driverPosition == 0) {
            driver1Highlight.setVisibility(View.VISIBLE);
            if (driver2Highlight != null) driver2Highlight.setVisibility(View.GONE);
        } else {
            driver1Highlight.setVisibility(View.GONE);
            driver2Highlight.setVisibility(View.VISIBLE);
        }
    }


    // ------------------------------------- BratanexToolbar -----------------------------------------------------------

    private void setBratanexToolbar() {
        if (bratanexToolbar != null) {
            // bratanexToolbarTitle is public and read only at resume time. A non-empty value must be
            // set before onResume to replace the default menu title.
            if (!TextUtils.isEmpty(bratanexToolbarTitle))
                bratanexToolbar.setTitle(bratanexToolbarTitle);
            else
                bratanexToolbar.setTitle(activity.getString(R.string.navigation_menu_header_5));
            bratanexToolbar.setHomeButton(R.mipmap.ic_menu_white);
        }
    }


    private BratanexToolbar getBratanexToolbar() {
        if (activity != null && activity instanceof ActivityMain) return ((ActivityMain) activity).getBratanexToolbar();
        else return null;
    }


    // --------------------------------------- DrawerLayout --------------------------------------------


    private void unlockDrawerLayout() {
        // Only the start-edge lock mode is checked, but the one-argument setDrawerLockMode applies
        // the unlocked mode to every drawer edge.
        if (activity != null && activity instanceof ActivityMain) {
            DrawerLayout mDrawerLayout = ((ActivityMain) activity).getDrawerLayout();
            if (mDrawerLayout != null) {
                if (mDrawerLayout.getDrawerLockMode(GravityCompat.START) != DrawerLayout.LOCK_MODE_UNLOCKED) {
                    mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                }
            }
        }
    }


    // ----------------------------------- Fragment interaction --------------------------------------------------


    public void updateBratanexTeamDriver(List<BratanexTeamDriver> bratanexTeamDriverArrayList){
        // The list reference is replaced even when the new list is null or empty. In that case the
        // views already shown stay as they are, and later clicks do nothing because
        // setDriverInfoDescription checks the list and its size.
        bratanexTeamDriverDriversList = bratanexTeamDriverArrayList;

        // A usable list rebinds the profiles and then selects driver 0 through
        // setDriverInfoDescription, which also reloads the panels and sets the highlight.
        if (hasBratanexTeamDriver()) {
            setBratanexTeamDriversData();
            setDriverInfoDescription(0);
        }
    }

    public void updateCareerInfo(List<BratanexTeamDriverStats> bratanexTeamDriverStatsList) {
        // Stored even when the adapter is null, so a rebuilt view can start from this list.
        this.bratanexTeamDriverStatsList = bratanexTeamDriverStatsList;
        if(bratanexTeamDriverCareerAdapter != null) {
            bratanexTeamDriverCareerAdapter.updateDriverStats(bratanexTeamDriverStatsList);
            // Clearing the error shows the career panel again after an earlier failure marked it
            // unavailable.
            setDriverCareerInfoError(false);
        }
    }

    public void updateChampionshipInfo(List<BratanexTeamChampionshipStandings> bratanexTeamChampionshipStandingses) {
        bratanexTeamDriverChampionshipStandingList = bratanexTeamChampionshipStandingses;
        // Same pattern as updateCareerInfo: the list is stored, the adapter refreshed if present,
        // and the unavailable message hidden.
        if(bratanexTeamChampioshipStandingsAdapter != null) {
            bratanexTeamChampioshipStandingsAdapter.updateDriverChampionshipStandings(bratanexTeamDriverChampionshipStandingList);
            setDriverChampionshipInfoError(false);
        }
    }

    public void updateNextGpInfo(BratanexTeamNextGpDetails bratanexTeamNextGpDetails) {
        this.bratanexTeamNextGpDetails = bratanexTeamNextGpDetails;
        // The index is reset before showing, so a new driver's text starts at its first paragraph
        // and an index from the previous driver cannot run past a shorter list.
        gpDescriptionNumber = 0;
        setInfoCircuitDescription(0);
        // The panel becomes visible even if an earlier request had marked it unavailable.
        setNextGpInfoError(false);
    }

    public void setInfoCircuitDescription(int step){
        if(bratanexTeamNextGpDetails != null) {
            // The step is added before indexing: 0 redisplays the current paragraph, NEXT_INFO
            // moves forward and PREVIOUS_INFO moves back. The button visibility set below keeps
            // the index in range, because a hidden button cannot be clicked.
            gpDescriptionNumber += step;
            BratanexTeamNextGpDrescriptionParagraph bratanexTeamNextGpDrescriptionParagraph = bratanexTeamNextGpDetails.getGpDescriptionList().get(gpDescriptionNumber);
            nextGpTitle.setText(bratanexTeamNextGpDrescriptionParagraph.getTitle());
            nextGpDescription.setText(bratanexTeamNextGpDrescriptionParagraph.getDescription());

            // With three paragraphs, index 0 shows only the right button, index 1 shows both, and
            // index 2, equal to size - 1, shows only the left.
            if(gpDescriptionNumber == 0) {
                showButtonRigh(true);
                showButtonLeft(false);
            } else if(gpDescriptionNumber == (bratanexTeamNextGpDetails.getGpDescriptionList().size() -1)) {
                showButtonRigh(false);
                showButtonLeft(true);
            } else {
                showButtonRigh(true);
                showButtonLeft(true);
            }

            // Checked last so it overrides the first branch: with one paragraph, index 0 is both
            // first and last, and both buttons are hidden.
            if(bratanexTeamNextGpDetails.getGpDescriptionList().size() == 1){
                showButtonRigh(false);
                showButtonLeft(false);
            }
        }
    }

    private void showMainContent(boolean isVisible) {
        mainContainer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    private void showNoAvailableMessage(boolean isVisible) {
        serverErrorScreen.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    private void showNextGpContent(boolean isVisible) {
        driverNextGpContainer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    private void showCareerContent(boolean isVisible) {
        driverCareerContainer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    private void showChampionshipContent(boolean isVisible) {
        driverChampionshipContainer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    private void showNextGpNoAvailableMessage(boolean isVisible) {
        driverNextGpNoAvailable.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    private void showCareerNoAvailableMessage(boolean isVisible) {
        driverCareerNoAvailable.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    private void showChampionshipNoAvailableMessage(boolean isVisible) {
        driverChampionshipNoAvailable.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Called only from setBratanexTeamDriversData, so the main content appears once profiles have
     * been bound.
     */
    private void setViewInfo(){
        showMainContent(true);
        showNoAvailableMessage(false);
    }

    /**
     * Hides the whole main content behind the server-error screen, whose retry label asks for the
     * driver list again.
     */
    public void setErrorView(){
        showMainContent(false);
        showNoAvailableMessage(true);
    }

    /**
     * Shows either the panel or its unavailable message, never both; the Boolean is unboxed, so it
     * must not be null.
     */
    public void setDriverCareerInfoError(Boolean error) {
        showCareerContent(!error);
        showCareerNoAvailableMessage(error);
    }

    public void setDriverChampionshipInfoError(Boolean error) {
        showChampionshipContent(!error);
        showChampionshipNoAvailableMessage(error);
    }

    public void setNextGpInfoError(Boolean error) {
        showNextGpContent(!error);
        showNextGpNoAvailableMessage(error);
    }

    private void showButtonRigh(boolean show) {
        nextGpButtonRight.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void showButtonLeft(boolean show) {
        nextGpButtonLeft.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void setServerErrorScreen(){
        // Both labels are looked up inside serverErrorScreen, so initViews must already have run.
        final TextView errroServerResponse = (TextView) serverErrorScreen.findViewById(R.id.error_server_description);
        final TextView retryServerResponse = (TextView) serverErrorScreen.findViewById(R.id.error_server_retry);
        ViewUtils.setCustomTypefaceTextView(activity, errroServerResponse, activity.getString(R.string.error_server_response), 1);
        ViewUtils.setCustomTypefaceTextView(activity, retryServerResponse, activity.getString(R.string.go_ahead), 1);
        retryServerResponse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                // Retry only fetches the driver list. The per-driver panels reload once
                // updateBratanexTeamDriver selects driver 0.
                getBratanexTeamDriversFromServer();
            }
        });
    }
}
