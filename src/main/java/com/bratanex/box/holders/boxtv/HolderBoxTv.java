package com.bratanex.box.holders.boxtv;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.calrobex.R;

/**
 * {@link RecyclerView.ViewHolder} for an item of Box TV list.
 */
public class HolderBoxTv extends RecyclerView.ViewHolder {

    // Singleton
    private static HolderBoxTv instance;

    // Views
    public NetworkImageView thumbnail;
    public TextView duration;
    public TextView date;
    public TextView title;
    public View highlightedArea;

    /**
     * Singleton recovering method.
     *
     * @param itemView Item to bind with the holder.
     * @return the instance of {@link HolderBoxTv}.
     */
    public static HolderBoxTv getInstance(View itemView) {
        // Nothing assigns instance, so this branch always runs and each call returns a new holder
        // bound to the given itemView.
        if (instance == null) {
            return new HolderBoxTv(itemView);
        }
        return instance;
    }

    /**
     * Private constructor for singleton pattern.
     *
     * @param itemView Item to bind with the holder.
     */
    private HolderBoxTv(View itemView) {
        super(itemView);

        // findViewById returns null when the layout lacks the id, and throws ClassCastException
        // when the view found is not of the field's type.
        thumbnail = itemView.findViewById(R.id.thumbnail);
        duration = itemView.findViewById(R.id.duration);
        date = itemView.findViewById(R.id.date);
        title = itemView.findViewById(R.id.title);
        highlightedArea = itemView.findViewById(R.id.highlight_area);
    }
}
