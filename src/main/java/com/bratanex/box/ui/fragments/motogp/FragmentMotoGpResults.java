/*
 * Shows session results for one grand prix across three racing divisions. onCreateView binds the
 * views, styles them, builds the three division tabs, creates the results list adapter and asks
 * the server for the circuit list. The response and listener objects built here each get a
 * reference to this fragment and report back through its public methods, such as
 * updateGpSpinnerResults, updateMotoGpResults, showError and the session and division setters. The
 * fields circuitAcronym, division and type together pick the results URL for each request.
 * updateMotoGpResults and showDivisionInfo read division again when a response arrives, to decide
 * whether to show the driver panel.
 */
package com.bratanex.box.ui.fragments.motogp;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.JsonObjectRequest;
import com.calrobex.R;
import com.bratanex.box.adapters.motogp.GrandPrixSpinnerAdapter;
import com.bratanex.box.adapters.motogp.MotoGpResultsAdapter;
import com.bratanex.box.com.ServerRequest;
import com.bratanex.box.com.Url;
import com.bratanex.box.com.responses.motogp.MotoGpResultsCircuitsListResponse;
import com.bratanex.box.com.responses.motogp.MotoGpResultsDivisionListResponse;
import com.bratanex.box.constants.Languages;
import com.bratanex.box.database.DatabaseBreakingNewsChampionship;
import com.bratanex.box.firebase.AnalyticsFirebase;
import com.bratanex.box.listeners.onTabChangedListener.MotoGpResultsOnTabChangedListener;
import com.bratanex.box.listeners.onclick.CircuitsScheduleOnClickListener;
import com.bratanex.box.listeners.onclick.MotoGpResultsTypeOnClickListener;
import com.bratanex.box.listeners.setOnItemSelected.GpSpinnerOnItemSelected;
import com.bratanex.box.objects.breakingnews.BreakingNewsChampionship;
import com.bratanex.box.objects.motogp.MotoGpCircuits;
import com.bratanex.box.objects.motogp.MotoGpResultsDriver;
import com.bratanex.box.preferences.Preferences;
import com.bratanex.box.utils.Device;
import com.bratanex.box.utils.Fonts;
import com.bratanex.box.utils.ViewUtils;
import com.bratanex.box.widgets.CircularNetworkImageView;

import java.util.ArrayList;
import java.util.List;

public class FragmentMotoGpResults extends Fragment {

    public static final String TAG = "FragmentMotoGpResults";

    /**
     * Key of the saved circuit id. updateCircuitsFromPreferences reads it and falls back to "QAT"
     * when nothing is stored.
     */
    public static final String PREFERENCES_RESULT_CIRCUIT_ID = "preferences_result_circuit_id";

    /**
     * Definition
     */

    private static final String TYPE_FP1 = "FP1";
    /**
     * These codes, with TYPE_FP1 above, are sent as the session segment of the results URL.
     * changeButtonColor also matches them to pick the button to highlight.
     */
    private static final String TYPE_FP2 = "FP2";
    private static final String TYPE_FP3 = "FP3";
    private static final String TYPE_FP4 = "FP4";
    private static final String TYPE_Q = "Q";
    private static final String TYPE_R = "R";
    /**
     * Division code that turns on the driver panel and the FP4 button in updateMotoGpResults and
     * showDivisionInfo. The other divisions hide both.
     */
    private static final String MOTO_GP = "MGP";

    /**
     * Variables
     */

    private String circuitAcronym;
    /**
     * With no other input, the first results request asks for the division MGP and the session R.
     * A spinner pick resets division to MGP but keeps the last chosen type.
     */
    private String division = MOTO_GP;
    private String type = TYPE_R;

    /**
     * Elements XML
     */

    private View fragmentView;
    private Activity activity;
    private RelativeLayout errorScreen;
    private RelativeLayout infoContent;
    private RecyclerView recyclerView;
    private FragmentTabHost tabHost;
    private RelativeLayout infoDivisionContent;
    private LinearLayout infoDriverContent;
    private TextView infoNoAvailable;
    private TextView textViewFP1;
    private TextView textViewFP2;
    private TextView textViewFP3;
    private TextView textViewFP4;
    private TextView textViewQ;
    private TextView textViewR;
    private TextView textViewFP1Number;
    private TextView textViewFP2Number;
    private TextView textViewFP3Number;
    private TextView textViewFP4Number;
    private LinearLayout layoutFP1;
    private LinearLayout layoutFP2;
    private LinearLayout layoutFP3;
    private LinearLayout layoutFP4;
    private LinearLayout layoutQ;
    private LinearLayout layoutR;
    private Spinner grandPrixSpinner;
    private ImageLoader imageLoader;

    /**
     * Variables tablet
     */

    private Boolean isTablet;
    /**
     * Bound only when isTablet is true, so it stays null on phones. setScheduleCircuitARP is
     * called only on tablets.
     */
    private TextView schedule;

    /**
     * Objects
     */

    private List<MotoGpCircuits> motoGpCircuitsList;
    /**
     * Stays null until the first non-null results list arrives. The adapter is built in
     * onCreateView with whatever this holds then, which may be null.
     */
    private List<MotoGpResultsDriver> motoGpResultsDriversList;
    private MotoGpResultsAdapter motoGpResultsAdapter;

    /**
     * Fragment life cycle
     */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        // Shared Volley image loader, used later for the driver photos. If it is null,
        // setRankingDivisionDriverData skips the photo.
        imageLoader = ServerRequest.getInstance(activity).getImageLoader();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Order matters here. isTablet must be set before initViews reads it. Every later step
        // uses the fields that initViews binds. The adapter is created last, after the circuit
        // request is queued, and Volley delivers responses on the main thread, so they can only
        // arrive after this method returns.
        fragmentView = getFragmentView(inflater, container);
        isTablet = Device.isTablet(activity);
        initViews();
        setOnCLicks();
        setFontType();
        setServerErrorScreen();
        setTabHost();
        makeCircuitsServerRequest();
        setDriverResultsListView();

        return fragmentView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This can run before onCreateView. In that case grandPrixSpinner is still null and
        // updateCircuitsFromPreferences does nothing.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            updateCircuitsFromPreferences();
        }
    }

    /**
     * Initializations
     */

    private View getFragmentView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_moto_gp_results, container, false);
    }

    private void initViews() {
        grandPrixSpinner = (Spinner) fragmentView.findViewById(R.id.moto_gp_result_grand_prix_spinner);
        tabHost = (FragmentTabHost) fragmentView.findViewById(android.R.id.tabhost);
        infoContent = (RelativeLayout) fragmentView.findViewById(R.id.moto_gp_results_container);
        errorScreen = (RelativeLayout) fragmentView.findViewById(R.id.server_error_screen);
        recyclerView = (RecyclerView) fragmentView.findViewById(R.id.moto_gp_result_division_recycler_view);
        infoDivisionContent = (RelativeLayout) fragmentView.findViewById(R.id.moto_gp_result_division_content);
        infoNoAvailable = (TextView) fragmentView.findViewById(R.id.moto_gp_result_division_no_available);
        infoDriverContent = (LinearLayout) fragmentView.findViewById(R.id.moto_gp_result_division_drivers_content);
        textViewFP1 = (TextView) fragmentView.findViewById(R.id.moto_gp_result_fp1_text);
        textViewFP2 = (TextView) fragmentView.findViewById(R.id.moto_gp_result_fp2_text);
        textViewFP3 = (TextView) fragmentView.findViewById(R.id.moto_gp_result_fp3_text);
        textViewFP4 = (TextView) fragmentView.findViewById(R.id.moto_gp_result_fp4_text);
        textViewQ = (TextView) fragmentView.findViewById(R.id.moto_gp_result_q_text);
        textViewR = (TextView) fragmentView.findViewById(R.id.moto_gp_result_r_text);
        textViewFP1Number = (TextView) fragmentView.findViewById(R.id.moto_gp_result_fp1_number);
        textViewFP2Number = (TextView) fragmentView.findViewById(R.id.moto_gp_result_fp2_number);
        textViewFP3Number = (TextView) fragmentView.findViewById(R.id.moto_gp_result_fp3_number);
        textViewFP4Number = (TextView) fragmentView.findViewById(R.id.moto_gp_result_fp4_number);
        layoutFP1 = (LinearLayout) fragmentView.findViewById(R.id.moto_gp_result_fp1_container);
        layoutFP2 = (LinearLayout) fragmentView.findViewById(R.id.moto_gp_result_fp2_container);
        layoutFP3 = (LinearLayout) fragmentView.findViewById(R.id.moto_gp_result_fp3_container);
        layoutFP4 = (LinearLayout) fragmentView.findViewById(R.id.moto_gp_result_fp4_container);
        layoutQ = (LinearLayout) fragmentView.findViewById(R.id.moto_gp_result_q_container);
        layoutR = (LinearLayout) fragmentView.findViewById(R.id.moto_gp_result_r_container);
        // The schedule view exists only in the tablet layout, so it is looked up only there.
        if (isTablet) {
            schedule = (TextView) fragmentView.findViewById(R.id.moto_gp_results_schedule);
        }
    }

    private void setGrandPrixSpinner() {
        // Rebuilt every time a circuit list arrives. The item listener gets both this fragment and
        // the adapter, so it can map a selected row back to a circuit.
        GrandPrixSpinnerAdapter adapter = new GrandPrixSpinnerAdapter(activity,
                R.layout.grand_prix_spinner_header, motoGpCircuitsList);
        adapter.setDropDownViewResource(R.layout.grand_prix_spinner_row);
        grandPrixSpinner.setAdapter(adapter);
        grandPrixSpinner.setOnItemSelectedListener(new GpSpinnerOnItemSelected(this, adapter));
    }

    private void setTabHost() {

        String motoGpLabel = activity.getString(R.string.moto_gp_results_tab1);
        String moto2Label = activity.getString(R.string.moto_gp_results_tab2);
        String moto3Label = activity.getString(R.string.moto_gp_results_tab3);

        // All three tabs host the same division fragment class with no arguments, and differ only
        // in label and selector. A division change reaches this fragment only through the
        // tab-changed listener.
        tabHost.setup(activity, getChildFragmentManager(), android.R.id.tabcontent);
        tabHost.addTab(tabHost.newTabSpec(motoGpLabel).setIndicator(getTabView(motoGpLabel, R.drawable.tab_host_first_tag_selector)), FragmentMotoGpResultsDivision.class,
                null);
        tabHost.addTab(tabHost.newTabSpec(moto2Label).setIndicator(getTabView(moto2Label, R.drawable.tab_host_tag_selector)), FragmentMotoGpResultsDivision.class,
                null);
        tabHost.addTab(tabHost.newTabSpec(moto3Label).setIndicator(getTabView(moto3Label, R.drawable.tab_host_last_tag_selector)), FragmentMotoGpResultsDivision.class,
                null);

        tabHost.setOnTabChangedListener(new MotoGpResultsOnTabChangedListener(this));
    }

    private View getTabView(String text, int selector) {

        // Inflated with no parent, because the tab host places the indicator view itself.
        View inflaterView = LayoutInflater.from(activity).inflate(R.layout.tab_host_custom_tab, null);
        TextView textView = (TextView) inflaterView.findViewById(R.id.tab_text);
        textView.setText(text);
        textView.setBackgroundResource(selector);
        Fonts.setFontType(activity, textView, 1);
        return inflaterView;
    }

    /**
     * Server request
     */

    public void makeCircuitsServerRequest() {
        // Public so the retry button on the error screen can call it again. One response object
        // acts as both the success and the error listener. Caching is turned off so each call hits
        // the server. The circuit list is always asked for in Spanish.
        ServerRequest serverRequest = ServerRequest.getInstance(activity);
        MotoGpResultsCircuitsListResponse response = new MotoGpResultsCircuitsListResponse(this);
        JsonObjectRequest request = new JsonObjectRequest(Url.getUrlAllCircuits(Languages.SPANISH), null, response, response);
        request.setShouldCache(false);
        serverRequest.addToRequestQueue(request);
    }

    private void makeDivisionServerRequest(String division, String type, Boolean isCheckData) {
        // The circuit comes from the circuitAcronym field, while division and type come from the
        // arguments. The response object carries division, type and isCheckData, so the handler
        // knows which request it answers.
        String url = Url.getUrlResults(circuitAcronym, division, type);
        ServerRequest serverRequest = ServerRequest.getInstance(activity);
        MotoGpResultsDivisionListResponse response = new MotoGpResultsDivisionListResponse(this, division, type, isCheckData);
        JsonObjectRequest request = new JsonObjectRequest(url, null, response, response);
        request.setShouldCache(false);
        serverRequest.addToRequestQueue(request);
    }

    /**
     * Data
     */

    public void updateGpSpinnerResults(List<MotoGpCircuits> motoGpCircuitsList) {
        // Order matters here. The spinner must exist before updateCircuitsFromPreferences, which
        // returns early when the spinner is null. The list must be stored first so the saved id
        // can be turned into a spinner position.
        this.motoGpCircuitsList = motoGpCircuitsList;
        setGrandPrixSpinner();
        updateCircuitsFromPreferences();
        showinfo();
    }

    public void makeServerDivisionRequestType(String type) {
        // Stores the new session, logs it to analytics and asks for the current division and
        // circuit with isCheckData false.
        this.type = type;
        AnalyticsFirebase.sendEventWithProperToFirebase(activity, "RESULTS-CATEGORY", "category", division, "test", this.type);
        makeDivisionServerRequest(division, this.type, false);
    }

    public void updateButtonColor() {
        // First resets every button, then highlights the one for type. Any exception is logged
        // under TAG and swallowed, so restyling never stops the caller.
        try {
            changeBackgroundButton();
            changeButtonColor();
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    public void checkData(String division, String type) {
        // Changes only type, not the stored division, and is the only path here that sends
        // isCheckData as true.
        this.type = type;
        makeDivisionServerRequest(division, type, true);
    }

    public void updateGpInfofromServer(int position) {

        // The circuit list must already be loaded, and position must be inside it. Picking a grand
        // prix moves back to the first tab and the MGP division but keeps the current session
        // type.
        circuitAcronym = motoGpCircuitsList.get(position).getId();
        grandPrixSpinner.setSelection(position);
        tabHost.setCurrentTab(0);
        updateButtonColor();
        division = MOTO_GP;
        makeDivisionServerRequest(division, type, false);

        // DATOS PARA TABLET
        if (isTablet) {
            setScheduleCircuitARP(position);
        }
    }

    public void updateInfoDivision(String division) {

        this.division = division;

        // The FP4 button is hidden for every division but MGP. So switching division while FP4 is
        // chosen falls back to FP3 and moves the highlight. For example, with FP4 selected, a
        // switch to another division requests FP3.
        if (type.equals(TYPE_FP4)) {
            type = TYPE_FP3;
            updateButtonColor();
        }

        AnalyticsFirebase.sendEventWithProperToFirebase(activity, "RESULTS-CATEGORY", "category", this.division, "test", type);
        makeDivisionServerRequest(this.division, type, false);
    }

    private void updateCircuitsFromPreferences() {

        // Does nothing until onCreateView has bound the spinner. The request for the saved circuit
        // is sent before the spinner selection is changed.
        if (grandPrixSpinner != null) {
            circuitAcronym = Preferences.getInstance().getPreferenceString(activity, PREFERENCES_RESULT_CIRCUIT_ID, "QAT");
            checkData(division, type);
            int positionWithId = getPositionWithId(circuitAcronym);
            grandPrixSpinner.setSelection(positionWithId);
        }
    }

    private int getPositionWithId(String idGp) {

        // This is the position used when the id is not found or the list is null. For example, a
        // list with no match for the saved id selects the fourth entry, index 3.
        int index = 3;

        if (motoGpCircuitsList != null) {
            int size = motoGpCircuitsList.size();
            for (int i = 0; i < size; i++) {
                String currentMotoGpCircuitId = motoGpCircuitsList.get(i).getId();
                if (currentMotoGpCircuitId.equals(idGp)) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    /**
     * Hides the whole results area, not just the list. The retry button only reloads the circuit
     * list, and a successful reload shows the content again through updateGpSpinnerResults.
     */
    public void showError() {
        showErrorScreen(true);
        showInfo(false);
    }

    private void showinfo() {
        showErrorScreen(false);
        showInfo(true);
    }

    private void showErrorScreen(boolean show) {
        errorScreen.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void showInfo(boolean show) {
        infoContent.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void setServerErrorScreen() {
        TextView description = (TextView) errorScreen.findViewById(R.id.error_server_description);
        TextView error_retry = (TextView) errorScreen.findViewById(R.id.error_server_retry);

        ViewUtils.setCustomTypefaceTextView(activity, description,
                activity.getString(R.string.error_server_response), 1);

        ViewUtils.setCustomTypefaceTextView(activity, error_retry,
                activity.getString(R.string.go_ahead), 1);

        // Retrying starts again from the circuit list, which is what rebuilds the spinner and then
        // triggers a new results request.
        error_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                makeCircuitsServerRequest();
            }
        });
    }

    private void setBratanexDrivers() {
        // A null list leaves the driver slots as they were; an empty list hides them.
        if (motoGpResultsDriversList != null) {
            List<MotoGpResultsDriver> bratanexDrivers = new ArrayList<>();

            int size = motoGpResultsDriversList.size();
            for (int i = 0; i < size; i++) {
                MotoGpResultsDriver currentDriver = motoGpResultsDriversList.get(i);
                // The filter keeps the order of the results list, so the first Bratanex driver in
                // that order takes the principal slot.
                if (currentDriver.isBratanexDriver()) {
                    bratanexDrivers.add(currentDriver);
                }
            }
            setResultsDivisionDriverData(bratanexDrivers);
        }
    }

    /**
     * A null list is treated as a failed load and shows the division error. For MGP, the Bratanex
     * driver panel and the FP4 button are shown; for other divisions both are hidden. The adapter
     * exists only after onCreateView, so before that the list is just kept.
     */
    public void updateMotoGpResults(List<MotoGpResultsDriver> list) {
        if (list != null) {
            motoGpResultsDriversList = list;
            // This checks the division field as it is now, not the division the answered request
            // was sent for.
            if (division.equals(MOTO_GP)) {
                setBratanexDrivers();
                infoDriverContent.setVisibility(View.VISIBLE);
                layoutFP4.setVisibility(View.VISIBLE);
            } else {
                infoDriverContent.setVisibility(View.GONE);
                layoutFP4.setVisibility(View.GONE);
            }
            if (motoGpResultsAdapter != null) {
                motoGpResultsAdapter.updateMotoGpResultsList(motoGpResultsDriversList);
                showDivisionInfo();
                updateButtonColor();
            }
        } else {
            showDivisionError();
        }
    }

    /**
     * Both driver slots are hidden first, so any slot that gets no driver stays hidden. The first
     * Bratanex driver fills the principal slot and every later one is written into the secondary
     * slot. With three Bratanex drivers, the third overwrites the second, and only drivers 1 and 3
     * are shown.
     */
    private void setResultsDivisionDriverData(List<MotoGpResultsDriver> bratanexDrivers) {
        getRankingDivisionDriverView(R.id.moto_gp_result_division_principal_driver).setVisibility(View.GONE);
        getRankingDivisionDriverView(R.id.moto_gp_result_division_secondary_driver).setVisibility(View.GONE);
        int size = bratanexDrivers.size();
        for (int i = 0; i < size; i++) {
            View view;
            if (i == 0) {
                view = getRankingDivisionDriverView(R.id.moto_gp_result_division_principal_driver);
                view.setVisibility(View.VISIBLE);
            } else {
                view = getRankingDivisionDriverView(R.id.moto_gp_result_division_secondary_driver);
                view.setVisibility(View.VISIBLE);
            }
            setRankingDivisionDriverData(view, bratanexDrivers.get(i));
        }
    }

    /**
     * Searches the whole fragment view. The children of each slot are then found inside that slot
     * view, so both slots can use the same inner ids.
     */
    private View getRankingDivisionDriverView(int id) {
        return fragmentView.findViewById(id);
    }

    private void setDriverResultsListView() {
        // Uses a vertical linear list with the default item animations. Size changes in the
        // content do not resize the RecyclerView.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(getMotoGpResultsDriverAdapter());
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    private MotoGpResultsAdapter getMotoGpResultsDriverAdapter() {
        // Also stores the adapter in the field, which updateMotoGpResults checks before pushing
        // new data. Its list is the current driver list, null on first creation.
        motoGpResultsAdapter = new MotoGpResultsAdapter(activity, motoGpResultsDriversList);
        motoGpResultsAdapter.notifyDataSetChanged();
        return motoGpResultsAdapter;
    }

    public void showDivisionError() {
        // Shows the division "not available" text and hides the list, and for MGP the driver panel
        // too. The buttons are restyled so the highlight still matches type.
        showDivisionErrorScreen(true);
        showDivisionInfo(false);
        updateButtonColor();
    }

    private void showDivisionInfo() {
        showDivisionErrorScreen(false);
        showDivisionInfo(true);
    }

    private void showDivisionErrorScreen(boolean show) {
        infoNoAvailable.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void showDivisionInfo(boolean show) {
        recyclerView.setVisibility(show ? View.VISIBLE : View.GONE);
        // The driver panel is toggled only for MGP. For other divisions it is left as
        // updateMotoGpResults set it, which is hidden.
        if (division.equals(MOTO_GP)) {
            infoDriverContent.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    private void setRankingDivisionDriverData(View view, MotoGpResultsDriver driver) {

        TextView driverName = (TextView) view.findViewById(R.id.moto_gp_results_division_driver_name);
        TextView driverSurname = (TextView) view.findViewById(R.id.moto_gp_results_division_driver_surname);
        // The view with the points id is filled with the lap time, and the position view shows the
        // driver's getId() as text.
        TextView driverLapTime = (TextView) view.findViewById(R.id.moto_gp_results_division_driver_points);
        TextView position = (TextView) view.findViewById(R.id.moto_gp_results_division_position);
        CircularNetworkImageView driverImage = (CircularNetworkImageView) view.findViewById(R.id.moto_gp_results_division_background_image);

        driverName.setText(driver.getDriverName());
        Fonts.setFontType(activity, driverName, 2);
        driverSurname.setText(driver.getDriverSurname());
        Fonts.setFontType(activity, driverSurname, 2);
        driverLapTime.setText(driver.getDriverLapTime());
        Fonts.setFontType(activity, driverLapTime, 2);
        position.setText(String.valueOf(driver.getId()));
        Fonts.setFontType(activity, position, 0);

        if (imageLoader != null) {
            // The photo gets a 2-wide border in the primary color, and it is loaded only when the
            // image loader was obtained in onCreate.
            int color = activity.getResources().getColor(R.color.colorPrimary);
            driverImage.setImageUrl(Url.getUrlResultsDriverImage(driver.getDriverUrl()), imageLoader);
            driverImage.setBorderColor(color);
            driverImage.setBorderWidth(2);
        }
    }

    private void changeBackgroundButton() {

        // Resets all ten session labels and number texts to grey before changeButtonColor
        // highlights one. Below Jelly Bean nothing changes, because setBackground needs that API
        // level.
        TextView[] buttons = {textViewFP1, textViewFP2, textViewFP3, textViewFP4, textViewQ, textViewR, textViewFP1Number, textViewFP2Number, textViewFP3Number, textViewFP4Number};

        for (TextView currentButton : buttons) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                currentButton.setTextColor(getResources().getColor(R.color.colorTextGrey));
            }
        }

        LinearLayout[] layouts = {layoutFP1, layoutFP2, layoutFP3, layoutFP4, layoutQ, layoutR};
        Drawable backgroundDrawable;
        for (LinearLayout layout : layouts) {
            // Fetched inside the loop, so each layout gets its own drawable object rather than
            // sharing one.
            backgroundDrawable = getResources().getDrawable(R.drawable.background_buttons_brown_ligth);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                layout.setBackground(backgroundDrawable);
            }
        }

    }

    private void changeButtonColor() {
        //Cambio el color del botón pulsado
        Drawable drawable = activity.getResources().getDrawable(R.drawable.background_buttons_brown);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Must run after changeBackgroundButton, which clears the previous highlight. Q and R
            // have no number view, so only their label changes. A type not listed here leaves
            // every button reset.
            switch (type) {
                case TYPE_FP1:
                    layoutFP1.setBackground(drawable);
                    textViewFP1.setTextColor(activity.getResources().getColor(R.color.colorAccent));
                    textViewFP1Number.setTextColor(activity.getResources().getColor(R.color.colorAccent));
                    break;
                case TYPE_FP2:
                    layoutFP2.setBackground(drawable);
                    textViewFP2.setTextColor(activity.getResources().getColor(R.color.colorAccent));
                    textViewFP2Number.setTextColor(activity.getResources().getColor(R.color.colorAccent));
                    break;
                case TYPE_FP3:
                    layoutFP3.setBackground(drawable);
                    textViewFP3.setTextColor(activity.getResources().getColor(R.color.colorAccent));
                    textViewFP3Number.setTextColor(activity.getResources().getColor(R.color.colorAccent));
                    break;
                case TYPE_FP4:
                    layoutFP4.setBackground(drawable);
                    textViewFP4.setTextColor(activity.getResources().getColor(R.color.colorAccent));
                    textViewFP4Number.setTextColor(activity.getResources().getColor(R.color.colorAccent));
                    break;
                case TYPE_Q:
                    layoutQ.setBackground(drawable);
                    textViewQ.setTextColor(activity.getResources().getColor(R.color.colorAccent));
                    break;
                case TYPE_R:
                    layoutR.setBackground(drawable);
                    textViewR.setTextColor(activity.getResources().getColor(R.color.colorAccent));
                    break;
                default:
                    break;
            }
        }
    }

    private void setFontType() {

        // FP labels use font style 2, while Q, R and the four FP number texts use style 3.
        TextView[] fpTextViews = {textViewFP1, textViewFP2, textViewFP3, textViewFP4};
        for (TextView textView : fpTextViews) {
            Fonts.setFontType(activity, textView, 2);
        }

        TextView[] qrAndNumberTextViews = {textViewQ, textViewR, textViewFP1Number, textViewFP2Number, textViewFP3Number, textViewFP4Number};
        for (TextView textView : qrAndNumberTextViews) {
            Fonts.setFontType(activity, textView, 3);
        }
    }

    private void setOnCLicks() {

        // Each listener gets its session code and the views it restyles. Q and R pass null because
        // they have no number view.
        layoutFP1.setOnClickListener(new MotoGpResultsTypeOnClickListener(this, TYPE_FP1, textViewFP1, textViewFP1Number, layoutFP1));
        layoutFP2.setOnClickListener(new MotoGpResultsTypeOnClickListener(this, TYPE_FP2, textViewFP2, textViewFP2Number, layoutFP2));
        layoutFP3.setOnClickListener(new MotoGpResultsTypeOnClickListener(this, TYPE_FP3, textViewFP3, textViewFP3Number, layoutFP3));
        layoutFP4.setOnClickListener(new MotoGpResultsTypeOnClickListener(this, TYPE_FP4, textViewFP4, textViewFP4Number, layoutFP4));
        layoutQ.setOnClickListener(new MotoGpResultsTypeOnClickListener(this, TYPE_Q, textViewQ, null, layoutQ));
        layoutR.setOnClickListener(new MotoGpResultsTypeOnClickListener(this, TYPE_R, textViewR, null, layoutR));
    }

    /**
     * Schedule
     */

    private void setScheduleCircuitARP(int currentPosition) {

        // On tablets, reads the stored championship record. The schedule link is shown when its
        // status is "RAP" and its circuit is at or before the selected one in the list. For
        // example, a record circuit at index 5 shows the link for position 7 and hides it for
        // position 3. With no stored record, the link is left as it was.
        BreakingNewsChampionship breakingNewsChampionship = getBreakingNewsChampionshipFromDatabase();
        if (breakingNewsChampionship != null) {
            String breakingNewsStatus = breakingNewsChampionship.getStatus();
            if (breakingNewsStatus.equals("RAP")
                    && getCircuitPosition(breakingNewsChampionship.getId()) <= currentPosition) {
                schedule.setVisibility(View.VISIBLE);
                // The link uses circuitAcronym, which updateGpInfofromServer sets before calling
                // this method.
                schedule.setOnClickListener(new CircuitsScheduleOnClickListener(activity, Url.getUrlChampionshipSchedule(circuitAcronym)));
            } else {
                schedule.setVisibility(View.INVISIBLE);
            }
        }
    }

    private BreakingNewsChampionship getBreakingNewsChampionshipFromDatabase() {
        // A new database helper is made on each call, and the record is read fresh each time a
        // grand prix is picked.
        DatabaseBreakingNewsChampionship database = new DatabaseBreakingNewsChampionship(activity);
        return database.getBreakingNewsChampionshipFromDatabase();
    }

    /**
     * Utils
     */

    private int getCircuitPosition(String id) {
        // Returns 0 when the id is not found, so an unknown championship circuit counts as the
        // first circuit and passes the position check for every selection.
        int index = 0;
        int size = motoGpCircuitsList.size();
        for (int i = 0; i < size; i++) {
            MotoGpCircuits tmpCircuit = motoGpCircuitsList.get(i);
            if (tmpCircuit.getId().equals(id)) {
                index = i;
                break;
            }
        }
        return index;
    }
}
