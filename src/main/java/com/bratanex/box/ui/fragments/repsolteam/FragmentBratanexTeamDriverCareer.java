/*
 * Shows a driver's career statistics as a vertical list, loaded from the server for the driver id
 * in the fragment's arguments. onCreateView reads the id, binds views and attaches an adapter
 * built from the current list field before queuing the Volley request. That way the adapter
 * already exists when updateCareerInfo later passes it the data and shows the main container.
 * setErrorView swaps that container for a not-available message, and an analytics event tagged
 * with the driver is sent on each view creation.
 */
package com.bratanex.box.ui.fragments.repsolteam;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.JsonObjectRequest;
import com.calrobex.R;
import com.bratanex.box.adapters.repsolteam.BratanexTeamDriverCareerAdapter;
import com.bratanex.box.com.ServerRequest;
import com.bratanex.box.com.Url;
import com.bratanex.box.com.responses.repsolteam.BratanexTeamDriverCareerResponse;
import com.bratanex.box.firebase.AnalyticsFirebase;
import com.bratanex.box.objects.repsolteam.BratanexTeamDriverStats;

import java.util.List;

public class FragmentBratanexTeamDriverCareer extends Fragment {

    private View fragmentView;
    private Activity activity;
    private String driverId;

    private LinearLayout mainContainer;
    private RecyclerView recyclerViewDriverCareerStats;
    private TextView noAvailable;

    /**
     * Null until updateCareerInfo runs. After that it holds the same list the adapter was last
     * given.
     */
    private List<BratanexTeamDriverStats> bratanexTeamDriverStatsList;
    /**
     * Created once per view creation and reused for every update, rather than replaced per result.
     */
    private BratanexTeamDriverCareerAdapter bratanexTeamDriverCareerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = getFragmentView(inflater, container);
        setBundleContainsInfo();
        initViews();
        // setViews must come before getInfoFromServer so the adapter is ready when the result
        // comes back.
        setViews();
        getInfoFromServer();
        AnalyticsFirebase.sendEventWithProperToFirebase(activity, "VISITA_SECCION", "seccion", "REPSOLTEAM-TRAJECTORY", "Driver", driverId);
        return fragmentView;
    }

    private void getInfoFromServer() {
        ServerRequest serverRequest = ServerRequest.getInstance(activity);

        BratanexTeamDriverCareerResponse bratanexTeamDriverCareerResponse =
                new BratanexTeamDriverCareerResponse(FragmentBratanexTeamDriverCareer.this);

        // A GET request, since the body is null. Caching is disabled below, so each visit
        // refetches.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Url.getDriverDetailsCareer(driverId), null,
                bratanexTeamDriverCareerResponse, bratanexTeamDriverCareerResponse);

        jsonObjectRequest.setShouldCache(false);

        serverRequest.addToRequestQueue(jsonObjectRequest);
    }

    private void setBundleContainsInfo() {
        // Requires an arguments Bundle. A missing DRIVER_ID key leaves driverId null, and that
        // null then goes into the request URL.
        driverId = getArguments().getString(FragmentBratanexTeamDriverStatistics.DRIVER_ID);
    }

    private View getFragmentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_bratanex_team_driver_career, container, false);
    }

    private void initViews() {
        recyclerViewDriverCareerStats = (RecyclerView) fragmentView.findViewById(R.id.bratanex_team_driver_career_recycler_view);
        noAvailable = (TextView) fragmentView.findViewById(R.id.bratanex_team_driver_career_details_no_available);
        mainContainer = (LinearLayout) fragmentView.findViewById(R.id.bratanex_team_driver_career_container);
    }

    private void setViews() {
        setDriverCareerStatsListView();
    }

    private void setDriverCareerStatsListView() {
        recyclerViewDriverCareerStats.setHasFixedSize(true);
        recyclerViewDriverCareerStats.setAdapter(getBratanexTeamDriverCareerAdapter());
        recyclerViewDriverCareerStats.setLayoutManager(new LinearLayoutManager(activity));
        recyclerViewDriverCareerStats.setItemAnimator(new DefaultItemAnimator());
    }

    private BratanexTeamDriverCareerAdapter getBratanexTeamDriverCareerAdapter() {
        // Built with the list field, which is null on a first creation. The data is supplied later
        // through updateDriverStats.
        bratanexTeamDriverCareerAdapter = new BratanexTeamDriverCareerAdapter(activity, bratanexTeamDriverStatsList);
        bratanexTeamDriverCareerAdapter.notifyDataSetChanged();
        return bratanexTeamDriverCareerAdapter;
    }

    private void showMainContent(boolean visible) {
        mainContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void showNoAvailableMessage(boolean visible) {
        noAvailable.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The list is stored even when there is no adapter, but the views change only once the adapter
     * exists. A null or empty list still shows the main container.
     */
    public void updateCareerInfo(List<BratanexTeamDriverStats> bratanexTeamDriverStatsList) {
        this.bratanexTeamDriverStatsList = bratanexTeamDriverStatsList;
        if (bratanexTeamDriverCareerAdapter != null) {
            bratanexTeamDriverCareerAdapter.updateDriverStats(bratanexTeamDriverStatsList);
            setViewInfo();
        }
    }

    private void setViewInfo() {
        showMainContent(true);
        showNoAvailableMessage(false);
    }

    /**
     * Hides the main container, including any rows shown earlier, and shows the not-available
     * message.
     */
    public void setErrorView() {
        showMainContent(false);
        showNoAvailableMessage(true);
    }
}
