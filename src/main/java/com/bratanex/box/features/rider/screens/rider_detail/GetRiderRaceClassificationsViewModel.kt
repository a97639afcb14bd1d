/*
 * Loads the rider race classifications once, when the view model is created, and exposes the
 * result as a read-only StateFlow of GetRiderRaceClassificationsUIState. The use case flow is
 * collected in viewModelScope, so collection stops when the view model is cleared. Every emission
 * replaces the whole state object, so loading, data and error never carry over from one state to
 * the next.
 */
package com.bratanex.box.features.rider.screens.rider_detail

import androidx.lifecycle.SavedStateHandle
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
class GetRiderRaceClassificationsViewModel @Inject constructor(private val getRiderRaceClassificationsUseCase: GetRiderRaceClassificationsUseCase,
                                                               savedStateHandle: SavedStateHandle) : ViewModel() {

    private val _uiState = MutableStateFlow(GetRiderRaceClassificationsUIState())
    val uiState : StateFlow<GetRiderRaceClassificationsUIState> = _uiState

    init {
        // Loading starts here, so the screen never has to trigger it, and it runs only once per
        // view model instance.
        getRiderRaceClassifications()
    }

    private fun getRiderRaceClassifications(){
        getRiderRaceClassificationsUseCase(None())
            .onStart {
                _uiState.value = GetRiderRaceClassificationsUIState(isLoading = true)
            }
            .onEach { resource ->
                when (resource) {
                    is Resource.Loading -> {
                        _uiState.value = GetRiderRaceClassificationsUIState(isLoading = true)
                    }
                    is Resource.Error -> {
                        // A failure also drops any classifications shown earlier, because
                        // handleFailure builds a state whose other fields take their defaults.
                        handleFailure(resource.error as Failure)
                    }
                    is Resource.Success -> {
                        _uiState.value = GetRiderRaceClassificationsUIState(isLoading = false, riderRaceClassifications = resource.data)
                    }
                    is Resource.Finished -> {}
                }
            }
            .launchIn(viewModelScope)
    }

    private fun handleFailure(failure: Failure){
        // Failure types other than the three listed fall back to the fixed text "Unknown Error".
        val error = when (failure) {
            is Failure.NetworkConnection -> failure.errorMessage
            is Failure.ServerError -> failure.errorMessage
            is Failure.CustomError -> failure.errorMessage
            else -> "Unknown Error"
        }
        _uiState.value = GetRiderRaceClassificationsUIState(isLoading = false, error = error)
    }

}
