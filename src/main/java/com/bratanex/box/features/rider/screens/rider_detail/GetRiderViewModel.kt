/*
 * Loads one rider from the "riderID" saved-state argument and exposes it as a StateFlow of
 * RiderUIState. On creation, init reads the id and starts collecting the use case flow in
 * viewModelScope. Each emission replaces the whole state, so loading, rider and error never carry
 * over from earlier states.
 */
package com.bratanex.box.features.rider.screens.rider_detail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bratanex.box.core.common.Resource
import com.bratanex.box.core.exception.Failure
import com.bratanex.box.features.rider.models.Rider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

@HiltViewModel
class GetRiderViewModel @Inject constructor(
    private val getRiderUseCase: GetRiderUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    private val _uiState = MutableStateFlow(RiderUIState())
    val uiState: StateFlow<RiderUIState> = _uiState

    init {
        // If the argument is missing, no request starts and the state stays at its defaults.
        savedStateHandle.get<String>("riderID")?.let { getRider(it) }
    }


    private fun getRider(riderID: String) {
        getRiderUseCase.invoke(GetRiderParams(riderID = riderID)).onStart {
            // Loading is shown before the first emission, even when the flow emits no Loading
            // itself.
            _uiState.value = RiderUIState(isLoading = true)
        }.onEach { resource: Resource<Failure, Rider> ->
            when (resource) {
                is Resource.Loading -> {
                    _uiState.value = RiderUIState(isLoading = true)
                }
                is Resource.Error -> {
                    handleFailure(resource.error as Failure)
                }
                is Resource.Success -> {
                    _uiState.value = RiderUIState(
                        isLoading = false,
                        rider = resource.data
                    )
                }
                is Resource.Finished -> {}
            }
        }.launchIn(viewModelScope)
    }

    private fun handleFailure(failure: Failure) {
        val errorMessage = when (failure) {
            is Failure.NetworkConnection -> failure.errorMessage
            is Failure.ServerError -> failure.errorMessage
            is Failure.CustomError -> failure.errorMessage
            else -> "Unknown Error"
        }
        // A fresh state clears isLoading and rider. Failures other than the three matched types
        // show "Unknown Error".
        _uiState.value = RiderUIState(error = errorMessage)
    }


}
