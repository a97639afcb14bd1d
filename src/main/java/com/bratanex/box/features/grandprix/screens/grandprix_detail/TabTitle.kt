/*
 * Renders a race type's tab label from its string resource in subtitle1 style, the same style
 * MockedTabTitle uses for plain strings.
 */
package com.bratanex.box.features.grandprix.screens.grandprix_detail

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.bratanex.box.core.theme.ui.robotoTypography
import com.bratanex.box.features.grandprix.models.GrandPrixRaceType

@Composable
fun TabTitle(item: GrandPrixRaceType) {
    Text(
        text = stringResource(id = item.stringRes),
        style = robotoTypography.subtitle1
    )
}
