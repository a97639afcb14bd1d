package com.bratanex.box.features.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn

/**
 * [ViewModel] for the Onboarding View save the onboarding status.
 *
 * @property saveOnBoardingStatusUseCase [SaveOnBoardingStatusUseCase]
 *
 */
@HiltViewModel
class SaveOnBoardingStatusViewModel @Inject constructor(
    private val saveOnBoardingStatusUseCase: SaveOnBoardingStatusUseCase
) : ViewModel() {
    /**
     * Save whether the onboarding has been completed
     */
    fun saveOnBoardingStatus(isCompleted: Boolean) {
        // Fire-and-forget: emitted Resource values, including failures, are dropped. Collection is
        // cancelled when viewModelScope ends, so a save can stop partway.
        saveOnBoardingStatusUseCase(SaveOnBoardingStatusParams(isCompleted)).launchIn(viewModelScope)
    }
}
