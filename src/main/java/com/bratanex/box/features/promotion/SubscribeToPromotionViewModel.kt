/*
 * Turns a Gigya account and a chosen promotion into a subscription request and mirrors the
 * resulting flow into one StateFlow for the UI. Collection runs in viewModelScope, so it ends when
 * the view model is cleared, and every update replaces the whole state instead of copying it.
 */
package com.bratanex.box.features.promotion

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.gigya.android.sdk.account.models.GigyaAccount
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
class SubscribeToPromotionViewModel @Inject constructor(
    private val subscribeToPromotionUseCase: SubscribeToPromotionUseCase
) : ViewModel() {

    var promotionToSubscribe: Promotion? = null
    private val _uiState = MutableStateFlow(SubscribeToPromotionUIState())
    val uiState: StateFlow<SubscribeToPromotionUIState> = _uiState
    fun subscribeToPromotion(userData: GigyaAccount?, promotion: Promotion?) {

        // A null account does not stop the call; for example, a null userData sends uid "" and
        // signatureTimeStamp 0.
        val uid = userData?.uid ?: ""
        val uidSignature = userData?.uidSignature ?: ""
        val signatureTimestamp = userData?.signatureTimestamp ?: 0L
        val email = userData?.profile?.email ?: ""

        // With a null promotion nothing is launched and the UI state keeps its previous value.
        promotion?.let {
            val params = SubscribeToPromotionParams(
                email = email,
                uid = uid,
                signatureID = uidSignature,
                signatureTimeStamp = signatureTimestamp,
                promotionID = promotion.id ?: ""
            )
            // Nothing runs until launchIn collects the flow, and calling this again starts a
            // second, independent collection.
            subscribeToPromotionUseCase(params)
                .onStart { _uiState.value = SubscribeToPromotionUIState(isLoading = true) }
                .onEach { result ->
                    when(result) {
                        is Resource.Finished -> Unit
                        is Resource.Loading -> {
                            _uiState.value = SubscribeToPromotionUIState(isLoading = true)
                        }
                        is Resource.Error -> {
                            handleFailure(result.error!!)
                        }
                        is Resource.Success -> {
                            // Success replaces any earlier error with the returned data.
                            _uiState.value = SubscribeToPromotionUIState(response = result.data, isLoading = false)
                        }
                    }
                }
                .launchIn(viewModelScope)
        }
    }

    private fun handleFailure(failure: Failure) {
        // Only these three failure types supply a message and code; any other Failure yields
        // "Unknown Error" and -1.
        val errorMessage = when (failure) {
            is Failure.NetworkConnection -> failure.errorMessage
            is Failure.ServerError -> failure.errorMessage
            is Failure.CustomError -> failure.errorMessage
            else -> "Unknown Error"
        }
        val errorCode = when (failure) {
            is Failure.NetworkConnection -> failure.errorCode
            is Failure.ServerError -> failure.errorCode
            is Failure.CustomError -> failure.errorCode
            else -> -1
        }
        // A null code becomes -1, so a ServerError with no code gives CustomError(-1, its
        // message), while the fresh state resets isLoading and drops any earlier response.
        _uiState.value = SubscribeToPromotionUIState(error = Failure.CustomError(errorCode ?: -1, errorMessage))
    }
}
