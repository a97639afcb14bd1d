/*
 * Holds one stored composable that renders a banner card from mock banner data.
 */
package com.bratanex.box.features.news.screens.news_screen.components

import androidx.compose.runtime.Composable
import com.bratanex.box.features.banners.models.mocks.bannerMock

object `ComposableSingletons$BannerCardKt` {
    internal val lambda_1: @Composable () -> Unit = @Composable {
        // The empty trailing lambda makes the card's callback do nothing.
        BuildBannerCard(bannerMock[0]) {}
    }
}
