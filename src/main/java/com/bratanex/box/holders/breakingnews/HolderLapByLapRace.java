package com.bratanex.box.holders.breakingnews;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrobex.R;

/**
 * {@link RecyclerView.ViewHolder} for a driver item of the lap by lap race list.
 */
public class HolderLapByLapRace extends RecyclerView.ViewHolder {

    // Singleton
    private static HolderLapByLapRace instance;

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
     * @return the instance of {@link HolderLapByLapRace}.
     */
    public static HolderLapByLapRace getInstance(View itemView) {
        // Because instance is never assigned, this branch always runs and returns a new holder for
        // the given itemView.
        if (instance == null) {
            return new HolderLapByLapRace(itemView);
        }
        return instance;
    }

    /**
     * Private constructor for singleton pattern.
     *
     * @param itemView Item to bind with the holder.
     */
    private HolderLapByLapRace(View itemView) {
        super(itemView);

        // Same ids as HolderStartGrid, so both holders can bind the same item layout. A missing id
        // leaves its field null.
        container = itemView.findViewById(R.id.driver_info_container);
        position = itemView.findViewById(R.id.driver_position);
        name = itemView.findViewById(R.id.driver_name);
        team = itemView.findViewById(R.id.driver_team);
        time = itemView.findViewById(R.id.driver_time);
    }
}
