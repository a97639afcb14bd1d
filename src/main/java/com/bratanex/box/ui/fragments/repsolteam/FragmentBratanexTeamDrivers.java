/*
 * Shows the team's drivers on two cards. Creating the view reads the stored drivers from the local
 * database, fills the cards at once if there are any, and then always requests a fresh list from
 * the server. The list response object receives this fragment, and updateBratanexTeamDriver
 * replaces the list and refills the cards. Each onResume restores the toolbar title and menu icon
 * and unlocks the drawer that the statistics fragment locks. Tapping a card hands its driver to
 * BratanexTeamDriverOnClickListener.
 */
package com.bratanex.box.ui.fragments.repsolteam;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.NetworkImageView;
import com.calrobex.R;
import com.bratanex.box.com.ServerRequest;
import com.bratanex.box.com.Url;
import com.bratanex.box.com.responses.repsolteam.BratanexTeamDriverListResponse;
import com.bratanex.box.database.DatabaseBratanexTeamDriver;
import com.bratanex.box.listeners.onclick.BratanexTeamDriverOnClickListener;
import com.bratanex.box.objects.repsolteam.BratanexTeamDriver;
import com.bratanex.box.ui.activities.ActivityMain;
import com.bratanex.box.ui.activities.SplashActivity;
import com.bratanex.box.utils.Fonts;
import com.bratanex.box.views.BratanexToolbar;

import java.util.List;

public class FragmentBratanexTeamDrivers extends Fragment {

    private static final String DRIVER_NAME_MARC = "marc";

    private View fragmentView;
    private Activity activity;
    private ImageLoader imageLoader;
    private BratanexToolbar bratanexToolbar;
    /**
     * Public and set from outside; it is read on each onResume.
     */
    public String bratanexToolbarTitle;
    /**
     * Replaced as a whole by the database read or by updateBratanexTeamDriver, and may be null.
     */
    private List<BratanexTeamDriver> bratanexTeamDriverDriversList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = getActivity();
        bratanexToolbar = getBratanexToolbar();
        imageLoader = ServerRequest.getInstance(activity).getImageLoader();
        // Resets SplashActivity.RUN_ANP to 0 each time this fragment is created.
        SplashActivity.RUN_ANP = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = getFragmentView(inflater, container);
        getBratanexTeamDriver();

        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Running this in onResume rather than onCreateView restores the title and icon, and
        // unlocks the drawer, when the user comes back from the statistics screen.
        setBratanexToolbar();
        unlockDrawerLayout();
    }

    private View getFragmentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_bratanex_team_drivers, container, false);
    }

    private void getBratanexTeamDriver() {
        bratanexTeamDriverDriversList = getBratanexTeamDriversFromDatabase();
        // A null list skips both the placeholder and the card filling, but the server request is
        // still sent.
        if (bratanexTeamDriverDriversList != null) {
            // An empty database still gets one placeholder driver with a fixed id
            if (bratanexTeamDriverDriversList.isEmpty()) {
                // Because of the placeholder, hasBratanexTeamDriver returns true and the principal
                // card is filled from it.
                BratanexTeamDriver driver = new BratanexTeamDriver();
                driver.setId("AMQ");

                bratanexTeamDriverDriversList.add(driver);
            }
        }

        if (hasBratanexTeamDriver()) {
            setBratanexTeamDriversData();
        }

        // Called whether or not local data was found, so the server result can overwrite the cards
        // filled from the database.
        getBratanexTeamDriversFromServer();
    }

    private boolean hasBratanexTeamDriver() {
        // A null list counts as having no drivers.
        return bratanexTeamDriverDriversList != null ? !bratanexTeamDriverDriversList.isEmpty() : false;
    }

    private List<BratanexTeamDriver> getBratanexTeamDriversFromDatabase() {
        // A new database helper is created for each read.
        DatabaseBratanexTeamDriver databaseBratanexTeamDriver = new DatabaseBratanexTeamDriver(activity);
        return databaseBratanexTeamDriver.getBratanexTeamDriversFromDatabase();
    }

    public void getBratanexTeamDriversFromServer() {
        ServerRequest instance = ServerRequest.getInstance(activity);
        BratanexTeamDriverListResponse bratanexTeamDriverListResponse = new BratanexTeamDriverListResponse(this);
        JsonObjectRequest request = new JsonObjectRequest(Url.getRespsolTeamDriverUrl(),
                                                            null,
                                                            bratanexTeamDriverListResponse,
                                                            bratanexTeamDriverListResponse);
        request.setShouldCache(false);
        instance.addToRequestQueue(request);
    }

    private void setBratanexTeamDriversData() {
        if (bratanexTeamDriverDriversList != null && !bratanexTeamDriverDriversList.isEmpty()) {
            int numDrivers = bratanexTeamDriverDriversList.size();
            // Index 0 fills the principal card and every later index fills the secondary card. For
            // example, with three drivers, index 1 and then index 2 both write the secondary card,
            // so the last driver's data is what stays.
            for (int i = 0; i < numDrivers; i++) {
                View driverView = i == 0 ? getBratanexTeamDriverView(R.id.bratanex_team_principal_driver) :
                                            getBratanexTeamDriverView(R.id.bratanex_team_secondary_driver);
                setBratanexTeamDriverData(driverView, bratanexTeamDriverDriversList.get(i));
            }
        }
    }

    private View getBratanexTeamDriverView(int id) {
        return fragmentView.findViewById(id);
    }

    private void setBratanexTeamDriverData(View bratanexTeamDriverView, BratanexTeamDriver bratanexTeamDriver) {
        TextView name = (TextView) bratanexTeamDriverView.findViewById(R.id.bratanex_team_driver_name);
        TextView surname = (TextView) bratanexTeamDriverView.findViewById(R.id.bratanex_team_driver_surname);
        TextView points = (TextView) bratanexTeamDriverView.findViewById(R.id.bratanex_team_driver_points);
        TextView pointsUnit = (TextView) bratanexTeamDriverView.findViewById(R.id.bratanex_team_driver_points_unit);
        TextView position = (TextView) bratanexTeamDriverView.findViewById(R.id.bratanex_team_driver_position);
        TextView championship = (TextView) bratanexTeamDriverView.findViewById(R.id.bratanex_team_driver_championship);
        TextView championshipSeason = (TextView) bratanexTeamDriverView.findViewById(R.id.bratanex_team_driver_championship_season);
        NetworkImageView driverImage = (NetworkImageView) bratanexTeamDriverView.findViewById(R.id.bratanex_team_profile_driver_image);
        // Every lookup assumes the card layout contains each of these ids.
        ImageView driverNumber = (ImageView) bratanexTeamDriverView.findViewById(R.id.bratanex_team_driver_dorsal);

        setDriverPicture(driverImage, bratanexTeamDriver);

        name.setText(bratanexTeamDriver.getName());
        Fonts.setFontType(activity, name, 2);

        surname.setText(bratanexTeamDriver.getSurname());
        Fonts.setFontType(activity, surname, 2);

        // Numbers use font style 0 and text uses style 2; the position is passed as a format
        // argument to a string resource.
        points.setText(String.valueOf(bratanexTeamDriver.getPoints()));
        Fonts.setFontType(activity, points, 0);

        pointsUnit.setText(bratanexTeamDriver.getPointsUnit());
        Fonts.setFontType(activity, pointsUnit, 2);

        position.setText(getString(R.string.bratanex_team_position, bratanexTeamDriver.getPosition()));
        Fonts.setFontType(activity, position, 0);

        championship.setText(bratanexTeamDriver.getChampionshipType());
        Fonts.setFontType(activity, championship, 2);

        championshipSeason.setText(String.valueOf(bratanexTeamDriver.getChampionshipYear()));
        Fonts.setFontType(activity, championshipSeason, 2);

        // Each refill replaces the card's earlier click listener with one for the new driver.
        setDriverClickListener(bratanexTeamDriverView, bratanexTeamDriver);
        driverNumber.setImageDrawable(getDriverNumberDrawable(bratanexTeamDriver.getName()));
    }

    private Drawable getDriverNumberDrawable(String driverName){
        Drawable drawable = null;
        // A null name is replaced by a literal that never matches DRIVER_NAME_MARC, so it takes
        // the second drawable instead of failing at equalsIgnoreCase.
        if(driverName == null){
            driverName = "Alex";
        }
        if(driverName.equalsIgnoreCase(DRIVER_NAME_MARC)){
            drawable = ContextCompat.getDrawable(getContext(), R.mipmap.marc_marquez);

        } else {
            drawable = ContextCompat.getDrawable(getContext(), R.mipmap.pol_spargaro);
        }

        return drawable;

    }

    private void setDriverPicture(NetworkImageView driverImage, BratanexTeamDriver bratanexTeamDriver) {
        // Only the loader is checked here; the image view is assumed to exist in the card.
        if (imageLoader != null) {
            driverImage.setImageUrl(Url.getDriversAvatarUrl(bratanexTeamDriver.getPictureUrl()), imageLoader);
        }
    }

    private void setDriverClickListener(View targetView, BratanexTeamDriver bratanexTeamDriver) {
        targetView.setOnClickListener(new BratanexTeamDriverOnClickListener(activity, bratanexTeamDriver));
    }

    private void setBratanexToolbar() {
        if (bratanexToolbar != null) {
            // bratanexToolbarTitle is set from outside. When it is null or empty, the title falls
            // back to the menu header string.
            if (!TextUtils.isEmpty(bratanexToolbarTitle)) {
                bratanexToolbar.setTitle(bratanexToolbarTitle);
            } else {
                bratanexToolbar.setTitle(activity.getString(R.string.navigation_menu_header_5));
            }
            // The menu icon replaces the back arrow that the statistics fragment sets.
            bratanexToolbar.setHomeButton(R.mipmap.ic_menu_white);
        }
    }

    private BratanexToolbar getBratanexToolbar() {
        if (activity != null && activity instanceof ActivityMain) {
            return ((ActivityMain) activity).getBratanexToolbar();
        } else {
            return null;
        }
    }

    private void unlockDrawerLayout() {
        if (activity != null && activity instanceof ActivityMain) {
            DrawerLayout drawerLayout = ((ActivityMain) activity).getDrawerLayout();
            // The lock mode is changed only when it is not already unlocked.
            if (drawerLayout != null && drawerLayout.getDrawerLockMode(GravityCompat.START) != DrawerLayout.LOCK_MODE_UNLOCKED) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }
        }
    }

    public void updateBratanexTeamDriver(List<BratanexTeamDriver> driverList) {
        // The list is replaced even when the new one is null or empty; in that case the cards are
        // left with their previous contents.
        bratanexTeamDriverDriversList = driverList;
        if (hasBratanexTeamDriver()) {
            setBratanexTeamDriversData();
        }
    }

}
