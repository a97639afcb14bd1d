/*
 * Binds breaking-news cards into a RecyclerView, splitting each title on "$" into up to four text
 * lines and setting a background picture plus category and gallery labels. On tablets each card
 * gets a fixed width and position-based margins, and its picture is fetched through a Volley
 * ImageRequest. The response object for that request receives the target view, the position and
 * the item count. On phones a NetworkImageView loads the phone picture URL, falling back to the
 * general one. updateBreakingNewsList swaps the list and rebinds every row.
 */
package com.bratanex.box.adapters.breakingnews;

import android.app.Activity;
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
import com.bratanex.box.com.responses.breakingnews.BreakingNewsImagesResponse;
import com.bratanex.box.holders.breakingnews.HolderBreakingNews;
import com.bratanex.box.listeners.onclick.BreakingNewsOnClickListener;
import com.bratanex.box.objects.breakingnews.BreakingNews;
import com.bratanex.box.utils.Converter;
import com.bratanex.box.utils.Device;
import com.bratanex.box.utils.Fonts;
import com.bratanex.box.utils.Margin;
import com.bratanex.box.utils.ViewUtils;

import java.util.List;
import java.util.regex.Pattern;

public class BreakingNewsAdapter extends RecyclerView.Adapter<HolderBreakingNews>
{
    private Activity activity = null;
    /**
     * Shared Volley image loader taken from ServerRequest once in the constructor; phone pictures
     * are not requested when it is null.
     */
    private ImageLoader imageLoader = null;
    private List<BreakingNews> breakingNewsList = null;

    /**
     * Used both as a divisor and as a threshold: even positions get the bottom margin, and
     * positions 2 and up get the left shifts on tablets.
     */
    private static final int EDGE_CASE_TABLET = 2;
    /**
     * Sizes below are in dp and are converted to pixels through Converter before being applied.
     */
    private static final int CONTAINER_WIDTH_TABLET = 510;
    private static final int CONTAINER_HEIGHT_PHONE = 420;
    private static final int CONTAINER_LEFT_MARGIN = -103;
    private static final int CONTAINER_BOTTOM_MARGIN = 5;

    public BreakingNewsAdapter(Activity activity, List<BreakingNews> breakingNewsList)
    {
        this.activity = activity;
        this.breakingNewsList = breakingNewsList;
        this.imageLoader = ServerRequest.getInstance(activity).getImageLoader();
    }

    @Override
    public HolderBreakingNews onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return getHolderBreakingNews(getView(parent));
    }

    @Override
    public void onBindViewHolder(HolderBreakingNews holder, int position)
    {
        setViews(holder, position);
    }

    @Override
    public int getItemCount()
    {
        if(this.breakingNewsList != null)
        {
            return this.breakingNewsList.size();
        }

        return 0;
    }

    public void updateBreakingNewsList(List<BreakingNews> breakingNewsList)
    {
        this.breakingNewsList = breakingNewsList;
        // Rebinds all rows; passing null makes getItemCount return zero.
        notifyDataSetChanged();
    }

    private View getView(ViewGroup parent)
    {
        return LayoutInflater.from(this.activity).inflate(R.layout.breaking_news, parent, false);
    }

    private HolderBreakingNews getHolderBreakingNews(View view)
    {
        return HolderBreakingNews.getInstance(this.activity, view);
    }

    private BreakingNews getBreakingNews(int position)
    {
        // get(position) is only reached for a non-empty list; otherwise null is returned and
        // setViews skips the row.
        if(getItemCount() > 0)
        {
            return this.breakingNewsList.get(position);
        }

        return null;
    }

    private void setViews(HolderBreakingNews holder, int position)
    {
        BreakingNews breakingNewsObject = getBreakingNews(position);

        if(breakingNewsObject != null)
        {
            // Each step sets every view it touches on every bind, so a recycled holder never keeps
            // values from the card it showed before.
            setContainer(holder, position);
            setTitleContainer(holder.titleContainer, position);
            setTitle(holder, breakingNewsObject.getTitle());
            setPicture(holder, breakingNewsObject, position);
            setCategoryContainer(holder.categoryContainer, position);
            setLabelCategory(holder, breakingNewsObject.getCategory());
            setLabelGallery(holder);
        }
    }

    private void setContainer(HolderBreakingNews holder, int position)
    {
        RelativeLayout container = holder.breakingNewContainer;

        //TABLET ONLY
        if(Device.isTablet(this.activity))
        {
            setContainerForTablet(container, position);
        }
    }

    private void setContainerForTablet(RelativeLayout container, int position)
    {
        // Worked values: position 0 gives bottom 5dp and left 0, position 1 gives bottom 0 and
        // left 0, position 3 gives bottom 0 and left -103dp, and position 4 gives bottom 5dp and
        // left -103dp.
        int bottomMargin = (position % EDGE_CASE_TABLET == 0) ? CONTAINER_BOTTOM_MARGIN : 0;
        int leftMargin = (position >= EDGE_CASE_TABLET) ? CONTAINER_LEFT_MARGIN : 0;

        // Width is fixed at 510dp converted to pixels and height matches the parent; the left and
        // bottom values come from the position rules above.
        Margin.setMargins(container, Converter.convertDpsToPixels(this.activity, CONTAINER_WIDTH_TABLET), RelativeLayout.LayoutParams.MATCH_PARENT, Converter.convertDpsToPixels(this.activity, leftMargin), 0, 0, Converter.convertDpsToPixels(this.activity, bottomMargin));
    }

    private void setTitleContainer(LinearLayout titleContainer, int position)
    {
        //TABLET ONLY
        if(Device.isTablet(this.activity))
        {
            // Title text of cards from position 2 on is shifted 40dp to the left. Positions 0 and
            // 1 get no left margin.
            int leftMargin = (position >= EDGE_CASE_TABLET) ? 40 : 0;
            Margin.setMargins(titleContainer, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, Converter.convertDpsToPixels(this.activity, leftMargin), 0, 0, 0);
        }
    }

    private void setTitle(HolderBreakingNews holder, String title)
    {
        // All four lines are hidden first because holders are recycled; without this a holder that
        // last showed a four-part title would keep stale lines when bound to a two-part one.
        resetTitleParts(holder);

        if(!TextUtils.isEmpty(title))
        {
            String titleParts[] = title.split(Pattern.quote("$"));

            TextView titlePart = null;

            for(int i = 0, totalParts = titleParts.length; i < totalParts; i++)
            {
                switch(i)
                {
                    case 0:
                        titlePart = holder.titlePart1;
                        break;

                    case 1:
                        titlePart = holder.titlePart2;
                        break;

                    case 2:
                        titlePart = holder.titlePart3;
                        break;

                    case 3:
                        titlePart = holder.titlePart4;
                        break;
                }

                setTitlePart(titlePart, titleParts[i]);
            }
        }
    }

    private void resetTitleParts(HolderBreakingNews holder)
    {
        holder.titlePart1.setVisibility(View.GONE);
        holder.titlePart2.setVisibility(View.GONE);
        holder.titlePart3.setVisibility(View.GONE);
        holder.titlePart4.setVisibility(View.GONE);
    }

    private void setTitlePart(TextView titlePart, String titlePartText)
    {
        if(titlePart != null && !TextUtils.isEmpty(titlePartText))
        {
            titlePart.setVisibility(TextView.VISIBLE);
            ViewUtils.setCustomTypefaceTextView(this.activity, titlePart, titlePartText, 1);
        }
    }

    private void setPicture(HolderBreakingNews holder, BreakingNews breakingNewsObject, int position)
    {
        if(Device.isTablet(this.activity))
        {
            setMaskedPicture(holder, breakingNewsObject, position);
        }
        else
        {
            setNoMaskPicture(holder, breakingNewsObject);
        }
    }

    private void setNoMaskPicture(HolderBreakingNews holder, BreakingNews breakingNewsObject)
    {
        NetworkImageView backgroundImage = holder.backgroundImage;

        if(this.imageLoader != null)
        {
            String pictureUrlPhone = breakingNewsObject.getPicturePhoneUrl();

            // Shown by the NetworkImageView when the request fails.
            backgroundImage.setErrorImageResId(R.drawable.default_image_movil);

            // When the phone URL is the literal text "null", the general picture URL is used
            // instead; either one is passed through Url.getBreakingNewsPictureUrl.
            if(pictureUrlPhone.equals("null"))
            {
                backgroundImage.setImageUrl(Url.getBreakingNewsPictureUrl(breakingNewsObject.getPictureUrl()), this.imageLoader);
            }
            else
            {
                backgroundImage.setImageUrl(Url.getBreakingNewsPictureUrl(pictureUrlPhone), this.imageLoader);
            }
        }

        // The click listener is attached even when no image was requested.
        backgroundImage.setOnClickListener(new BreakingNewsOnClickListener(this.activity, breakingNewsObject));
    }

    private void setMaskedPicture(HolderBreakingNews holder, BreakingNews breakingNewsObject, int position)
    {
        ImageView target = holder.backgroundMaskedImage;
        // The view's tag holds the request started on its previous bind; cancelling it stops a
        // late response from an earlier card from landing in this recycled view.
        if(target.getTag() instanceof ImageRequest)
        {
            ((ImageRequest) target.getTag()).cancel();
        }
        // Clears the old bitmap so the recycled view stays empty until the new response arrives.
        target.setImageDrawable(null);
        ServerRequest serverRequest = ServerRequest.getInstance(this.activity);
        BreakingNewsImagesResponse breakingNewsImagesResponse = new BreakingNewsImagesResponse(this.activity, target, position, getItemCount());
        // A max width and height of 0 make Volley decode the image at full size, and a null decode
        // config leaves the bitmap config to Volley. The same response object serves as both the
        // success and the error listener.
        ImageRequest imageRequest = new ImageRequest(Url.getBreakingNewsPictureUrl(breakingNewsObject.getPictureUrl()), breakingNewsImagesResponse, 0, 0, ImageView.ScaleType.CENTER_CROP, null, breakingNewsImagesResponse);
        // The tag is stored before queuing so the next bind of this view can find and cancel the
        // request.
        target.setTag(imageRequest);
        serverRequest.addToRequestQueue(imageRequest);

        target.setOnClickListener(new BreakingNewsOnClickListener(this.activity, breakingNewsObject));
    }

    private void setCategoryContainer(LinearLayout categoryContainer, int position)
    {
        //TABLET ONLY
        if(Device.isTablet(this.activity))
        {
            // Same 40dp tablet shift as the title container, so the category lines up with the
            // title for positions 2 and up.
            int leftMargin = (position >= EDGE_CASE_TABLET) ? 40 : 0;
            Margin.setMargins(categoryContainer, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, Converter.convertDpsToPixels(this.activity, leftMargin), 0, 0, 0);
        }
    }

    private void setLabelCategory(HolderBreakingNews holder, String category)
    {
        TextView labelCategory = holder.labelCategory;

        // The font is reapplied on every bind along with the text.
        Fonts.setFontType(this.activity, labelCategory, 2);

        if(!TextUtils.isEmpty(category))
        {
            labelCategory.setText(category);
        }
        else
        {
            // Used when the category is null or empty.
            labelCategory.setText(R.string.breaking_news_label_category_default);
        }
    }

    private void setLabelGallery(HolderBreakingNews holder)
    {
        TextView labelGallery = holder.labelGallery;

        Fonts.setFontType(this.activity, labelGallery, 2);
        // Every card gets the same gallery label resource.
        labelGallery.setText(R.string.breaking_news_label_gallery_default);
    }
}
