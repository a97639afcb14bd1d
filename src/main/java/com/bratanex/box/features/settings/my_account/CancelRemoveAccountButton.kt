/*
 * Renders a Compose button that closes the confirm-remove-account dialog by setting its open flag
 * to false, leaving the account untouched.
 */
package com.bratanex.box.features.settings.my_account

import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.calrobex.R

internal class CancelRemoveAccountButton(
    private val openConfirmRemoveAccountDialog: MutableState<Boolean>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // This only clears the flag, and any composable reading that MutableState recomposes
        // without the dialog.
        Button(onClick = {

            openConfirmRemoveAccountDialog.value = false
        }) {

            Text(
                stringResource(id = R.string.cancel),
            )
        }
    }
}
