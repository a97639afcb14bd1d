/*
 * Holds one stored composable that renders a promotion card from mock news index 1.
 */
package com.bratanex.box.features.news.screens.news_screen.components

import androidx.compose.runtime.Composable
import com.bratanex.box.features.news.models.mocks.newsMock

object `ComposableSingletons$NewPromotionCardKt` {
    internal val lambda_1: @Composable () -> Unit = @Composable {
        // The empty trailing lambda makes the callback a no-op.
        BuildPromotionCard(newsMock[1]) {}
    }
}
