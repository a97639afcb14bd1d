/*
 * Navigation helper that leaves the results screen by popping the back stack.
 */
package com.bratanex.box.features.grandprix.screens.grandprix_results

import androidx.navigation.NavController

internal fun NavController.popBackFromResults() {
    popBackStack()
}
