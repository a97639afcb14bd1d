/*
 * Composable tab label that shows the string at the stored index of tabData in the subtitle1
 * Roboto style.
 */
package com.bratanex.box.features.rider.screens.riders_classification

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

import com.bratanex.box.core.theme.ui.robotoTypography

class BuildNoDataClassificationTabText(
    private val tabData: List<String>,
    private val index: Int
) {
    @Composable
    operator fun invoke() {
        Text(
            text = tabData[index],
            style = robotoTypography.subtitle1
        )
    }
}
