/*
 * A full-width divider view whose colour and height follow a contrast level. The init block reads
 * the contrast from XML, and setContrast takes the background colour from the matching style and
 * resets the layout params.
 */
package com.bratanex.uicomponents.features.divider

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.bratanex.uicomponents.R

/**
 * This view is a Divider Wrapper View
 */
class BratanexDivider @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.BratanexDividerStyle
) : View(context, attrs, defStyleAttr) {
    init {
        context.obtainStyledAttributes(
            attrs, R.styleable.BratanexDivider, 0, 0
        ).run {
            try {
                setContrast(
                    getInt(R.styleable.BratanexDivider_BratanexDividerContrast, -1).let {
                        // The XML integer is treated as an ordinal, so 0 gives High and 1 gives
                        // Low. The -1 default for a missing attribute also yields High.
                        if (it >= 0) DividerContrast.values()[it] else DividerContrast.High
                    })
            } finally {
                recycle()
            }
        }
    }

    /**
     * Set the contrast
     * Default value: DividerContrast.High
     */
    fun setContrast(contrastValue: DividerContrast) {
        val backgroundAttr = intArrayOf(android.R.attr.background)
        // Each branch reads only android:background from a fixed style resource, independent of
        // the attributes on this view.
        val viewBackGroundsTypedArray = when (contrastValue) {
            DividerContrast.High -> {
                context.obtainStyledAttributes(
                    R.style.DividerStyle_HighContrast, backgroundAttr
                )
            }
            DividerContrast.Low -> {
                context.obtainStyledAttributes(
                    R.style.DividerStyle_LowContrast, backgroundAttr
                )
            }
        }
        // The colour falls back to colorGrey6 when the chosen style does not define a background.
        setBackgroundColor(
            viewBackGroundsTypedArray.getColor(
                0, ContextCompat.getColor(context, R.color.colorGrey6)
            )
        )
        viewBackGroundsTypedArray.recycle()

        // Runs on every call and replaces the layout params with match-parent width and the
        // divider height dimension, dropping any margins set earlier.
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT, resources.getDimensionPixelOffset(
                R.dimen.dividerHeight
            )
        )
    }
}
