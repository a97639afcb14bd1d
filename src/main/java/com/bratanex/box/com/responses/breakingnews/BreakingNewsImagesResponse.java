/*
 * Draws a downloaded news picture into its image view through an angled mask, picking the mask
 * shape by the item's place among count items. On a failed download the bundled default image is
 * masked the same way instead.
 */
package com.bratanex.box.com.responses.breakingnews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.calrobex.R;
import com.bratanex.box.utils.Pictures;

public class BreakingNewsImagesResponse implements Response.Listener<Bitmap>,
        Response.ErrorListener {
    private static final String DEBUG_TAG = "NewsImagesResponse";

    private Context context;
    private ImageView picture;
    private int position;
    /**
     * Total number of items. Together with position, it decides which mask applies.
     */
    private int count;

    private static final int EDGE_CASE = 2;

    public BreakingNewsImagesResponse(Context context, ImageView picture, int position, int count) {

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

        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.default_image_tablet);
        applyMaskToImage(bitmap);
    }

    private void applyMaskToImage(Bitmap bitmap) {

        if (picture != null && bitmap != null) {
            // The view's current width and height are used as the target size of the masked
            // picture.
            Bitmap maskedBitmap = Pictures.getMaskedBitmap(bitmap, getMaskBitmap(),
                    picture.getWidth(), picture.getHeight());

            if (maskedBitmap != null) {
                picture.setImageBitmap(maskedBitmap);
            }
        }
    }

    private Bitmap getMaskBitmap() {

        // Example for count 10: positions 0 and 1 get the right-angled mask, 8 and 9 (from 10 - 2)
        // get the left one, and 2 to 7 get the middle mask. When count is below 4 the first test
        // wins, so with count 3 position 1 is right and position 2 is left.
        if (this.position < EDGE_CASE) {
            return BitmapFactory.decodeResource(context.getResources(), R.drawable.angled_mask_right);
        } else if (this.position >= this.count - EDGE_CASE) {
            return BitmapFactory.decodeResource(context.getResources(), R.drawable.angled_mask_left);
        } else {
            return BitmapFactory.decodeResource(context.getResources(), R.drawable.angle_mask);
        }
    }
}
