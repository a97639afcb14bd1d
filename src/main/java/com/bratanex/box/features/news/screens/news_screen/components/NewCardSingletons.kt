/*
 * Holds two stored composables that render news cards from the first two mock news entries.
 */
package com.bratanex.box.features.news.screens.news_screen.components

import androidx.compose.runtime.Composable
import com.bratanex.box.features.news.models.mocks.newsMock

object `ComposableSingletons$NewCardKt` {
    internal val lambda_1: @Composable () -> Unit = @Composable {
        BuildCard(newsMock[0]) {}
    }
    /**
     * Index 1 throws unless newsMock holds at least two items.
     */
    internal val lambda_2: @Composable () -> Unit = @Composable {
        BuildCard(newsMock[1]) {}
    }
}
