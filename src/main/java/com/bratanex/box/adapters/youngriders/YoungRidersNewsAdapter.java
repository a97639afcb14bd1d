package com.bratanex.box.adapters.youngriders;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.NetworkImageView;
import com.calrobex.R;
import com.bratanex.box.com.ServerRequest;
import com.bratanex.box.com.Url;
import com.bratanex.box.com.responses.youngriders.YoungRidersNewsImagesResponse;
import com.bratanex.box.holders.youngriders.HolderYoungRidersNews;
import com.bratanex.box.listeners.onclick.YoungRidersNewsOnClickListener;
import com.bratanex.box.objects.youngriders.YoungRidersNews;
import com.bratanex.box.utils.Converter;
import com.bratanex.box.utils.Device;
import com.bratanex.box.utils.Fonts;
import com.bratanex.box.utils.Margin;
import com.bratanex.box.utils.Pictures;
import com.bratanex.box.utils.ViewUtils;

import java.util.List;
import java.util.regex.Pattern;

/**
 * RecyclerView adapter for the news list; on tablets rows get position-dependent margins and an
 * angled mask on the picture, and on phones a plain network image.
 */
public class YoungRidersNewsAdapter extends RecyclerView.Adapter<HolderYoungRidersNews> {

    /**
     * Constructor
     *
     * @param activity           Activity.
     * @param youngRidersNewsList List of news of Young Riders (title, category,
     *                           picture, ...).
     */
    public YoungRidersNewsAdapter(Activity activity,
                                  List<YoungRidersNews> youngRidersNewsList) {
        this.activity = activity;
        this.youngRidersNewsList = youngRidersNewsList;
        // The image loader is taken once from the shared ServerRequest; if it is null, phone rows
        // get no picture but keep their click listener.
        imageLoader = ServerRequest.getInstance(activity).getImageLoader();
    }

    @Override
    public HolderYoungRidersNews onCreateViewHolder(ViewGroup parent, int viewType) {
        return getHolderYoungRidersNews(getView(parent));
    }

    @Override
    public void onBindViewHolder(HolderYoungRidersNews holderYoungRidersNews, int position) {
        setViews(holderYoungRidersNews, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return youngRidersNewsList != null ? youngRidersNewsList.size() : 0;
    }

    public void updateYoungRidersNewsList(List<YoungRidersNews> youngRidersNewsList) {
        // Replaces the list reference and rebinds every row.
        this.youngRidersNewsList = youngRidersNewsList;
        this.notifyDataSetChanged();
    }

    // ------------------------------------------------------------------------
    // -------------------------- PRIVATE METHODS -----------------------------
    // ------------------------------------------------------------------------

    /**
     * Gets the view with content of single news (linking the elements with the ids).
     *
     * @return The resulting view.
     */
    private View getView(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Passing parent with attachToRoot false applies the parent's layout params while leaving
        // attachment to RecyclerView.
        return inflater.inflate(R.layout.young_riders_news, parent, false);
    }

    private HolderYoungRidersNews getHolderYoungRidersNews(View view) {
        return HolderYoungRidersNews.getInstance(activity, view);
    }

    /**
     * Gets the news information.
     *
     * @return The news.
     */
    private YoungRidersNews getYoungRidersNews(int position) {
        // Only guards the empty case; position must still be within the list.
        return (getItemCount() > 0) ? youngRidersNewsList.get(position) : null;
    }

    /**
     * Sets the views content for a single news.
     *
     * @param holderYoungRidersNews Views of a single news.
     * @param position              Position of the news in the adapter.
     */
    private void setViews(HolderYoungRidersNews holderYoungRidersNews, int position) {
        YoungRidersNews youngRidersNews = getYoungRidersNews(position);

        if (youngRidersNews != null) {
            setContainer(holderYoungRidersNews, position);
            setTitleContainer(holderYoungRidersNews.titleContainer, position);
            setTitle(holderYoungRidersNews, youngRidersNews.getTitle());
            setPicture(holderYoungRidersNews, youngRidersNews, position);
            setCategoryContainer(holderYoungRidersNews.categoryContainer, position);
            setLabelCategory(holderYoungRidersNews, youngRidersNews.getCategory());
            setLabelGallery(holderYoungRidersNews);
        }
    }

    /**
     * Sets the view's container (only adjusted on tablets).
     *
     * @param holderYoungRidersNews Views of a single news.
     * @param position              Position of the news in the adapter.
     */
    private void setContainer(HolderYoungRidersNews holderYoungRidersNews, int position) {
        RelativeLayout container = holderYoungRidersNews.youngRidersNewContainer;
        if (Device.isTablet(activity)) {
            setContainerForTablet(container, position);
        }
    }

    /**
     * Sets the view's container for tablets.
     *
     * @param container Container of the view.
     * @param position  Position of the news in the adapter.
     */
    private void setContainerForTablet(RelativeLayout container, int position) {
        int margin, leftMargin;

        // Even positions get a 5dp bottom margin and odd ones none, e.g. positions 0, 2 and 4 get
        // 5dp.
        margin = (position % 2 == 0) ? CONTAINER_BOTTOM_MARGIN : 0;
        // From position 2 onward the negative margin shifts the 510dp container 103dp left;
        // positions 0 and 1 stay at 0.
        leftMargin = position >= EDGE_CASE_TABLET ? CONTAINER_LEFT_MARGIN : 0;

        Margin.setMargins(container, Converter.convertDpsToPixels(activity, CONTAINER_WIDTH_TABLET),
                RelativeLayout.LayoutParams.MATCH_PARENT,
                Converter.convertDpsToPixels(activity, leftMargin), 0, 0,
                Converter.convertDpsToPixels(activity, margin));
    }

    /**
     * Sets the view's title container.
     *
     * @param titleContainer Title's container of the view.
     * @param position       Position of the news in the adapter.
     */
    private void setTitleContainer(LinearLayout titleContainer, int position) {
        // Same threshold as EDGE_CASE_TABLET, written as a literal: positions 0 and 1 keep the
        // layout's own margin.
        if (Device.isTablet(activity) && position > 1) {
            saveLayoutLeftMargin(titleContainer);
            Margin.setMargins(titleContainer, LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    Converter.convertDpsToPixels(activity, TITLE_CONTAINER_MARGIN_LEFT_TABLET),
                    0, 0, 0);
        } else if (titleContainer.getTag() != null) {
            Margin.setMargins(titleContainer, LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    (Integer) titleContainer.getTag(), 0, 0, 0);
        }
    }

    private void saveLayoutLeftMargin(View view) {
        if (view.getTag() == null) {
            view.setTag(((ViewGroup.MarginLayoutParams) view.getLayoutParams()).leftMargin);
        }
    }

    /**
     * Sets the view's title.
     *
     * @param holderYoungRidersNews Views of a single news.
     * @param title                 News' title.
     */
    private void setTitle(HolderYoungRidersNews holderYoungRidersNews, String title) {
        // Holders are recycled, so all parts are hidden first; otherwise a longer earlier title
        // would leave extra parts visible.
        resetTitleParts(holderYoungRidersNews);
        if (!TextUtils.isEmpty(title)) {
            // split takes a regex and "$" is an anchor there, hence the quote. "A$B$C" gives three
            // parts, and trailing empty segments are dropped.
            String[] titleParts = title.split(Pattern.quote("$"));
            int partIndex = 0;
            TextView textView = null;
            for (String titlePart : titleParts) {
                // Segments past the fourth fall through the switch with textView unchanged, so
                // they are written into titlePart4 and the last one stays shown.
                switch (partIndex) {
                    case 0:
                        textView = holderYoungRidersNews.titlePart1;
                        break;
                    case 1:
                        textView = holderYoungRidersNews.titlePart2;
                        break;
                    case 2:
                        textView = holderYoungRidersNews.titlePart3;
                        break;
                    case 3:
                        textView = holderYoungRidersNews.titlePart4;
                        break;
                }
                // Empty middle segments, as in "A$$B", leave their view hidden but still use up a
                // slot.
                setTitlePart(textView, titlePart);
                partIndex++;
            }
        }
    }

    /**
     * Resets the visibility of the title parts.
     *
     * @param holderYoungRidersNews Views of a single news.
     */
    private void resetTitleParts(HolderYoungRidersNews holderYoungRidersNews) {
        holderYoungRidersNews.titlePart1.setVisibility(View.GONE);
        holderYoungRidersNews.titlePart2.setVisibility(View.GONE);
        holderYoungRidersNews.titlePart3.setVisibility(View.GONE);
        holderYoungRidersNews.titlePart4.setVisibility(View.GONE);
    }

    /**
     * Sets the view's title part.
     *
     * @param titleTextView View of the title part.
     * @param titlePart     Text of the title part.
     */
    private void setTitlePart(TextView titleTextView, String titlePart) {
        if (titleTextView != null && !TextUtils.isEmpty(titlePart)) {
            titleTextView.setVisibility(View.VISIBLE);
            ViewUtils.setCustomTypefaceTextView(activity, titleTextView, titlePart, 1);
        }
    }

    /**
     * Sets the view's picture.
     *
     * @param holderYoungRidersNews Views of a single news.
     * @param youngRidersNews       News information (picture, ...).
     * @param position              Position of the news in the adapter.
     */
    private void setPicture(HolderYoungRidersNews holderYoungRidersNews, YoungRidersNews youngRidersNews, int position) {
        if (Device.isTablet(activity)) {
            setMaskedPicture(holderYoungRidersNews, youngRidersNews, position);
        } else {
            setNoMaskPicture(holderYoungRidersNews, youngRidersNews);
        }
    }

    /**
     * Sets the view's picture without any mask (applicable for a phone).
     *
     * @param holderYoungRidersNews Views of a single news.
     * @param youngRidersNews       News information (picture, ...).
     */
    private void setNoMaskPicture(HolderYoungRidersNews holderYoungRidersNews,
                                  YoungRidersNews youngRidersNews) {
        NetworkImageView noMaskBackgroundImage = holderYoungRidersNews.backgroundImage;

        if (imageLoader != null) {
            // Set before the URL so a failed load shows the phone default image.
            noMaskBackgroundImage.setErrorImageResId(R.drawable.default_image_movil);
            noMaskBackgroundImage.setImageUrl(
                    Url.getYoungRidersNewsPictureUrl(youngRidersNews.getPicturePhoneUrl()), imageLoader);
        }
        noMaskBackgroundImage.setOnClickListener(new YoungRidersNewsOnClickListener(activity,
                youngRidersNews));
    }

    /**
     * Sets the view's picture with mask (applicable for a tablet).
     *
     * @param holderYoungRidersNews Views of a single news.
     * @param youngRidersNews       News information (picture, ...).
     * @param position              Position of the news in the adapter.
     */
    private void setMaskedPicture(HolderYoungRidersNews holderYoungRidersNews,
                                  YoungRidersNews youngRidersNews, int position) {
        ImageView maskBackgroundImage = holderYoungRidersNews.backgroundMaskedImage;
        Object previousRequest = maskBackgroundImage.getTag();
        if (previousRequest instanceof ImageRequest) {
            ((ImageRequest) previousRequest).cancel();
        }
        maskBackgroundImage.setImageDrawable(null);

        // The literal string "null" marks a missing picture and selects the local default image;
        // the getter must not return a real null here.
        if (!youngRidersNews.getPicturePhoneUrl().equals("null")) {
            ServerRequest serverRequest = ServerRequest.getInstance(activity);

            YoungRidersNewsImagesResponse youngRidersNewsImagesResponse =
                    new YoungRidersNewsImagesResponse(activity, maskBackgroundImage, position, getItemCount());

            ImageRequest imageRequest = new ImageRequest(
                    Url.getYoungRidersNewsPictureUrl(youngRidersNews.getPictureUrl()),
                    youngRidersNewsImagesResponse, 0, 0, ImageView.ScaleType.CENTER_CROP, null, youngRidersNewsImagesResponse
            );

            // The request is asynchronous; the masked image is set later by the response object,
            // not here.
            maskBackgroundImage.setTag(imageRequest);
            serverRequest.addToRequestQueue(imageRequest);
        } else {
            setMaskedDefaultPicture(maskBackgroundImage, position);
        }

        maskBackgroundImage.setOnClickListener(new YoungRidersNewsOnClickListener(activity,
                youngRidersNews));
    }

    /**
     * Sets the view's category container.
     *
     * @param categoryContainer Category's container of the view.
     * @param position          Position of the news in the adapter.
     */
    private void setCategoryContainer(LinearLayout categoryContainer, int position) {
        if (Device.isTablet(activity) && position > 1) {
            saveLayoutLeftMargin(categoryContainer);
            Margin.setMargins(categoryContainer, LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    Converter.convertDpsToPixels(activity, CATEGORY_CONTAINER_MARGIN_LEFT_TABLET),
                    0, 0, 0);
        } else if (categoryContainer.getTag() != null) {
            Margin.setMargins(categoryContainer, LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    (Integer) categoryContainer.getTag(), 0, 0, 0);
        }
    }

    /**
     * Sets the news' category label.
     *
     * @param holderYoungRidersNews Views of a single news.
     * @param category              News' category.
     */
    private void setLabelCategory(HolderYoungRidersNews holderYoungRidersNews, String category) {
        TextView labelCategory = holderYoungRidersNews.labelCategory;
        Fonts.setFontType(activity, labelCategory, 2);
        if (!TextUtils.isEmpty(category)) {
            labelCategory.setText(category);
        } else {
            // An empty or null category falls back to the default label.
            labelCategory.setText(R.string.young_riders_news_label_category_default);
        }
    }

    /**
     * Sets the news' gallery label.
     *
     * @param holderYoungRidersNews Views of a single news.
     */
    private void setLabelGallery(HolderYoungRidersNews holderYoungRidersNews) {
        TextView labelGallery = holderYoungRidersNews.labelGallery;
        Fonts.setFontType(activity, labelGallery, 2);
        labelGallery.setText(R.string.young_riders_news_label_gallery_default);
    }

    private void setMaskedDefaultPicture(ImageView imageView, int position) {
        Bitmap bitmap;
        // Same scale type as the network request, so default and downloaded images are cropped
        // alike.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.default_image_tablet);

        applyMaskToImage(bitmap, imageView, position);
    }

    private void applyMaskToImage(Bitmap bitmap, ImageView image, int position) {
        Bitmap mask, maskedBitmap;

        if (image != null && bitmap != null) {
            mask = getMaskBitmap(position);
            maskedBitmap = Pictures.getMaskedBitmap(bitmap, mask, 1020, 632);
            // If masking returns null, the image view keeps whatever it showed before.
            if (maskedBitmap != null) {
                image.setImageBitmap(maskedBitmap);
            }
        }

    }

    /**
     * First two positions get the right-angled mask, last two the left one, and the rest the
     * double-angled one. With 6 items: 0 and 1 right, 2 and 3 middle, 4 and 5 left. The first
     * check wins, so with 3 items position 1 is right and position 2 is left.
     */
    private Bitmap getMaskBitmap(int position) {
        if (position < EDGE_CASE_TABLET) {
            return BitmapFactory.decodeResource(activity.getResources(), R.drawable.angled_mask_right);
        } else if (position >= getItemCount() - EDGE_CASE_TABLET) {
            return BitmapFactory.decodeResource(activity.getResources(), R.drawable.angled_mask_left);
        } else {
            return BitmapFactory.decodeResource(activity.getResources(), R.drawable.angle_mask);
        }
    }

    // ----------------------------- ATTRIBUTES -----------------------------------------------------

    private static final int CONTAINER_BOTTOM_MARGIN = 5;
    private static final int CONTAINER_WIDTH_TABLET = 510;
    private static final int CONTAINER_HEIGHT_PHONE = 420;
    private static final int CONTAINER_LEFT_MARGIN = -103;
    private static final int TITLE_CONTAINER_MARGIN_LEFT_TABLET = 40;
    private static final int CATEGORY_CONTAINER_MARGIN_LEFT_TABLET = 40;
    private static final int EDGE_CASE_TABLET = 2;

    private Activity activity;
    private List<YoungRidersNews> youngRidersNewsList;
    private ImageLoader imageLoader;

}
