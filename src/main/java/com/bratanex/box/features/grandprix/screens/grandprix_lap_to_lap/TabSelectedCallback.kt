/*
 * Acts as the click handler for a lap-to-lap tab. When invoked, it logs an analytics event that
 * names the grand prix and the tab, then scrolls the pager to that tab's page. All inputs are
 * fixed at construction.
 */
package com.bratanex.box.features.grandprix.screens.grandprix_lap_to_lap

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.bratanex.box.core.utils.AnalyticsHelper
import com.bratanex.box.features.grandprix.models.GrandPrix
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalPagerApi::class)
internal class TabSelectedCallback(
    private val grandPrix: GrandPrix,
    private val index: Int,
    private val coroutineScope: CoroutineScope,
    private val pagerState: PagerState
) :
    () -> Unit {
    override fun invoke() {
        val grandPrixNameLowerCase = grandPrix.name.lowercase()
        // Example: a grand prix named "Spain" gives "gp-spain".
        val grandPrixName = "gp-$grandPrixNameLowerCase"

        // Only indices 0 and 1 are logged; any other index scrolls without an analytics event.
        when (index) {
            0 -> AnalyticsHelper.registerAnalitycsLapToLapTabEvent(grandPrixName, "carrera")
            1 -> AnalyticsHelper.registerAnalitycsLapToLapTabEvent(grandPrixName, "comentarios")
        }
        // The animated scroll suspends, so it runs in a coroutine launched in the given scope, and
        // invoke returns at once.
        coroutineScope.launch {
            scrollToPage(
                pagerState,
                index = index
            )
        }
    }
}
