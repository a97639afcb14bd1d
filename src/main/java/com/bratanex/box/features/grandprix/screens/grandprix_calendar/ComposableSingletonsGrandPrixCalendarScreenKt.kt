/*
 * Holds one shared composable lambda, kept in an object so the same instance is reused, that draws
 * a white tab row divider aligned to the bottom start.
 */
package com.bratanex.box.features.grandprix.screens.grandprix_calendar

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

object `ComposableSingletons$GrandPrixCalendarScreenKt` {
  // White tab row divider anchored at the bottom start, default thickness
  internal val lambda_1: @Composable () -> Unit = {
      TabRowDefaults.Divider(Modifier.wrapContentSize(Alignment.BottomStart), color = Color.White)
  }
}
