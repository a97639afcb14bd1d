/*
 * A zero-argument callback that does nothing, for slots needing a handler.
 */
package com.bratanex.box.features.settings.my_account

internal object NoOpCallback : () -> Unit {
    override fun invoke() {
        // No-op
    }
}
