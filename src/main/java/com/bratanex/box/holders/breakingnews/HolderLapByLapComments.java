package com.bratanex.box.holders.breakingnews;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrobex.R;

/**
 * {@link RecyclerView.ViewHolder} for a lap by lap comment item.
 */
public class HolderLapByLapComments extends RecyclerView.ViewHolder {

    // Singleton
    private static HolderLapByLapComments instance;

    // Views
    public LinearLayout commentContainer;
    public ImageView statusIcon;
    public TextView lapIndicator;
    public TextView commentsMessage;

    /**
     * Singleton recovering method.
     *
     * @param itemView Item to bind with the holder.
     * @return the instance of {@link HolderLapByLapComments}.
     */
    public static HolderLapByLapComments getInstance(View itemView) {
        // instance is never set, so every call constructs a fresh holder for the supplied itemView
        // rather than reusing one.
        if (instance == null) {
            return new HolderLapByLapComments(itemView);
        }
        return instance;
    }

    /**
     * Private constructor for singleton pattern.
     *
     * @param itemView Item to bind with the holder.
     */
    private HolderLapByLapComments(View itemView) {
        super(itemView);

        // findViewById yields null for ids missing from the layout, and a view of another type
        // than the field's throws ClassCastException.
        commentContainer = itemView.findViewById(R.id.comment_container);
        statusIcon = itemView.findViewById(R.id.icon_status);
        lapIndicator = itemView.findViewById(R.id.lap_indicator);
        commentsMessage = itemView.findViewById(R.id.comment_message);
    }
}
