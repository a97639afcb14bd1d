/*
 * Loads the full promotion list as soon as the ViewModel is created and publishes it as a
 * StateFlow of PromotionsUIState. Each Resource from GetPromotionsUseCase replaces the state:
 * Loading sets the flag, Success stores the list, and Error becomes a message through
 * handleFailure.
 */
package com.bratanex.box.features.promotion

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bratanex.box.core.common.Resource
import com.bratanex.box.core.exception.Failure
import com.bratanex.box.core.interactor.None
import com.bratanex.box.features.promotion.models.Promotion
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

@HiltViewModel
internal class GetPromotionsViewModel @Inject constructor(
    private val getPromotionsUseCase: GetPromotionsUseCase
) : ViewModel() {

    private val _uiState = MutableStateFlow(PromotionsUIState())

    val uiState: StateFlow<PromotionsUIState> = _uiState

    init {
        getPromos()
    }

    /**
     * onStart sets loading before the flow emits anything. The collection is tied to
     * viewModelScope and stops when the ViewModel is cleared.
     */
    private fun getPromos() {
        getPromotionsUseCase(None()).onStart {
            _uiState.value = PromotionsUIState(isLoading = true)
        }.onEach { resource ->
            when (resource) {
                is Resource.Finished -> Unit
                is Resource.Loading -> _uiState.value = PromotionsUIState(isLoading = true)
                is Resource.Error -> handleFailure(resource.error!!)
                is Resource.Success -> _uiState.value =
                    PromotionsUIState(promotions = resource.data)
            }
        }.launchIn(viewModelScope)
    }

    private fun handleFailure(failure: Failure) {
        // For example, NetworkConnection with message "offline" gives state error "offline",
        // promotions null and isLoading false. Unlisted failure subtypes give "Unknown Error".
        val errorMessage = when (failure) {
            is Failure.NetworkConnection -> failure.errorMessage
            is Failure.ServerError -> failure.errorMessage
            is Failure.CustomError -> failure.errorMessage
            else -> "Unknown Error"
        }

        _uiState.value = PromotionsUIState(error = errorMessage)
    }
}
