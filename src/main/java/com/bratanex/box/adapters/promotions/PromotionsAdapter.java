/*
 * Shows a list of PromotionsWallpaper entries as RecyclerView rows inflated from
 * R.layout.promotions_wallpapers. Each row loads its background image through the Volley
 * ImageLoader taken from ServerRequest, and gets a click listener that holds the owning
 * FragmentPromotions. On phones, the last row is given a fixed taller container, and every other
 * row gets back the container size and margins captured from the first holder created. That
 * restore step matters because RecyclerView reuses holders across positions.
 * updatePromotionsWallpapersList swaps the backing list and redraws all rows.
 */
package com.bratanex.box.adapters.promotions;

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
import com.bratanex.box.holders.promotions.HolderPromotions;
import com.bratanex.box.listeners.onclick.PromotionsWallpaperOnClickListener;
import com.bratanex.box.objects.promotions.PromotionsWallpaper;
import com.bratanex.box.ui.fragments.promotions.FragmentPromotions;
import com.bratanex.box.utils.Converter;
import com.bratanex.box.utils.Device;
import com.bratanex.box.utils.Margin;

import java.util.List;

public class PromotionsAdapter extends RecyclerView.Adapter<HolderPromotions> {

    /**
     * Height in dp for the last row on phones. setContainerForPhones converts it to pixels for the
     * current screen density.
     */
    private final static int CONTAINER_HEIGHT_PHONE = 420;

    private Activity activity;

    private List<PromotionsWallpaper> promotionsWallpaperList;

    private ImageLoader imageLoader = null;

    private FragmentPromotions fragmentPromotions;

    /**
     * Copy of the container's layout params from the first holder created. It holds the width,
     * height and margins written back to rows that are not last.
     */
    private ViewGroup.MarginLayoutParams defaultContainerParams;

    /**
     * Constructor del adapter
     */
    public PromotionsAdapter(FragmentPromotions fragmentPromotions, Activity activity, List<PromotionsWallpaper> promotionsWallpaperList) {
        this.activity = activity;

        this.promotionsWallpaperList = promotionsWallpaperList;

        imageLoader = ServerRequest.getInstance(this.activity).getImageLoader();

        this.fragmentPromotions = fragmentPromotions;
    }

    @Override
    public HolderPromotions onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        HolderPromotions holder = getHolderPromotionsWallpapers(getView(viewGroup));

        // Only the first holder's params are stored. Copying them into a new object keeps later
        // edits to that holder's params from changing the stored defaults. Params without margins
        // are wrapped, so their margins start at zero.
        if (defaultContainerParams == null) {
            ViewGroup.LayoutParams params = holder.promotionsWallpapersContainer.getLayoutParams();
            defaultContainerParams = params instanceof ViewGroup.MarginLayoutParams
                    ? new ViewGroup.MarginLayoutParams((ViewGroup.MarginLayoutParams) params)
                    : new ViewGroup.MarginLayoutParams(params);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(HolderPromotions holder, int position) {
        setViews(holder, position);
    }

    @Override
    public int getItemCount() {
        if (promotionsWallpaperList != null) {
            return promotionsWallpaperList.size();
        }

        return 0;
    }

    /**
     * Actualiza la lista con las diferentes promociones disponibles
     */
    public void updatePromotionsWallpapersList(List<PromotionsWallpaper> promotionsWallpaperList) {
        this.promotionsWallpaperList = promotionsWallpaperList;

        // The list reference is stored as given, and every row is rebound. This also recomputes
        // which position counts as the last one.
        notifyDataSetChanged();
    }

    /**
     * Obtiene la instancia al Holder
     */
    private HolderPromotions getHolderPromotionsWallpapers(View view) {
        return HolderPromotions.getInstance(view);
    }

    /**
     * Obtiene la vista
     */
    private View getView(ViewGroup viewGroup) {
        return LayoutInflater.from(activity).inflate(R.layout.promotions_wallpapers, viewGroup, false);
    }

    /**
     * Configura los diferentes elementos
     */
    private void setViews(HolderPromotions holder, int position) {
        PromotionsWallpaper promotionsWallpaper = getPromotionsWallpapers(position);

        // setContainer and setBackgroundPicture run only for a non-null entry, which exists only
        // when the list has items.
        if (promotionsWallpaper != null) {
            setContainer(holder, position);

            setBackgroundPicture(holder, promotionsWallpaper);
        }
    }

    /**
     * Obtiene el objeto PromotionsWallpapers
     */
    private PromotionsWallpaper getPromotionsWallpapers(int position) {
        if (getItemCount() > 0) {
            return promotionsWallpaperList.get(position);
        }

        return null;
    }

    /**
     * Establece el contenedor de las promociones
     */
    private void setContainer(HolderPromotions holder, int position) {
        RelativeLayout promotionsWallpapersContainer = holder.promotionsWallpapersContainer;

        // On tablets the container keeps its inflated size. Only phones get sizing based on
        // position.
        if (!Device.isTablet(activity)) {
            setContainerForPhones(promotionsWallpapersContainer, position);
        }
    }

    /**
     * Establece el contenedor para los telefonos
     */
    private void setContainerForPhones(RelativeLayout promotionsWallpapersContainer, int position) {
        // Only the final position gets the fixed height. For example, with 5 items, position 4
        // gets 420dp converted to pixels, MATCH_PARENT width and four zero values passed to
        // Margin.setMargins, while positions 0 to 3 take the else branch.
        if (position == getItemCount() - 1) {
            int height = Converter.convertDpsToPixels(activity, CONTAINER_HEIGHT_PHONE);

            Margin.setMargins(promotionsWallpapersContainer, ViewGroup.LayoutParams.MATCH_PARENT, height, 0, 0, 0, 0);
        } else if (defaultContainerParams != null) {
            ViewGroup.LayoutParams params = promotionsWallpapersContainer.getLayoutParams();
            params.width = defaultContainerParams.width;
            params.height = defaultContainerParams.height;

            if (params instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) params).setMargins(defaultContainerParams.leftMargin, defaultContainerParams.topMargin,
                        defaultContainerParams.rightMargin, defaultContainerParams.bottomMargin);
            }

            // The changed params are set back on the view so the new size and margins take effect
            // in the next layout.
            promotionsWallpapersContainer.setLayoutParams(params);
        }
    }

    /**
     * Establece el fondo de la imagen
     */
    private void setBackgroundPicture(HolderPromotions holder, PromotionsWallpaper promotionsWallpaper) {
        NetworkImageView backgroundImage = holder.backgroundImage;

        // Without an image loader no picture is requested, but the click listener below is still
        // attached.
        if (imageLoader != null) {
            backgroundImage.setImageUrl(Url.getPromotionsWallpapersUrl(promotionsWallpaper.getWallpaperUrl()), imageLoader);
        }

        backgroundImage.setOnClickListener(new PromotionsWallpaperOnClickListener(fragmentPromotions, promotionsWallpaper));
    }

}
