/*
 * Drives the rider classification screen: on creation the view model collects the classification
 * use case in viewModelScope and turns each emitted Resource into a new
 * RidersClassificationUIState in a StateFlow. Each state is built from scratch and sets only one
 * of loading, data or error, so the others return to their defaults.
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
class GetRidersClassificationViewModel @Inject constructor(
    private val getRidersClassificationUseCase: GetRidersClassificationUseCase
) : ViewModel() {

    private val _uiState: MutableStateFlow<RidersClassificationUIState> =
        MutableStateFlow(RidersClassificationUIState())
    val uiState: StateFlow<RidersClassificationUIState> = _uiState

    init {
        getRidersClassification()
    }

    private fun getRidersClassification() {
        // onStart shows loading before the first emission; Success replaces it with the rankings,
        // Finished keeps the current state, and collection stops when viewModelScope is cancelled
        // as the view model is cleared.
        getRidersClassificationUseCase(None())
            .onStart { _uiState.value = RidersClassificationUIState(isLoading = true) }
            .onEach { resource ->
                when (resource) {
                    is Resource.Loading -> _uiState.value = RidersClassificationUIState(isLoading = true)
                    is Resource.Error -> handleFailure(resource.error as Failure)
                    is Resource.Success -> _uiState.value = RidersClassificationUIState(ridersClassification = resource.data)
                    is Resource.Finished -> {}
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Takes errorMessage from the three known failure kinds; any other Failure shows the fixed
     * text Unknown Error.
     */
    private fun handleFailure(failure: Failure) {
        _uiState.value = RidersClassificationUIState(
            error = when (failure) {
                is Failure.NetworkConnection -> failure.errorMessage
                is Failure.ServerError -> failure.errorMessage
                is Failure.CustomError -> failure.errorMessage
                else -> "Unknown Error"
            }
        )
    }

}
