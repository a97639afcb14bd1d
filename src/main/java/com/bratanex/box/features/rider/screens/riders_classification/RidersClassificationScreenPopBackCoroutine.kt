/*
 * Suspending step that pops the top destination off the NavController back stack.
 */
package com.bratanex.box.features.rider.screens.riders_classification

import androidx.navigation.NavController

class RidersClassificationScreenPopBackCoroutine(
    private val navController: NavController
) {
    suspend operator fun invoke() {
        navController.popBackStack()
    }
}
