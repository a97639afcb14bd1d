package com.bratanex.box.features.grandprix.screens.grandprix_lap_to_lap

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * White divider under the lap-to-lap tabs, anchored at the bottom start like the other tab rows.
 */
@Composable
internal fun tabRowDivider() {
    TabRowDefaults.Divider(Modifier.wrapContentSize(Alignment.BottomStart), color = Color.White)
}
