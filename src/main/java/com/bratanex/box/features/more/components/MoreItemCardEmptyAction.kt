/*
 * Click handler that does nothing, for wherever a () -> Unit is required.
 */
package com.bratanex.box.features.more.components

internal class MoreItemCardEmptyAction : () -> Unit {
  override fun invoke() {}
}
