/*
 * Shows the tab label at index from a plain string list in subtitle1 style; an out-of-range index
 * throws.
 */
package com.bratanex.box.features.grandprix.screens.grandprix_detail

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.bratanex.box.core.theme.ui.robotoTypography

@Composable
fun MockedTabTitle(tabData: List<String>, index: Int) {
    Text(
        text = tabData[index],
        style = robotoTypography.subtitle1
    )
}
