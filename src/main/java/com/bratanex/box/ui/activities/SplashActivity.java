package com.bratanex.box.ui.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.android.volley.toolbox.JsonObjectRequest;
import com.calrobex.R;
import com.bratanex.box.com.ServerRequest;
import com.bratanex.box.com.Url;
import com.bratanex.box.com.responses.breakingnews.BreakingNewsChampionshipSplashResponse;
import com.bratanex.box.utils.Device;

import java.util.Timer;
import java.util.TimerTask;

/** The SplashActivity sous-classes the Activity class and simulates the entrance to the application */
public class SplashActivity extends AppCompatActivity
{	
	/** Used to delay the splas screen */
	private static final long SPLASH_SCREEN_DELAY = 2000;
	
	/**
	 * Reset to 0 each time the splash is created, and again just before the error path opens
	 * ActivityMain.
	 */
	public static int FIRST_RUN;
	
	public static int RUN_ANP;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
        setContentView(R.layout.splas_screen);
        // The orientation is locked before any request starts: portrait on phones, landscape on
        // tablets.
        setScreenOrientation();
        
        FIRST_RUN = 0;
        RUN_ANP = 0;
        
        // This activity is passed to the parser, which is both the success and the error listener
        // of the request; no delay starts here.
        getBreakingNewsChampionshipInfoFromServer();
	}
	
	private void setScreenOrientation()
	{
		setRequestedOrientation(!Device.isTablet(this) ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	}
	
	/** Close the splas screen and start the ActivityMain */
	public void closeSplashScreen()
	{
		Intent i = new Intent().setClass(this, ActivityMain.class);		
		startActivity(i);
		// Finishing removes the splash from the back stack, so Back from ActivityMain does not
		// return here.
		finish();
	}
	
	/** Handle possible network errors and launch ActivityMain after a delay */ 
	public void handleError()
	{		
		// Runs once on the Timer's own background thread, SPLASH_SCREEN_DELAY (2000 ms) after
		// handleError is called.
		final Timer errorDelayTimer = new Timer();
		TimerTask openMainTask = new TimerTask()
		{
			@Override
			public void run()
			{
				FIRST_RUN = 0;
				RUN_ANP = 0;
				
				Intent i = new Intent().setClass(SplashActivity.this, ActivityMain.class);
				startActivity(i);
				finish();
				errorDelayTimer.cancel();
			}
		};
		
		errorDelayTimer.schedule(openMainTask, SPLASH_SCREEN_DELAY);
	}
	
	/** Try to get information about the BreakingNews championship from the server */
	private void getBreakingNewsChampionshipInfoFromServer()
	{
		ServerRequest requester = ServerRequest.getInstance(this);		
		BreakingNewsChampionshipSplashResponse parser = new BreakingNewsChampionshipSplashResponse(this);
		JsonObjectRequest request = new JsonObjectRequest(Url.getUrlBreakingNewsChampionship(), null, parser, parser);
		// Caching is off, so each launch asks the server again instead of reusing a stored
		// response.
		request.setShouldCache(false);		
		requester.addToRequestQueue(request);
	}
}
