/*
 * Holds the onboarding status shown to the UI: a loading flag, a nullable completion flag and
 * error text.
 */
package com.bratanex.box.features.onboarding

data class OnBoardingStatusUIState(
    val isLoading: Boolean = false,
    val isCompleted: Boolean? = null,
    val error: String = ""
)
