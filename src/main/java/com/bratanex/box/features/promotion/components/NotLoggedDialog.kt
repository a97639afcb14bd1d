package com.bratanex.box.features.promotion.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.bratanex.box.core.theme.ui.robotoTypography

/**
 * Row-content label for the account-creation action; the suppression permits the backticked name.
 */
@Suppress("ClassName")
internal val `NotLoggedDialog$lambda$1` : @Composable RowScope.() -> Unit =
    @Composable {
        Text(text = "Crear una cuenta", fontWeight = FontWeight.W400, style = robotoTypography.body2)
    }

@Suppress("ClassName")
internal val `NotLoggedDialog$lambda$2` : @Composable RowScope.() -> Unit =
    @Composable {
        // Second action label, styled the same as the first.
        Text(text = "Iniciar Sesión", fontWeight = FontWeight.W400, style = robotoTypography.body2)
    }
