/*
 * Puts a downloaded bitmap into an ImageView through an angled mask. On a failed download, a
 * bundled default image is masked instead. The mask depends on the item's position among count
 * items, so the edges of a row get their own shapes. Masking is done by Pictures.getMaskedBitmap,
 * sized to the view's current width and height.
 */
package com.bratanex.box.com.responses.youngriders;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.calrobex.R;
import com.bratanex.box.utils.Pictures;

public class YoungRidersNewsImagesResponse implements Response.Listener<Bitmap>, Response.ErrorListener {

    /**
     * Number of items at each end of the row that get an edge mask.
     */
    private static final int EDGE_CASE = 2;

    private Context context;
    private ImageView picture;
    private int position;
    private int count;

    public YoungRidersNewsImagesResponse(Context context, ImageView picture, int position, int count) {
        this.context = context;
        this.picture = picture;
        this.position = position;
        this.count = count;
    }

    @Override
    public void onResponse(Bitmap bitmap) {
        applyMaskToImage(bitmap);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        applyMaskToImage(BitmapFactory.decodeResource(context.getResources(), R.drawable.default_image_tablet));
    }

    /**
     * If either the view or the bitmap is null, nothing happens; a null masked result also leaves
     * the view unchanged.
     */
    private void applyMaskToImage(Bitmap bitmap) {
        if (picture != null && bitmap != null) {

            Bitmap pictureWithMask = Pictures.getMaskedBitmap(bitmap, getMaskBitmap(), picture.getWidth(), picture.getHeight());

            if (pictureWithMask != null) {
                picture.setImageBitmap(pictureWithMask);
            }
        }
    }

    private Bitmap getMaskBitmap() {
        // The first test wins. With count 6, positions 0 and 1 take the right mask, 4 and 5 the
        // left, and 2 and 3 the middle one. With count 3, position 1 still takes the right mask
        // and position 2 the left.
        if (position < EDGE_CASE) {
            return BitmapFactory.decodeResource(context.getResources(), R.drawable.angled_mask_right);
        } else if (position >= count - EDGE_CASE) {
            return BitmapFactory.decodeResource(context.getResources(), R.drawable.angled_mask_left);
        } else {
            return BitmapFactory.decodeResource(context.getResources(), R.drawable.angle_mask);
        }
    }

}
