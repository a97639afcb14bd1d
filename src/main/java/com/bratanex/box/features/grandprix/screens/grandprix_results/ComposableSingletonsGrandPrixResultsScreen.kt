/*
 * Holds one shared composable lambda that draws GrandPrixResultsScreenMocked.
 */
package com.bratanex.box.features.grandprix.screens.grandprix_results

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:property-naming")
internal object ComposableSingletonsGrandPrixResultsScreen {
    val lambda_1: @Composable () -> Unit = {
        GrandPrixResultsScreenMocked()
    }
}
