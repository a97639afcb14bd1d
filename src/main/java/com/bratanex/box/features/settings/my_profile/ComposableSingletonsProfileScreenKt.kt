/*
 * Keeps two reusable composable lambdas: a divider for lazy list items and the profile screen
 * built with a null argument.
 */
package com.bratanex.box.features.settings.my_profile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable

internal object `ComposableSingletons$ProfileScreenKt` {
  val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
    Divider()
  }

  val `lambda-2`: @Composable () -> Unit = {
    BuildProfileScreen(null)
  }
}
