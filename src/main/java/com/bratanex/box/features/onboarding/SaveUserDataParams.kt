package com.bratanex.box.features.onboarding

import com.gigya.android.sdk.account.models.GigyaAccount

/**
 * Parameters for the [SaveUserDataUseCase].
 */
data class SaveUserDataParams(
    val userData: GigyaAccount
)
