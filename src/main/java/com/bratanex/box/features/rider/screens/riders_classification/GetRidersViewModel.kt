/*
 * Drives the rider list screen: on creation the view model collects the riders use case in
 * viewModelScope and maps each emitted Resource to a new RidersUIState held in a StateFlow. Every
 * state is built fresh and sets only one of loading, riders or error.
 */
package com.bratanex.box.features.rider.screens.riders_classification

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bratanex.box.core.common.Resource
import com.bratanex.box.core.exception.Failure
import com.bratanex.box.core.interactor.None
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

@HiltViewModel
class GetRidersViewModel @Inject constructor(
    private val getRidersUseCase: GetRidersUseCase
) : ViewModel() {

    private val _uiState: MutableStateFlow<RidersUIState> = MutableStateFlow(RidersUIState())
    val uiState: StateFlow<RidersUIState> = _uiState

    init {
        getRiders()
    }

    private fun getRiders() {
        // onStart shows loading before any emission; Success swaps in the riders, Finished keeps
        // the current state, and the collection ends with viewModelScope.
        getRidersUseCase(None())
            .onStart { _uiState.value = RidersUIState(isLoading = true) }
            .onEach { resource ->
                when (resource) {
                    is Resource.Loading -> _uiState.value = RidersUIState(isLoading = true)
                    is Resource.Error -> handleFailure(resource.error as Failure)
                    is Resource.Success -> _uiState.value = RidersUIState(riders = resource.data)
                    is Resource.Finished -> {}
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Shows errorMessage for network, server and custom failures; any other Failure becomes
     * Unknown Error.
     */
    private fun handleFailure(failure: Failure) {
        _uiState.value = RidersUIState(
            error = when (failure) {
                is Failure.NetworkConnection -> failure.errorMessage
                is Failure.ServerError -> failure.errorMessage
                is Failure.CustomError -> failure.errorMessage
                else -> "Unknown Error"
            }
        )
    }

}
