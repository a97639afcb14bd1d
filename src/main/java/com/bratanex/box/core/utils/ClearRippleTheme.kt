/*
 * Supplies a Compose ripple theme with a transparent color and zero alpha in every interaction
 * state, so ripples draw nothing; the file-level suppression allows implementing the deprecated
 * RippleTheme.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.bratanex.box.core.utils

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object ClearRippleTheme: RippleTheme {

    @Composable
    override fun defaultColor(): Color = Color.Transparent

    @Composable
    override fun rippleAlpha(): RippleAlpha = RippleAlpha(
        pressedAlpha = 0.0f,
        focusedAlpha = 0.0f,
        draggedAlpha = 0.0f,
        hoveredAlpha = 0.0f,
    )

}
