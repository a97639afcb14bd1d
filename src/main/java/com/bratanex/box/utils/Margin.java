package com.bratanex.box.utils;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Margin class
 */

public final class Margin {

    private Margin() {
    }

    /**
     * Set margins for a provided view
     *
     * @param view   provided view
     * @param width  provided width
     * @param height provided height
     * @param left   provided left
     * @param top    provided top
     * @param right  provided right
     * @param bottom provided bottom
     */
    public static void setMargins(@NonNull View view, int width, int height, int left, int top, int right, int bottom) {

        // All values are pixels. The view's previous params are replaced, so only a LinearLayout
        // parent reads them with weight and gravity.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
        layoutParams.setMargins(left, top, right, bottom);
        view.setLayoutParams(layoutParams);
    }

    /**
     * Set bottom margin
     *
     * @param view         provided view
     * @param bottomMargin provided bottom margin
     */
    public static void setBottomMargin(@NonNull View view, int bottomMargin) {

        // Width and height are reset to wrap_content, and the other three margins become 0.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, bottomMargin);
        view.setLayoutParams(layoutParams);
    }
}
