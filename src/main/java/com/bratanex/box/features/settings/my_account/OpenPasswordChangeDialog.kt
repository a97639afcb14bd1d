/*
 * A callable that shows the password-change dialog by setting its open flag true, the inverse of
 * DismissPasswordChangeDialog.
 */
package com.bratanex.box.features.settings.my_account

import androidx.compose.runtime.MutableState

internal class OpenPasswordChangeDialog(
    private val openRequestPasswordChangeDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        openRequestPasswordChangeDialog.value = true
    }
}
