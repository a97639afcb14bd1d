package com.bratanex.box.holders.breakingnews;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calrobex.R;

/**
 * {@link RecyclerView.ViewHolder} for an item of breaking news & championship schedule details.
 */
public class HolderBreakingNewsChampionshipSchedule extends RecyclerView.ViewHolder {

    // Singleton
    private static HolderBreakingNewsChampionshipSchedule instance;

    // Views
    public TextView categoryAndContest;
    public TextView time;

    /**
     * Singleton recovering method.
     *
     * @param itemView Item to bind with the holder.
     * @return the instance of {@link HolderBreakingNewsChampionshipSchedule}.
     */
    public static HolderBreakingNewsChampionshipSchedule getInstance(View itemView) {
        // instance is never set, so this always creates a new holder bound to the given itemView.
        // No holder is shared between rows.
        if (instance == null) {
            return new HolderBreakingNewsChampionshipSchedule(itemView);
        }
        return instance;
    }

    /**
     * Private constructor for singleton pattern.
     *
     * @param itemView Item to bind with the holder.
     */
    private HolderBreakingNewsChampionshipSchedule(View itemView) {
        super(itemView);

        // Each field is null if the layout lacks its id. A view of another type throws
        // ClassCastException when it is assigned.
        categoryAndContest = itemView.findViewById(R.id.breaking_news_championship_schedule_details_category_and_contest);
        time = itemView.findViewById(R.id.breaking_news_championship_schedule_details_time);
    }
}
