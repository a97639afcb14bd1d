/*
 * Suspending step run for each tab tap that records two analytics events under the tab name, then
 * animates the pager to the index.
 */
package com.bratanex.box.features.rider.screens.riders_classification

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.bratanex.box.core.utils.AnalyticsHelper

@OptIn(ExperimentalPagerApi::class)
class TabWithPagerScrollCoroutine(
    private val tabName: String,
    private val pagerState: PagerState,
    private val index: Int,
) {
    suspend operator fun invoke() {
        AnalyticsHelper.registerAnalyticsClassificationEvent(tabName)
        AnalyticsHelper.registerAnalitycsSubmenuClickEvent(tabName)

        // Both events are recorded before the animation suspends.
        pagerState.animateScrollToPage(index)
    }
}
