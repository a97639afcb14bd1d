/*
 * Drives the Grand Prix detail screen's state from navigation arguments. On creation it reads
 * grandPrixID and, if present, collects GetGrandPrixDetailUseCase in viewModelScope, mapping each
 * Resource to a fresh GrandPrixDetailUIState on uiState. A missing ID leaves the initial state
 * untouched. It also parses the category argument into the category property.
 */
package com.bratanex.box.features.grandprix.screens.grandprix_detail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bratanex.box.core.common.Resource
import com.bratanex.box.core.exception.Failure
import com.bratanex.box.features.grandprix.models.GrandPrixRaceType

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

@HiltViewModel
class GetGrandPrixDetailViewModel @Inject constructor(
  private val getGrandPrixDetailUseCase: GetGrandPrixDetailUseCase,
  savedStateHandle: SavedStateHandle
) : ViewModel() {

  private val _uiState = MutableStateFlow(GrandPrixDetailUIState())
  val uiState: StateFlow<GrandPrixDetailUIState> = _uiState
  var category: GrandPrixRaceType? = null

  init {
    val grandPrixID = savedStateHandle.get<String>("grandPrixID")

    grandPrixID?.let {
      getGrandPrixDetail(it)
    }

    val category = savedStateHandle.get<String>("category")

    category?.let {
      // The argument is uppercased first, so "moto2" becomes "MOTO2" before nullableValueOf looks
      // it up.
      this.category = GrandPrixRaceType.nullableValueOf(category.uppercase())
    }
  }

  private fun getGrandPrixDetail(grandPrixID: String) {
    // onStart marks loading before the first emission. Every later emission replaces the whole
    // state, so a Success drops any earlier error, and a Finished leaves the last state as it was.
    getGrandPrixDetailUseCase.invoke(Params(grandPrixID)).onStart {
      _uiState.value = GrandPrixDetailUIState(
        isLoading = true
      )
    }.onEach {
      when (it) {
          is Resource.Finished -> Unit
        is Resource.Loading -> _uiState.value = GrandPrixDetailUIState(
          isLoading = true
        )

        is Resource.Error -> handleFailure(it.error as Failure)
        is Resource.Success -> _uiState.value = GrandPrixDetailUIState(
          grandPrix = it.data,
        )
      }
    }.launchIn(viewModelScope)
  }

  private fun handleFailure(failure: Failure) {
    // Only these three failure types supply their own errorMessage; any other falls back to
    // "Unknown Error".
    val message = when (failure) {
      is Failure.NetworkConnection -> failure.errorMessage
      is Failure.ServerError -> failure.errorMessage
      is Failure.CustomError -> failure.errorMessage
      else -> "Unknown Error"
    }

    _uiState.value = GrandPrixDetailUIState(
      error = message
    )
  }
}
