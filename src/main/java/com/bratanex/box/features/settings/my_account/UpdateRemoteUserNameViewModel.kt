/*
 * Sends a first-name change to the remote account and publishes three flows: the full UI state, a
 * flag telling observers the local user copy should be refreshed, and a flag for whether the
 * request is running. updateRemoteUserName builds the request, then each emitted Resource replaces
 * the UI state and sets both flags together, so they stay in step. localUserUpdateNeeded(Boolean)
 * lets a caller clear the refresh flag after acting on it; otherwise it stays true until the next
 * request starts.
 */
package com.bratanex.box.features.settings.my_account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.bratanex.box.core.common.Resource
import com.bratanex.box.core.exception.Failure
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class UpdateRemoteUserNameViewModel @Inject constructor(private val updateRemoteUserNameUseCase: UpdateRemoteUserNameUseCase) :
    ViewModel() {
    private val _uiState: MutableStateFlow<UpdateRemoteUserNameUIState> = MutableStateFlow(
        UpdateRemoteUserNameUIState()
    )
    val uiState: StateFlow<UpdateRemoteUserNameUIState> = _uiState

    /**
     * Becomes true only on Success; the start of a request and every other outcome set it false.
     */
    private val _localUserUpdateNeeded = MutableStateFlow(false)
    val localUserUpdateNeeded: StateFlow<Boolean>
        get() = _localUserUpdateNeeded.asStateFlow()

    private val _updateInProgress = MutableStateFlow(false)
    val updateInProgress: StateFlow<Boolean>
        get() = _updateInProgress.asStateFlow()

    fun localUserUpdateNeeded(value: Boolean) {
        _localUserUpdateNeeded.value = value
    }

    fun updateRemoteUserName(name: String) {
        // The profile is sent as a JSON string, not a nested map: for name "Sam", parameters
        // becomes {profile = "{\"firstName\":\"Sam\"}"}.
        val user = hashMapOf<String, Any>()
        user["firstName"] = name

        val parameters = hashMapOf<String, Any>()
        parameters["profile"] = Gson().toJson(user)

        updateRemoteUserNameUseCase(Params(parameters))
            .onStart {
                _uiState.value = UpdateRemoteUserNameUIState(
                    isLoading = true,
                )
                // Resets a true left from an earlier success, so observers see it rise again only
                // when this request succeeds.
                _localUserUpdateNeeded.emit(false)
                _updateInProgress.emit(true)
            }.onEach { result ->
                when (result) {
                    is Resource.Finished -> Unit
                    is Resource.Loading -> {
                        _uiState.value = UpdateRemoteUserNameUIState(
                            isLoading = true,
                        )
                        _localUserUpdateNeeded.emit(false)
                        _updateInProgress.emit(true)
                    }

                    is Resource.Error -> {
                        // On error the request is over, so progress drops to false and no local
                        // refresh is requested.
                        handleFailure(failure = result.error!!)
                        _localUserUpdateNeeded.emit(false)
                        _updateInProgress.emit(false)
                    }

                    is Resource.Success -> {
                        _uiState.value = UpdateRemoteUserNameUIState(
                            userData = result.data
                        )
                        _localUserUpdateNeeded.emit(true)
                        _updateInProgress.emit(false)
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    //Error management
    private fun handleFailure(failure: Failure) {
        val errorMessage = when (failure) {
            is Failure.LocalStorage -> failure.errorMessage
            is Failure.CustomError -> failure.errorMessage
            else -> "Unknown Error"
        }
        _uiState.value = UpdateRemoteUserNameUIState(
            error = errorMessage
        )
    }

}
