/*
 * Loads grand prix results for a screen and exposes them as state. On creation it reads the grand
 * prix id, race type, session type and session id from saved navigation arguments, and only the id
 * starts a load. getGrandPrixRankings collects the use case flow in viewModelScope. It replaces
 * uiState with a loading, results or error state, resets resultsRetrieved to false when the flow
 * starts, and sets it to true once a success or error arrives.
 */
package com.bratanex.box.features.grandprix.screens.grandprix_results

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bratanex.box.core.common.Resource
import com.bratanex.box.core.exception.Failure
import com.bratanex.box.features.grandprix.models.GrandPrixRaceType
import com.bratanex.box.features.grandprix.models.GrandPrixSessionType

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class GetGrandPrixResultsViewModel @Inject constructor(
    private val getGrandPrixResultsUseCase: GetGrandPrixResultsUseCase,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Each of these three stays null when its saved argument is absent.
     */
    var raceType: GrandPrixRaceType? = null
    var sessionID: String? = null
    var sessionType: GrandPrixSessionType? = null

    private val _uiState: MutableStateFlow<GrandPrixResultsUIState> = MutableStateFlow(GrandPrixResultsUIState())
    val uiState: StateFlow<GrandPrixResultsUIState> = _uiState

    private val _resultsRetrieved: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val resultsRetrieved: StateFlow<Boolean>
        get() = _resultsRetrieved.asStateFlow()

    init {
        savedStateHandle.get<String>("grandPrixID")?.let {
            getGrandPrixRankings(it)
        }
        savedStateHandle.get<String>("raceType")?.let {
            // valueOf throws IllegalArgumentException if the saved string names no enum constant.
            // The same holds for sessionType below.
            raceType = GrandPrixRaceType.valueOf(it)
        }
        savedStateHandle.get<String>("sessionType")?.let {
            sessionType = GrandPrixSessionType.valueOf(it)
        }
        savedStateHandle.get<String>("sessionID")?.let {
            sessionID = it
        }
    }

    fun getGrandPrixRankings(grandPrixID: String) {
        getGrandPrixResultsUseCase(Params(grandPrixID))
            .onStart {
                // Every update assigns a fresh GrandPrixResultsUIState, so earlier results or
                // errors are dropped rather than merged.
                _uiState.value = GrandPrixResultsUIState(isLoading = true)
                _resultsRetrieved.emit(false)
            }
            .onEach {
                // Finished changes nothing, so the last Success or Error state stays in uiState.
                when (it) {
                    is Resource.Finished -> Unit
                    is Resource.Loading -> _uiState.value = GrandPrixResultsUIState(isLoading = true)
                    is Resource.Error -> {
                        handleFailure(it.error as Failure)
                        _resultsRetrieved.emit(true)
                    }

                    is Resource.Success -> {
                        _uiState.value = GrandPrixResultsUIState(grandPrixResults = it.data)
                        _resultsRetrieved.emit(true)
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Only these three Failure kinds supply their own message. Any other kind becomes the fixed
     * text Unknown Error, and the new state holds no results.
     */
    private fun handleFailure(failure: Failure) {
        _uiState.value = GrandPrixResultsUIState(
            error = when (failure) {
                is Failure.NetworkConnection -> failure.errorMessage
                is Failure.ServerError -> failure.errorMessage
                is Failure.CustomError -> failure.errorMessage
                else -> "Unknown Error"
            }
        )
    }
}
