/*
 * Shows a year heading and a three-tab host with one tab per division code, MGP, M2 and M3. Each
 * tab shows a FragmentMotoGpRankingsDivision, which receives its division as a Bundle argument
 * under the DIVISION key. The views are inflated and found first, then the heading text and font
 * are set, then the tabs are built, which needs the FragmentTabHost found by initViews.
 */
package com.bratanex.box.ui.fragments.motogp;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calrobex.R;
import com.bratanex.box.utils.Fonts;

public class FragmentMotoGpRankings extends Fragment {

    private Activity activity;

    private View fragmentView;

    //---------------------------------------------------------------------------
    // Views

    private FragmentTabHost tabHost;

    private TextView textViewYear;

    //---------------------------------------------------------------------------
    // Moto divisions

    public static final String DIVISION = "division";
    /**
     * Division codes sent as the DIVISION argument: the first tab gets MOTO_GP, the second MOTO_2
     * and the third MOTO_3.
     */
    public static final String MOTO_GP = "MGP";
    public static final String MOTO_2 = "M2";
    public static final String MOTO_3 = "M3";

    //---------------------------------------------------------------------------
    // Fragment Lifecycle

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        fragmentView = getFragmentView(inflater, container);

        initViews();
        setTextView();
        setTabHost();

        return fragmentView;
    }

    //---------------------------------------------------------------------------
    // General Purpose Functions

    // Get Fragment View
    private View getFragmentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_moto_gp_rankings, container, false);
    }

    // Init Views
    private void initViews() {
        tabHost = (FragmentTabHost) fragmentView.findViewById(android.R.id.tabhost);
        textViewYear = (TextView) fragmentView.findViewById(R.id.moto_gp_rankings_title);
    }

    // Set Title
    private void setTextView() {
        // Joins the mundial and year string resources with a single space and applies the
        // BRATANEX_REGULAR_TYPE font.
        textViewYear.setText(getString(R.string.mundial) + " " + getString(R.string.year));
        Fonts.setFontType(activity, textViewYear, Fonts.BRATANEX_REGULAR_TYPE);
    }

    // Set TabHost
    private void setTabHost() {
        final String tab1Title = activity.getString(R.string.moto_gp_results_tab1);
        final String tab2Title = activity.getString(R.string.moto_gp_results_tab2);
        final String tab3Title = activity.getString(R.string.moto_gp_results_tab3);
        // The child fragment manager nests the tab fragments inside this fragment, placed in the
        // android.R.id.tabcontent frame; setup must run before any addTab.
        tabHost.setup(activity, getChildFragmentManager(), android.R.id.tabcontent);
        // Each tab's localized title also serves as its tab tag. The first, middle and last tabs
        // get different background selectors.
        tabHost.addTab(tabHost.newTabSpec(tab1Title).setIndicator(getTabView(tab1Title, R.drawable.tab_host_first_tag_selector)), FragmentMotoGpRankingsDivision.class, getFragmentBundle(MOTO_GP));
        tabHost.addTab(tabHost.newTabSpec(tab2Title).setIndicator(getTabView(tab2Title, R.drawable.tab_host_tag_selector)), FragmentMotoGpRankingsDivision.class, getFragmentBundle(MOTO_2));
        tabHost.addTab(tabHost.newTabSpec(tab3Title).setIndicator(getTabView(tab3Title, R.drawable.tab_host_last_tag_selector)), FragmentMotoGpRankingsDivision.class, getFragmentBundle(MOTO_3));
    }

    // Get TabHost View
    private View getTabView(String tabTitle, int backgroundResource) {
        // Inflated with a null parent, so layout parameters on the root of the tab layout are not
        // applied.
        View tabView = LayoutInflater.from(activity).inflate(R.layout.tab_host_custom_tab, null);
        TextView tabTextView = (TextView) tabView.findViewById(R.id.tab_text);
        tabTextView.setText(tabTitle);
        tabTextView.setBackgroundResource(backgroundResource);
        Fonts.setFontType(activity, tabTextView, Fonts.BRATANEX_REGULAR_TYPE);
        return tabView;
    }

    // Get Bundle to send to FragmentMotoGpRankingsDivision
    private Bundle getFragmentBundle(String division) {
        // A new Bundle is created for each tab, so each division fragment gets its own argument.
        Bundle bundle = new Bundle();
        bundle.putString(DIVISION, division);
        return bundle;
    }

}
