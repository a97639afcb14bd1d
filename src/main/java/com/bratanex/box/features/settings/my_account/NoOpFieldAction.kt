/*
 * A field action that does nothing. NameFieldItem passes it as onChange.
 */
package com.bratanex.box.features.settings.my_account

internal object NoOpFieldAction : () -> Unit {
    override fun invoke() {
        // No-op
    }
}
