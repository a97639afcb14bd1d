/*
 * Composable tab label that resolves the item's stringRes through the current resources and draws
 * it in the subtitle1 Roboto style, unlike the no-data label, which reads plain strings.
 */
package com.bratanex.box.features.rider.screens.riders_classification

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.bratanex.box.core.theme.ui.robotoTypography
import com.bratanex.box.features.grandprix.models.GrandPrixRaceType

class TabWithPagerTabLabel(
    private val item: GrandPrixRaceType
) {
    @Composable
    operator fun invoke() {
        Text(
            text = stringResource(id = item.stringRes),
            style = robotoTypography.subtitle1
        )
    }
}
