package com.bratanex.box.features.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gigya.android.sdk.account.models.GigyaAccount
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn

/**
 * [ViewModel] for the Onboarding View save user data locally.
 *
 * @property saveUserDataUseCase [SaveUserDataUseCase]
 *
 */
@HiltViewModel
class SaveLocalUserDataViewModel @Inject constructor(
    private val saveUserDataUseCase: SaveUserDataUseCase,
) : ViewModel() {
    /**
     * Save locally the data of the user who has logged in
     */
    fun saveUserData(data: GigyaAccount) {
        // launchIn discards every emitted Resource, so callers never see the result or error.
        // Collection is cancelled when viewModelScope ends, which can cut a save short.
        saveUserDataUseCase(SaveUserDataParams(data)).launchIn(viewModelScope)
    }
}
