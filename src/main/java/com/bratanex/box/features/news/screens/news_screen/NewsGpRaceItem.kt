package com.bratanex.box.features.news.screens.news_screen

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.bratanex.box.features.grandprix.models.GrandPrix

/**
 * Renders a Grand Prix race card item in the news feed.
 *
 * @property navController Navigation controller for in-app navigation
 * @property grandPrix The Grand Prix data to display
 * @property timerState State containing countdown timers for the race
 */
class NewsGpRaceItem(
    private val navController: NavController?,
    private val grandPrix: GrandPrix,
    private val timerState: TimerState
) {
    /**
     * Invoke operator used by LazyColumn to render this item.
     */
    @Composable
    operator fun invoke() {
        // With a null NavController this item emits no composable, so its list slot stays empty
        // rather than failing.
        navController?.let {
            // Render the race card without results; skipped when there is no NavController
            BuildGPRaceCard(grandPrix, false, timerState, it)
        }
    }
}
