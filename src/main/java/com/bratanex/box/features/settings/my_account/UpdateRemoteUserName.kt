/*
 * Adapts UpdateRemoteUserNameViewModel into a (String) -> Unit callback that passes each name
 * straight to updateRemoteUserName.
 */
package com.bratanex.box.features.settings.my_account

internal class UpdateRemoteUserName(
    private val updateRemoteUserNameViewModel: UpdateRemoteUserNameViewModel,
) : (String) -> Unit {
    override fun invoke(name: String) {
        updateRemoteUserNameViewModel.updateRemoteUserName(name)
    }
}
