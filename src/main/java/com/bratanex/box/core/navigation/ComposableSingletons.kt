/*
 * Holds one shared composable navigation-destination lambda that shows OnBoardingScreen and
 * ignores its back-stack entry.
 */
package com.bratanex.box.core.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.bratanex.box.features.onboarding.OnBoardingScreen

object ComposableSingletons {
    val lambda_1: @Composable (NavBackStackEntry) -> Unit = {
        OnBoardingScreen()
    }
}
