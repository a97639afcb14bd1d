/*
 * Loads news once, when the view model is created, and exposes the outcome as a StateFlow of
 * NewsUIState. The use case's Resource flow is collected in viewModelScope until the view model is
 * cleared, and every emission replaces the whole state.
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
class GetNewsViewModel @Inject constructor(
    private val getNewsUseCase: GetNewsUseCase
) : ViewModel() {

    private val _uiState = MutableStateFlow(NewsUIState())
    val uiState: StateFlow<NewsUIState> = _uiState

    init {
        getNews()
    }

    private fun getNews() {
        getNewsUseCase.invoke(None())
            .onStart {
                // onStart sets the loading state before the first upstream emission, so progress
                // shows even if the flow never emits Loading.
                _uiState.value = NewsUIState(isLoading = true)
            }
            .onEach {
                when (it) {
                    is Resource.Finished -> Unit
                    is Resource.Loading -> _uiState.value = NewsUIState(isLoading = true)

                    is Resource.Error -> {
                        handleFailure(it.error!!)
                    }

                    is Resource.Success -> _uiState.value =
                        NewsUIState(news = it.data.orEmpty().sorted(), isLoading = false)
                }
            }.launchIn(viewModelScope)

    }

    private fun handleFailure(it: Failure) {
        // Any other Failure subtype maps to a fixed message.
        val errorMessage = when (it) {
            is Failure.NetworkConnection -> it.errorMessage
            is Failure.ServerError -> it.errorMessage
            is Failure.CustomError -> it.errorMessage
            else -> "Unknown Error"
        }
        _uiState.value =
            NewsUIState(error = errorMessage, isLoading = false)
    }
}
