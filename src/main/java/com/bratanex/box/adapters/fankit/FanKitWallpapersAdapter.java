/*
 * Shows fan-kit wallpapers as RecyclerView rows, each a network image that opens its wallpaper
 * through a click listener tied to the owning fragment. Images load through the shared Volley
 * ImageLoader taken from ServerRequest at construction. On bind, setViews sizes the row container,
 * giving the last row a fixed height, then sets the image URL and click handler.
 * updateFanKitWallpapersList swaps the list and redraws every row.
 */
package com.bratanex.box.adapters.fankit;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.calrobex.R;
import com.bratanex.box.com.ServerRequest;
import com.bratanex.box.com.Url;
import com.bratanex.box.holders.fankit.HolderFanKitWallpapers;
import com.bratanex.box.listeners.onclick.FanKitWallpaperOnClickListener;
import com.bratanex.box.objects.fankit.FanKitWallpaper;
import com.bratanex.box.ui.fragments.fankit.FragmentFanKitWallpapers;
import com.bratanex.box.utils.Converter;
import com.bratanex.box.utils.Margin;

import java.util.List;

public class FanKitWallpapersAdapter extends RecyclerView.Adapter<HolderFanKitWallpapers>
{
    private FragmentFanKitWallpapers fragmentFanKitWallpapers;
    private Activity activity;
    private List<FanKitWallpaper> fanKitWallpaperList;
    /**
     * Fetched once in the constructor; if it is null, rows get no image but still get their click
     * listener.
     */
    private ImageLoader imageLoader;

    /**
     * Converted to pixels for the screen's density in setContainerForPhones.
     */
    private static final int CONTAINER_HEIGHT_PHONE = 420;  //In DP

    public FanKitWallpapersAdapter(FragmentFanKitWallpapers fragmentFanKitWallpapers, Activity activity, List<FanKitWallpaper> fanKitWallpaperList)
    {
        this.activity = activity;
        this.fanKitWallpaperList = fanKitWallpaperList;
        imageLoader =  ServerRequest.getInstance(this.activity).getImageLoader();
        this.fragmentFanKitWallpapers = fragmentFanKitWallpapers;
    }

    @Override
    public HolderFanKitWallpapers onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = getView(parent);
        return getHolderFanKitWallpapers(view);
    }

    @Override
    public void onBindViewHolder(HolderFanKitWallpapers holder, int position)
    {
        setViews(holder, position);
    }

    @Override
    public int getItemCount()
    {
        // A null list, as before data arrives, is shown as an empty list.
        if(fanKitWallpaperList != null)
            return fanKitWallpaperList.size();
        else
            return 0;
    }

    public void updateFanKitWallpapersList(List<FanKitWallpaper> fanKitWallpaperList)
    {
        // Only the reference is stored, so the adapter reads this list from now on and no longer
        // sees the old one; the whole view is then redrawn.
        this.fanKitWallpaperList = fanKitWallpaperList;
        notifyDataSetChanged();
    }

    private HolderFanKitWallpapers getHolderFanKitWallpapers(View view)
    {
        return HolderFanKitWallpapers.getInstance(view);
    }

    private View getView(ViewGroup parent)
    {
        return LayoutInflater.from(activity).inflate(R.layout.fan_kit_wallpapers, parent, false);
    }

    private void setViews(HolderFanKitWallpapers holderFanKitWallpapers, int i)
    {
        final FanKitWallpaper fanKitWallpaper = getFanKitWallpapers(i);

        if(fanKitWallpaper != null)
        {
            setContainer(holderFanKitWallpapers, i);
            setBackgroundPicture(holderFanKitWallpapers, fanKitWallpaper);
        }
    }

    private FanKitWallpaper getFanKitWallpapers(int i)
    {
        // Guards only a null or empty list; positions come from RecyclerView and stay below
        // getItemCount.
        if(getItemCount() > 0)
        {
            return fanKitWallpaperList.get(i);
        }
        else
        {
            return null;
        }
    }

    private void setContainer(HolderFanKitWallpapers holderFanKitWallpapers, int i)
    {
        // Every device takes the phone sizing path, since there is no other branch.
        setContainerForPhones(holderFanKitWallpapers.fanKitWallpapersContainer, i);
    }

    private void setContainerForPhones(RelativeLayout relativeLayout, int i)
    {
        // The last row gets the dp height converted to pixels for the current screen; the others
        // get back the layout's own size, as a recycled holder may have been the last row.
        if(i == (getItemCount() - 1))
            Margin.setMargins(relativeLayout, RelativeLayout.LayoutParams.MATCH_PARENT, Converter.convertDpsToPixels(activity, CONTAINER_HEIGHT_PHONE), 0, 0, 0, 0);
        else
            Margin.setMargins(relativeLayout, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT, 0, 0, 0, 0);
    }

    private void setBackgroundPicture(HolderFanKitWallpapers holderFanKitWallpapers, final FanKitWallpaper fanKitWallpaper)
    {
        NetworkImageView networkImageView = holderFanKitWallpapers.backgroundImage;

        if(imageLoader != null)
            networkImageView.setImageUrl(Url.getFanKitWallpapersUrl(fanKitWallpaper.getWallpaperUrl()), imageLoader);

        // A new listener is attached on each bind, so a recycled image opens the wallpaper it now
        // shows, not the one from its earlier row.
        networkImageView.setOnClickListener(new FanKitWallpaperOnClickListener(fragmentFanKitWallpapers, fanKitWallpaper));
    }
}
