package com.bratanex.box.features.news.screens.news_screen

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.bratanex.box.features.grandprix.models.GrandPrix

/**
 * Composable representation of a Grand Prix race item displayed in the news feed.
 *
 * This item renders a card with information about a Grand Prix race.
 *
 * @property grandPrix The Grand Prix object containing all the information to display.
 * @property existsResults Boolean indicating if results for this Grand Prix exist.
 * @property timerState The timer state for the race.
 * @property navController Navigation controller used to handle screen transitions.
 */
class GpRaceItem(
    private val grandPrix: GrandPrix,
    private val existsResults: Boolean,
    private val timerState: TimerState,
    private val navController: NavController
) {
    /**
     * Invoke operator used by LazyColumn to render this item.
     */
    @Composable
    operator fun invoke() {
        // Display the Grand Prix race card.
        BuildGPRaceCard(
            grandPrix,
            existsResults,
            timerState,
            navController
        )
    }
}
