/*
 * A callable dismiss handler that hides the confirm-remove-account dialog by writing false into
 * its open flag.
 */
package com.bratanex.box.features.settings.my_account

import androidx.compose.runtime.MutableState

internal class DismissConfirmRemoveAccountDialog(
    private val openConfirmRemoveAccountDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        openConfirmRemoveAccountDialog.value = false
    }
}
