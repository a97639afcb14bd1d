/*
 * No-argument callback that, when invoked, launches a coroutine in the stored scope to animate the
 * pager to its fixed index.
 */
package com.bratanex.box.features.grandprix.screens.grandprix_detail

import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MockedTabSelectedHandler(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            scrollToPage(pagerState, index)
        }
    }

}
