/*
 * Feeds a RecyclerView with rows of a video playlist, each showing a thumbnail, duration, publish
 * date and title, and paints the row at the selected index with a highlight colour. The fragment
 * given to the constructor supplies the activity used for inflating, image loading and fonts. It
 * is also handed to each row's click listener, together with the whole list and that row's
 * position. updateSelectedVideoIndex only stores the new index, so highlights change when rows are
 * next bound.
 */
package com.bratanex.box.adapters.boxtv;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.calrobex.R;
import com.bratanex.box.com.ServerRequest;
import com.bratanex.box.holders.boxtv.HolderBoxTv;
import com.bratanex.box.listeners.onclick.BoxTvPlaylistVideoOnClickListener;
import com.bratanex.box.objects.boxtv.BoxTvVideoPlaylist;
import com.bratanex.box.ui.fragments.boxtv.FragmentBoxTv;
import com.bratanex.box.utils.Date;
import com.bratanex.box.utils.ViewUtils;

import java.util.List;

public class BoxTvAdapter extends RecyclerView.Adapter<HolderBoxTv>
{
    private Activity activity = null;
    private FragmentBoxTv fragmentBoxTv = null;
    private List<BoxTvVideoPlaylist> boxTvVideoPlaylist = null;
    /**
     * Compared with the bound position in setViews; a value outside 0..size-1 highlights no row.
     */
    private int selectedVideoIndex = 0;

    public BoxTvAdapter(FragmentBoxTv fragmentBoxTv, List<BoxTvVideoPlaylist> boxTvVideoPlaylist, int selectedVideoIndex)
    {
        this.fragmentBoxTv = fragmentBoxTv;
        // The activity is read once here, so the adapter keeps whatever activity the fragment had
        // when it was built.
        this.activity = this.fragmentBoxTv.getActivity();
        this.boxTvVideoPlaylist = boxTvVideoPlaylist;
        this.selectedVideoIndex = selectedVideoIndex;
    }

    @Override
    public HolderBoxTv onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return HolderBoxTv.getInstance(LayoutInflater.from(this.activity).inflate(R.layout.box_tv_row, parent, false));
    }

    @Override
    public void onBindViewHolder(HolderBoxTv holder, int position)
    {
        setViews(holder, position);
    }

    @Override
    public int getItemCount()
    {
        // A null list counts as empty and gives zero rows.
        if(this.boxTvVideoPlaylist != null)
        {
            return this.boxTvVideoPlaylist.size();
        }

        return 0;
    }

    public void updateSelectedVideoIndex(int selectedVideoIndex)
    {
        // No notify call follows, so rows already on screen keep their old highlight until the
        // caller triggers a rebind.
        this.selectedVideoIndex = selectedVideoIndex;
    }

    private void setViews(HolderBoxTv holder, int position)
    {
        BoxTvVideoPlaylist boxTvVideoPlaylistObject = getBoxTvVideoPlaylistVideo(position);

        if(boxTvVideoPlaylistObject != null)
        {
            holder.thumbnail.setImageUrl(boxTvVideoPlaylistObject.getThumbnailUrl(), ServerRequest.getInstance(this.activity).getImageLoader());
            // An empty duration string shows "--:--" and is never passed to the formatter.
            ViewUtils.setCustomTypefaceTextView(this.activity, holder.duration, (boxTvVideoPlaylistObject.getDuration().equals(""))
                    ? "--:--" : Date.getFormattedDurationFromYoutubeDuration(boxTvVideoPlaylistObject.getDuration()), 2);
            ViewUtils.setCustomTypefaceTextView(this.activity, holder.date, Date.getFormattedDateFromYoutubeDate(this.activity, boxTvVideoPlaylistObject.getPublishDate()), 2);
            ViewUtils.setCustomTypefaceTextView(this.activity, holder.title, boxTvVideoPlaylistObject.getTitle(), 2);

            holder.highlightedArea.setOnClickListener(new BoxTvPlaylistVideoOnClickListener(this.fragmentBoxTv, this.boxTvVideoPlaylist, position));

            // Both branches set the background because holders are recycled: a holder highlighted
            // at index 3 and later rebound at index 5 must be reset to transparent.
            if(position == selectedVideoIndex)
            {
                holder.highlightedArea.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.colorPlaylistHighlight));
            }
            else
            {
                holder.highlightedArea.setBackgroundColor(Color.TRANSPARENT);
            }
        }
    }

    private BoxTvVideoPlaylist getBoxTvVideoPlaylistVideo(int position)
    {
        // get(position) is only reached for a non-empty list; a null or empty list returns null,
        // and setViews then leaves the holder untouched.
        if(getItemCount() > 0)
        {
            return this.boxTvVideoPlaylist.get(position);
        }

        return null;
    }
}
