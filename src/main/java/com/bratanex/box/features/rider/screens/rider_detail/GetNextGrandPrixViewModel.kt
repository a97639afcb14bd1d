/*
 * Fetches the next grand prix once, at construction, and exposes it as GrandPrixUIState through a
 * read-only StateFlow. The use-case flow is collected in viewModelScope, and each Resource
 * emission overwrites the whole state.
 */
package com.bratanex.box.features.rider.screens.rider_detail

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
class GetNextGrandPrixViewModel @Inject constructor(private val getNextGrandPrixUseCase: GetNextGrandPrixUseCase) :
    ViewModel() {
    private val _uiState = MutableStateFlow(GrandPrixUIState())
    val uiState: StateFlow<GrandPrixUIState> = _uiState

    init {
        getNextGrandPrix()
    }

    private fun getNextGrandPrix() {
        // The loading state is set when collection starts, before the repository emits anything.
        getNextGrandPrixUseCase.invoke(None()).onStart {
            _uiState.value = GrandPrixUIState(true)
        }.onEach {
            // Finished leaves the last state untouched, so a loaded grand prix or an error stays
            // visible after that signal.
            when (it) {
                is Resource.Error -> handleFailure(it.error as Failure)

                is Resource.Success -> {
                    _uiState.value = GrandPrixUIState(grandPrix = it.data)
                }

                is Resource.Loading -> _uiState.value = GrandPrixUIState(isLoading = true)

                is Resource.Finished -> {}
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Network, server and custom failures show their own errorMessage, and any other Failure
     * becomes "Unknown Error". The new state holds only that text, with its other fields at their
     * defaults.
     */
    private fun handleFailure(failure: Failure) {
        val error: String
        when (failure) {
            is Failure.NetworkConnection -> {
                error = failure.errorMessage
            }

            is Failure.ServerError -> {
                error = failure.errorMessage
            }

            is Failure.CustomError -> {
                error = failure.errorMessage
            }

            else -> error = "Unknown Error"
        }
        _uiState.value = GrandPrixUIState(error = error)
    }
}
