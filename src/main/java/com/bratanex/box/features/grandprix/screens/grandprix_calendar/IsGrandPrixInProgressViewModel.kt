/*
 * Feeds the bottom bar's state from the in-progress grand prix use case. On creation it starts
 * collecting that flow in viewModelScope, so collection ends when the view model is cleared. It
 * publishes a BottomBarState holding null at start and on error, and the delivered list on
 * success, through a read-only StateFlow.
 */
package com.bratanex.box.features.grandprix.screens.grandprix_calendar

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bratanex.box.core.common.Resource
import com.bratanex.box.core.interactor.None
import com.bratanex.box.core.navigation.navigationbar.BottomBarState
import com.bratanex.box.features.grandprix.models.GrandPrix

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

@HiltViewModel
class IsGrandPrixInProgressViewModel @Inject constructor(
    private val isGrandPrixInProgressUseCase: IsGrandPrixInProgressUseCase
) : ViewModel() {

    private val _uiState = MutableStateFlow(BottomBarState())
    val uiState: StateFlow<BottomBarState> = _uiState

    init {
        isGrandPrixInProgress()
    }

    private fun isGrandPrixInProgress() {

        // Each call launches a new collection, and init makes the only call.
        isGrandPrixInProgressUseCase(None()).onStart {
            // Clears any earlier list before the first emission arrives.
            _uiState.value = BottomBarState(null)
        }.onEach { resource ->
            when (resource) {
                is Resource.Finished -> Unit
                is Resource.Loading -> {
                    // Loading leaves the null state set by onStart in place.
                    Unit
                }
                is Resource.Error -> {
                    _uiState.value = BottomBarState(null)
                }
                is Resource.Success -> {
                    // Success replaces the state with the delivered list.
                    _uiState.value = BottomBarState(resource.data as List<GrandPrix>)
                }
            }
        }.launchIn(viewModelScope)
    }
}
