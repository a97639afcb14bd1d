/*
 * Checks whether onboarding is done as soon as the ViewModel is built, and publishes the result
 * through uiState. getOnBoardingStatus collects the use case's Resource flow in viewModelScope and
 * maps each item to a new OnBoardingStatusUIState. handleFailure turns a Failure into error text.
 * Only _uiState is written, and each write replaces the whole state.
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
class GetOnBoardingStatusViewModel @Inject constructor(
    private val getOnBoardingStatusUseCase: GetOnBoardingStatusUseCase
) : ViewModel() {
    /**
     * The mutable holder stays private, so screens only get the read-only uiState view of it.
     */
    private val _uiState = MutableStateFlow(OnBoardingStatusUIState())
    val uiState: StateFlow<OnBoardingStatusUIState> = _uiState

    init {
        getOnBoardingStatus()
    }

    private fun getOnBoardingStatus() {
        getOnBoardingStatusUseCase(None())
            .onStart {
                // Sets loading before any item arrives, so progress shows even if the repository
                // never emits Loading.
                _uiState.value = OnBoardingStatusUIState(isLoading = true)
            }
            .onEach { resource ->
                when (resource) {
                    is Resource.Finished -> Unit
                    is Resource.Loading -> {
                        _uiState.value = OnBoardingStatusUIState(isLoading = true)
                    }
                    is Resource.Error -> {
                        handleFailure(failure = resource.error!!)
                    }
                    is Resource.Success -> {
                        // Fields not named here take their defaults, so a later state never keeps
                        // an earlier loading flag or error.
                        _uiState.value = OnBoardingStatusUIState(isCompleted = resource.data)
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    private fun handleFailure(failure: Failure) {
        // LocalStorage and CustomError supply their own message. Any other Failure subtype becomes
        // "Unknown Error".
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

        _uiState.value = OnBoardingStatusUIState(error = errorMessage)
    }
}
