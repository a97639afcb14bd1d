/*
 * Loads the rider list once, when the view model is created, and publishes the progress as a
 * single UI state. The use case flow is collected in viewModelScope, so collection ends when the
 * view model is cleared. Each Loading, Success or Error resource replaces the whole state with a
 * new object, so no loading flag, data or error is carried over from the previous state. Finished
 * leaves the current state as it is.
 */
package com.bratanex.box.features.grandprix.screens.grandprix_lap_to_lap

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
class GetBratanexRidersViewModel @Inject constructor(
    private val getBratanexRidersUseCase: GetBratanexRidersUseCase
) : ViewModel() {

    private val _uiState: MutableStateFlow<BratanexRidersUIState> = MutableStateFlow(
        BratanexRidersUIState()
    )

    val uiState: StateFlow<BratanexRidersUIState> = _uiState

    init {
        getBratanexRiders()
    }

    private fun getBratanexRiders() {

        // onStart shows loading before the first resource arrives, even if the flow never emits
        // Loading itself; Error resources are passed to handleFailure.
        getBratanexRidersUseCase(None()).onStart {
            _uiState.value = BratanexRidersUIState(isLoading = true)
        }.onEach { resource ->
            when (resource) {
                is Resource.Finished -> Unit
                is Resource.Loading -> {
                    _uiState.value = BratanexRidersUIState(isLoading = true)
                }

                is Resource.Error -> handleFailure(resource.error as Failure)
                is Resource.Success -> {
                    _uiState.value =
                        BratanexRidersUIState(bratanexRiders = resource.data)
                }
            }
        }.launchIn(viewModelScope)


    }

    private fun handleFailure(failure: Failure) {

        // Only these three failure types supply their own message; any other Failure becomes the
        // fixed text "Unknown Error".
        val errorString = when (failure) {
            is Failure.NetworkConnection -> failure.errorMessage
            is Failure.ServerError -> failure.errorMessage
            is Failure.CustomError -> failure.errorMessage
            else -> "Unknown Error"
        }

        // The state holds only the error, so the loading flag and rider list fall back to their
        // constructor defaults.
        _uiState.value = BratanexRidersUIState(
            error = errorString
        )
    }
}
