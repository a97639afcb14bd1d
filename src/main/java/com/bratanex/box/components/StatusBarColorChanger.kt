/*
 * Composable that tints the system bars by the current system theme. In dark theme, both the
 * status and navigation bars get darkThemeColor. In light theme, only the status bar gets
 * lightThemeColor.
 */
package com.bratanex.box.components

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.SystemUiController
import com.google.accompanist.systemuicontroller.rememberSystemUiController

@Composable
@Suppress("MagicNumber")
fun StatusBarColorChanger(darkThemeColor: Color, lightThemeColor: Color) {
    // rememberSystemUiController keeps one controller for the current window across
    // recompositions.
    val systemUiController = rememberSystemUiController()
    if (isSystemInDarkTheme()) {
        changeSystemBarColor(systemUiController, darkThemeColor)
    } else {
        // The navigation bar is left untouched in this branch, so it keeps whatever color it
        // already had.
        changeStatusBarColor(systemUiController, lightThemeColor)
    }
}

private fun changeStatusBarColor(systemUiController: SystemUiController, color: Color) {
    systemUiController.setStatusBarColor(
        color = color
    )
}


@Suppress("SameParameterValue")
private fun changeSystemBarColor(systemUiController: SystemUiController, color: Color) {
    systemUiController.setSystemBarsColor(
        color = color
    )
}
