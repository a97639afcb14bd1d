package com.bratanex.box.holders.breakingnews;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.calrobex.R;
import com.bratanex.box.utils.Device;

/**
 * {@link RecyclerView.ViewHolder} for an item of breaking news & championship states list.
 */
public class HolderBreakingNews extends RecyclerView.ViewHolder {

    // Singleton
    private static HolderBreakingNews instance;

    // Views
    public RelativeLayout breakingNewContainer;
    public LinearLayout titleContainer;
    public LinearLayout categoryContainer;
    public ImageView backgroundMaskedImage;
    public NetworkImageView backgroundImage;
    public TextView titlePart1;
    public TextView titlePart2;
    public TextView titlePart3;
    public TextView titlePart4;
    public TextView labelCategory;
    public TextView labelGallery;

    /**
     * Singleton recovering method.
     *
     * @param itemView Item to bind with the holder.
     * @return the instance of {@link HolderBreakingNews}.
     */
    public static HolderBreakingNews getInstance(Context c, View itemView) {
        // instance is never assigned, so every call builds a new holder for this itemView and
        // context.
        if (instance == null) {
            return new HolderBreakingNews(c, itemView);
        }
        return instance;
    }

    /**
     * Private constructor for singleton pattern.
     *
     * @param itemView Item to bind with the holder.
     */
    private HolderBreakingNews(Context c, View itemView) {
        super(itemView);

        // Item container
        breakingNewContainer = itemView.findViewById(R.id.breaking_new_container);

        // Item background image
        setBackgroundImageView(c, itemView);

        // Inner views
        titleContainer = itemView.findViewById(R.id.breaking_news_title_container);
        // Each field stays null if the item layout has no view with that id.
        categoryContainer = itemView.findViewById(R.id.breaking_news_category_container);
        titlePart1 = itemView.findViewById(R.id.breaking_news_title_part1);
        titlePart2 = itemView.findViewById(R.id.breaking_news_title_part2);
        titlePart3 = itemView.findViewById(R.id.breaking_news_title_part3);
        titlePart4 = itemView.findViewById(R.id.breaking_news_title_part4);
        labelCategory = itemView.findViewById(R.id.breaking_news_label_category);
        labelGallery = itemView.findViewById(R.id.breaking_news_label_gallery);
    }

    /**
     * Method differing between tablet and phone layouts to get and save the background image.
     */
    private void setBackgroundImageView(Context c, View itemView) {
        // Tablet and phone layouts share this id but bind it to different fields. The unused field
        // stays null, so callers must check Device.isTablet or null before using either one.
        if (Device.isTablet(c)) {
            backgroundMaskedImage = itemView.findViewById(R.id.breaking_news_background_image);
        } else {
            // The view at this id must be a NetworkImageView, or the assignment throws
            // ClassCastException.
            backgroundImage = itemView.findViewById(R.id.breaking_news_background_image);
        }
    }
}
