/*
 * Hosts a tabbed pager whose adapter gets this fragment's child fragment manager, so the pages it
 * manages belong to this fragment. onCreateView inflates the layout, looks up the pager and its
 * tab strip, attaches the adapter and a page-change listener, moves to currentPage, and restyles
 * the tab titles. The public currentPage field chooses the tab before the view exists, and
 * setCurrentPage chooses it afterwards. onResume sets the toolbar of ActivityMain and unlocks its
 * navigation drawer.
 */
package com.bratanex.box.ui.fragments.motogp;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.PagerTabStrip;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calrobex.R;
import com.bratanex.box.adapters.motogp.MotoGpPagerAdapter;
import com.bratanex.box.listeners.onpagechange.MotoGpOnPageChangeListener;
import com.bratanex.box.ui.activities.ActivityMain;
import com.bratanex.box.ui.activities.SplashActivity;
import com.bratanex.box.utils.Fonts;
import com.bratanex.box.views.BratanexToolbar;

public class FragmentMotoGp extends Fragment {

    private static final float PAGER_TAB_STRIP_FONT_SIZE = 16;

    private BratanexToolbar bratanexToolbar;

    private Activity activity;

    private View fragmentView;

    private ViewPager motoGpViewPager;

    private PagerTabStrip motoGpPagerTabStrip;

    private MotoGpPagerAdapter motoGpPagerAdapter;

    public String bratanexToolbarTitle;

    /**
     * This is the page to open when the view is built; setMotoGpViewPager applies it. It defaults
     * to 0, the first tab, and a caller can set it before onCreateView.
     */
    public int currentPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = getActivity();
        bratanexToolbar = getBratanexToolbar();

        SplashActivity.RUN_ANP = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = getFragmentView(inflater, container);

        // initViews must run first, because both setup calls read the fields it fills.
        initViews();

        setMotoGpViewPager();
        setMotoGpPagerTabStrip();

        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();

        setBratanexToolbar();
        unlockDrawerLayout();
    }

    private View getFragmentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_moto_gp, container, false);
    }

    private void initViews() {
        motoGpViewPager = (ViewPager) fragmentView.findViewById(R.id.moto_gp_pager);
        motoGpPagerTabStrip = (PagerTabStrip) fragmentView.findViewById(R.id.moto_gp_pager_tab_strip);
    }

    private void setMotoGpViewPager() {
        motoGpViewPager.setAdapter(getMotoGpAdapter());
        motoGpViewPager.addOnPageChangeListener(new MotoGpOnPageChangeListener(activity));
        motoGpViewPager.setCurrentItem(currentPage);
    }

    private MotoGpPagerAdapter getMotoGpAdapter() {
        // With the child fragment manager, the pages' fragments are saved and destroyed along with
        // this fragment rather than with the activity.
        motoGpPagerAdapter = new MotoGpPagerAdapter(activity, getChildFragmentManager());
        motoGpPagerAdapter.notifyDataSetChanged();
        return motoGpPagerAdapter;
    }

    private void setMotoGpPagerTabStrip() {
        if (motoGpPagerTabStrip != null) {
            // Walks the strip's direct children and restyles only the TextViews, which are the tab
            // titles. setTextSize(float) takes sp units, so the titles render at 16sp.
            int motoGpPagerTabStripChildCount = motoGpPagerTabStrip.getChildCount();
            for (int i = 0; i < motoGpPagerTabStripChildCount; i++) {
                View child = motoGpPagerTabStrip.getChildAt(i);
                if (child instanceof TextView) {
                    TextView childTextView = (TextView) child;
                    childTextView.setTextSize(PAGER_TAB_STRIP_FONT_SIZE);
                    Fonts.setFontType(activity, childTextView, 1);
                }
            }
        }
    }

    public void setCurrentPage(int currentPage) {
        // Before onCreateView has built the pager, this call is ignored and currentPage is not
        // updated. An early page choice must therefore go through the currentPage field instead.
        if(motoGpViewPager != null) {
            this.currentPage = currentPage;
            motoGpViewPager.setCurrentItem(this.currentPage);
        }
    }

    private void setBratanexToolbar() {
        if (bratanexToolbar != null) {
            if (!TextUtils.isEmpty(bratanexToolbarTitle)) {
                bratanexToolbar.setTitle(bratanexToolbarTitle);
            } else {
                bratanexToolbar.setTitle(activity.getString(R.string.navigation_menu_header_2));
            }
            bratanexToolbar.setHomeButton(R.mipmap.ic_menu_white);
            // Besides the title and home icon, this screen also passes View.GONE and an empty
            // string to setShareContainer on every resume.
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
            // Only the start-edge drawer's mode is checked, but setDrawerLockMode(int) unlocks
            // every edge; nothing happens when that drawer is already unlocked.
            if (drawerLayout != null && drawerLayout.getDrawerLockMode(GravityCompat.START) != DrawerLayout.LOCK_MODE_UNLOCKED) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }
        }
    }

}
