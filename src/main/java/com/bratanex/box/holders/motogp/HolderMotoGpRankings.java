/*
 * Caches a ranking row's four text views: total points, points difference, full name and points
 * from the last race.
 */
package com.bratanex.box.holders.motogp;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calrobex.R;

public class HolderMotoGpRankings extends RecyclerView.ViewHolder{
	
	public TextView driverPoints;
	public TextView driverDifference;
	public TextView driverFullName;
    public TextView driverPointsLastRace;
    private static HolderMotoGpRankings instance;

	/**
	 * Builds a new holder on each call, since nothing assigns instance.
	 */
	public static HolderMotoGpRankings getInstance(View v) {
		if (instance == null)
			return new HolderMotoGpRankings(v);
		return instance;
	}
	
	/**
	 * The constructor is public, so adapters may call it directly, with the same effect as
	 * getInstance.
	 */
	public HolderMotoGpRankings(View v){
		super(v);
        driverPoints = (TextView) v.findViewById(R.id.moto_pg_rankings_row_points);
        driverDifference = (TextView) v.findViewById(R.id.moto_pg_rankings_row_points_difference);
        driverFullName = (TextView) v.findViewById(R.id.moto_pg_rankings_row_full_name);
        driverPointsLastRace = (TextView) v.findViewById(R.id.moto_pg_rankings_row_points_last_race);
	}
}
