/*
 * Holds the container and network-loaded background image of one wallpaper gallery row. Both views
 * are looked up once from the row view, so an adapter can bind them without searching the layout
 * again.
 */
package com.bratanex.box.holders.fankit;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.android.volley.toolbox.NetworkImageView;
import com.calrobex.R;

public class HolderFanKitWallpapers extends RecyclerView.ViewHolder {

    private static HolderFanKitWallpapers instance;

    public RelativeLayout fanKitWallpapersContainer;
    public NetworkImageView backgroundImage;

    /**
     * Returns a new holder for v on each call, since nothing in this class assigns instance.
     */
    public static HolderFanKitWallpapers getInstance(View v) {
        if (instance == null)
            return new HolderFanKitWallpapers(v);
        return instance;
    }

    private HolderFanKitWallpapers(View v) {
        super(v);
        fanKitWallpapersContainer = (RelativeLayout) v.findViewById(R.id.fan_kit_wallpapers_gallery_container);
        backgroundImage = (NetworkImageView) v.findViewById(R.id.fan_kit_wallpapers_gallery_background_image);
    }
}
