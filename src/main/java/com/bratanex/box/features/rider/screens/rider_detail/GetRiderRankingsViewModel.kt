/*
 * Loads rankings for a rider and race type on request and exposes them as a read-only StateFlow of
 * GetRiderRankingsUIState. Only one collection of the use case is kept at a time, tracked by
 * rankingsJob. Each emitted Resource becomes a complete new state, so earlier data or errors are
 * dropped on every change.
 */
package com.bratanex.box.features.rider.screens.rider_detail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bratanex.box.core.common.Resource
import com.bratanex.box.core.exception.Failure
import com.bratanex.box.features.grandprix.models.GrandPrixRaceType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

@HiltViewModel
class GetRiderRankingsViewModel @Inject constructor(private val getRiderRankingsUseCase: GetRiderRankingsUseCase,
                                                    savedStateHandle: SavedStateHandle) : ViewModel() {

    private val _uiState = MutableStateFlow(GetRiderRankingsUIState())
    val uiState : StateFlow<GetRiderRankingsUIState> = _uiState

    /**
     * Holds the running collection. Without cancelling it, a slower earlier request could emit
     * after a newer one and overwrite the state with the wrong rider or race type.
     */
    private var rankingsJob: Job? = null


           /**
            * Nothing loads on creation; the screen must call this. Each call cancels the previous
            * collection and starts another in viewModelScope, cancelled when the ViewModel is cleared.
            */
           fun getRiderRankings(riderID: String, raceType: GrandPrixRaceType){
              rankingsJob?.cancel()
              rankingsJob = getRiderRankingsUseCase(GetRiderRankingsParams(riderID, raceType))
                  .onStart {
                      // Runs before the repository emits anything, so switching riders clears the
                      // old list at once.
                      _uiState.value = GetRiderRankingsUIState(isLoading = true)
                  }
                  .onEach { resource ->
                      when (resource) {
                          is Resource.Loading -> {
                              _uiState.value = GetRiderRankingsUIState(isLoading = true)
                          }
                          is Resource.Error -> {
                              handleFailure(resource.error as Failure)
                          }
                          is Resource.Success -> {
                              // Building a fresh state also resets error to its default after an
                              // earlier failure.
                              _uiState.value = GetRiderRankingsUIState(isLoading = false, riderRankings = resource.data)
                          }
                          is Resource.Finished -> {}
                      }
                  }
                  .launchIn(viewModelScope)
          }

    private fun handleFailure(failure: Failure){
        val error = when (failure) {
            is Failure.NetworkConnection -> failure.errorMessage
            is Failure.ServerError -> failure.errorMessage
            is Failure.CustomError -> failure.errorMessage
            else -> "Unknown Error"
        }
        // riderRankings falls back to null here, so a failed reload hides rankings that were shown
        // before.
        _uiState.value = GetRiderRankingsUIState(isLoading = false, error = error)
    }
    
}
