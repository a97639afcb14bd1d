package com.bratanex.box.features.onboarding

/**
 * Parameters for the [SaveOnBoardingStatusUseCase].
 */
data class SaveOnBoardingStatusParams(
    val isCompleted: Boolean
)
