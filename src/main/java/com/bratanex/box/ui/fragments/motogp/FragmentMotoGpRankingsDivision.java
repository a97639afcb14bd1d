/*
 * Shows one division's championship standings, with separate phone and tablet layouts chosen once
 * in onCreateView through Device.isTablet. That choice fixes which views are bound, which adapter
 * fills the list and which response class handles the Volley request for the division's ranking
 * URL. The response object is given this fragment, and the fragment offers public
 * updateMotoGpRanking and showError methods for the result. updateMotoGpRanking stores the ranking
 * and its driver list, then fills the header labels and the phone's circuit acronym and flag. It
 * writes drivers flagged as Bratanex into up to two highlight slots, shows the highlight panel
 * only for the MOTO_GP division, and pushes the list into the adapter.
 */
package com.bratanex.box.ui.fragments.motogp;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.JsonObjectRequest;
import com.calrobex.R;
import com.bratanex.box.adapters.motogp.MotoGpRankingsAdapter;
import com.bratanex.box.adapters.motogp.MotoGpRankingsTabletAdapter;
import com.bratanex.box.com.ServerRequest;
import com.bratanex.box.com.Url;
import com.bratanex.box.com.responses.motogp.MotoGpRankingsDivisionListResponse;
import com.bratanex.box.com.responses.motogp.MotoGpRankingsDivisionTabletListResponse;
import com.bratanex.box.constants.GrandPrix;
import com.bratanex.box.database.DatabaseBreakingNewsChampionship;
import com.bratanex.box.firebase.AnalyticsFirebase;
import com.bratanex.box.objects.breakingnews.BreakingNewsChampionship;
import com.bratanex.box.objects.motogp.MotoGpRanking;
import com.bratanex.box.objects.motogp.MotoGpRankingDriver;
import com.bratanex.box.utils.Device;
import com.bratanex.box.utils.Fonts;
import com.bratanex.box.utils.MotoGp;
import com.bratanex.box.widgets.CircularNetworkImageView;

import java.util.ArrayList;
import java.util.List;

public class FragmentMotoGpRankingsDivision extends Fragment {
	
	private Activity activity;
	/**
	 * Taken once in onCreate; setRankingDivisionDriverData loads driver images only while this is
	 * non-null.
	 */
	private ImageLoader imageLoader;
	private View fragmentView;
	/**
	 * Set in onCreateView before initViews, which reads it to decide whether to bind the
	 * phone-only country views.
	 */
	private Boolean isTablet;
	
	/**
	 * Null until updateMotoGpRanking runs; setViews and setBratanexDrivers read its id and driver
	 * list.
	 */
	private MotoGpRanking motoGpRanking;
	private String division;
	
	private RecyclerView motoGpRankingRecyclerView;
	private MotoGpRankingsAdapter motoGpRankingsAdapter;
	private MotoGpRankingsTabletAdapter motoGpRankingsTabletAdapter;
	/**
	 * Null when the adapters are first built, so they start with no list until an update method
	 * passes one in.
	 */
	private List<MotoGpRankingDriver> motoGpRankingDriverList;
	
	private LinearLayout infoContent;
	private LinearLayout infoBratanexDriver;
	
	private TextView infoNoAvailable;
	
	private TextView pointsText;
	private TextView difText;
	private TextView driverText;
	
	/**
	 * This view and the flag below are bound only on phones and stay null on tablets, so
	 * setCountry is reached only from the phone branch of setViews.
	 */
	private TextView countryAcronym;
	private ImageView countryFlag;
	
	/**
	 * Computed once from the stored championship status; it picks whether the phone header shows
	 * the ranking's own circuit or the previous one, and it goes to the phone response object.
	 */
	private Boolean isLastCircuitId;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		// The host activity kept here supplies every context used below for strings, fonts,
		// requests and the database.
		activity = getActivity();
		imageLoader = ServerRequest.getInstance(activity).getImageLoader();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Must come first, because initViews and every later findViewById go through fragmentView.
		fragmentView = getFragmentView(inflater, container);		
		isTablet = Device.isTablet(activity);
		
		initViews();
		
		// INVISIBLE keeps the tablet panel's space in the layout, while GONE collapses it on
		// phones; updateMotoGpRanking later makes it VISIBLE for the MOTO_GP division only.
		if (isTablet){
			infoBratanexDriver.setVisibility(View.INVISIBLE);
		} else {
			infoBratanexDriver.setVisibility(View.GONE);
		}
		
		// The division string keys both the request URL and the MOTO_GP check in
		// updateMotoGpRanking.
		this.division = getDivisionArgument();
		this.isLastCircuitId = isLastCircuitId();
		
		// The request is queued before the adapter exists, which is why the update methods refresh
		// the adapter only when it is non-null.
		makeServerRequest(this.division, this.isLastCircuitId);
		
		if (this.isTablet){
			setMotoGpRankingTabletRecyclerView();
		} else {
			setMotoGpRankingRecyclerView();
		}
		
		// Sends an analytics event whose "category" property is the division argument, read again
		// from the arguments.
		AnalyticsFirebase.sendEventWithProperToFirebase(this.activity.getApplicationContext(),"CLASSIFICATION-CATEGORY","category", getDivisionArgument());
		
		return fragmentView;
	}
	
	//Fragment's recovery methods
	private String getDivisionArgument(){ return getArguments().getString(FragmentMotoGpRankings.DIVISION); }		
	
	//Fragment's initialization methods
	
	private View getFragmentView(LayoutInflater inflater, ViewGroup container){ return inflater.inflate(R.layout.fragment_moto_gp_rankings_division, container, false); }
	
	/**
	 * Binds views by id from fragmentView; isTablet must already be set.
	 */
	private void initViews() {
		
		pointsText = (TextView) this.fragmentView.findViewById(R.id.moto_gp_rankings_division_points_text);	
		difText = (TextView) this.fragmentView.findViewById(R.id.moto_gp_rankings_division_difference_text);
		driverText = (TextView) this.fragmentView.findViewById(R.id.moto_gp_rankings_division_driver_text);
		
		motoGpRankingRecyclerView = (RecyclerView) this.fragmentView.findViewById(R.id.moto_gp_rankings_division_recycler_view);
		
		infoContent = (LinearLayout) this.fragmentView.findViewById(R.id.moto_gp_rankings_division_container);
		infoBratanexDriver = (LinearLayout) this.fragmentView.findViewById(R.id.moto_gp_driver_bratanex_main);		
		
		infoNoAvailable = (TextView) this.fragmentView.findViewById(R.id.moto_gp_rankings_division_no_available);
		
		if (!isTablet){
			countryAcronym = (TextView) this.fragmentView.findViewById(R.id.moto_gp_rankings_division_country_acronym);
			countryFlag = (ImageView) this.fragmentView.findViewById(R.id.moto_gp_rankings_division_country_flag);
		}
	}	
	
	// Views setter methods
	private void setViews(){
		// The three column headers come from string resources, each with font style 2 from Fonts.
		setPointsText();
		setDiffencesText();
		setDriverText();
		
		if (!isTablet){
			// getLastCircuit returns the circuit before the ranking's own, the last race's.
			if (this.isLastCircuitId){
				// Example: if the ranking id sits at index 3 of GrandPrix.ARRAY_CIRCUITS_ID, the
				// header shows the entry at index 2.
				String circuitId = getLastCircuit(this.motoGpRanking.getId());
				setCountry(circuitId);
			} else {
				setCountry(this.motoGpRanking.getId());
			}
		}		
	}
	
	private void setPointsText(){
		this.pointsText.setText(this.activity.getString(R.string.moto_gp_points));
		Fonts.setFontType(this.activity, this.pointsText, 2);
	}
	
	private void setDiffencesText(){
		this.difText.setText(this.activity.getString(R.string.moto_gp_points_differences));
		Fonts.setFontType(this.activity,  this.difText,  2);
	}
	
	private void setDriverText(){
		this.driverText.setText(this.activity.getString(R.string.moto_gp_driver));
		Fonts.setFontType(this.activity,  this.driverText,  2);		
	}
	
	/**
	 * One circuit id feeds both the acronym text and the flag drawable looked up by
	 * MotoGp.getGrandPrixFlagFromCode.
	 */
	private void setCountry(String circuitId){
		this.countryAcronym.setText(circuitId);
		Fonts.setFontType(this.activity,  this.countryAcronym,  2);
		this.countryFlag.setImageDrawable(MotoGp.getGrandPrixFlagFromCode(activity, circuitId));
	}
	
	/**
	 * Collects the drivers flagged as Bratanex, in ranking order. motoGpRanking must already be set.
	 */
	private void setBratanexDrivers(){
		List<MotoGpRankingDriver> rankingDrivers = new ArrayList<>();
		
		int size = this.motoGpRanking.getMotoGpRankingDriverList().size();
		
		for (int i = 0; i < size; i++) {
			MotoGpRankingDriver driver = motoGpRankingDriverList.get(i);
			
			if (driver.getIsBratanexDriver()) {
				rankingDrivers.add(driver);
			}
		}
		
		setRankingDivisionDriverData(rankingDrivers);
	}
	
	/**
	 * The first Bratanex driver fills the principal slot and every later one writes the secondary
	 * slot. With three drivers, the third overwrites the second. An empty list leaves both slots
	 * untouched.
	 */
	private void setRankingDivisionDriverData(List<MotoGpRankingDriver> rankingDrivers){
		int size = rankingDrivers.size();
		
		for (int i=0; i<size; i++){
			View driverView = null;
			
			if (i == 0){				
				// With drivers [A, B], A fills the principal view and B the secondary one; each
				// view is found by id in the fragment layout.
				driverView = getRankingDivisionDriverView(R.id.moto_gp_rankings_division_principal_driver);
			} else {
				driverView = getRankingDivisionDriverView(R.id.moto_gp_rankings_division_secondary_driver);
			}
			setRankingDivisionDriverData(driverView, rankingDrivers.get(i));
		}
	}
	
	private View getRankingDivisionDriverView(int id){ return this.fragmentView.findViewById(id); }
	
	/**
	 * Fills one highlight slot by looking up its child views inside driverMainView, so both slots
	 * must use the same child ids.
	 */
	private void setRankingDivisionDriverData(View driverMainView, MotoGpRankingDriver driver){
		                             
       TextView driverPos = (TextView) driverMainView.findViewById(R.id.moto_gp_rankings_division_position);
       TextView driverName = (TextView) driverMainView.findViewById(R.id.moto_gp_rankings_division_driver_name);       
       TextView driverSurname = (TextView) driverMainView.findViewById(R.id.moto_gp_rankings_division_driver_surname);
       TextView driverPoints = (TextView) driverMainView.findViewById(R.id.moto_gp_rankings_division_driver_points);
       TextView driverPointsUnit = (TextView) driverMainView.findViewById(R.id.moto_gp_rankings_division_driver_points_unit);
       CircularNetworkImageView backgroundImage = (CircularNetworkImageView) driverMainView.findViewById(R.id.moto_gp_rankings_division_background_image);               
       
       // The position column shows the driver's id string.
       driverPos.setText(driver.getId());
       Fonts.setFontType(this.activity,  driverPos, 0);
       
       driverName.setText(driver.getName());
       Fonts.setFontType(this.activity,  driverName, 2);
       
       driverSurname.setText(driver.getSurname());
       Fonts.setFontType(this.activity,  driverSurname, 2);
       
       driverPoints.setText(String.valueOf(driver.getDriverPoints()));
       Fonts.setFontType(this.activity,  driverPoints,  2);
       
       driverPointsUnit.setText(this.activity.getString(R.string.moto_gp_points_acro));
       Fonts.setFontType(this.activity,  driverPointsUnit,  2);
       
       // Every driver gets the same colorPrimary border, 2 wide, around an image whose URL
       // Url.getUrlResultsDriverImage builds from the driver's URL part.
       if (this.imageLoader != null){
    	   int driverTeamColour = this.activity.getResources().getColor(R.color.colorPrimary);
           
           backgroundImage.setImageUrl(Url.getUrlResultsDriverImage(driver.getUrl()), ServerRequest.getInstance(this.activity).getImageLoader());
           
           backgroundImage.setBorderColor(driverTeamColour);
           backgroundImage.setBorderWidth(2);
       }
	}
	
	//Phone
	private void setMotoGpRankingRecyclerView(){
		// The phone and tablet setups differ only in the adapter class they attach.
		this.motoGpRankingRecyclerView.setHasFixedSize(true);
		this.motoGpRankingRecyclerView.setAdapter(getMotoGpRankingAdapter());
		this.motoGpRankingRecyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
		this.motoGpRankingRecyclerView.setItemAnimator(new DefaultItemAnimator());
	}
	
	/**
	 * Keeps the adapter in a field so updateMotoGpResults can refresh it later.
	 */
	private MotoGpRankingsAdapter getMotoGpRankingAdapter(){
		this.motoGpRankingsAdapter =  new MotoGpRankingsAdapter(this.activity, this.motoGpRankingDriverList);
		this.motoGpRankingsAdapter.notifyDataSetChanged();
		return this.motoGpRankingsAdapter;
	}
	
	/**
	 * Ignores a null list completely. Otherwise it stores the list and refills the highlight
	 * slots. It refreshes the phone adapter and shows the content only when that adapter exists.
	 */
	public void updateMotoGpResults(List<MotoGpRankingDriver> motoGpRankingDriverList) {
		
		if (motoGpRankingDriverList != null){
			this.motoGpRankingDriverList = motoGpRankingDriverList;
			
			// Runs for every division, but the panel stays hidden outside MOTO_GP because only
			// updateMotoGpRanking makes it visible.
			setBratanexDrivers();
			
			if (this.motoGpRankingsAdapter != null){
				this.motoGpRankingsAdapter.updateMotoGpResultsList(this.motoGpRankingDriverList);
				
				showinfo();
			}
		}
	}
	
	//Tablet
	private void setMotoGpRankingTabletRecyclerView(){
		this.motoGpRankingRecyclerView.setHasFixedSize(true);
		this.motoGpRankingRecyclerView.setAdapter(getMotoGpRankingTabletAdapter());
		this.motoGpRankingRecyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
		this.motoGpRankingRecyclerView.setItemAnimator(new DefaultItemAnimator());
	}
	
	private MotoGpRankingsTabletAdapter getMotoGpRankingTabletAdapter(){
		this.motoGpRankingsTabletAdapter =  new MotoGpRankingsTabletAdapter(this.activity, this.motoGpRankingDriverList);
		this.motoGpRankingsTabletAdapter.notifyDataSetChanged();
		return this.motoGpRankingsTabletAdapter;
	}
	
	/**
	 * Tablet twin of updateMotoGpResults; it works only through the tablet adapter.
	 */
	public void updateMotoGpTabletResults(List<MotoGpRankingDriver> motoGpRankingDriverList) {
		
		if (motoGpRankingDriverList != null){
			this.motoGpRankingDriverList = motoGpRankingDriverList;
			
			setBratanexDrivers();
			
			if (this.motoGpRankingsTabletAdapter != null){
				this.motoGpRankingsTabletAdapter.updateMotoGpResultsList(this.motoGpRankingDriverList);
				
				showinfo();
			}
		}
	}
	
	// Server Requests
	public void makeServerRequest(String motoGpType, Boolean isLastId){
		
		// The tablet request ignores isLastId, since its response object is built without it and
		// tablets show no circuit header.
		if (this.isTablet){
			ServerRequest.getInstance(this.activity).addToRequestQueue(getJsonObjectRequestForRankingsWithLastIdTablet(motoGpType));
		} else {
			ServerRequest.getInstance(this.activity).addToRequestQueue(getJsonObjectRequestForRankingsWithLastId(motoGpType, isLastId));
		}
	}
	
	private JsonObjectRequest getJsonObjectRequestForRankingsWithLastId(String motoGpType, Boolean isLastId){
		
		MotoGpRankingsDivisionListResponse response = new MotoGpRankingsDivisionListResponse(this, isLastId);
		
		// A null body makes Volley send a GET; the same response object serves as both success and
		// error listener.
		JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Url.getUrlRanking(motoGpType), null, response, response);
		
		// Turning the cache off makes each request fetch fresh standings instead of a cached
		// reply.
		jsonObjectRequest.setShouldCache(false);
		
		return jsonObjectRequest;
	}
	
	private JsonObjectRequest getJsonObjectRequestForRankingsWithLastIdTablet(String motoGpType){
		
		MotoGpRankingsDivisionTabletListResponse response = new MotoGpRankingsDivisionTabletListResponse(this);
		
		JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Url.getUrlRanking(motoGpType), null, response, response);
		
		jsonObjectRequest.setShouldCache(false);
		
		return jsonObjectRequest;
	}
	
	// Server responses update
	public void updateMotoGpRanking(MotoGpRanking motoGpRanking){
		
		// motoGpRanking must be non-null, and its driver list must be set before setBratanexDrivers
		// reads it.
		this.motoGpRanking = motoGpRanking;
		this.motoGpRankingDriverList = this.motoGpRanking.getMotoGpRankingDriverList();
		
		// Relies on division having been read in onCreateView; a call before that would hit a null
		// division.
		if (this.division.equals(FragmentMotoGpRankings.MOTO_GP)){
			
			setBratanexDrivers();
			
			this.infoBratanexDriver.setVisibility(View.VISIBLE);
		} else {
			// On phones the panel simply stays GONE from onCreateView for other divisions.
			if (this.isTablet){
				this.infoBratanexDriver.setVisibility(View.INVISIBLE);
			}
		}
		
		// Must follow the motoGpRanking assignment, because setViews reads its id for the circuit
		// header.
		setViews();
		
		showinfo();
		
		// The update methods run setBratanexDrivers again and refresh the adapter with the new list.
		if (this.isTablet){
			updateMotoGpTabletResults(motoGpRanking.getMotoGpRankingDriverList());
		} else {
			updateMotoGpResults(motoGpRanking.getMotoGpRankingDriverList());
		}
	}
	
	/**
	 * Shows the "no available" text and hides the phone container or the tablet list.
	 */
	public void showError(){
		
		showErrorScreen(true);
		
		showInfo(false);
	}
	
	private void showinfo(){
		
		showErrorScreen(false);
		
		showInfo(true);
	}
	
	private void showErrorScreen(boolean show){ this.infoNoAvailable.setVisibility((show ? View.VISIBLE : View.GONE)); }
	
	/**
	 * Phones toggle the whole container, while tablets toggle only the list. This leaves the
	 * tablet's Bratanex panel under the control of updateMotoGpRanking.
	 */
	private void showInfo(boolean show){ 
		if (!isTablet){
			this.infoContent.setVisibility((show ? View.VISIBLE : View.GONE));
		} else {					
			this.motoGpRankingRecyclerView.setVisibility((show ? View.VISIBLE : View.GONE));
		}
	}
	
	//Check last circuit id
	private Boolean isLastCircuitId(){
		// Returns false when no championship is stored; otherwise it is true only when the stored
		// status equals one of the two codes below.
		Boolean result = false;
		
		BreakingNewsChampionship breakingNewsChampionship = getBreakingNewsChampionshipFromDatabase();
		
		if (breakingNewsChampionship != null){
			String status = breakingNewsChampionship.getStatus(); 
			
			result = (status.equals("ANP") || status.equals("RAP"));
		}
		
		return result;
	}
	
	
	/**
	 * Opens a new database helper on each call and reads the single stored championship.
	 */
	private BreakingNewsChampionship getBreakingNewsChampionshipFromDatabase(){ return new DatabaseBreakingNewsChampionship(this.activity).getBreakingNewsChampionshipFromDatabase(); }

	
	/**
	 * Returns the ARRAY_CIRCUITS_ID entry before motoGpId, or motoGpId itself when it is the first or absent.
	 */
	private String getLastCircuit(String motoGpId){
		int size = GrandPrix.ARRAY_CIRCUITS_ID.length;
		
		String result = motoGpId;
				
		// Example: with ids [X, Y, Z], Y yields X, X yields X because it is first, and an absent W
		// yields W.
		for (int i=0; i<size; i++){ 
			if (GrandPrix.ARRAY_CIRCUITS_ID[i].equals(motoGpId)){
				result = i > 0 ? GrandPrix.ARRAY_CIRCUITS_ID[i - 1] : motoGpId;
				break;
			}
		}
		
		return result;
	}
}
