/*
 * Caches the position, name, team and time views of a race result row for an adapter to fill.
 */
package com.bratanex.box.holders.motogp;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calrobex.R;

public class HolderMotoGpResults extends RecyclerView.ViewHolder{

	public TextView driverPosition;
	public TextView driverFullName;
	public TextView driverTeam;
	public TextView driverTime;
	private static HolderMotoGpResults instance;
	
	/**
	 * Gives a new holder per call, since instance is never assigned.
	 */
	public static HolderMotoGpResults getInstance(View v) {
		if (instance == null)
			return new HolderMotoGpResults(v);
		return instance;
	}
	
	/**
	 * The constructor is public, and like getInstance it looks up the four views from v once.
	 */
	public HolderMotoGpResults(View v){
		super(v);
        driverPosition = (TextView) v.findViewById(R.id.moto_gp_results_row_year);
        driverFullName = (TextView) v.findViewById(R.id.moto_gp_results_row_name);
        driverTeam = (TextView) v.findViewById(R.id.moto_gp_results_row_team);
        driverTime = (TextView) v.findViewById(R.id.moto_gp_results_row_time);
	}

}
