/*
 * Lets the IDE's Compose preview render RidersRankingMocked without launching the app.
 */
package com.bratanex.box.features.rider.screens.riders_classification.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun RidersClassificationPreview() {
    RidersRankingMocked()
}
