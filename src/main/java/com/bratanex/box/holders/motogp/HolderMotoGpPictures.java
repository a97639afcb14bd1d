/*
 * Caches the five subviews of one pictures row: the container, the network background image, two
 * title parts and a picture count. An adapter can then fill them without searching the layout
 * again.
 */
package com.bratanex.box.holders.motogp;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.calrobex.R;

public class HolderMotoGpPictures extends RecyclerView.ViewHolder {
	
    public TextView numberOfPictures;
	public TextView titlePart1;
	public TextView titlePart2;
	public RelativeLayout motoGpPicturesContainer;
    public NetworkImageView backgroundImage;
    private static HolderMotoGpPictures instance;
	
	/**
	 * Creates a new holder for v each time, because instance is never assigned in this class.
	 */
	public static HolderMotoGpPictures getInstance(View v) {
		if (instance == null)
			return new HolderMotoGpPictures(v);
		return instance;
	}

    private HolderMotoGpPictures(View v) {
        super(v);
        // Each lookup yields null if the id is absent from v, and the cast fails if the found view
        // has another type.
        motoGpPicturesContainer = (RelativeLayout)v.findViewById(R.id.moto_gp_pictures_container);
        backgroundImage =(NetworkImageView) v.findViewById(R.id.moto_gp_pictures_background_image);
        titlePart1 = (TextView) v.findViewById(R.id.moto_gp_pictures_title_part1);
        titlePart2 = (TextView) v.findViewById(R.id.moto_gp_pictures_title_part2);
        numberOfPictures = (TextView) v.findViewById(R.id.moto_gp_pictures_number_of_pictures);
    }
}
