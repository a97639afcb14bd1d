/*
 * A dismiss handler that does nothing, so calling it closes no dialog.
 */
package com.bratanex.box.features.settings.my_account

internal object NoOpDismiss : () -> Unit {
    override fun invoke() {
        // No-op
    }
}
