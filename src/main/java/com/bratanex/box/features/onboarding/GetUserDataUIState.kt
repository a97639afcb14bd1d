/*
 * Holds the user-data screen state. The view model replaces it whole on each loading, success or
 * failure update.
 */
package com.bratanex.box.features.onboarding

import com.gigya.android.sdk.account.models.GigyaAccount

data class GetUserDataUIState(
    val isLoading: Boolean = false,
    val userData: GigyaAccount? = null,
    val error: String = "",
    val userRetrieved: Boolean = false
)
