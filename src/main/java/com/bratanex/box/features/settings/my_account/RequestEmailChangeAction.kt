/*
 * Wraps a supplied callback in a class and forwards each invocation to it unchanged.
 */
package com.bratanex.box.features.settings.my_account

internal class RequestEmailChangeAction(
    private val onRequestEmailChange: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onRequestEmailChange()
    }
}
