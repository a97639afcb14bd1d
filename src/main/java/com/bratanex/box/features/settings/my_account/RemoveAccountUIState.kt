/*
 * Holds the screen state for account removal: a loading flag, the returned account and error text.
 */
package com.bratanex.box.features.settings.my_account

import com.gigya.android.sdk.account.models.GigyaAccount

data class RemoveAccountUIState (
    val isLoading: Boolean = false,
    val userData: GigyaAccount? = null,
    val error: String = ""
)
