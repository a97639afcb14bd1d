/*
 * Shows details for one Grand Prix circuit, picked from a spinner, along with per-division lap
 * records under three tabs. On view creation it wires the views and queues a request for the full
 * circuit list. updateGpSpinnerResults fills the spinner from that list and selects the saved
 * circuit, and getMotoGpCircuitsFromServer(int) requests the chosen circuit's info by list
 * position. updateMotoGpCircuitsInfo then fills the stats, image, paged descriptions and records.
 * The layout switches among three exclusive states: loading, info, and an error screen whose retry
 * re-requests the list. The steps share state through fields: the list, the selected circuit id,
 * the current info and the description index.
 */
package com.bratanex.box.ui.fragments.motogp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.NetworkImageView;
import com.calrobex.R;
import com.bratanex.box.adapters.motogp.MotoGpCircuitsSpinnerAdapter;
import com.bratanex.box.com.ServerRequest;
import com.bratanex.box.com.Url;
import com.bratanex.box.com.responses.motogp.MotoGpCircuitsCircuitsListResponse;
import com.bratanex.box.com.responses.motogp.MotoGpCircuitsResponse;
import com.bratanex.box.constants.Languages;
import com.bratanex.box.firebase.AnalyticsFirebase;
import com.bratanex.box.listeners.onTabChangedListener.MotoGpCircuitsRecordsOnTabChangedListener;
import com.bratanex.box.listeners.onclick.CircuitsScheduleOnClickListener;
import com.bratanex.box.listeners.onclick.MotoGpCircuitsDescriptionOnClickListener;
import com.bratanex.box.listeners.setOnItemSelected.MotoGpCircuitsSpinnerOnItemSelected;
import com.bratanex.box.objects.motogp.MotoGpCircuitInfo;
import com.bratanex.box.objects.motogp.MotoGpCircuitInfoDescription;
import com.bratanex.box.objects.motogp.MotoGpCircuits;
import com.bratanex.box.objects.motogp.MotoGpCircuitsInfoRecords;
import com.bratanex.box.preferences.Preferences;
import com.bratanex.box.utils.Device;
import com.bratanex.box.utils.Fonts;
import com.bratanex.box.utils.ViewUtils;

import java.util.List;

public class FragmentMotoGpCircuits extends Fragment {

    /**
     * Info for the circuit on screen. It is replaced only by updateMotoGpCircuitsInfo and only
     * with non-null values, and the description pager and records rows read it.
     */
    public MotoGpCircuitInfo motoGpCircuitInfo;

    private Activity activity;
    private Context context;
    private ImageLoader imageLoader;
    private List<MotoGpCircuits> motoGpCircuitsList;
    private View fragmentView;
    /**
     * Set in onCreateView before initViews. On tablets the scroll view is never looked up, so
     * every scroll visibility call is guarded by this flag.
     */
    private Boolean isTablet;

    private FragmentTabHost tabHost;
    private NetworkImageView circuitsImage;
    private TextView circuitInfoTitle;
    private TextView circuitInfoDescription;
    private TextView circuitDate;
    private TextView circuitShedule;
    private TextView circuitCapacity;
    private TextView circuitCircuitLength;
    private TextView circuitLongStright;
    private TextView circuitWidth;
    private TextView circuitRightCurve;
    private TextView circuitLeftCurve;
    private TextView circuitBuiltYear;
    private TextView circuitModifyingYear;
    private RelativeLayout errorScreen;
    private Spinner grandPrixSpinner;
    private LinearLayout infoContent;
    private ProgressBar loading;
    private RelativeLayout circuitInfoContainer;
    private Button circuitInfoLeftButton;
    private Button circuitInforightButton;
    /**
     * Id of the circuit last requested by spinner position. updateInfoView builds the schedule
     * link from it, so it must be set before that circuit's info arrives.
     */
    private String circuitsId;
    private MotoGpCircuitsSpinnerAdapter motoGpCircuitsSpinnerAdapter;
    /**
     * Index into the current info's description list of the entry on screen. It moves by NEXT_INFO
     * or PREVIOUS_INFO and is reset to 0 for each new circuit.
     */
    private int circuitsDescriptionNumber = 0;

    /**
     * Deltas added to circuitsDescriptionNumber by the right and left description buttons.
     */
    private static final int NEXT_INFO = 1;
    private static final int PREVIOUS_INFO = -1;

    private ScrollView scroll;

    /**
     * Preferences key holding the circuit id to select once the list loads.
     */
    public final static String PREFERENCES_CIRCUIT_ID = "preferences_circuit_id";

    public final static String DIVISION = "division";
    /**
     * Category codes compared with each record's category in setInfoViews. MOTO_GP is the one
     * applied when new info arrives.
     */
    public final static String MOTO_2 = "M2";
    public final static String MOTO_3 = "M3";
    public final static String MOTO_GP = "MGP";
    /**
     * Tags and visible labels of the three division tabs, in tab order.
     */
    public final static String tab1 = "MotoGP";
    public final static String tab2 = "Moto2";
    public final static String tab3 = "Moto3";

    private static final String TAG = "MotoGpCircuits";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        context = getContext();
        // Taken once here. updateInfoView skips loading the circuit image if this is null.
        imageLoader = ServerRequest.getInstance(activity).getImageLoader();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        fragmentView = getFragmentView(inflater, container);
        // Must be set before initViews, which unboxes it to decide whether the scroll view exists.
        isTablet = Device.isTablet(activity);

        // setServerErrorScreen needs errorScreen from initViews, and the list request is queued
        // only after every view the later updates touch has been found.
        initViews();
        setServerErrorScreen();
        setTabHost();
        setViews();
        makeServerRequest();
        setOnclick();

        return fragmentView;
    }

    private View getFragmentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_moto_gp_circuits, container, false);
    }

    private void initViews() {
        grandPrixSpinner = (Spinner) fragmentView.findViewById(R.id.moto_gp_circuits_spinner);
        tabHost = (FragmentTabHost) fragmentView.findViewById(android.R.id.tabhost);
        infoContent = (LinearLayout) fragmentView.findViewById(R.id.moto_gp_circuits_container);
        errorScreen = (RelativeLayout) fragmentView.findViewById(R.id.server_error_screen);
        loading = (ProgressBar) fragmentView.findViewById(R.id.progress_bar_loading);
        // Looked up only on phones, so on tablets scroll stays null.
        if (!isTablet) {
            scroll = (ScrollView) fragmentView.findViewById(R.id.moto_gp_circuits_scroll);
        }
        circuitsImage = (NetworkImageView) fragmentView.findViewById(R.id.moto_gp_circuits_image);
        circuitDate = (TextView) fragmentView.findViewById(R.id.moto_gp_circuit_date);
        circuitShedule = (TextView) fragmentView.findViewById(R.id.moto_gp_circuit_schedule);
        circuitCapacity = (TextView) fragmentView.findViewById(R.id.moto_gp_circuit_capacity);
        circuitCircuitLength = (TextView) fragmentView.findViewById(R.id.moto_gp_circuit_length);
        circuitLongStright = (TextView) fragmentView.findViewById(R.id.moto_gp_circuit_long_stright);
        circuitWidth = (TextView) fragmentView.findViewById(R.id.moto_gp_circuit_width);
        circuitRightCurve = (TextView) fragmentView.findViewById(R.id.moto_gp_circuit_right_curve);
        circuitLeftCurve = (TextView) fragmentView.findViewById(R.id.moto_gp_circuit_left_curve);
        circuitBuiltYear = (TextView) fragmentView.findViewById(R.id.moto_gp_circuit_built_year);
        circuitModifyingYear = (TextView) fragmentView.findViewById(R.id.moto_gp_circuit_modifying_year);
        circuitInfoTitle = (TextView) fragmentView.findViewById(R.id.moto_gp_circuit_info_title);
        circuitInfoDescription = (TextView) fragmentView.findViewById(R.id.moto_gp_circuit_info_description);
        circuitInfoContainer = (RelativeLayout) fragmentView.findViewById(R.id.moto_gp_circuit_info_container);
        circuitInfoLeftButton = (Button) fragmentView.findViewById(R.id.moto_gp_circuit_info_left_button);
        circuitInforightButton = (Button) fragmentView.findViewById(R.id.moto_gp_circuit_info_right_button);
    }

    private void setViews() {
        Fonts.setFontType(context, circuitDate, 2);
        Fonts.setFontType(context, circuitShedule, 2);
        Fonts.setFontType(context, circuitCapacity, 2);
        Fonts.setFontType(context, circuitCircuitLength, 2);
        Fonts.setFontType(context, circuitLongStright, 2);
        Fonts.setFontType(context, circuitWidth, 2);
        Fonts.setFontType(context, circuitRightCurve, 2);
        Fonts.setFontType(context, circuitLeftCurve, 2);
        Fonts.setFontType(context, circuitBuiltYear, 2);
        Fonts.setFontType(context, circuitModifyingYear, 2);
        Fonts.setFontType(context, circuitInfoTitle, 0);
        Fonts.setFontType(context, circuitInfoDescription, 2);
    }

    private void setTabHost() {
        // The tab host must be set up with the child fragment manager before tabs are added. All
        // three tabs host the same fragment class with no arguments, so they differ only in tag
        // and label. Tab changes go to a listener that holds this fragment.
        tabHost.setup(activity, getChildFragmentManager(), android.R.id.tabcontent);
        tabHost.addTab(tabHost.newTabSpec(tab1).setIndicator(getTabView(tab1, R.drawable.tab_host_first_tag_selector)), FragmentMotoGpCircuitsDivision.class, null);
        tabHost.addTab(tabHost.newTabSpec(tab2).setIndicator(getTabView(tab2, R.drawable.tab_host_tag_selector)), FragmentMotoGpCircuitsDivision.class, null);
        tabHost.addTab(tabHost.newTabSpec(tab3).setIndicator(getTabView(tab3, R.drawable.tab_host_last_tag_selector)), FragmentMotoGpCircuitsDivision.class, null);
        tabHost.setOnTabChangedListener(new MotoGpCircuitsRecordsOnTabChangedListener(this));
    }

    private View getTabView(String tabName, int drawableTabSelector) {

        // Inflated without a parent because the tab host attaches the indicator view itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.tab_host_custom_tab, null);

        TextView tabText = (TextView) view.findViewById(R.id.tab_text);
        tabText.setText(tabName);
        tabText.setBackgroundResource(drawableTabSelector);

        Fonts.setFontType(activity, tabText, 1);

        return view;
    }

    /**
     * Queues a request for one circuit's info by id. The same response object is passed as both
     * the success and the error listener.
     */
    private void getMotoGpCircuitsFromServer(String id) {
        ServerRequest serverRequest = ServerRequest.getInstance(activity);

        MotoGpCircuitsResponse motoGpCircuitsResponse = new MotoGpCircuitsResponse(this);

        JsonObjectRequest request = new JsonObjectRequest(Url.getUrlCircuits(id, Languages.SPANISH),
                null, motoGpCircuitsResponse, motoGpCircuitsResponse);

        // Caching is off, so each selection goes to the network.
        request.setShouldCache(false);
        // 10 s timeout without retries
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        serverRequest.addToRequestQueue(request);
    }

    /**
     * Null is ignored and the current state is left as is. Otherwise it fills the views, shows the
     * info state, loads the MotoGP records and selects the first tab, which matches that division.
     */
    public void updateMotoGpCircuitsInfo(MotoGpCircuitInfo motoGpCircuitInfo) {

        if (motoGpCircuitInfo != null) {
            this.motoGpCircuitInfo = motoGpCircuitInfo;
            updateInfoView();
            showinfo();
            setInfoViews(MOTO_GP);
            tabHost.setCurrentTab(0);
        }
    }

    /**
     * Error state: only the error screen is visible, and on phones the scroll view is hidden too.
     */
    public void showError() {
        showErrorScreen(true);
        showInfo(false);
        showLoading(false);
        if (!isTablet)
            showScroll(false);
    }

    private void showinfo() {
        showErrorScreen(false);
        showInfo(true);
        showLoading(false);
        if (!isTablet)
            showScroll(true);
    }

    private void showLoading() {
        showErrorScreen(false);
        showInfo(false);
        showLoading(true);
        if (!isTablet)
            showScroll(false);
    }

    private void showErrorScreen(boolean show) {
        errorScreen.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void showInfo(boolean show) {
        infoContent.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void showLoading(boolean show) {
        loading.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Only called behind a !isTablet check, since scroll is null on tablets.
     */
    private void showScroll(boolean show) {
        scroll.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Fills the stats from motoGpCircuitInfo. An exception from any field is logged and skips the
     * rest of the update, including the image and the description reset. Null info shows the error
     * screen.
     */
    private void updateInfoView() {
        if (motoGpCircuitInfo != null) {

            try {

                circuitDate.setText((motoGpCircuitInfo).getDate());

                // A capacity equal to the text "null" is shown as a dash. Any other value gets the
                // spectators abbreviation appended, so 30000 becomes "30000" followed by that
                // abbreviation.
                if (motoGpCircuitInfo.getCapacity().equals("null"))
                    circuitCapacity.setText(" - ");
                else
                    circuitCapacity.setText(String.format("%s %s", (motoGpCircuitInfo).getCapacity(), getResources().getString(R.string.abbreviation_espectators)));

                // Length, speed and width each get the meters abbreviation appended through the
                // same "%s %s" pattern.
                circuitCircuitLength.setText(String.format("%s %s", (motoGpCircuitInfo).getLenght(), getResources().getString(R.string.abbreviation_meters)));
                circuitLongStright.setText(String.format("%s %s", (motoGpCircuitInfo).getSpeed(), getResources().getString(R.string.abbreviation_meters)));
                circuitWidth.setText(String.format("%s %s", (motoGpCircuitInfo).getWidth(), getResources().getString(R.string.abbreviation_meters)));

                circuitRightCurve.setText((motoGpCircuitInfo).getRightCurve());
                circuitLeftCurve.setText((motoGpCircuitInfo).getLeftCurve());
                circuitBuiltYear.setText((motoGpCircuitInfo).getBuiltYear());
                circuitModifyingYear.setText((motoGpCircuitInfo).getModifyingYear());

                scheduleVisibility();

                // The schedule link is built from circuitsId, which was set when this circuit was
                // requested.
                circuitShedule.setOnClickListener(new CircuitsScheduleOnClickListener(activity, Url.getUrlChampionshipSchedule(circuitsId)));

                if (imageLoader != null)
                    circuitsImage.setImageUrl(Url.getUrlCircuitsImage((motoGpCircuitInfo).getPictureUrl()), imageLoader);

                // Resetting the index and passing a zero delta shows the first description and
                // sets the buttons for index 0.
                circuitsDescriptionNumber = 0;
                updateCircutisDescription(0);

            } catch (Exception e) {
                Log.e(TAG, e.toString());
            }

        } else
            showError();
    }

    /**
     * INVISIBLE rather than GONE, so the schedule view keeps its space in the layout.
     */
    private void scheduleVisibility() {
        if (motoGpCircuitInfo.getScheduleUrl().equals("null"))
            circuitShedule.setVisibility(View.INVISIBLE);
        else
            circuitShedule.setVisibility(View.VISIBLE);
    }

    /**
     * Moves the description pager by nextPrevious (0, NEXT_INFO or PREVIOUS_INFO). The entry is
     * read at current plus delta before the index is stored, so that sum must stay within the
     * list, and updateButtonVisibility hides whichever button would step past an end. Example:
     * with size 3 at index 1, the right button shows index 2, which is last, so only the left
     * button stays.
     */
    public void updateCircutisDescription(int nextPrevious) {

        if (motoGpCircuitInfo != null) {

            if (!motoGpCircuitInfo.getMotoGpCircuitInfoDescriptionList().isEmpty()) {

                circuitInfoTitle.setText(motoGpCircuitInfo.getMotoGpCircuitInfoDescriptionList().get(circuitsDescriptionNumber + nextPrevious).getTitle());
                circuitInfoDescription.setText(motoGpCircuitInfo.getMotoGpCircuitInfoDescriptionList().get(circuitsDescriptionNumber + nextPrevious).getDescription());
                circuitsDescriptionNumber += nextPrevious;

                updateCircuitsDescriptionVisibility(true);
                updateButtonVisibility();

            } else {
                // An empty description list hides the whole description container.
                updateCircuitsDescriptionVisibility(false);
            }
        }
    }

    private void showButtonRigh(boolean show) {
        circuitInforightButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void showButtonLeft(boolean show) {
        circuitInfoLeftButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void updateCircuitsDescriptionVisibility(Boolean visibility) {
        if (circuitInfoContainer != null) {
            if (visibility) {
                circuitInfoContainer.setVisibility(View.VISIBLE);
            } else circuitInfoContainer.setVisibility(View.GONE);
        }
    }

    /**
     * With a single entry both buttons are hidden. Index 0 shows only the right button, the last
     * index shows only the left, and any middle index shows both. For size 2, index 0 shows right
     * and index 1 shows left.
     */
    private void updateButtonVisibility() {
        if (motoGpCircuitInfo.getMotoGpCircuitInfoDescriptionList().size() == 1) {
            showButtonRigh(false);
            showButtonLeft(false);
        } else if (circuitsDescriptionNumber == 0) {
            showButtonRigh(true);
            showButtonLeft(false);
        } else if (circuitsDescriptionNumber == motoGpCircuitInfo.getMotoGpCircuitInfoDescriptionList().size() - 1) {
            showButtonRigh(false);
            showButtonLeft(true);
        } else {
            showButtonRigh(true);
            showButtonLeft(true);
        }
    }

    private void setOnclick() {

        // Each button's listener carries this fragment and its own delta.
        MotoGpCircuitsDescriptionOnClickListener motoGpCircuitsDescriptionOnClickListenerRight = new MotoGpCircuitsDescriptionOnClickListener(this, NEXT_INFO);
        circuitInforightButton.setOnClickListener(motoGpCircuitsDescriptionOnClickListenerRight);
        MotoGpCircuitsDescriptionOnClickListener motoGpCircuitsDescriptionOnClickListenerLeft = new MotoGpCircuitsDescriptionOnClickListener(this, PREVIOUS_INFO);
        circuitInfoLeftButton.setOnClickListener(motoGpCircuitsDescriptionOnClickListenerLeft);
    }

    /**
     * API request and response
     */

    public void makeServerRequest() {
        // Requests the full circuit list, both at view creation and from the retry button. Unlike
        // the per-circuit request, it keeps Volley's default retry policy.
        ServerRequest serverRequest = ServerRequest.getInstance(activity);

        MotoGpCircuitsCircuitsListResponse motoGpCircuitsCircuitsListResponse = new MotoGpCircuitsCircuitsListResponse(this);

        JsonObjectRequest request = new JsonObjectRequest(Url.getUrlAllCircuits(Languages.SPANISH), null, motoGpCircuitsCircuitsListResponse, motoGpCircuitsCircuitsListResponse);
        request.setShouldCache(false);

        serverRequest.addToRequestQueue(request);
    }

    /**
     * Grand prix spinner
     */

    public void updateGpSpinnerResults(List<MotoGpCircuits> motoGpCircuitsList) {
        // A null list leaves the screen in its current state. Otherwise it fills the spinner,
        // selects the saved circuit and shows the info state.
        this.motoGpCircuitsList = motoGpCircuitsList;
        if (this.motoGpCircuitsList != null) {
            setGrandPrixSpinner();
            updateCircuitsFromPreferences();
            showinfo();
        }
    }

    private void setGrandPrixSpinner() {
        // A new adapter is built each time the list arrives, and the item-selected listener gets
        // both this fragment and that adapter.
        motoGpCircuitsSpinnerAdapter = new MotoGpCircuitsSpinnerAdapter(activity, R.layout.grand_prix_spinner_header, motoGpCircuitsList);
        motoGpCircuitsSpinnerAdapter.setDropDownViewResource(R.layout.grand_prix_spinner_row);
        grandPrixSpinner.setAdapter(motoGpCircuitsSpinnerAdapter);
        grandPrixSpinner.setOnItemSelectedListener(new MotoGpCircuitsSpinnerOnItemSelected(this, motoGpCircuitsSpinnerAdapter));
    }

    public void getMotoGpCircuitsFromServer(int position) {

        // Entry point by spinner position, which must be within the list. It records the circuit
        // id, logs a CIRCUIT-SELECT analytics event with it, queues the info request and shows
        // loading until a result comes back.
        if (motoGpCircuitsList != null) {
            circuitsId = motoGpCircuitsList.get(position).getId();
            AnalyticsFirebase.sendEventWithProperToFirebase(activity.getApplicationContext(), "CIRCUIT-SELECT", "idCircuit", circuitsId);
            getMotoGpCircuitsFromServer(circuitsId);
            showLoading();
        }
    }

    private void updateCircuitsFromPreferences() {
        // Falls back to the given default id when nothing is stored. The local circuitsId shadows
        // the field, which changes only when a request goes out.
        String circuitsId = Preferences.getInstance().getPreferenceString(context, PREFERENCES_CIRCUIT_ID, "QAT");

        if (motoGpCircuitsSpinnerAdapter != null) {
            int position = getPositionWithId(circuitsId);
            grandPrixSpinner.setSelection(position);
        }
    }

    /**
     * Linear search by id. It returns 0, the first circuit, when the list is null or has no match.
     */
    private int getPositionWithId(String id) {

        if (motoGpCircuitsList != null) {
            for (int i = 0; i < motoGpCircuitsList.size(); i++) {
                if (motoGpCircuitsList.get(i).getId().equals(id))
                    return i;
            }
        }
        return 0;
    }

    /**
     *
     * Setup server response views
     */

    private void setServerErrorScreen() {

        // Sets the error screen's text and typeface. Retry re-requests the whole list, not just
        // the current circuit, and switches to the loading state.
        TextView description = (TextView) errorScreen.findViewById(R.id.error_server_description);
        TextView retry = (TextView) errorScreen.findViewById(R.id.error_server_retry);

        ViewUtils.setCustomTypefaceTextView(activity, description, activity.getString(R.string.error_server_response),
                1);

        ViewUtils.setCustomTypefaceTextView(activity, retry, activity.getString(R.string.go_ahead),
                1);

        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                makeServerRequest();
                showLoading();
            }
        });
    }

    /**
     *
     * Circuits records
     */

    public void setInfoViews(String division) {

        int size;
        // Fills the row for each record whose category equals division (MOTO_GP, MOTO_2 or
        // MOTO_3). A null list leaves the rows unchanged, and if two matching records share a
        // type, the later one's values stay.
        if (motoGpCircuitInfo.getMotoGpCircuitsInfoRecordsList() != null) {

            size = motoGpCircuitInfo.getMotoGpCircuitsInfoRecordsList().size();
            for (int i = 0; i < size; i++) {
                if (motoGpCircuitInfo.getMotoGpCircuitsInfoRecordsList().get(i).getCategory().equals(division))
                    setCircuitsRecorsData(motoGpCircuitInfo.getMotoGpCircuitsInfoRecordsList().get(i));
            }
        }
    }

    private void setCircuitsRecorsData(MotoGpCircuitsInfoRecords motoGpCircuitsInfoRecords) {
        View view = null;
        // Each record type code maps to one row in the records container, and any other code is
        // skipped.
        switch (motoGpCircuitsInfoRecords.getType()) {
            case "RV":
                view = getCircuitsRecordRowView(R.id.moto_gp_circuit_speed_record);
                break;
            case "VR":
                view = getCircuitsRecordRowView(R.id.moto_gp_circuit_fast_lap);
                break;
            case "MP":
                view = getCircuitsRecordRowView(R.id.moto_gp_circuit_best_pole);
                break;
            case "RC":
                view = getCircuitsRecordRowView(R.id.moto_gp_circuit_track_record);
                break;
            default: break;
        }
        if (view != null)
            setRowData(view, motoGpCircuitsInfoRecords);
    }

    private View getCircuitsRecordRowView(int row) {
        // Every row uses the same child ids, so the row is found inside the records container
        // first and setRowData looks up its children from it.
        return fragmentView.findViewById(R.id.moto_gp_circuits_records_container).findViewById(row);
    }

    /**
     * Fills one row's year, rider name, team and data text, and sets each view's font.
     */
    private void setRowData(View rowView, MotoGpCircuitsInfoRecords motoGpCircuitsInfoRecords) {
        TextView year, name, team, time;
        year = (TextView) rowView.findViewById(R.id.moto_gp_circuit_row_year);
        name = (TextView) rowView.findViewById(R.id.moto_gp_circuit_row_name);
        team = (TextView) rowView.findViewById(R.id.moto_gp_circuit_row_team);
        time = (TextView) rowView.findViewById(R.id.moto_gp_circuit_row_time);

        year.setText(motoGpCircuitsInfoRecords.getYear());
        Fonts.setFontType(activity, year, 2);
        name.setText(motoGpCircuitsInfoRecords.getDriverFullName());
        Fonts.setFontType(activity, name, 2);
        team.setText(motoGpCircuitsInfoRecords.getDriverTeam());
        Fonts.setFontType(activity, team, 2);
        time.setText(motoGpCircuitsInfoRecords.getData());
        Fonts.setFontType(activity, time, 2);
    }
}
