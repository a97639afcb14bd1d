/*
 * Draws the loaded picture as a disc. onDraw crops the bitmap's centred square, scales it to the
 * view's shorter side, paints it through a clamped shader and then strokes the optional ring over
 * the edge. The setters write into borderPaint and borderWidth, which onDraw reads, and call
 * invalidate so the next draw uses them. Drawables that are not bitmaps, a zero-sized view or a
 * null bitmap fall back to the plain image drawing.
 */
package com.bratanex.box.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.android.volley.toolbox.NetworkImageView;

/**
 * NetworkImageView that draws its picture cropped to a circle, with an optional border ring.
 */
public class CircularNetworkImageView extends NetworkImageView {

    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int borderWidth;

    public CircularNetworkImageView(Context context) {
        this(context, null);
    }

    public CircularNetworkImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularNetworkImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // STROKE draws only an outline, so the ring never covers the picture's centre; the ring
        // stays white until setBorderColor changes it.
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
    }

    /** Colour of the border ring, as a colour value. */
    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    /** Width of the border ring in pixels; 0 draws no ring. */
    public void setBorderWidth(int width) {
        borderWidth = width;
        borderPaint.setStrokeWidth(width);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        int width = getWidth();
        int height = getHeight();
        if (!(drawable instanceof BitmapDrawable) || width == 0 || height == 0) {
            super.onDraw(canvas);
            return;
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        if (bitmap == null) {
            super.onDraw(canvas);
            return;
        }
        // Worked case: a 200x300 view with a 400x600 bitmap gives size 200 and side 400, so the
        // crop starts at (0, 100), is 400x400, and is scaled down to 200x200.
        int size = Math.min(width, height);
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2,
                (bitmap.getHeight() - side) / 2, side, side);
        Bitmap scaled = Bitmap.createScaledBitmap(square, size, size, true);
        bitmapPaint.setShader(new BitmapShader(scaled, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float radius = size / 2f;
        canvas.save();
        // Centres the square inside the longer side; for a 200x300 view the offset is (0, 50).
        canvas.translate((width - size) / 2f, (height - size) / 2f);
        // The disc shrinks by borderWidth, and the stroke centred at radius - borderWidth/2 spans
        // exactly from the disc's edge to the square's edge; with size 200 and width 4, the disc
        // radius is 96 and the ring covers 96 to 100.
        canvas.drawCircle(radius, radius, radius - borderWidth, bitmapPaint);
        if (borderWidth > 0) {
            canvas.drawCircle(radius, radius, radius - borderWidth / 2f, borderPaint);
        }
        canvas.restore();
    }
}
