package com.bratanex.box.features.promotion.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.bratanex.box.core.theme.ui.robotoTypography

/**
 * Row content for a dialog action; the suppression permits this backticked, non-standard name.
 */
@Suppress("ClassName")
internal val `AlreadyParticipatingDialog$lambda$1` : @Composable RowScope.() -> Unit =
    @Composable {
        Text(text = "¡Genial!", fontWeight = FontWeight.W400, style = robotoTypography.body2)
    }
