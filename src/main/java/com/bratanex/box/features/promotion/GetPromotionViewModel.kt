/*
 * Loads one promotion for a screen and exposes it as a StateFlow of PromotionUIState. The
 * promotion ID is read from saved state when the ViewModel is built and passed to the use case.
 * Each Resource the returned flow emits is mapped to a fresh state, and failures go through
 * handleFailure to pick a message.
 */
package com.bratanex.box.features.promotion

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bratanex.box.core.common.Resource
import com.bratanex.box.core.exception.Failure
import com.bratanex.box.features.promotion.models.Promotion
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

@HiltViewModel
internal class GetPromotionViewModel @Inject constructor(
    private val getPromotionUseCase: GetPromotionUseCase,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Every update replaces the whole state, so setting one field resets the others to their
     * defaults.
     */
    private val _uiState = MutableStateFlow(PromotionUIState())

    val uiState: StateFlow<PromotionUIState> = _uiState

    init {
        // With no "promotionID" entry, nothing is loaded and the state stays at its defaults.
        savedStateHandle.get<String>("promotionID")?.apply {
            getPromotion(this)
        }
    }

    private fun getPromotion(promotionID: String) {
        // Collection runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        // Finished leaves the current state untouched.
        getPromotionUseCase(GetPromotionParams(promotionID)).onStart {
            _uiState.value = PromotionUIState(isLoading = true)
        }.onEach { resource ->
            when (resource) {
                is Resource.Finished -> Unit
                is Resource.Loading -> _uiState.value = PromotionUIState(isLoading = true)
                is Resource.Error -> handleFailure(resource.error!!)
                is Resource.Success -> _uiState.value =
                    PromotionUIState(
                        promotion = resource.data
                    )
            }
        }.launchIn(viewModelScope)
    }

    private fun handleFailure(failure: Failure) {
        // Only these three failure types carry their own message. Any other subtype shows "Unknown
        // Error".
        val errorMessage = when (failure) {
            is Failure.NetworkConnection -> failure.errorMessage
            is Failure.ServerError -> failure.errorMessage
            is Failure.CustomError -> failure.errorMessage
            else -> "Unknown Error"
        }

        _uiState.value = PromotionUIState(error = errorMessage)
    }
}
