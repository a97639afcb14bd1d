/*
 * A callable dismiss handler that hides the password-change dialog by writing false into its open
 * flag.
 */
package com.bratanex.box.features.settings.my_account

import androidx.compose.runtime.MutableState

internal class DismissPasswordChangeDialog(
    private val openRequestPasswordChangeDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        openRequestPasswordChangeDialog.value = false
    }
}
