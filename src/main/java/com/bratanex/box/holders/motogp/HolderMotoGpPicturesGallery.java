/*
 * Keeps the container and network-loaded image of one picture in a gallery, both found once when
 * the holder is built.
 */
package com.bratanex.box.holders.motogp;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.android.volley.toolbox.NetworkImageView;
import com.calrobex.R;

public class HolderMotoGpPicturesGallery extends RecyclerView.ViewHolder {

    public RelativeLayout motoGpPicturesGalleryContainer;
    public NetworkImageView backgroundImage;
    private static HolderMotoGpPicturesGallery instance;
	
	/**
	 * Always returns a fresh holder for v, because this class never writes instance and it stays
	 * null.
	 */
	public static HolderMotoGpPicturesGallery getInstance(View v) {
		if (instance == null)
			return new HolderMotoGpPicturesGallery(v);
		return instance;
	}

    private HolderMotoGpPicturesGallery(View v) {
        super(v);
        motoGpPicturesGalleryContainer = (RelativeLayout)v.findViewById(R.id.moto_gp_pictures_gallery_picture_container);
        backgroundImage =(NetworkImageView) v.findViewById(R.id.moto_gp_pictures_gallery_background_image);
    }
}
