/*
 * Renders the tabData entry at index with the subtitle1 style; an index outside the list throws
 * when composed.
 */
package com.bratanex.box.features.rider.screens.rider_detail

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.bratanex.box.core.theme.ui.robotoTypography

internal class TabTitle(
    private val tabData: List<String>,
    private val index: Int
) {
    @Composable
    operator fun invoke(){
        Text(
            text = tabData[index],
            style = robotoTypography.subtitle1
        )
    }
}
