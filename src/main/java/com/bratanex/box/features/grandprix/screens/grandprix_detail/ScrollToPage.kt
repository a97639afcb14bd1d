/*
 * Animates the pager to the page at index, suspending until done.
 */
package com.bratanex.box.features.grandprix.screens.grandprix_detail

import com.google.accompanist.pager.PagerState

suspend fun scrollToPage(pagerState: PagerState, index: Int) {
    pagerState.animateScrollToPage(index)
}
