/*
 * Click callback for a race-type tab that lowercases the name of tabData[index], then launches a
 * coroutine that logs analytics and scrolls the pager.
 */
package com.bratanex.box.features.rider.screens.riders_classification

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.bratanex.box.features.grandprix.models.GrandPrixRaceType

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalPagerApi::class)
class TabWithPagerScrollAction(
    private val tabData: List<GrandPrixRaceType>,
    private val index: Int,
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
)  : () -> Unit {

    override fun invoke() {
        // This is read before launching, so an index outside tabData throws on the caller's thread
        // before any coroutine starts.
        val tabName =
            tabData[index].name.lowercase()
        scope.launch {
            TabWithPagerScrollCoroutine(
                tabName,pagerState, index
            ).invoke()
        }
    }
}
