/*
 * Tab click callback bound to one tab's index, race-type list and optional grand prix; invoking it
 * runs registerTabNavigation in a coroutine.
 */
package com.bratanex.box.features.grandprix.screens.grandprix_detail

import com.google.accompanist.pager.PagerState
import com.bratanex.box.features.grandprix.models.GrandPrix
import com.bratanex.box.features.grandprix.models.GrandPrixRaceType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TabSelectedHandler(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val index: Int,
    private val tabData: List<GrandPrixRaceType>,
    private val grandPrix: GrandPrix?
) : () -> Unit {
    override fun invoke() {
        // launch returns at once, so the click caller is not blocked by the scroll animation or
        // the analytics calls.
        scope.launch {
            registerTabNavigation(pagerState, index, tabData, grandPrix)
        }
    }

}
