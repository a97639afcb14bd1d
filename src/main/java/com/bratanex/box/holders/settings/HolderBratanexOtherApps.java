/*
 * View holder for a single app icon cell, built from a row view that must contain the icon id.
 */
package com.bratanex.box.holders.settings;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.calrobex.R;

public class HolderBratanexOtherApps extends RecyclerView.ViewHolder {

    private static HolderBratanexOtherApps instance;
    public ImageView appIcon;

    /**
     * Creates a holder for itemView unless instance is already set.
     */
    public static HolderBratanexOtherApps getInstance(View itemView){
        return instance == null ? new HolderBratanexOtherApps(itemView) : instance;
    }

    private HolderBratanexOtherApps(View itemView) {
        super(itemView);
        appIcon = itemView.findViewById(R.id.bratanex_other_app_icon);
    }
}
