/*
 * Exposes the remote user fetch to the UI as a StateFlow and starts a fetch as soon as the view
 * model is created. Each emission from the use case becomes a fresh GetRemoteUserDataUIState that
 * replaces the previous one, so loading, data and error values never carry over from one step to
 * the next. Finished emissions leave the state as it is.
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
class GetRemoteUserDataViewModel @Inject constructor(
    private val getRemoteUserDataUseCase: GetRemoteUserDataUseCase
): ViewModel(){
    private val _uiState = MutableStateFlow(GetRemoteUserDataUIState())
    /**
     * A read-only view of _uiState; only this class writes new states.
     */
    val uiState: StateFlow<GetRemoteUserDataUIState> = _uiState

    init {
        getRemoteUserData()
    }

    fun getRemoteUserData(){
        // Collection is bound to viewModelScope and stops when the view model is cleared; each
        // further call starts another independent collection.
        getRemoteUserDataUseCase.invoke(None())
            .onStart {
                _uiState.value = GetRemoteUserDataUIState(isLoading = true)
            }.onEach { resource ->
                when (resource) {
                    is Resource.Finished -> Unit
                    is Resource.Loading -> {
                        _uiState.value = GetRemoteUserDataUIState(isLoading = true)
                    }
                    is Resource.Error -> {
                        handleFailure(resource.error!!)
                    }
                    is Resource.Success -> {
                        _uiState.value = GetRemoteUserDataUIState(
                            userData = resource.data
                        )
                    }
                }
            }.launchIn(viewModelScope)
    }
    /**
     * Only LocalStorage and CustomError keep their own message; any other Failure becomes the
     * fixed text "Unknown Error".
     */
    private fun handleFailure(failure: Failure) {
        _uiState.value = GetRemoteUserDataUIState(
            error = (when (failure){
                is Failure.LocalStorage ->{
                    failure.errorMessage
                }
                is Failure.CustomError ->{
                    failure.errorMessage
                }
                else ->{
                    "Unknown Error"
                }
            })
        )
    }
}
