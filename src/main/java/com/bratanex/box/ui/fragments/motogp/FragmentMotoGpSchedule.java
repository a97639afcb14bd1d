/*
 * Shows the MotoGP schedule as a list with three screen states: loading, error and content.
 * onCreateView binds the views, wires the retry control and attaches an adapter built while the
 * list is still null. It then switches to loading and queues a Volley request whose response
 * object is given this fragment. The public updateMotoGpSchedule and showErrorScreenView move the
 * screen to content or error, and retry goes back to loading and sends the request again. Each
 * state method sets all three views, so exactly one of progress bar, error screen and content
 * container is visible afterwards.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.JsonObjectRequest;
import com.calrobex.R;
import com.bratanex.box.adapters.motogp.MotoGpScheduleAdapter;
import com.bratanex.box.com.ServerRequest;
import com.bratanex.box.com.Url;
import com.bratanex.box.com.responses.motogp.MotoGpScheduleListResponse;
import com.bratanex.box.objects.motogp.MotoGpSchedule;
import com.bratanex.box.utils.ViewUtils;

import java.util.List;

public class FragmentMotoGpSchedule extends Fragment {
	
	private Activity activity;
	
	private View fragmentView;
	
	private RecyclerView motoGpScheduleRecyclerView;
	private MotoGpScheduleAdapter motoGpScheduleAdapter;	
	private List<MotoGpSchedule> motoGpScheduleList;
	
	private ProgressBar progressBar;
	private RelativeLayout errorScreen;
	
	private LinearLayout infoContainer;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		activity = getActivity();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Order matters: setServerErrorScreen needs errorScreen from initViews, and
		// showLoadingView needs all three state views bound.
		fragmentView = getFragmentView(inflater, container);
		
		initViews();		
		setServerErrorScreen();		
		setMotoGpScheduleRecyclerView();		
		showLoadingView();
		
		getMotoGpScheludeListFromServer();
		
		return fragmentView;
	}
	
	private View getFragmentView(LayoutInflater inflater, ViewGroup container){
		return inflater.inflate(R.layout.fragment_moto_gp_schedule, container, false);
	}
	
	private void initViews() {
		  
		motoGpScheduleRecyclerView = (RecyclerView) fragmentView.findViewById(R.id.bratanex_moto_gp_schedule_recycler_view);
		progressBar = (ProgressBar) fragmentView.findViewById(R.id.progress_bar_loading); 
		errorScreen = (RelativeLayout) fragmentView.findViewById(R.id.server_error_screen);
		infoContainer = (LinearLayout) fragmentView.findViewById(R.id.bratanex_moto_gp_schedule_container); 
	}
	
	private void setMotoGpScheduleRecyclerView(){
		
		motoGpScheduleRecyclerView.setHasFixedSize(true);
		motoGpScheduleRecyclerView.setAdapter(getMotoGpScheduleAdapter());
		motoGpScheduleRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
		motoGpScheduleRecyclerView.setItemAnimator(new DefaultItemAnimator());
	}
	
	private MotoGpScheduleAdapter getMotoGpScheduleAdapter(){
		
		// motoGpScheduleList is still null the first time this runs; rows arrive later through
		// updateMotoGpSchedule.
		motoGpScheduleAdapter =  new MotoGpScheduleAdapter(activity, motoGpScheduleList);
		
		motoGpScheduleAdapter.notifyDataSetChanged();
		
		return motoGpScheduleAdapter;
	}
	
	// Server Requests
	
	private void getMotoGpScheludeListFromServer(){		
		
		ServerRequest.getInstance(activity).addToRequestQueue(getJsonObjectRequestForMotoGpScheludeList());
	}
	
	private JsonObjectRequest getJsonObjectRequestForMotoGpScheludeList(){
		
		MotoGpScheduleListResponse response = new MotoGpScheduleListResponse(this);
		
		// A null body makes Volley send a GET to the schedule URL, and caching is off so each call
		// and retry fetches again.
		JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Url.getUrlSchelude(), null, response, response);
		
		jsonObjectRequest.setShouldCache(false);
		
		return jsonObjectRequest;
	}
	
	// Server responses update	
	
	public void updateMotoGpSchedule(List<MotoGpSchedule> motoGpScheduleList){
		
		// A response arriving before the adapter exists is dropped, and the list is stored only
		// when the adapter is refreshed.
		if (motoGpScheduleAdapter != null){	
			
			this.motoGpScheduleList = motoGpScheduleList;
			
			motoGpScheduleAdapter.updateMotoGpScheduleList(this.motoGpScheduleList);
			
			showMainContainerView();
		}		
	}
	
	// Server error layout methods
	
	private void setServerErrorScreen() {
		
		TextView descriptionText = (TextView) errorScreen.findViewById(R.id.error_server_description);
		TextView retryText = (TextView) errorScreen.findViewById(R.id.error_server_retry);
		
		// Error and retry texts come from string resources with font style 1 from ViewUtils.
		ViewUtils.setCustomTypefaceTextView(activity, descriptionText, activity.getString(R.string.error_server_response), 1);
		ViewUtils.setCustomTypefaceTextView(activity, retryText, activity.getString(R.string.go_ahead), 1);
		
		// Each tap hides the error screen, shows the progress bar and queues a new request, so
		// repeated taps can queue several.
		retryText.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				showLoadingView();
				getMotoGpScheludeListFromServer();
			}
		});
	}		
	
	private void showLoadingView() {
		
		showInfoContainer(false);
		showErrorScreen(false);
		showProgressBar(true);
	}
	
	private void showMainContainerView() {
		
		showProgressBar(false);
		showErrorScreen(false);
		showInfoContainer(true);
	}
	
	/**
	 * Public so the response object can switch to the error state, which leaves retry as the only
	 * way back to loading.
	 */
	public void showErrorScreenView() {

		showInfoContainer(false);
		showProgressBar(false);
		showErrorScreen(true);
	}
	
	private void showProgressBar(boolean show){
		progressBar.setVisibility((show ? View.VISIBLE : View.GONE));
	}
	
	private void showErrorScreen(boolean show){
		errorScreen.setVisibility((show ? View.VISIBLE : View.GONE));
	}
	
	private void showInfoContainer(boolean show){
		infoContainer.setVisibility((show ? View.VISIBLE : View.GONE));
	}
}
