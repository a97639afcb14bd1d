/*
 * Loads the lap-by-lap data for one grand prix and exposes it as a single UI state. The grand prix
 * id comes from the navigation saved state, and the load starts at creation only when that id is
 * present. Each resource from the use case flow replaces the whole state: Loading sets the loading
 * flag, Success stores the data, and Error stores a message. Finished leaves the state untouched.
 * Collection runs in viewModelScope and stops when the view model is cleared.
 */
package com.bratanex.box.features.grandprix.screens.grandprix_lap_to_lap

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
class GetGrandPrixLapToLapViewModel @Inject constructor(
    private val getGrandPrixLapToLapUseCase: GetGrandPrixLapToLapUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val _uiState: MutableStateFlow<GrandPrixLapToLapUIState> = MutableStateFlow(
        GrandPrixLapToLapUIState()
    )

    val uiState: StateFlow<GrandPrixLapToLapUIState> = _uiState


    init {
        // The id is read under the key "grandPrixID"; if it is absent, nothing loads and the state
        // keeps its default until getGrandPrixLapToLap is called.
        val grandPrixId = savedStateHandle.get<String>("grandPrixID")
        grandPrixId?.let(::getGrandPrixLapToLap)
    }

    /**
     * Each call starts another collection in viewModelScope next to any earlier one, and every
     * collection writes the same _uiState.
     */
    fun getGrandPrixLapToLap(grandPrixID: String) {

        getGrandPrixLapToLapUseCase(GetGrandPrixLapToLapParams(grandPrixID)).onStart {
            _uiState.value = GrandPrixLapToLapUIState(isLoading = true)
        }.onEach { resource ->
            when (resource) {
                is Resource.Finished -> Unit
                is Resource.Loading -> {
                    _uiState.value = GrandPrixLapToLapUIState(isLoading = true)
                }

                is Resource.Error -> handleFailure(resource.error as Failure)
                is Resource.Success -> {
                    // On Success the state holds only the data, which clears the loading flag and
                    // any earlier error.
                    _uiState.value =
                        GrandPrixLapToLapUIState(grandPrixLive = resource.data)
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun handleFailure(failure: Failure) {

        // Only these three failure types supply their own message; any other Failure becomes
        // "Unknown Error".
        val errorString = when (failure) {
            is Failure.NetworkConnection -> failure.errorMessage
            is Failure.ServerError -> failure.errorMessage
            is Failure.CustomError -> failure.errorMessage
            else -> "Unknown Error"
        }

        _uiState.value = GrandPrixLapToLapUIState(
            error = errorString
        )
    }


}
