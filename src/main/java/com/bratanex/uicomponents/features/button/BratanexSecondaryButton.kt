/*
 * A MaterialButton that starts from the secondary button theme style. When it is built, it reads
 * the optional small XML flag and sets its height from one of two height dimensions.
 */
package com.bratanex.uicomponents.features.button

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.google.android.material.button.MaterialButton
import com.bratanex.uicomponents.R

/**
 * This view is a MaterialButton with a style preapplied
 */
class BratanexSecondaryButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.BratanexSecondaryButtonStyle
) : MaterialButton(context, attrs, defStyleAttr) {

    init {
        // The finally block recycles the TypedArray even if applying the size throws. If the small
        // attribute is absent, it counts as false, so the normal height is used.
        context.obtainStyledAttributes(
            attrs,
            R.styleable.BratanexSecondaryButton,
            0,
            0
        ).run {
            try {
                setSmallSize(getBoolean(R.styleable.BratanexSecondaryButton_small, false))
            } finally {
                recycle()
            }
        }
    }

    /**
     * Set the button to have small size
     */
    fun setSmallSize(isSmall: Boolean?) {
        // Null keeps the current layout params. True or false replaces them with new LinearLayout
        // params that use wrap-content width, so any margins or weight set earlier are lost.
        isSmall?.let {
            val buttonHeight = if (it) {
                resources.getDimensionPixelOffset(R.dimen.buttonSmallMinHeight)
            } else {
                resources.getDimensionPixelOffset(R.dimen.buttonMinHeight)
            }
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                buttonHeight
            )
        }
    }
}
