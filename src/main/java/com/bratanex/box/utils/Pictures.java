package com.bratanex.box.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.Log;

public final class Pictures {

    private static final String DEBUG_TAG = "Pictures";

    private Pictures() {

    }

    /**
     * Get masked bitmap
     *
     * @param origin      provided original image bitmap
     * @param mask        provided mask image bitmap
     * @param deltaWidth  provided delta width
     * @param deltaHeight provided delta height
     * @return masked bitmap
     */
    public static Bitmap getMaskedBitmap(Bitmap origin, Bitmap mask, int deltaWidth, int deltaHeight) {

        if ((null != origin) && (null != mask)) {

            // Both bitmaps are scaled to the same size so the mask lines up pixel for pixel. The
            // resize recycles any input it replaces, so callers must not draw origin or mask
            // afterwards.
            Bitmap croppedOrigin = getResizedBitmap(origin, deltaWidth, deltaHeight);
            Bitmap croppedMask = getResizedBitmap(mask, deltaWidth, deltaHeight);

            if ((null != croppedOrigin) && (null != croppedMask)) {

                Bitmap result = Bitmap.createBitmap(croppedOrigin.getWidth(), croppedOrigin.getHeight(), Bitmap.Config.ARGB_8888);

                Canvas canvas = new Canvas(result);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                // DST_IN keeps the destination pixels only where the mask has alpha, and scales
                // them by that alpha.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

                // The origin must be drawn first so that it is the destination the mask is applied
                // to.
                canvas.drawBitmap(croppedOrigin, 0, 0, null);
                canvas.drawBitmap(croppedMask, 0, 0, paint);

                paint.setXfermode(null);

                return result;
            }
        }

        return null;
    }

    /**
     * Get resized bitmap
     *
     * @param originBitmap  provided original bitmap
     * @param desiredWidth  provided desired width
     * @param desiredHeight provided desired height
     * @return resized bitmap
     */
    public static Bitmap getResizedBitmap(Bitmap originBitmap, int desiredWidth, int desiredHeight) {


        if (null != originBitmap) {

            int originWidth = originBitmap.getWidth();
            int originHeight = originBitmap.getHeight();

            Matrix matrix = new Matrix();

            // The scale factors are float ratios. For example, a 200x100 source resized to 100x100
            // scales by 0.5 and 1.0.
            float scaleWidth = ((float) desiredWidth) / originWidth;
            float scaleHeight = ((float) desiredHeight) / originHeight;
            matrix.postScale(scaleWidth, scaleHeight);

            try {

                // Filtering is off, so scaling samples the nearest pixel without smoothing.
                Bitmap resizedBitmap = Bitmap.createBitmap(originBitmap, 0, 0, originWidth, originHeight,
                        matrix, false);
                // createBitmap may hand back the source itself when no scaling is needed
                if (resizedBitmap != originBitmap) {
                    // After this the caller's bitmap is recycled and cannot be drawn again.
                    originBitmap.recycle();
                }
                return resizedBitmap;

            } catch (OutOfMemoryError exception) {
                Log.e(DEBUG_TAG, exception.toString());
                // On OutOfMemoryError the method returns null, so callers must handle null.
                System.gc();
            }
        }

        return null;
    }
}
