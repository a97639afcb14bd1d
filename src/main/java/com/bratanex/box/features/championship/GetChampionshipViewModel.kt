/*
 * Loads the championship once, when the view model is created, and exposes the outcome to the UI
 * as a read-only state flow. The use case flow is collected in viewModelScope. Each emitted
 * resource replaces the whole UI state, so a loading flag, data and an error never appear
 * together. Failures are turned into a message string before they reach the state.
 */
package com.bratanex.box.features.championship

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bratanex.box.core.common.Resource
import com.bratanex.box.core.exception.Failure
import com.bratanex.box.core.interactor.None
import com.bratanex.box.features.championship.models.Championship

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

@HiltViewModel
class GetChampionshipViewModel @Inject constructor(
    private val getChampionshipUseCase: GetChampionshipUseCase,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Only this class writes the mutable backing flow; callers read it through uiState.
     */
    private val _uiState = MutableStateFlow(GetChampionshipUIState())
    val uiState: StateFlow<GetChampionshipUIState> = _uiState

    init {
        getChampionship()
    }

    private fun getChampionship() {
       // onStart sets the loading state before the first emission. launchIn ties collection to
       // viewModelScope, so collection stops when the view model is cleared.
       getChampionshipUseCase(None()).onStart {
            _uiState.value = GetChampionshipUIState(isLoading = true)
        }.onEach { resource ->
            when (resource) {
                is Resource.Loading -> {
                    _uiState.value = GetChampionshipUIState(isLoading = true)
                }

                is Resource.Error -> {
                    val failure = resource.error as Failure
                    handleFailure(failure)
                }

                is Resource.Success -> {
                    _uiState.value = GetChampionshipUIState(
                        isLoading = false, championship = resource.data as Championship
                    )
                }

                is Resource.Finished -> {}
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Any failure kind other than the three listed maps to the fixed text "Unknown Error".
     */
    private fun handleFailure(failure: Failure) {
        val errorMessage = when (failure) {
            is Failure.NetworkConnection -> failure.errorMessage
            is Failure.ServerError -> failure.errorMessage
            is Failure.CustomError -> failure.errorMessage
            else -> "Unknown Error"
        }
        // Replaces the state entirely, so isLoading goes back to false and any championship loaded
        // earlier is dropped.
        _uiState.value = GetChampionshipUIState(
            error = errorMessage
        )
    }
}
