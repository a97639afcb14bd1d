/*
 * Material button whose height follows a small flag. Every constructor ends in the three-argument
 * one, which reads small from the XML and hands it to setSmallSize; the Compose wrapper may call
 * setSmallSize again after inflation.
 */
package com.bratanex.uicomponents.features.button

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.google.android.material.button.MaterialButton
import com.bratanex.uicomponents.R

class BratanexPrimaryButton : MaterialButton {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, R.attr.BratanexPrimaryButtonStyle)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    ) {
        // With both style arguments set to 0, small comes only from the XML attributes, defaulting
        // to false.
        context.obtainStyledAttributes(
            attrs,
            R.styleable.BratanexPrimaryButton,
            0,
            0,
        ).apply {
            try {
                setSmallSize(getBoolean(R.styleable.BratanexPrimaryButton_small, false))
            } finally {
                recycle()
            }
        }
    }

    /**
     * Null does nothing; true uses buttonSmallMinHeight and false uses buttonMinHeight, set as the
     * fixed height of new wrap-content-width LinearLayout params that replace any earlier ones.
     */
    fun setSmallSize(isSmall: Boolean?) {
        isSmall?.let {
            val minHeight =
                if (it) resources.getDimensionPixelOffset(R.dimen.buttonSmallMinHeight) else resources.getDimensionPixelOffset(
                    R.dimen.buttonMinHeight,
                )
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                minHeight,
            )
        }
    }

}
