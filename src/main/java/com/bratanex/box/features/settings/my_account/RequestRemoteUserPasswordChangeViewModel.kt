/*
 * Fires a password-change request for the given email and keeps no result: the flow is collected
 * in viewModelScope only for its side effect, and no state is exposed.
 */
package com.bratanex.box.features.settings.my_account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class RequestRemoteUserPasswordChangeViewModel @Inject constructor(
    private val requestRemoteUserPasswordChangeUseCase: RequestRemoteUserPasswordChangeUseCase
) :
    ViewModel() {

    fun requestRemoteUserPasswordChange(email: String) {
        requestRemoteUserPasswordChangeUseCase(RequestRemoteUserPasswordChangeParams(email))
            .launchIn(viewModelScope)
    }
}
