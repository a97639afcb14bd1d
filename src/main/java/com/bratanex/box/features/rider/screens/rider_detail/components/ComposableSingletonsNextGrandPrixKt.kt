/*
 * Holds three composable lambdas as fixed values: two render BuildNoNextGrandsPrix as a lazy list
 * item, and one renders NextGrandPrixMocked with no receiver.
 */
package com.bratanex.box.features.rider.screens.rider_detail.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object `ComposableSingletons$NextGrandPrixKt` {
  internal val lambda_1: @Composable LazyItemScope.() -> Unit = {
    BuildNoNextGrandsPrix()
  }
  internal val lambda_2: @Composable LazyItemScope.() -> Unit = {
    BuildNoNextGrandsPrix()
  }
  internal val lambda_3: @Composable () -> Unit = {
    NextGrandPrixMocked()
  }
}
