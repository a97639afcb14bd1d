/*
 * Loads the grand prix list once, when the view model is created, and publishes it as
 * GrandsPrixUIState through a read-only StateFlow. The use-case flow is collected in
 * viewModelScope, so collection stops when the view model is cleared. Each emission replaces the
 * whole state, so loading, list and error never appear together.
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
class GetGrandsPrixViewModel @Inject constructor(private val getGrandsPrixUseCase: GetGrandsPrixUseCase) :
    ViewModel() {
    private val _uiState = MutableStateFlow(GrandsPrixUIState())
    val uiState: StateFlow<GrandsPrixUIState> = _uiState

    init {
        getGrandsPrix()
    }

    private fun getGrandsPrix() {
        // onStart sets the loading state before the first emission, so progress shows even if the
        // flow never emits Loading itself.
        getGrandsPrixUseCase.invoke(None()).onStart {
            _uiState.value = GrandsPrixUIState(isLoading = true)
        }.onEach {
            when (it) {
                is Resource.Error -> handleFailure(it.error as Failure)

                is Resource.Success -> {
                    // A Success with null data is shown as an empty list.
                    _uiState.value = GrandsPrixUIState(
                        grandsPrix = it.data ?: emptyList()
                    )
                }

                is Resource.Loading -> _uiState.value = GrandsPrixUIState(isLoading = true)

                is Resource.Finished -> {}
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Maps network, server and custom failures to their own errorMessage and any other Failure to
     * a fixed text. The state is then replaced with one that holds only that error.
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
        _uiState.value = GrandsPrixUIState(error = error)
    }
}
