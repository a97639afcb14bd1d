/*
 * Holds the container and network background image of one promotions gallery item, both looked up
 * once from the item view.
 */
package com.bratanex.box.holders.promotions;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.android.volley.toolbox.NetworkImageView;
import com.calrobex.R;

public class HolderPromotions extends RecyclerView.ViewHolder {
	
    private static HolderPromotions instance;
    public NetworkImageView backgroundImage;
    public RelativeLayout promotionsWallpapersContainer;

	/**
	 * Returns a new holder for v on each call, because instance stays null. The private
	 * constructor leaves this as the only entry point.
	 */
	public static HolderPromotions getInstance(View v) {
		if (instance == null)
			return new HolderPromotions(v);
		return instance;
	}
	
	private HolderPromotions(View v){
		super(v);
        promotionsWallpapersContainer = (RelativeLayout)v.findViewById(R.id.promotions_wallpapers_gallery_container);
        backgroundImage =(NetworkImageView) v.findViewById(R.id.promotions_wallpapers_gallery_background_image);
	}
}
