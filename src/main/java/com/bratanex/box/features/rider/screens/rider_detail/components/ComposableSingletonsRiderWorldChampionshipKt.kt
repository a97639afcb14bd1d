/*
 * Holds a single stored composable lambda that renders RiderWorldChampionshipMocked and takes no
 * parameters.
 */
package com.bratanex.box.features.rider.screens.rider_detail.components

import androidx.compose.runtime.Composable

object `ComposableSingletons$RiderWorldChampionshipKt` {
  internal val lambda_1: @Composable () -> Unit = {
    RiderWorldChampionshipMocked()
  }
}
