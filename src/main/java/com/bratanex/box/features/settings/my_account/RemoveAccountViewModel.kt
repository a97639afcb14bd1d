/*
 * Runs account removal and turns its result stream into one UI state that screens observe through
 * uiState. removeAccount starts the use case, marks loading on start, and maps each emitted
 * Resource to a fresh state object, so every update resets any field it does not set.
 */
package com.bratanex.box.features.settings.my_account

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
class RemoveAccountViewModel @Inject constructor(
    private val removeAccountUseCase: RemoveAccountUseCase
) :
    ViewModel() {
    private val _uiState: MutableStateFlow<RemoveAccountUIState> = MutableStateFlow(
        RemoveAccountUIState()
    )
    val uiState: StateFlow<RemoveAccountUIState> = _uiState


    /**
     * Each call starts a new collection in viewModelScope, so overlapping calls write into the
     * same state in arrival order; collection stops when the ViewModel is cleared.
     */
    fun removeAccount() {
        removeAccountUseCase(None()).onStart {
            _uiState.value = RemoveAccountUIState(
                isLoading = true,
            )
        }.onEach { result ->
            when (result) {
                is Resource.Finished -> Unit
                is Resource.Loading -> {
                    _uiState.value = RemoveAccountUIState(
                        isLoading = true,
                    )
                }

                is Resource.Error -> {
                    handleFailure(failure = result.error!!)
                }

                is Resource.Success -> _uiState.value = RemoveAccountUIState(
                    userData = result.data
                )
            }
        }.launchIn(viewModelScope)

    }


    //Error management

    private fun handleFailure(failure: Failure) {
        // Only LocalStorage and CustomError carry their own text; any other failure shows the
        // fixed fallback, and the new state has isLoading false and no userData.
        val errorMessage = when (failure) {
            is Failure.LocalStorage -> failure.errorMessage
            is Failure.CustomError -> failure.errorMessage
            else -> "Unknown Error"
        }
        _uiState.value = RemoveAccountUIState(
            error = errorMessage
        )
    }

}
