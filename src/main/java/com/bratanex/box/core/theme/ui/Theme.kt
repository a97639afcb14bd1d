/*
 * Light-only Material theme with blueBratanex as primary and primary variant, orangeBratanex as
 * secondary, white background and surface, and RobotoTypography for text. Colours not set here
 * keep the lightColors defaults, and GuiBratanexInCosmeticsTheme simply forwards to
 * GuiaBratanexComposeTheme.
 */
package com.bratanex.box.core.theme.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

private val LightColorPalette = lightColors(
    primary = blueBratanex,
    primaryVariant = blueBratanex,
    secondary = orangeBratanex,
    background = Color.White,
    surface = Color.White,
)

@Composable
fun GuiaBratanexComposeTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colors = LightColorPalette,
        typography = RobotoTypography,
        content = content
    )
}

/**
 * The name the previews use for [GuiaBratanexComposeTheme].
 */
@Composable
fun GuiBratanexInCosmeticsTheme(content: @Composable () -> Unit) = GuiaBratanexComposeTheme(content)
