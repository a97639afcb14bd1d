/*
 * Loads past Grands Prix from the injected use case and exposes them as one UI state flow plus a
 * separate refreshing flag. Loading starts once at construction and again on each later call to
 * getPreviousGPs. Each Resource replaces the whole state object, so every update keeps only the
 * field it sets and leaves the rest at their defaults.
 */
package com.bratanex.box.features.grandprix.screens.grandprix_calendar

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bratanex.box.core.common.Resource
import com.bratanex.box.core.exception.Failure
import com.bratanex.box.core.interactor.None
import com.bratanex.box.features.grandprix.models.GrandPrix
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class PreviousGPsViewModel @Inject constructor(
    private val getPreviousGrandsPrixUseCase: GetPreviousGrandsPrixUseCase
) : ViewModel() {

    /**
     * Collectors get a read-only view; only this class writes through _uiState.
     */
    private val _uiState = MutableStateFlow(GrandsPrixUIState())
    val uiState: StateFlow<GrandsPrixUIState> = _uiState

    /**
     * Set to true on Loading and to false on Success or Error; Finished leaves it as it is.
     */
    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean>
        get() = _isRefreshing.asStateFlow()

    init {
        getPreviousGPs()
    }

    /**
     * Collected in viewModelScope, so the collection ends when the ViewModel is cleared; each call
     * starts a new collection of a fresh flow.
     */
    fun getPreviousGPs() {
        getPreviousGrandsPrixUseCase.invoke(None())
            .onStart {
                // Shows loading before the first emission, even if the use case never emits
                // Loading.
                _uiState.value = GrandsPrixUIState(isLoading = true)
            }
            .onEach { resource ->
                when (resource) {
                    is Resource.Finished -> Unit
                    is Resource.Loading -> {
                        _uiState.value = GrandsPrixUIState(isLoading = true)
                        _isRefreshing.emit(true)
                    }
                    is Resource.Success -> {
                        // A null payload becomes an empty list, so the screen gets an empty list
                        // instead of null.
                        _uiState.value =
                            GrandsPrixUIState(
                                grandsPrix = (resource.data as List<GrandPrix>?).orEmpty()
                            )
                        _isRefreshing.emit(false)
                    }

                    is Resource.Error -> {
                        // Replaces the state with only the message, so any list shown before is
                        // dropped.
                        handleFailure(resource.error as Failure)
                        _isRefreshing.emit(false)
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Each of the three known Failure kinds gives its own message, and any other kind gives a
     * fixed fallback text.
     */
    private fun handleFailure(failure: Failure) {
        val errorMessage = when (failure) {
            is Failure.NetworkConnection -> failure.errorMessage
            is Failure.ServerError -> failure.errorMessage
            is Failure.CustomError -> failure.errorMessage
            else -> "Unknown Error"
        }

        _uiState.value = GrandsPrixUIState(error = errorMessage)
    }
}
