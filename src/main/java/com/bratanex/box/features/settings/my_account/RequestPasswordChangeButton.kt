/*
 * Renders a send-link button that hides the password-change dialog, reads the user's email from
 * the remote-user-data state, and asks the view model to request a password change for that email.
 */
package com.bratanex.box.features.settings.my_account

import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.calrobex.R

internal class RequestPasswordChangeButton(
    private val openRequestPasswordChangeDialog: MutableState<Boolean>,
    private val requestRemoteUserPasswordChangeViewModel: RequestRemoteUserPasswordChangeViewModel,
    private val getRemoteUserDataState: State<GetRemoteUserDataUIState>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Button(onClick = {

            openRequestPasswordChangeDialog.value = false

            val userData = getRemoteUserDataState.value.userData
            val userEmail = userData?.profile?.email ?: ""

            requestRemoteUserPasswordChangeViewModel.requestRemoteUserPasswordChange(userEmail)

        }) {

            Text(
                text = stringResource(id = R.string.send_link),
            )
        }
    }
}
