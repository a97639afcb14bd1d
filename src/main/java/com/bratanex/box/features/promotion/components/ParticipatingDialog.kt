package com.bratanex.box.features.promotion.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.bratanex.box.core.theme.ui.robotoTypography

@Suppress("ClassName")
internal val `ParticipatingDialog$lambda$1` : @Composable RowScope.() -> Unit =
    @Composable {
        // Same text and style as AlreadyParticipatingDialog's label, but changing one leaves the
        // other untouched.
        Text(text = "¡Genial!", fontWeight = FontWeight.W400, style = robotoTypography.body2)
    }
