/*
 * Shows the fixed login label as Text in robotoTypography.body2 at weight W400. As a RowScope
 * extension, it can only be called inside a Row.
 */
package com.bratanex.box.features.onboarding

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

import com.bratanex.box.core.theme.ui.robotoTypography

@Composable
fun RowScope.LoginLabel() {
    Text(
        "Iniciar sesión",
        style = robotoTypography.body2,
        fontWeight = FontWeight.W400
    )
}
