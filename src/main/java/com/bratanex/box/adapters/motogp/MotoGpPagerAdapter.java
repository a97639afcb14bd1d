/*
 * Supplies the pages of a fragment pager whose count and titles come from a string array resource.
 * Each position maps to a new fragment from a fixed switch, and each title is that position's
 * array entry in upper case.
 */
package com.bratanex.box.adapters.motogp;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.calrobex.R;
import com.bratanex.box.ui.fragments.motogp.FragmentMotoGpCircuits;
import com.bratanex.box.ui.fragments.motogp.FragmentMotoGpPictures;
import com.bratanex.box.ui.fragments.motogp.FragmentMotoGpRankings;
import com.bratanex.box.ui.fragments.motogp.FragmentMotoGpResults;
import com.bratanex.box.ui.fragments.motogp.FragmentMotoGpSchedule;

public class MotoGpPagerAdapter extends FragmentPagerAdapter {

    private String[] motoGpSubCategories;
    private Activity activity;

    public MotoGpPagerAdapter(Activity activity, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.activity = activity;
        // The array is read once when the adapter is built, so its length sets the page count for
        // the adapter's lifetime.
        motoGpSubCategories = this.activity.getResources().getStringArray(R.array.navigation_menu_header_2_children);
    }

    @Override
    public Fragment getItem(int position) {
        return getPage(position);
    }

    @Override
    public int getCount() {
        int count = 0;
        if (motoGpSubCategories != null) {
            count = motoGpSubCategories.length;
        }
        return count;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return getTitle(position);
    }

    private String getTitle(int position) {
        // Upper-casing follows the default locale of String.toUpperCase.
        return motoGpSubCategories[position].toUpperCase();
    }

    private Fragment getPage(int position) {
        // Positions 0 to 3 map to schedule, results, circuits and rankings. Position 4 and any
        // higher position all get a pictures page.
        switch (position) {
            case 0:
                return new FragmentMotoGpSchedule();
            case 1:
                return new FragmentMotoGpResults();
            case 2:
                return new FragmentMotoGpCircuits();
            case 3:
                return new FragmentMotoGpRankings();
            default:
                return new FragmentMotoGpPictures();
        }
    }
}
