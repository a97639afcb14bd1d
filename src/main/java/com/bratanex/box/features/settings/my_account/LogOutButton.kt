/*
 * Renders a logout button whose click hides the removed-account dialog, logs out through
 * GigyaHelper, and then leaves the screen by popping navigation.
 */
package com.bratanex.box.features.settings.my_account

import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.calrobex.R
import com.bratanex.box.core.utils.GigyaHelper

internal class LogOutButton(
    private val openRemovedAccountDialog: MutableState<Boolean>,
    private val navController: NavController,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Button(onClick = {

            openRemovedAccountDialog.value = false

            GigyaHelper.logOut()

            navController.popBackStack()
            navController.popBackStack()
        }) {

            Text(
                text = stringResource(id = R.string.logout),
            )
        }
    }
}
