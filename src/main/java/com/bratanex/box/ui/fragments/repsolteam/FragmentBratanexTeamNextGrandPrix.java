/*
 * Shows the next grand prix for one driver: its flag, its name, and a series of titled description
 * paragraphs paged with left and right buttons. onCreateView reads the driver id from the
 * arguments, binds the views, attaches the button listeners and queues a Volley request whose
 * response object receives this fragment. The public methods updateNextGpInfo and setErrorView
 * take the result, and setInfoCircuitDescription takes button steps. The shared state is
 * gpDescriptionNumber, the index of the paragraph on screen, which goes back to 0 with every new
 * result.
 */
package com.bratanex.box.ui.fragments.repsolteam;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.JsonObjectRequest;
import com.calrobex.R;
import com.bratanex.box.com.ServerRequest;
import com.bratanex.box.com.Url;
import com.bratanex.box.com.responses.repsolteam.BratanexTeamDriverNextGpDetailsResponse;
import com.bratanex.box.constants.Languages;
import com.bratanex.box.firebase.AnalyticsFirebase;
import com.bratanex.box.listeners.onclick.BratanexTeamDriverNextGpDescriptionOnClickListener;
import com.bratanex.box.objects.repsolteam.BratanexTeamNextGpDetails;
import com.bratanex.box.utils.Fonts;
import com.bratanex.box.utils.MotoGp;

public class FragmentBratanexTeamNextGrandPrix extends Fragment {
  /**
   * Step values handed to the two listeners; setInfoCircuitDescription adds them to the current
   * index, so right moves +1 and left moves −1.
   */
  private static final int NEXT_INFO = 1;
  private static final int PREVIOUS_INFO = -1;

  private View fragmentView;
  private Activity activity;
  private String driverId;
  /**
   * Index into the description list of the paragraph shown; updateNextGpInfo resets it to 0 and
   * only setInfoCircuitDescription moves it.
   */
  private int gpDescriptionNumber = 0;

  private ImageView grandPrixFlag;
  private TextView grandPrixName;
  private TextView grandPrixInfoTitle;
  private TextView grandPrixCircuitDescription;
  private Button buttonRight;
  private Button buttonLeft;
  private TextView noAvailable;
  private LinearLayout mainContainer;

  /**
   * Latest server result; it is null until updateNextGpInfo runs, and every redraw checks it, so
   * clicks before then change nothing.
   */
  private BratanexTeamNextGpDetails bratanexTeamNextGpDetails;

  // BUNDLE CONTAINS DATA
  /////////////////////////////////////////////////////////////////////////

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    this.activity = getActivity();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    fragmentView = getFragmentView(inflater, container);

    // Order matters: driverId must be read before the request URL is built, and views must be
    // bound before listeners are attached or a response can arrive.
    setBundleContainsInfo();
    initViews();
    setOnclick();
    getInfoFromServer();
    // Logs a section visit with the driver id as a property.
    AnalyticsFirebase.sendEventWithProperToFirebase(activity, "VISITA_SECCION", "seccion", "REPSOLTEAM-NEXTGP", "Driver", driverId);

    return fragmentView;
  }

  private void setBundleContainsInfo(){
    // The key is the constant on the statistics fragment, so whoever opens this fragment must
    // store the driver id under it; getArguments() must be non-null here.
    driverId = getArguments().getString(FragmentBratanexTeamDriverStatistics.DRIVER_ID);
  }

  /////////////////////////////////////////////////////////////////////////

  // VIEW
  /////////////////////////////////////////////////////////////////////////

  private View getFragmentView(LayoutInflater inflater, ViewGroup container) {
    return inflater.inflate(R.layout.fragment_bratanex_team_next_grand_prix, container, false);
  }

  /////////////////////////////////////////////////////////////////////////

  // INTIALIZE COMPONENTS
  ////////////////////////////////////////////////////////////////////////

  private void initViews() {
    grandPrixFlag = (ImageView) fragmentView.findViewById(R.id.bratanex_team_next_grand_prix_flag);
    grandPrixName = (TextView) fragmentView.findViewById(R.id.bratanex_team_next_grand_prix_name);
    grandPrixInfoTitle = (TextView) fragmentView.findViewById(R.id.bratanex_team_next_grand_prix_circuit_capacity);
    grandPrixCircuitDescription = (TextView) fragmentView.findViewById(R.id.bratanex_team_next_grand_prix_circuit_description);
    noAvailable = (TextView) fragmentView.findViewById(R.id.bratanex_team_next_grand_prix_circuit_details_no_available);
    mainContainer = (LinearLayout) fragmentView.findViewById(R.id.bratanex_team_next_grand_prix_container);
    buttonLeft = (Button) fragmentView.findViewById(R.id.bratanex_team_next_grand_prix_circuit_left_button);
    buttonRight = (Button) fragmentView.findViewById(R.id.bratanex_team_next_grand_prix_circuit_right_button);
  }

  private void setOnclick() {
    // Both buttons share one listener class and differ only in the step they carry.
    BratanexTeamDriverNextGpDescriptionOnClickListener bratanexTeamDriverNextGpDescriptionOnClickListenerRight = new BratanexTeamDriverNextGpDescriptionOnClickListener(this, NEXT_INFO);
    buttonRight.setOnClickListener(bratanexTeamDriverNextGpDescriptionOnClickListenerRight);
    BratanexTeamDriverNextGpDescriptionOnClickListener bratanexTeamDriverNextGpDescriptionOnClickListenerLeft = new BratanexTeamDriverNextGpDescriptionOnClickListener(this, PREVIOUS_INFO);
    buttonLeft.setOnClickListener(bratanexTeamDriverNextGpDescriptionOnClickListenerLeft);
  }

  /////////////////////////////////////////////////////////////////////////

  // DRIVERS DATA
  /////////////////////////////////////////////////////////////////////////

  private void setViews() {
    // Null means no result to draw; views and button visibility are left as they were.
    if (bratanexTeamNextGpDetails != null) {
      // The first paragraph drawn below is index 0, matching the reset of gpDescriptionNumber in
      // updateNextGpInfo.
      setGrandPrixFlag();
      setGrandPrixName();
      setGrandPrixInfoTitle();
      setGrandPrixCircuitDescription();
      setViewInfo();

      // With a single paragraph there is nowhere to page, so button visibility is not touched;
      // with two or more at index 0, only the right button is shown.
      if (bratanexTeamNextGpDetails.getGpDescriptionList().size()>1){
        updateButtonVisibility();
      }
    }
  }

  private void getInfoFromServer() {
    // The request goes through the shared request queue instance.
    final ServerRequest serverRequest = ServerRequest.getInstance(activity);
    // One response object serves as both the success and the error listener of the request.
    BratanexTeamDriverNextGpDetailsResponse bratanexTeamDriverNextGpDetailsResponse = new BratanexTeamDriverNextGpDetailsResponse(this);
    final JsonObjectRequest jsObjRequest = new JsonObjectRequest(
        Url.getDriverDetailsNextGp(driverId, Languages.SPANISH),
        null,
        bratanexTeamDriverNextGpDetailsResponse,
        bratanexTeamDriverNextGpDetailsResponse);

    // Caching is off so each opening fetches fresh details.
    jsObjRequest.setShouldCache(false);
    serverRequest.addToRequestQueue(jsObjRequest);
  }

  private void setGrandPrixFlag() {
    grandPrixFlag.setImageDrawable(MotoGp.getGrandPrixFlagFromCode(activity, bratanexTeamNextGpDetails.getGpCode()));
  }

  private void setGrandPrixName() {
    grandPrixName.setText(bratanexTeamNextGpDetails.getGpName());
    Fonts.setFontType(activity, grandPrixName, 1);
  }

  private void setGrandPrixInfoTitle() {
    grandPrixInfoTitle.setText(bratanexTeamNextGpDetails.getGpDescriptionList().get(0).getTitle());
    // The same font codes are applied again on each page change in setInfoCircuitDescription, so
    // both places must stay in step.
    Fonts.setFontType(activity, grandPrixInfoTitle, 0);
  }

  private void setGrandPrixCircuitDescription() {
    grandPrixCircuitDescription.setText(bratanexTeamNextGpDetails.getGpDescriptionList().get(0).getDescription());
    Fonts.setFontType(activity, grandPrixCircuitDescription, 2);
  }

  /////////////////////////////////////////////////////////////////////////

  // SETTERS - GETTERS - UPDATERS
  ////////////////////////////////////////////////////////////////////////

  public void setInfoCircuitDescription(int step) {

    // Moves by step paragraphs and redraws. The index changes only after both texts are set.
    // Bounds rely on the buttons: the left one is hidden at index 0 and the right one at the last
    // index. Example with 3 paragraphs at index 2: only left is shown, and it moves to 1.
    if (bratanexTeamNextGpDetails != null) {
      grandPrixInfoTitle.setText(bratanexTeamNextGpDetails.getGpDescriptionList().get(gpDescriptionNumber + step).getTitle());
      Fonts.setFontType(activity, grandPrixInfoTitle, 0);
      grandPrixCircuitDescription.setText(bratanexTeamNextGpDetails.getGpDescriptionList().get(gpDescriptionNumber + step).getDescription());
      Fonts.setFontType(activity, grandPrixCircuitDescription, 2);
      gpDescriptionNumber =gpDescriptionNumber + step;
      updateButtonVisibility();
    }
  }

  /**
   * Stores a fresh result, restarts paging at the first paragraph and redraws.
   */
  public void updateNextGpInfo(BratanexTeamNextGpDetails bratanexTeamNextGpDetails) {
    this.bratanexTeamNextGpDetails = bratanexTeamNextGpDetails;
    this.gpDescriptionNumber = 0;
    setViews();
  }

  /////////////////////////////////////////////////////////////////////////

  // VIEWS VISIBILITY
  /////////////////////////////////////////////////////////////////////////

  private void showMainContent(boolean isShowMainContent) {
    mainContainer.setVisibility(isShowMainContent ? View.VISIBLE : View.GONE);
  }

  private void showNoAvailableMessage(boolean isShowNoAvailableMessage) {
    noAvailable.setVisibility(isShowNoAvailableMessage? View.VISIBLE : View.GONE);
  }

  /**
   * Success and error states exclude each other: this shows the container and hides the message,
   * and setErrorView does the reverse.
   */
  private void setViewInfo() {
    showMainContent(true);
    showNoAvailableMessage(false);
  }

  /**
   * Public so response handling can switch to the unavailable message; the stored details and
   * index are not cleared.
   */
  public void setErrorView() {
    showMainContent(false);
    showNoAvailableMessage(true);
  }

  private void showButtonRigh(boolean isShowButtonRigh) {
    buttonRight.setVisibility(isShowButtonRigh? View.VISIBLE : View.GONE);
  }

  private void showButtonLeft(boolean isShowButtonLeft) {
    buttonLeft.setVisibility(isShowButtonLeft? View.VISIBLE : View.GONE);
  }

  /**
   * Trace with 3 paragraphs: index 0 shows only right, 1 shows both, 2 (size−1) shows only left.
   * The index-0 test runs first, so a one-element list would show right; setViews avoids that by
   * skipping this call when there is one paragraph.
   */
  private void updateButtonVisibility() {
    if (gpDescriptionNumber == 0){
      showButtonRigh(true);
      showButtonLeft(false);
    } else if (gpDescriptionNumber == bratanexTeamNextGpDetails.getGpDescriptionList().size()-1) {
      showButtonRigh(false);
      showButtonLeft(true);
    } else {
      showButtonRigh(true);
      showButtonLeft(true);
    }
  }

  /////////////////////////////////////////////////////////////////////////

}
