/*
 * Returns to the previous screen by popping the navigation back stack, ignoring the returned
 * result.
 */
package com.bratanex.box.features.grandprix.screens.grandprix_lap_to_lap

import androidx.navigation.NavController

internal fun navigateBack(navController: NavController) {
    navController.popBackStack()
}
