/*
 * Keeps one reusable composable lambda that stacks a header given null, a divider and the body in
 * a column.
 */
package com.bratanex.box.features.settings.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable

internal object `ComposableSingletons$SettingsScreenKt` {
  val `lambda-1`: @Composable () -> Unit = {
    Column() {
      Header(null)
      Divider()
      Body()
    }
  }
}
