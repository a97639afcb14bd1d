/*
 * Caches the views of one schedule row: the date, full name, acronym, flag image, an end indicator
 * image and the row container. An adapter can then set text, images and visibility without
 * searching the layout again.
 */
package com.bratanex.box.holders.motogp;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calrobex.R;

public class HolderMotoGpSchedule extends RecyclerView.ViewHolder {
	
	public TextView grandPrixDate;
	public TextView grandPrixFullName;
	public TextView grandPrixAcronym;
	public ImageView grandPrixFlag;
    public RelativeLayout grandPrixContainer;
    public ImageView grandPrixEndsIndicator;

    private static HolderMotoGpSchedule instance;
	
	/**
	 * Each call returns a new holder, since instance is never written.
	 */
	public static HolderMotoGpSchedule getInstance(View v) {
		if (instance == null)
			return new HolderMotoGpSchedule(v);
		return instance;
	}

    /**
     * The constructor is private, so getInstance is the only way to build this holder.
     */
    private HolderMotoGpSchedule(View v) {
        super(v);
        grandPrixContainer = (RelativeLayout)v.findViewById(R.id.moto_gp_schedule_container);
        grandPrixEndsIndicator = (ImageView) v.findViewById(R.id.moto_gp_schedule_grand_prix_ends_indicator);
        grandPrixDate = (TextView) v.findViewById(R.id.moto_gp_schedule_grand_prix_date);
        grandPrixFullName = (TextView) v.findViewById(R.id.moto_gp_schedule_grand_prix_full_name);
        grandPrixAcronym = (TextView) v.findViewById(R.id.moto_gp_schedule_grand_prix_acronym);
        grandPrixFlag = (ImageView) v.findViewById(R.id.moto_gp_schedule_grand_prix_flag);
    }
}
