package com.bratanex.box.holders.breakingnews;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrobex.R;

/**
 * {@link RecyclerView.ViewHolder} for a driver item of the start grid list.
 */
public class HolderStartGrid extends RecyclerView.ViewHolder {

    // Singleton
    private static HolderStartGrid instance;

    // Views
    public LinearLayout container;
    public TextView position;
    public TextView name;
    public TextView team;
    public TextView time;

    /**
     * Singleton recovering method.
     *
     * @param itemView Item to bind with the holder.
     * @return the instance of {@link HolderStartGrid}.
     */
    public static HolderStartGrid getInstance(View itemView) {
        // instance is never assigned, so each call returns a new holder bound to the given
        // itemView.
        if (instance == null) {
            return new HolderStartGrid(itemView);
        }
        return instance;
    }

    /**
     * Private constructor for singleton pattern.
     *
     * @param itemView Item to bind with the holder.
     */
    private HolderStartGrid(View itemView) {
        super(itemView);

        // Same ids as HolderLapByLapRace. A missing id leaves its field null, and a view of
        // another type throws ClassCastException.
        container = itemView.findViewById(R.id.driver_info_container);
        position = itemView.findViewById(R.id.driver_position);
        name = itemView.findViewById(R.id.driver_name);
        team = itemView.findViewById(R.id.driver_team);
        time = itemView.findViewById(R.id.driver_time);
    }
}
