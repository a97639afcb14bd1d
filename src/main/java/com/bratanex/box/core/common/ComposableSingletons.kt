/*
 * Holds one shared composable lambda that shows a HeaderNavigationBar titled "Header" with no
 * navController.
 */
package com.bratanex.box.core.common

import androidx.compose.runtime.Composable

internal object ComposableSingletons {
  val lambda1: @Composable () -> Unit = {
    HeaderNavigationBar(navController = null, title = "Header")
  }
}
