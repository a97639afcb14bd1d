/*
 * A MaterialButton that reads a boolean small attribute at construction and sizes itself from it.
 * The init block passes the flag to setSmallSize and recycles the attribute array in finally, so
 * it is released even if reading throws. setSmallSize replaces the layout params with square
 * LinearLayout params whose width and height both come from one dimension resource, the small or
 * the regular minimum height.
 */
package com.bratanex.uicomponents.features.actionbutton

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.google.android.material.button.MaterialButton
import com.bratanex.uicomponents.R

class BratanexActionButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.BratanexActionButtonStyle,
) : MaterialButton(context, attrs, defStyleAttr) {

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.BratanexActionButton, 0, 0
        )

        try {
            // An absent attribute reads as false, so the regular size is applied.
            setSmallSize(typedArray.getBoolean(R.styleable.BratanexActionButton_small, false))
        } finally {
            typedArray.recycle()
        }
    }

    fun setSmallSize(isSmall: Boolean?) {
        // A null flag leaves the current layout params untouched.
        isSmall?.apply {
            layoutParams = if (isSmall) {
                LinearLayout.LayoutParams(
                    resources.getDimensionPixelOffset(
                        R.dimen.buttonSmallMinHeight
                    ),
                    resources.getDimensionPixelOffset(
                        R.dimen.buttonSmallMinHeight
                    )
                )
            } else {
                LinearLayout.LayoutParams(
                    resources.getDimensionPixelOffset(
                        R.dimen.buttonMinHeight
                    ),
                    resources.getDimensionPixelOffset(
                        R.dimen.buttonMinHeight
                    )
                )
            }
        }
    }
}
