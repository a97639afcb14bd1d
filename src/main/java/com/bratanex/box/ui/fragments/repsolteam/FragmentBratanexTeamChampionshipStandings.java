/*
 * Shows a driver's championship standings, loaded from the server for the driver id passed in the
 * fragment's arguments. onCreateView reads the id, binds views, queues a Volley request whose
 * response object holds this fragment, and logs a section-visit analytics event tagged with the
 * driver. The list arrives through updateChampionshipInfo, which sets the headings, attaches a new
 * adapter and layout manager, and shows the main container. setErrorView hides that container and
 * shows a not-available message instead. No adapter exists until a non-null list arrives.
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
import com.bratanex.box.adapters.repsolteam.BratanexTeamChampioshipStandingsAdapter;
import com.bratanex.box.com.ServerRequest;
import com.bratanex.box.com.Url;
import com.bratanex.box.com.responses.repsolteam.BratanexTeamDriverChampionshipResponse;
import com.bratanex.box.firebase.AnalyticsFirebase;
import com.bratanex.box.objects.repsolteam.BratanexTeamChampionshipStandings;
import com.bratanex.box.utils.Fonts;

import java.util.List;

public class FragmentBratanexTeamChampionshipStandings extends Fragment {

    private View fragmentView;
    private Activity activity;
    /**
     * Read from the arguments under FragmentBratanexTeamDriverStatistics.DRIVER_ID. It is used in
     * both the request URL and the analytics event.
     */
    private String driverId;

    private LinearLayout mainContainer;
    private TextView grandPrixText;
    private TextView grandPrixPositionText;
    private RecyclerView recyclerViewGrandPrixStandings;
    private TextView noAvailable;

    /**
     * Null until updateChampionshipInfo runs, and setViews does nothing while it is null.
     */
    private List<BratanexTeamChampionshipStandings> bratanexTeamChampionshipStandingList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = getFragmentView(inflater, container);
        // Must run before getInfoFromServer, because the request URL is built from driverId.
        setBundleContainsInfo();
        initViews();
        getInfoFromServer();
        // Sent after the request is queued, with driverId as the event property value.
        AnalyticsFirebase.sendEventWithProperToFirebase(activity, "VISITA_SECCION", "seccion", "REPSOLTEAM-CHAMPIONSHIP", "Driver", driverId);
        return fragmentView;
    }

    private void setBundleContainsInfo() {
        // The fragment needs an arguments Bundle, since a null getArguments() would throw here. A
        // missing key yields a null driverId.
        driverId = getArguments().getString(FragmentBratanexTeamDriverStatistics.DRIVER_ID);
    }

    private View getFragmentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_bratanex_team_championship_standings, container, false);
    }

    private void initViews() {
        grandPrixText = (TextView) fragmentView.findViewById(R.id.bratanex_team_championship_standings_grand_prix);
        grandPrixPositionText = (TextView) fragmentView.findViewById(R.id.bratanex_team_championship_standings_grand_prix_position);
        recyclerViewGrandPrixStandings = (RecyclerView) fragmentView.findViewById(R.id.bratanex_team_championship_standings_recycler_view);
        noAvailable = (TextView) fragmentView.findViewById(R.id.bratanex_team_championship_standings_details_no_available);
        mainContainer = (LinearLayout) fragmentView.findViewById(R.id.bratanex_team_championship_standings_container);
    }

    private void setViews() {
        // An empty list still passes this check and shows the main container with no rows.
        if (bratanexTeamChampionshipStandingList != null) {
            setNextGrandPrixText();
            setGrandPrixPositionText();
            setGrandPrixStandingsListView();
            setViewInfo();
        }
    }

    private void getInfoFromServer() {
        ServerRequest serverRequest = ServerRequest.getInstance(activity);

        BratanexTeamDriverChampionshipResponse bratanexTeamDriverChampionshipResponse =
                new BratanexTeamDriverChampionshipResponse(FragmentBratanexTeamChampionshipStandings.this);

        // A null body makes this a GET. The same response object handles both success and error.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Url.getDriverDetailsChampionship(driverId), null,
                bratanexTeamDriverChampionshipResponse, bratanexTeamDriverChampionshipResponse);

        // Caching is off, so each view creation fetches fresh standings.
        jsonObjectRequest.setShouldCache(false);

        serverRequest.addToRequestQueue(jsonObjectRequest);
    }

    private void setNextGrandPrixText() {
        grandPrixText.setText(activity.getString(R.string.bratanex_team_championship_standings_grand_prix));
        Fonts.setFontType(activity, grandPrixText, 2);
    }

    private void setGrandPrixPositionText() {
        grandPrixPositionText.setText(activity.getString(R.string.bratanex_team_championship_standings_grand_prix_position));
        Fonts.setFontType(activity, grandPrixPositionText, 2);
    }

    private void setGrandPrixStandingsListView() {
        recyclerViewGrandPrixStandings.setHasFixedSize(true);
        // A new adapter is built on every update, replacing any earlier one instead of updating
        // it.
        recyclerViewGrandPrixStandings.setAdapter(getBratanexTeamChampionshipStandingsAdapter());
        recyclerViewGrandPrixStandings.setLayoutManager(new LinearLayoutManager(activity));
        recyclerViewGrandPrixStandings.setItemAnimator(new DefaultItemAnimator());
    }

    private BratanexTeamChampioshipStandingsAdapter getBratanexTeamChampionshipStandingsAdapter() {
        return new BratanexTeamChampioshipStandingsAdapter(activity, bratanexTeamChampionshipStandingList);
    }

    private void showMainContent(boolean visible) {
        mainContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void showNoAvailableMessage(boolean visible) {
        noAvailable.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void setViewInfo() {
        showMainContent(true);
        showNoAvailableMessage(false);
    }

    /**
     * Hides the main container, including any standings shown earlier, and shows the not-available
     * message.
     */
    public void setErrorView() {
        showMainContent(false);
        showNoAvailableMessage(true);
    }

    /**
     * Stores the list and rebuilds the views. A null list is stored but changes nothing on screen.
     */
    public void updateChampionshipInfo(List<BratanexTeamChampionshipStandings> bratanexTeamChampionshipStandingList) {
        this.bratanexTeamChampionshipStandingList = bratanexTeamChampionshipStandingList;
        setViews();
    }
}
