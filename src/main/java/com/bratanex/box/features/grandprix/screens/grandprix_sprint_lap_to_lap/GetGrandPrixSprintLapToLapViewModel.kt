/*
 * Hilt view model that loads sprint lap-to-lap data for one grand prix and exposes it as a
 * read-only StateFlow. On creation it reads grandPrixID from saved state and, if it is present,
 * collects the use case flow in viewModelScope. Each emission replaces the whole state.
 */
package com.bratanex.box.features.grandprix.screens.grandprix_sprint_lap_to_lap

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bratanex.box.core.common.Resource
import com.bratanex.box.core.exception.Failure
import com.bratanex.box.features.grandprix.screens.grandprix_lap_to_lap.GrandPrixLapToLapUIState

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

@HiltViewModel
class GetGrandPrixSprintLapToLapViewModel @Inject constructor(
    private val getGrandPrixLapToLapUseCase: GetGrandPrixLapToLapUseCase,
    savedStateHandle: SavedStateHandle
) :
    ViewModel() {
    /**
     * Only this class writes the state. Each update builds a new state, so fields from the
     * previous state, such as error or data, are dropped.
     */
    private val _uiState: MutableStateFlow<GrandPrixLapToLapUIState> =
        MutableStateFlow(GrandPrixLapToLapUIState())

    val uiState: StateFlow<GrandPrixLapToLapUIState> = _uiState

    init{
        // If the key is missing, nothing loads and the state keeps its defaults until
        // getGrandPrixLapToLap is called.
        val grandPrixID  = savedStateHandle.get<String>("grandPrixID")

        grandPrixID?.let {
            getGrandPrixLapToLap(it)
        }
    }

    fun getGrandPrixLapToLap(grandPrixID: String) {
        getGrandPrixLapToLapUseCase.invoke(GetGrandPrixLapToLapParams(grandPrixID))
            .onStart {
                // Loading shows as soon as collection starts, before the repository emits
                // anything.
                _uiState.value = GrandPrixLapToLapUIState(isLoading = true)
            }.onEach {
                // Finished keeps the last state, so a success or an error stays visible after the
                // flow ends.
                when (it) {
                    is Resource.Finished -> Unit
                    is Resource.Loading -> {
                        _uiState.value = GrandPrixLapToLapUIState(isLoading = true)
                    }
                    is Resource.Error -> {
                        // it.error is cast to Failure, and a value of any other type would throw
                        // ClassCastException here.
                        handleFailure(it.error as Failure)
                    }
                    is Resource.Success -> {
                        _uiState.value = GrandPrixLapToLapUIState(
                            grandPrixLive = it.data
                        )
                    }
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Only these three failure kinds pass their message through; any other becomes Unknown Error.
     */
    private fun handleFailure(failure: Failure) {
        _uiState.value = GrandPrixLapToLapUIState(
            error = when (failure) {
                is Failure.NetworkConnection -> failure.errorMessage
                is Failure.ServerError -> failure.errorMessage
                is Failure.CustomError -> failure.errorMessage
                else -> "Unknown Error"
            }
        )
    }
}
