/*
 * Animates the pager to the given page; because the call suspends, callers must run it inside a
 * coroutine.
 */
package com.bratanex.box.features.grandprix.screens.grandprix_lap_to_lap

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

@OptIn(ExperimentalPagerApi::class)
internal suspend fun scrollToPage(pagerState: PagerState, index: Int) {
    pagerState.animateScrollToPage(index)
}
