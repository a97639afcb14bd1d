package com.bratanex.box.features.settings.my_account

/**
 * Parameters for the [RequestRemoteUserPasswordChangeUseCase].
 */
data class RequestRemoteUserPasswordChangeParams(
    val email: String
)
