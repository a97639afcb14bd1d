/*
 * Binds the pictures of one MotoGpPicturesGallery into RecyclerView cards, each showing a network
 * image whose click listener receives that picture. The item count and each bound item come from
 * the gallery's picture list. A new gallery passed to updateMotoGpPicturesGalleryList replaces the
 * old one and re-binds everything.
 */
package com.bratanex.box.adapters.motogp;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.calrobex.R;
import com.bratanex.box.com.ServerRequest;
import com.bratanex.box.com.Url;
import com.bratanex.box.holders.motogp.HolderMotoGpPicturesGallery;
import com.bratanex.box.listeners.onclick.MotoGpPictureGalleryOnClickListener;
import com.bratanex.box.objects.motogp.MotoGpPicturesGallery;
import com.bratanex.box.objects.motogp.MotoGpPicturesGalleryPicture;

public class MotoGpPicturesGalleryAdapter extends RecyclerView.Adapter<HolderMotoGpPicturesGallery> {

    private static final int CONTAINER_HEIGHT_PHONE = 420;

    private Activity activity;
    private MotoGpPicturesGallery motoGpPicturesGallery;
    private ImageLoader imageLoader;

    public MotoGpPicturesGalleryAdapter(Activity activity, MotoGpPicturesGallery motoGpPicturesGallery) {
        this.activity = activity;
        this.motoGpPicturesGallery = motoGpPicturesGallery;
        // The ImageLoader is fetched once from ServerRequest and shared by every bind. When it is
        // null, images are not requested, but clicks still work.
        this.imageLoader = ServerRequest.getInstance(this.activity).getImageLoader();
    }

    @Override
    public HolderMotoGpPicturesGallery onCreateViewHolder(ViewGroup parent, int viewType) {
        // Holders are made only from the inflated gallery layout, with no per-type variation,
        // since viewType is not read.
        return getHolderMotoGpPicturesGallery(getView(parent));
    }

    @Override
    public void onBindViewHolder(HolderMotoGpPicturesGallery holderMotoGpPicturesGallery, int position) {
        setViews(holderMotoGpPicturesGallery, position);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (motoGpPicturesGallery != null) {
            // A null gallery counts as 0 items; otherwise the count is the size of its picture
            // list.
            count = motoGpPicturesGallery.getMotoGpPicturesGalleryPicture().size();
        }
        return count;
    }

    /**
     * Replaces the gallery reference without copying, then re-binds all items.
     */
    public void updateMotoGpPicturesGalleryList(MotoGpPicturesGallery motoGpPicturesGallery) {
        this.motoGpPicturesGallery = motoGpPicturesGallery;
        notifyDataSetChanged();
    }

    private HolderMotoGpPicturesGallery getHolderMotoGpPicturesGallery(View view) {
        return HolderMotoGpPicturesGallery.getInstance(view);
    }

    private View getView(ViewGroup parent) {
        return LayoutInflater.from(activity).inflate(R.layout.moto_gp_pictures_gallery, parent, false);
    }

    private void setViews(HolderMotoGpPicturesGallery holderMotoGpPicturesGallery, int position) {
        MotoGpPicturesGalleryPicture motoGpPictures = getMotoGpPictures(position);
        if (motoGpPictures != null) {
            setBackgroundPicture(holderMotoGpPicturesGallery, motoGpPictures);
        }
    }

    private MotoGpPicturesGalleryPicture getMotoGpPictures(int position) {
        MotoGpPicturesGalleryPicture motoGpPicturesGalleryPicture = null;

        // An empty gallery yields null, so setViews does nothing for that position.
        if (getItemCount() > 0) {
            motoGpPicturesGalleryPicture = motoGpPicturesGallery.getMotoGpPicturesGalleryPicture().get(position);
        }

        return motoGpPicturesGalleryPicture;
    }

    private void setBackgroundPicture(HolderMotoGpPicturesGallery holderMotoGpPicturesGallery, MotoGpPicturesGalleryPicture motoGpPicturesGalleryPicture) {
        NetworkImageView imageView = holderMotoGpPicturesGallery.backgroundImage;

        if (imageLoader != null) {
            // The stored picture path is turned into a full URL by Url.getUrlFlickrPicture, and
            // Volley loads it into the NetworkImageView.
            imageView.setImageUrl(Url.getUrlFlickrPicture(motoGpPicturesGalleryPicture.getPictureUrl()), imageLoader);
        }

        // The whole picture object goes to the listener, and each bind replaces the listener left
        // from a recycled item.
        imageView.setOnClickListener(new MotoGpPictureGalleryOnClickListener(activity, motoGpPicturesGalleryPicture));
    }

}
