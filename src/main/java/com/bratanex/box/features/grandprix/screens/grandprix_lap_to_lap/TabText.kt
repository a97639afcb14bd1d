/*
 * Shows the tab label at the given index in subtitle1 style; the index must lie within tabData's
 * bounds.
 */
package com.bratanex.box.features.grandprix.screens.grandprix_lap_to_lap

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.bratanex.box.core.theme.ui.robotoTypography

@Composable
internal fun TabText(tabData: List<String>, index: Int) {
    Text(text = tabData[index], style = robotoTypography.subtitle1)
}
