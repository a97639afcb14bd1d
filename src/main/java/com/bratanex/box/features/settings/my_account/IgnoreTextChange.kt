/*
 * A text-change callback that discards every string it receives and changes no state.
 */
package com.bratanex.box.features.settings.my_account

internal object IgnoreTextChange : (String) -> Unit {
    override fun invoke(it: String) {
        // Do nothing
    }
}
