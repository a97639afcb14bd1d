/*
 * Renders a remove-account button whose click hides the confirm dialog and then asks
 * RemoveAccountViewModel to remove the account.
 */
package com.bratanex.box.features.settings.my_account

import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.calrobex.R

internal class RemoveAccountButton(
    private val openConfirmRemoveAccountDialog: MutableState<Boolean>,
    private val removeAccountViewModel: RemoveAccountViewModel,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Button(onClick = {

            openConfirmRemoveAccountDialog.value = false

            removeAccountViewModel.removeAccount()
        }) {

            Text(
                stringResource(id = R.string.remove_account),
            )
        }
    }
}
