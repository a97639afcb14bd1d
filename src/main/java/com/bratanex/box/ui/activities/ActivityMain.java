package com.bratanex.box.ui.activities;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.JsonObjectRequest;
import com.crashlytics.android.Crashlytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.calrobex.R;
import com.bratanex.box.adapters.menu.NavigationMenuAdapter;
import com.bratanex.box.com.ServerRequest;
import com.bratanex.box.com.Url;
import com.bratanex.box.com.responses.promotions.PromotionsActivityMainListResponse;
import com.bratanex.box.listeners.onclick.NavigationMenuOnClickListener;
import com.bratanex.box.listeners.ongloballayout.MainContainerOnGlobalLayout;
import com.bratanex.box.listeners.onslide.NavigationMenuOnSlideListener;
import com.bratanex.box.objects.menu.NavigationMenuItem;
import com.bratanex.box.preferences.Preferences;
import com.bratanex.box.ui.fragments.FragmentsHandler;
import com.bratanex.box.ui.fragments.breakingnews.FragmentBreakingNews;
import com.bratanex.box.ui.fragments.youngriders.FragmentYoungRiders;
import com.bratanex.box.utils.Converter;
import com.bratanex.box.utils.Device;
import com.bratanex.box.utils.Fonts;
import com.bratanex.box.views.BratanexToolbar;
import com.bratanex.box.widgets.AnimatedExpandableListView;

import io.fabric.sdk.android.Fabric;

import java.io.File;
import java.util.List;

/**
 * Main activity of the application which holds the navigation menu and the fragment container
 * where the sections are displayed.
 */
public class ActivityMain extends AppCompatActivity {

    /** Drawer layout. */
    private DrawerLayout drawerLayout;

    /** Custom toolbar. */
    private BratanexToolbar bratanexToolbar;

    /**
     * Activity views.
     */
    private LinearLayout mainContainer;
    private Toolbar toolbar;
    private AnimatedExpandableListView animatedExpandableListView;
    private LinearLayout drawerContainer;
    private TextView drawerTitle;

    /** Navigation menu header click listener. */
    private NavigationMenuOnClickListener navigationMenuOnClickListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The order matters. Crash reporting starts before the later steps. The language is
        // applied before setContentView inflates the layout. initViews must run before any step
        // that uses the view fields.
        setScreenOrientation();
        Fabric.with(this, new Crashlytics());
        deleteCache();
        setApplicationLanguage();
        setContentView(R.layout.activity_main);
        initViews();
        setMainContainer();
        setToolbar();
        setDrawerTitle();
        setDrawerLayout();
        // The menu and its click listener must exist before setInitialSection, because
        // highlighting does nothing while the listener is null.
        setAnimatedExpandableListViewWithPromotions(false);
        getPromotionsWallpapersListFromServer();
        setInitialSection();

        // Requests the push token so it gets generated.
        FirebaseInstanceId.getInstance().getToken();
    }

    /**
     * Runs on every creation of this activity. Failures are printed and otherwise ignored.
     */
    private void deleteCache() {
        try
        {
            File dir = getCacheDir();
            deleteDir(dir);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Recursively deletes the directory itself as well. It stops at the first entry that cannot be
     * deleted, leaving the rest in place. Returns false for null or missing paths.
     */
    private static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory())
        {
            // list() returns null if the directory cannot be read. The resulting exception is
            // caught in deleteCache.
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++)
            {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success)
                {
                    return false;
                }
            }
            return dir.delete();
        }
        else if(dir!= null && dir.isFile())
        {
            return dir.delete();
        }
        else
        {
            return false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // After handling home, super still runs, so the event is not consumed here.
        if (item.getItemId() == android.R.id.home) {
            handleToolbarHomeButtonAction();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {

        // Back closes an open drawer first and only otherwise leaves the screen.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawers();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Retrieve the drawer layout.
     *
     * @return the drawer layout.
     */
    public DrawerLayout getDrawerLayout() {
        return drawerLayout;
    }

    /**
     * Retrieve the bratanex toolbar.
     *
     * @return the bratanex toolbar.
     */
    public BratanexToolbar getBratanexToolbar() {
        return bratanexToolbar;
    }

    /**
     * Close the navigation menu if it's open.
     */
    public void closeNavigationMenu() {
        if (drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawers();
        }
    }

    /**
     * Replace the current fragment for the selected one.
     *
     * @param fragment that is going to replace the current one.
     * @param addToBackStack if the current fragment is going to be added to the back stack.
     * @param hasParent if the transaction uses the slide animations.
     */
    public void replaceFragment(Fragment fragment, boolean addToBackStack, boolean hasParent) {

        Fragment currentFragment = getCurrentFragment();

        // These two fragments get removeViews before being replaced. Other fragment types are
        // replaced as they are.
        if (currentFragment instanceof FragmentBreakingNews) {
            ((FragmentBreakingNews) currentFragment).removeViews();
        }
        if (currentFragment instanceof FragmentYoungRiders) {
            ((FragmentYoungRiders) currentFragment).removeViews();
        }

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (hasParent) {
            // The argument order is enter, exit, pop enter, pop exit.
            fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
        }

        fragmentTransaction.replace(R.id.fragment_container, fragment);

        if (addToBackStack) {
            // The entry is unnamed, so back simply pops to the previous fragment.
            fragmentTransaction.addToBackStack(null);
        }

        // commit is asynchronous, so getCurrentFragment may still return the old fragment right
        // after this call.
        fragmentTransaction.commit();
    }

    /**
     * Get the current fragment displayed in the fragment container of the activity.
     *
     * @return the current fragment displayed.
     */
    public Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * Highlight the current section in the navigation menu.
     *
     * @param position to set the title of the group with another colour.
     */
    public void highlightCurrentNavigationMenuSection(int position) {
        if (navigationMenuOnClickListener != null) {
            navigationMenuOnClickListener.setGroupTitleColor(position);
        }
    }

    /**
     * Highlight the current section child in the navigation menu.
     *
     * @param groupPosition to set the title of the child with another colour.
     */
    public void highlightCurrentNavigationMenuSectionChild(int groupPosition, int childPosition) {
        if (navigationMenuOnClickListener != null) {
            navigationMenuOnClickListener.setGroupChildTitleColor(groupPosition, childPosition);
        }
    }

    /**
     * Set the current language in which the application is going to work.
     */
    private void setApplicationLanguage() {

        // Falls back to the device default when no language has been stored.
        int language = Preferences.getInstance().getPreferenceInt(this,
                "setting_language", Device.getDefaultLanguage());

        Device.setLanguage(this, language);
    }

    /**
     * Set the screen orientation depending on the type of the device.
     * If it's a tablet it will be locked in landscape orientation.
     * If it's a phone it will be locked in portrait orientation.
     */
    private void setScreenOrientation() {
        setRequestedOrientation((Device.isTablet(this)) ?
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE :
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Set the toolbar and replace the default ActionBar.
     */
    private void setToolbar() {

        bratanexToolbar = new BratanexToolbar(this, toolbar);
        // getSupportActionBar is null until setSupportActionBar has run, so these two lines must
        // stay in this order.
        setSupportActionBar(bratanexToolbar.getToolbar());
        bratanexToolbar.setActionBar(getSupportActionBar());
        bratanexToolbar.hideDefaultTitle();
        bratanexToolbar.setHomeButton(R.mipmap.ic_menu_white);
    }

    /**
     * Get the references of the views.
     */
    private void initViews() {

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        animatedExpandableListView = (AnimatedExpandableListView) findViewById(R.id.animated_expandable_list_view);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mainContainer = (LinearLayout) findViewById(R.id.main_container);
        drawerContainer = (LinearLayout) findViewById(R.id.drawer_container);
        drawerTitle = (TextView) findViewById(R.id.navigation_menu_header_title);
    }

    /**
     * Set the global listener of the main container layout.
     */
    private void setMainContainer() {
        mainContainer.getViewTreeObserver().addOnGlobalLayoutListener(new MainContainerOnGlobalLayout(this, mainContainer));
    }

    /**
     * Get the title of the drawer title and set its type for the selected language.
     */
    private void setDrawerTitle() {
        Fonts.setFontType(this, drawerTitle, 0);
    }

    /**
     * Set the drawer layout with its elements.
     */
    private void setDrawerLayout() {

        NavigationMenuOnSlideListener navigationMenuOnSlideListener = new NavigationMenuOnSlideListener(
                this, drawerLayout, null, drawerContainer,
                R.string.app_name, R.string.app_name);
        // Set after construction because the constructor does not take the content container.
        navigationMenuOnSlideListener.containerView = mainContainer;

        drawerLayout.setDrawerListener(navigationMenuOnSlideListener);
        // With a transparent scrim, the content is not dimmed while the drawer is open.
        drawerLayout.setScrimColor(Color.TRANSPARENT);
    }

    /**
     * Display the breaking news section as the initial one.
     */
    private void setInitialSection() {
        replaceFragment(new FragmentBreakingNews(), false, false);
        highlightCurrentNavigationMenuSection(FragmentsHandler.BREAKING_NEWS);
    }

    /**
     * Depending on the mode (default or drawer) of the home button of the toolbar it can
     * open the drawer layout or go back to the previous screen.
     */
    private void handleToolbarHomeButtonAction() {

        // When the drawer is locked, the home button acts as back.
        if (drawerLayout.getDrawerLockMode(Gravity.START) ==
                DrawerLayout.LOCK_MODE_UNLOCKED) {
            openDrawerLayout();
        } else {
            onBackPressed();
        }
    }

    /**
     * Open the drawer layout and show the menu options.
     */
    private void openDrawerLayout() {
        if (drawerLayout != null) {
            drawerLayout.openDrawer(Gravity.START);
        }
    }

    /**
     * Set the information of the header menu to populate it.
     *
     * This method is called from the beginning with false as default parameter so the promotions
     * are not shown in the menu and it will be called again after getting the promotions list
     * from the server if their wallpapers are available.
     *
     * @param promotions if there are some promotions to be added in the menu.
     */
    public void setAnimatedExpandableListViewWithPromotions(boolean promotions) {

        // Each call replaces both the adapter and the click listener, so later highlight calls go
        // to the new listener.
        animatedExpandableListView.setAdapter(new NavigationMenuAdapter(this, getNavigationMenuItems(promotions)));

        navigationMenuOnClickListener = new NavigationMenuOnClickListener(this, animatedExpandableListView);
        animatedExpandableListView.setOnGroupClickListener(navigationMenuOnClickListener);
        animatedExpandableListView.setOnChildClickListener(navigationMenuOnClickListener);

        int width = Device.getDeviceWindowWidthInPixels(this);
        // The expand indicator sits between 50 dp and 10 dp from the right edge. For example, with
        // a width of 1080 px at density 3, it spans 930 to 1050.
        animatedExpandableListView.setIndicatorBounds(width - Converter.convertDpsToPixels(this, 50), width - Converter.convertDpsToPixels(this, 10));
    }

    /**
     * Retrieve the navigation menu items.
     *
     * @param promotions to be added in the menu.
     *
     * @return the navigation menu items.
     */
    private List<NavigationMenuItem> getNavigationMenuItems(boolean promotions) {

        NavigationMenuItem navigationMenuItem = new NavigationMenuItem(this);
        String[] groupItems = getResources().getStringArray(R.array.navigation_menu_header_items_without_promotions);

        if (promotions) {
            // With promotions, the full header array replaces the default one.
            groupItems = getResources().getStringArray(R.array.navigation_menu_header_items);
        }

        navigationMenuItem.populateNavigationMenu(groupItems);

        return navigationMenuItem.getNavigationMenuItems();
    }

    /**
     * Get the promotions wallpapers list from server and populate the navigation menu info.
     */
    private void getPromotionsWallpapersListFromServer() {

        ServerRequest serverRequest = ServerRequest.getInstance(this);
        PromotionsActivityMainListResponse promotionsActivityMainListResponse = new PromotionsActivityMainListResponse(this);
        // A null body makes this a GET. The same response object handles both success and error.
        JsonObjectRequest request = new JsonObjectRequest(Url.getUrlPromotionsWallpapers(), null, promotionsActivityMainListResponse, promotionsActivityMainListResponse);
        // Not cached, so every creation of this activity fetches the list again.
        request.setShouldCache(false);
        serverRequest.addToRequestQueue(request);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Android calls this only for configuration changes the activity declares it handles.
        // Other changes recreate the activity and run onCreate again.
        super.onConfigurationChanged(newConfig);
        // Reload the layout for the new configuration.
        setContentView(R.layout.activity_main);
    }
}
