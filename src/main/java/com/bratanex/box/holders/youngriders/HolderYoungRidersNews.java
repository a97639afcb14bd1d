/*
 * View holder for a news card with a background image, a four part title, a category label and a
 * gallery label. Construction looks up every child view once. The background lookup depends on
 * whether the device is a tablet, so callers must pass a Context along with the row view and, when
 * binding, use whichever background field is non-null.
 */
package com.bratanex.box.holders.youngriders;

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

public class HolderYoungRidersNews extends RecyclerView.ViewHolder {

    private static HolderYoungRidersNews instance;
    /**
     * Only one of backgroundImage and backgroundMaskedImage is set per holder; the other stays
     * null.
     */
    public NetworkImageView backgroundImage;
    public ImageView backgroundMaskedImage;
    public RelativeLayout youngRidersNewContainer;
    public LinearLayout titleContainer;
    public LinearLayout categoryContainer;
    public TextView titlePart1;
    public TextView titlePart2;
    public TextView titlePart3;
    public TextView titlePart4;
    public TextView labelCategory;
    public TextView labelGallery;

    /**
     * Builds a holder from context and itemView unless instance is already set.
     */
    public static HolderYoungRidersNews getInstance(Context context, View itemView){
        return instance == null ?
                new HolderYoungRidersNews(context, itemView) : instance;
    }

    private HolderYoungRidersNews(Context context, View itemView) {
        super(itemView);
        youngRidersNewContainer = itemView.findViewById(R.id.young_riders_new_container);
        setBackgroundImageView(context, itemView);
        titleContainer = itemView.findViewById(R.id.young_riders_news_title_container);
        categoryContainer = itemView.findViewById(R.id.young_riders_news_category_container);
        titlePart1 = itemView.findViewById(R.id.young_riders_news_title_part1);
        titlePart2 = itemView.findViewById(R.id.young_riders_news_title_part2);
        titlePart3 = itemView.findViewById(R.id.young_riders_news_title_part3);
        titlePart4 = itemView.findViewById(R.id.young_riders_news_title_part4);
        labelCategory = itemView.findViewById(R.id.young_riders_news_label_category);
        labelGallery = itemView.findViewById(R.id.young_riders_news_label_gallery);

    }

    /**
     * Both branches read the same view id, and Device.isTablet decides which field receives it; on
     * phones the view with that id must be a NetworkImageView, since it is assigned to that field.
     */
    private void setBackgroundImageView(Context context, View itemView) {
        if(Device.isTablet(context)) {
            backgroundMaskedImage = itemView.findViewById(R.id.young_riders_news_background_image);
        } else {
            backgroundImage = itemView.findViewById(R.id.young_riders_news_background_image);
        }
    }
}
