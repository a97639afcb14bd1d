package com.bratanex.box.features.news.screens.news_screen

import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptionsBuilder

/**
 * Navigation options that pop back to the start destination of the graph.
 *
 * @property navController Reference to the app's NavController
 */
class NavigateToStartFirst(
    private val navController: NavController
) : (NavOptionsBuilder) -> Unit {
    /**
     * Defines navigation options used when switching between bottom navigation items.
     */
    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        // Pop up to the graph's start destination
        navOptionsBuilder.popUpTo(navController.graph.findStartDestination().id) {
            // Keep the state of the popped destinations
            saveState = true
        }

        // Ensures the screen isn't duplicated in the stack
        navOptionsBuilder.launchSingleTop = true

        // Restores previously saved navigation state
        navOptionsBuilder.restoreState = true
    }
}
