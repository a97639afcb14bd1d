/*
 * Turns a pager scroll into a plain () -> Unit callback, keeping the scope, pager state and target
 * page until it is invoked.
 */
package com.bratanex.box.features.rider.screens.riders_classification

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalPagerApi::class)
class BuildNoDataClassificationScrollAction(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val index: Int,
) : () -> Unit {

    override fun invoke() {
        // Each call starts a new coroutine, because the scroll step suspends and invoke cannot.
        scope.launch {
            BuildNoDataClassificationScrollCoroutine(
                pagerState, index
            ).invoke()
        }
    }
}
