/*
 * Pops the controller's back stack; being suspend, it must be called from a coroutine.
 */
package com.bratanex.box.features.grandprix.screens.grandprix_detail

import androidx.navigation.NavController

suspend fun popBackStack(navController: NavController) {
    navController.popBackStack()
}
