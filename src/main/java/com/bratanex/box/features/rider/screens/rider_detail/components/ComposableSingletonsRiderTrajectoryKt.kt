/*
 * Holds a single stored composable lambda that renders RiderTrajectoryMocked.
 */
package com.bratanex.box.features.rider.screens.rider_detail.components

import androidx.compose.runtime.Composable

object `ComposableSingletons$RiderTrajectoryKt` {
  internal val lambda_1: @Composable () -> Unit = {
    RiderTrajectoryMocked()
  }
}
