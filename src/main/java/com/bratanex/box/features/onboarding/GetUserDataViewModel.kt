/*
 * Loads the user's GigyaAccount when the ViewModel is built and exposes the outcome through
 * uiState. getUserData collects the use case's Resource flow in viewModelScope and maps each item
 * to a new GetUserDataUIState. handleFailure reduces a Failure to its message. Each update
 * replaces the whole state.
 */
package com.bratanex.box.features.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bratanex.box.core.common.Resource
import com.bratanex.box.core.exception.Failure
import com.bratanex.box.core.interactor.None

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class GetUserDataViewModel @Inject constructor(
    private val getUserDataUseCase: GetUserDataUseCase
) : ViewModel() {
    private val _uiState = MutableStateFlow(GetUserDataUIState())
    val uiState: StateFlow<GetUserDataUIState> = _uiState

    init {
        getUserData()
    }

    /**
     * This is public, so a screen can fetch again. Each call launches another collection in
     * viewModelScope next to any earlier one.
     */
    fun getUserData() {
        getUserDataUseCase(None())
            .onStart {
                // Shows loading before the flow's first item.
                _uiState.value = GetUserDataUIState(isLoading = true)
            }
            .onEach { resource ->
                when (resource) {
                    is Resource.Finished -> Unit
                    is Resource.Loading -> {
                        _uiState.value = GetUserDataUIState(isLoading = true)
                    }
                    is Resource.Error -> {
                        handleFailure(failure = resource.error!!)
                    }
                    is Resource.Success -> {
                        // userRetrieved becomes true only here, which marks that a Success
                        // arrived. Loading and error fall back to their defaults.
                        _uiState.value = GetUserDataUIState(userData = resource.data, userRetrieved = true)
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    private fun handleFailure(failure: Failure) {
        // Only LocalStorage and CustomError pass their own message. Other subtypes show "Unknown
        // Error". The resulting state carries nothing but that text.
        val errorMessage = when (failure) {
            is Failure.LocalStorage -> {
                failure.errorMessage
            }

            is Failure.CustomError -> {
                failure.errorMessage
            }
            else -> {
                "Unknown Error"
            }
        }
        _uiState.value = GetUserDataUIState(error = errorMessage)
    }
}
