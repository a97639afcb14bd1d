/*
 * Binds a list of MotoGpPictures into RecyclerView cards, each with a title split over two text
 * views, a network background image and a photo count. The image is loaded through a shared Volley
 * ImageLoader, and tapping it opens a listener built from the item's gallery id. On phones the
 * last card is given a fixed size. Every other card is set back to the layout params saved from
 * the first holder created, because a recycled holder may still carry the last card's size.
 */
package com.bratanex.box.adapters.motogp;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.calrobex.R;
import com.bratanex.box.com.ServerRequest;
import com.bratanex.box.com.Url;
import com.bratanex.box.holders.motogp.HolderMotoGpPictures;
import com.bratanex.box.listeners.onclick.MotoGpPictureOnClickListener;
import com.bratanex.box.objects.motogp.MotoGpPictures;
import com.bratanex.box.utils.Converter;
import com.bratanex.box.utils.Device;
import com.bratanex.box.utils.Fonts;
import com.bratanex.box.utils.Margin;
import com.bratanex.box.utils.ViewUtils;

import java.util.List;
import java.util.regex.Pattern;

public class MotoGpPicturesAdapter extends RecyclerView.Adapter<HolderMotoGpPictures> {

    /**
     * Height in dp of the last card on phones; for example, 420 converts to 840 px on a density-2
     * screen.
     */
    private static final int CONTAINER_HEIGHT_PHONE = 420;

    private Activity activity;
    private List<MotoGpPictures> motoGpPicturesList;
    private ImageLoader imageLoader;
    /**
     * A copy of the container's original size and margins, taken from the first holder created and
     * used to undo the last-card sizing on recycled holders.
     */
    private ViewGroup.MarginLayoutParams defaultContainerParams;

    public MotoGpPicturesAdapter(Activity activity, List<MotoGpPictures> motoGpPicturesList) {
        this.activity = activity;
        this.motoGpPicturesList = motoGpPicturesList;
        this.imageLoader = ServerRequest.getInstance(this.activity).getImageLoader();
    }

    @Override
    public HolderMotoGpPictures onCreateViewHolder(ViewGroup parent, int viewType) {
        HolderMotoGpPictures holder = getHolderMotoGpPictures(getView(parent));
        // Only the first holder is sampled; every holder inflates the same layout, so one copy
        // serves them all.
        if (defaultContainerParams == null) {
            saveDefaultContainerParams(holder.motoGpPicturesContainer);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(HolderMotoGpPictures holder, int position) {
        setViews(holder, position);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (motoGpPicturesList != null) {
            count = motoGpPicturesList.size();
        }
        return count;
    }

    /**
     * Swaps in the new list reference and re-binds every visible item; a null list gives a count
     * of 0.
     */
    public void updateMotoGpPicturesList(List<MotoGpPictures> motoGpPicturesList) {
        this.motoGpPicturesList = motoGpPicturesList;
        notifyDataSetChanged();
    }

    private HolderMotoGpPictures getHolderMotoGpPictures(View view) {
        return HolderMotoGpPictures.getInstance(view);
    }

    private View getView(ViewGroup parent) {
        return LayoutInflater.from(activity).inflate(R.layout.moto_gp_pictures, parent, false);
    }

    private void setViews(HolderMotoGpPictures holderMotoGpPictures, int position) {
        MotoGpPictures motoGpPictures = getMotoGpPictures(position);
        if (motoGpPictures != null) {
            setContainer(holderMotoGpPictures, position);
            setTitle(holderMotoGpPictures, motoGpPictures.getTitle());
            setBackgroundPicture(holderMotoGpPictures, motoGpPictures);
            setLabelNumberOfPictures(holderMotoGpPictures, motoGpPictures.getNumberOfPictures());
        }
    }

    private void setLabelNumberOfPictures(HolderMotoGpPictures holderMotoGpPictures, int numberOfPictures) {
        TextView textNumberOfPictures = holderMotoGpPictures.numberOfPictures;
        if (textNumberOfPictures != null) {
            // The count is shown as the number, a space, then the photos string; for example 12
            // gives "12 " followed by that string.
            textNumberOfPictures.setText(numberOfPictures + " " + activity.getString(R.string.photos));
            Fonts.setFontType(activity, textNumberOfPictures, Fonts.ARIAL_REGULAR_TYPE);
        }
    }

    private void setBackgroundPicture(HolderMotoGpPictures holderMotoGpPictures, MotoGpPictures motoGpPictures) {
        NetworkImageView imageView = holderMotoGpPictures.backgroundImage;

        if (imageLoader != null) {
            // The picture path is turned into a full URL by Url.getUrlFlickrPicture before Volley
            // loads it.
            imageView.setImageUrl(Url.getUrlFlickrPicture(motoGpPictures.getPictureUrl()), imageLoader);
        }

        // A new listener is set on each bind, replacing the one from the holder's previous item.
        imageView.setOnClickListener(new MotoGpPictureOnClickListener(activity, motoGpPictures.getGalleryId()));
    }

    private MotoGpPictures getMotoGpPictures(int position) {
        MotoGpPictures motoGpPictures = null;

        // Returns null for an empty or null list, and setViews then leaves the holder untouched.
        if (getItemCount() > 0) {
            motoGpPictures = motoGpPicturesList.get(position);
        }

        return motoGpPictures;
    }

    private void setContainer(HolderMotoGpPictures holderMotoGpPictures, int position) {
        RelativeLayout motoGpPicturesContainer = holderMotoGpPictures.motoGpPicturesContainer;

        // Tablets keep the layout's own container size for every card.
        if (!Device.isTablet(activity)) {
            setContainerForPhones(motoGpPicturesContainer, position);
        }
    }

    private void setContainerForPhones(RelativeLayout motoGpPicturesContainer, int position) {
        // The last position gets MATCH_PARENT width, 420 dp converted to pixels, and four zeros;
        // every other position is restored from the saved copy.
        if (position == getItemCount() - 1) {
            Margin.setMargins(motoGpPicturesContainer, LinearLayout.LayoutParams.MATCH_PARENT, Converter.convertDpsToPixels(activity, CONTAINER_HEIGHT_PHONE), 0, 0, 0, 0);
        } else if (defaultContainerParams != null) {
            restoreContainer(motoGpPicturesContainer);
        }
    }

    private void saveDefaultContainerParams(View container) {
        ViewGroup.LayoutParams params = container.getLayoutParams();
        // The params are copied, not referenced, so later changes to the live params of the first
        // holder cannot alter the saved values. Params that are not margin params give zero
        // margins.
        defaultContainerParams = params instanceof ViewGroup.MarginLayoutParams
                ? new ViewGroup.MarginLayoutParams((ViewGroup.MarginLayoutParams) params)
                : new ViewGroup.MarginLayoutParams(params);
    }

    private void restoreContainer(RelativeLayout container) {
        ViewGroup.LayoutParams params = container.getLayoutParams();
        params.width = defaultContainerParams.width;
        params.height = defaultContainerParams.height;
        // The live params are changed in place and then set again so the view lays itself out with
        // the restored size.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).setMargins(defaultContainerParams.leftMargin,
                    defaultContainerParams.topMargin, defaultContainerParams.rightMargin,
                    defaultContainerParams.bottomMargin);
        }
        container.setLayoutParams(params);
    }

    private void setTitle(HolderMotoGpPictures holderMotoGpPictures, String text) {
        // Both parts are hidden first, because a recycled holder may still show a part from an
        // earlier title.
        resetTitleParts(holderMotoGpPictures);

        if (!TextUtils.isEmpty(text)) {
            TextView textViewTitlePart = null;

            // The title is split on a literal dollar sign, quoted since it is a regex symbol.
            // "Jerez$Race" shows "Jerez" and "Race". A third part reuses titlePart2, so "A$B$C"
            // shows "A" and "C".
            String[] textParts = text.split(Pattern.quote("$"));

            for (int index = 0, textPartsSize = textParts.length; index < textPartsSize; index++) {
                switch (index) {
                    case 0:
                        textViewTitlePart = holderMotoGpPictures.titlePart1;
                        break;
                    case 1:
                        textViewTitlePart = holderMotoGpPictures.titlePart2;
                        break;
                    default:
                        break;
                }

                setTitlePart(textViewTitlePart, textParts[index]);
            }
        }
    }

    private void setTitlePart(TextView titlePart, String textToShow) {
        // An empty part leaves its view hidden; for "$Race", titlePart1 stays GONE.
        if (titlePart != null && !TextUtils.isEmpty(textToShow)) {
            titlePart.setVisibility(View.VISIBLE);
            ViewUtils.setCustomTypefaceTextView(activity, titlePart, textToShow, Fonts.BRATANEX_REGULAR_TYPE);
        }
    }

    private void resetTitleParts(HolderMotoGpPictures holderMotoGpPictures) {
        holderMotoGpPictures.titlePart1.setVisibility(View.GONE);
        holderMotoGpPictures.titlePart2.setVisibility(View.GONE);
    }

}
