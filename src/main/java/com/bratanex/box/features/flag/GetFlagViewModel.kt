/*
 * Drives the single-flag screen: getFlag runs GetFlagUseCase and turns each emitted Resource into
 * a fresh GetFlagUIState, which is published through uiState. Only one request is collected at a
 * time, because each call cancels the previous collection job before launching a new one in
 * viewModelScope.
 */
package com.bratanex.box.features.flag

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bratanex.box.core.common.Resource
import com.bratanex.box.core.exception.Failure
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class GetFlagViewModel @Inject constructor(
    private val getFlagUseCase: GetFlagUseCase
) : ViewModel() {

    private val _uiState = MutableStateFlow(GetFlagUIState())
    val uiState: StateFlow<GetFlagUIState> = _uiState

    private var flagJob: Job? = null

    fun getFlag(country: String) {
        // Cancelling first stops an older, slower response from overwriting the state of the
        // newest request.
        flagJob?.cancel()
        flagJob = getFlagUseCase.invoke(Params(country))
            .onStart {
                // Every state is built anew from defaults, so setting loading also clears any
                // earlier flag and error.
                _uiState.value = GetFlagUIState(isLoading = true)
            }
            .onEach { resource ->
                when (resource) {
                    is Resource.Finished -> Unit
                    is Resource.Loading -> _uiState.value = GetFlagUIState(isLoading = true)
                    is Resource.Error -> handleFailure(resource.error as Failure)
                    is Resource.Success -> {
                        _uiState.value = GetFlagUIState(
                            isLoading = false,
                            flag = resource.data
                        )
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Failures other than the three listed kinds get a fixed message, and isLoading falls back to
     * its default of false.
     */
    private fun handleFailure(failure: Failure) {
        _uiState.value = GetFlagUIState(
            error = when (failure) {
                is Failure.NetworkConnection -> failure.errorMessage
                is Failure.ServerError -> failure.errorMessage
                is Failure.CustomError -> failure.errorMessage
                else -> "Unknown Error"
            }
        )
    }

}
