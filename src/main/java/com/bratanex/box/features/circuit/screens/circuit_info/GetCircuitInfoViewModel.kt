/*
 * Loads one circuit for the screen and publishes the result as a StateFlow of CircuitUIState. The
 * circuit ID and grand prix name come from SavedStateHandle arguments. The load starts in init,
 * runs in viewModelScope and is cancelled with the view model. Each flow event replaces the whole
 * state, so loading, data and error never coexist.
 */
package com.bratanex.box.features.circuit.screens.circuit_info

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bratanex.box.core.common.Resource
import com.bratanex.box.core.exception.Failure
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

@HiltViewModel
class GetCircuitInfoViewModel @Inject constructor(
    private val getCircuitInfoUseCase: GetCircuitInfoUseCase,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val _uiState = MutableStateFlow(CircuitUIState())
    val uiState: StateFlow<CircuitUIState> = _uiState

    var gpName: String = ""

    init {
        // With no circuitID nothing is loaded, and the state stays at its default of not loading
        // and empty.
        savedStateHandle.get<String>("circuitID")?.let {
            getCircuitInfo(it)
        }
        savedStateHandle.get<String>("grandPrixName")?.let {
            gpName = it
        }
    }

    private fun getCircuitInfo(circuitID: String) {
        getCircuitInfoUseCase(Params(circuitID))
            .onStart {
                // The loading state is set before the first emission, so the screen shows progress
                // while connectivity is checked and Firestore is read.
                _uiState.value = CircuitUIState(isLoading = true)
            }.onEach { result ->
                when (result) {
                    is Resource.Finished -> Unit
                    is Resource.Loading -> {
                        _uiState.value = CircuitUIState(isLoading = true)
                    }
                    is Resource.Error -> {
                        handleFailure(result.error as Failure)
                    }
                    is Resource.Success -> {
                        _uiState.value = CircuitUIState(
                            circuit = result.data
                        )
                    }
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Failure types other than the three listed map to the fixed text "Unknown Error".
     */
    private fun handleFailure(failure: Failure) {
        _uiState.value = CircuitUIState(
            error = when (failure) {
                is Failure.NetworkConnection -> failure.errorMessage
                is Failure.ServerError -> failure.errorMessage
                is Failure.CustomError -> failure.errorMessage
                else -> "Unknown Error"
            }
        )
    }
}
