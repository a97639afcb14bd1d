/*
 * Loads the flag list once, when the view model is created, and exposes the result as
 * GetFlagsUIState through uiState. The use case's Flow is collected in viewModelScope, so
 * collection stops when the view model is cleared, and each Resource replaces the whole state
 * rather than patching it.
 */
package com.bratanex.box.features.flag

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bratanex.box.core.common.Resource
import com.bratanex.box.core.exception.Failure
import com.bratanex.box.core.interactor.None
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class GetFlagsViewModel @Inject constructor(
    private val getFlagsUseCase: GetFlagsUseCase
) : ViewModel() {

    private val _uiState = MutableStateFlow(GetFlagsUIState())
    val uiState: StateFlow<GetFlagsUIState> = _uiState

    /**
     * getFlags is private and called only here, so this is the only request this view model makes.
     */
    init {
        getFlags()
    }

    private fun getFlags() {
        getFlagsUseCase.invoke(None())
            .onStart {
                _uiState.value = GetFlagsUIState(isLoading = true)
            }
            .onEach { resource ->
                when(resource) {
                    is Resource.Finished -> Unit
                    is Resource.Loading -> _uiState.value = GetFlagsUIState(isLoading = true)
                    is Resource.Error -> handleFailure(resource.error as Failure)
                    is Resource.Success ->
                        _uiState.value = GetFlagsUIState(
                            isLoading = false,
                            flags = resource.data)
                }
            }.launchIn(viewModelScope)
    }

    /**
     * A Failure that is not a network, server or custom error shows the text "Unknown Error", with
     * the default empty flag list and isLoading false.
     */
    private fun handleFailure(failure: Failure) {
        _uiState.value = GetFlagsUIState(
            error = when(failure) {
                is Failure.NetworkConnection -> failure.errorMessage
                is Failure.ServerError -> failure.errorMessage
                is Failure.CustomError -> failure.errorMessage
                else -> "Unknown Error"
            }
        )
    }

}
