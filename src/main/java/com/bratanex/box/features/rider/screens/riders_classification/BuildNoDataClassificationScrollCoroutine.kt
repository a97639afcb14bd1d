/*
 * Suspending step that animates the PagerState to the stored page index, so callers must run it
 * from a coroutine.
 */
package com.bratanex.box.features.rider.screens.riders_classification

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

@OptIn(ExperimentalPagerApi::class)
class BuildNoDataClassificationScrollCoroutine(
    private val pagerState: PagerState,
    private val index: Int
) {
    suspend operator fun invoke() {
        pagerState.animateScrollToPage(index)
    }
}
