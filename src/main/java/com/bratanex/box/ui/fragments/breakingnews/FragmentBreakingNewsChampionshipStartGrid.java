/*
 * Sets up the start grid screen: it inflates the layout, locks the navigation drawer closed, gives
 * the shared toolbar a title and back icon, and binds the header, grid list, progress and error
 * views. onCreate must store the activity before onCreateView runs, because the toolbar lookup and
 * the drawer lock both read it. The visibility helpers switch between loading, grid and error
 * states by showing or hiding whole containers.
 */
package com.bratanex.box.ui.fragments.breakingnews;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calrobex.R;
import com.bratanex.box.ui.activities.ActivityMain;
import com.bratanex.box.utils.ViewUtils;
import com.bratanex.box.views.BratanexToolbar;

public class FragmentBreakingNewsChampionshipStartGrid extends Fragment {

    /**
     * Host activity, captured in onCreate and read by the toolbar, drawer and text setup.
     */
    private Activity activity;

    private View fragmentView;

    private TextView gpName;
    private ImageView gpFlag;
    private TextView scheduleButton;

    private LinearLayout container;

    private RecyclerView recyclerView;

    private ProgressBar loading;
    private RelativeLayout serverErrorScreen;

    /**
     * Toolbar of the hosting ActivityMain; null under any other host.
     */
    private BratanexToolbar bratanexToolbar;

    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        activity = getActivity ();
        // Reads activity, so it must follow the line above.
        bratanexToolbar = getBratanexToolbar();
    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = getFragmentView (inflater, container);

        // Both steps act on the hosting ActivityMain and do nothing under another host.
        lockDrawerLayout();
        setBratanexToolbar();

        // Binds views only after inflation, as every lookup goes through fragmentView.
        initViews();

        return fragmentView;
    }

    private View getFragmentView (LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment manager adds the returned view to container.
        return inflater.inflate (R.layout.fragment_breaking_news_championship_start_grid, container, false);
    }

    private void lockDrawerLayout() {
        if (activity != null && activity instanceof ActivityMain) {
            DrawerLayout drawerLayout = ((ActivityMain) activity).getDrawerLayout();
            // Locks the drawer closed only when it is currently unlocked, leaving any other lock
            // mode as it is.
            if (drawerLayout != null && drawerLayout.getDrawerLockMode(GravityCompat.START) == DrawerLayout.LOCK_MODE_UNLOCKED) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }
        }
    }

    private void setBratanexToolbar () {
        if (bratanexToolbar != null) {
            // The title string is read through activity, which is non-null whenever
            // bratanexToolbar is, since the toolbar was fetched through it.
            bratanexToolbar.setTitle (activity.getString (R.string.settings_help));
            bratanexToolbar.setHomeButton(R.mipmap.ic_arrow_back_white);
        }
    }


    private BratanexToolbar getBratanexToolbar () {
        // Returns null outside ActivityMain, and setBratanexToolbar then does nothing.
        if (activity != null && activity instanceof ActivityMain) return ((ActivityMain) activity).getBratanexToolbar ();
        else return null;
    }

    private void initViews () {
        container = (LinearLayout) fragmentView.findViewById (R.id.breaking_news_championship_start_grid_container);

        loading = (ProgressBar) fragmentView.findViewById (R.id.progress_bar_loading);
        serverErrorScreen = (RelativeLayout) fragmentView.findViewById (R.id.server_error_screen);

        gpFlag = (ImageView) fragmentView.findViewById (R.id.breaking_news_championship_start_grid_flag);
        gpName = (TextView) fragmentView.findViewById (R.id.breaking_news_championship_start_grid_gp_name);
        scheduleButton =  (TextView) fragmentView.findViewById (R.id.breaking_news_championship_start_grid_schedule);

        recyclerView = (RecyclerView) fragmentView.findViewById (R.id.breaking_news_championship_start_grid_recycler_view);
    }

    private void showLoading (boolean isLoading) {
        // Each visibility helper skips a null view, so it can run before initViews without
        // throwing.
        if (loading != null) loading.setVisibility (isLoading? View.VISIBLE : View.GONE);
    }

    private void showStartGrid (boolean visible) {
        // Shows or hides the whole grid container, header included.
        if (container != null) container.setVisibility (visible ? View.VISIBLE : View.GONE);
    }

    private void showErrorScreen (boolean isError) {
        if (serverErrorScreen != null) serverErrorScreen.setVisibility (isError ? View.VISIBLE : View.GONE);
    }

    private void setServerErrorScreen () {
        // serverErrorScreen is dereferenced without a check, so initViews must run first.
        TextView errorDescription = (TextView) serverErrorScreen.findViewById (R.id.error_server_description);
        TextView tryAgain = (TextView) serverErrorScreen.findViewById (R.id.error_server_retry);

        // Description and retry labels go through ViewUtils with the same typeface argument the
        // schedule screen uses.
        ViewUtils.setCustomTypefaceTextView (activity, errorDescription, activity.getString (R.string.error_server_response), 1);
        ViewUtils.setCustomTypefaceTextView (activity, tryAgain, activity.getString (R.string.go_ahead), 1);

        tryAgain.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick (View v) {
            }
        });
    }
}
