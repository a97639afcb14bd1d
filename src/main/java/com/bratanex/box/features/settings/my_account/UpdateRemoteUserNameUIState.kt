/*
 * Immutable snapshot of the rename screen: loading flag, returned Gigya account, error text.
 */
package com.bratanex.box.features.settings.my_account

import com.gigya.android.sdk.account.models.GigyaAccount

data class UpdateRemoteUserNameUIState(
    val isLoading: Boolean = false,
    val userData: GigyaAccount? = null,
    val error: String = ""
)
