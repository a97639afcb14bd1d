/*
 * Loads upcoming grands prix for the calendar screen and exposes them as GrandsPrixUIState plus a
 * refreshing flag. Init starts one load, and getNextGPs can be called again to refresh, launching
 * a new collection in viewModelScope each time. Every Resource emission replaces the whole state
 * with a loading state, the list, or an error message built by handleFailure.
 */
package com.bratanex.box.features.grandprix.screens.grandprix_calendar

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bratanex.box.core.common.Resource
import com.bratanex.box.core.exception.Failure
import com.bratanex.box.core.interactor.None
import com.bratanex.box.features.grandprix.models.GrandPrix

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

@HiltViewModel
class NextGPsViewModel @Inject constructor(
       private val getNextGrandsPrixUseCase: GetNextGrandsPrixUseCase
       ) : ViewModel(){

    private val _uiState = MutableStateFlow(GrandsPrixUIState())
    val uiState: StateFlow<GrandsPrixUIState> = _uiState

    /**
     * Set true on Loading and false on Success or Error; Finished leaves it unchanged.
     */
    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean>
        get() = _isRefreshing.asStateFlow()

    init {
        getNextGPs()
    }

    /**
     * A second call while a load is running starts another collection, and both write the same
     * state.
     */
    fun getNextGPs() {

        getNextGrandsPrixUseCase(None()).onStart {
            _uiState.value = GrandsPrixUIState(isLoading = true)
        }.onEach { resource: Resource<Failure, List<GrandPrix?>> ->
            when (resource) {
                is Resource.Finished -> Unit
                is Resource.Error -> {
                    handleFailure(resource.error as Failure)
                    _isRefreshing.emit(false)
                }
                is Resource.Loading -> {
                    _uiState.value = GrandsPrixUIState(isLoading = true)
                    _isRefreshing.emit(true)
                }
                is Resource.Success -> {
                    // A null list becomes empty, so the screen gets no items instead of null.
                    _uiState.value = GrandsPrixUIState(grandsPrix = (resource.data as List<GrandPrix>?) ?: emptyList())
                    _isRefreshing.emit(false)
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Maps the three known Failure kinds to their own message and any other kind to a fixed text.
     */
    private fun handleFailure(failure: Failure) {
        val errorMessage = when (failure) {
            is Failure.CustomError -> {
                failure.errorMessage
            }
            is Failure.NetworkConnection ->
                failure.errorMessage
            is Failure.ServerError ->
                failure.errorMessage
            else -> "Unknown Error"
        }

        // Replacing the state also clears isLoading and the list.
        _uiState.value = GrandsPrixUIState(error = errorMessage)
    }
}
