/*
 * A callable that shows the confirm-remove-account dialog by setting its open flag true, the
 * inverse of DismissConfirmRemoveAccountDialog.
 */
package com.bratanex.box.features.settings.my_account

import androidx.compose.runtime.MutableState

internal class OpenConfirmRemoveAccountDialog(
    private val openConfirmRemoveAccountDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        openConfirmRemoveAccountDialog.value = true
    }
}
