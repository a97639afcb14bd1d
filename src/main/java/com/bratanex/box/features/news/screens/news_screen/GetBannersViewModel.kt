/*
 * Loads banners once, when the view model is created, and exposes the outcome as a StateFlow of
 * BannersUIState. The use case's Resource flow is collected in viewModelScope, so collection stops
 * when the view model is cleared. Each emission replaces the whole state rather than copying
 * fields into it.
 */
package com.bratanex.box.features.news.screens.news_screen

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
class GetBannersViewModel @Inject constructor(
    private val getBannersUseCase: GetBannersUseCase
) : ViewModel() {

    /**
     * Every assignment builds a fresh state, so a Loading or Error emission drops any banners
     * shown before.
     */
    private val _uiState = MutableStateFlow(BannersUIState())
    val uiState: StateFlow<BannersUIState> = _uiState

    init {
        getBanners()
    }

    private fun getBanners() {
        getBannersUseCase.invoke(None())
            .onStart {
                _uiState.value = BannersUIState(isLoading = true)
            }
            .onEach {
                // Finished changes nothing, so the last Success or Error state stays visible.
                when (it) {
                    is Resource.Finished -> Unit
                    is Resource.Loading -> _uiState.value = BannersUIState(isLoading = true)

                    is Resource.Error -> {
                        handleFailure(it.error!!)
                    }

                    is Resource.Success -> _uiState.value =
                        BannersUIState(banners = it.data.orEmpty(), isLoading = false)
                }
            }.launchIn(viewModelScope)

    }

    private fun handleFailure(it: Failure) {
        // Failure types other than the three listed fall back to a fixed message.
        val errorMessage = when (it) {
            is Failure.NetworkConnection -> it.errorMessage
            is Failure.ServerError -> it.errorMessage
            is Failure.CustomError -> it.errorMessage
            else -> "Unknown Error"
        }
        _uiState.value =
            BannersUIState(error = errorMessage, isLoading = false)
    }
}
