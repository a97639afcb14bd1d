/*
 * Animates the pager to the chosen tab, then logs a tab-navigation event and a submenu-click event
 * named after that tab's race type.
 */
package com.bratanex.box.features.grandprix.screens.grandprix_detail

import com.google.accompanist.pager.PagerState
import com.bratanex.box.core.utils.AnalyticsHelper
import com.bratanex.box.features.grandprix.models.GrandPrix
import com.bratanex.box.features.grandprix.models.GrandPrixRaceType

suspend fun registerTabNavigation(
    pagerState: PagerState,
    index: Int,
    tabData: List<GrandPrixRaceType>,
    grandPrix: GrandPrix?
) {
    // This suspends until the animation ends, so both events are logged only after the scroll; if
    // the coroutine is cancelled first, neither is sent.
    pagerState.animateScrollToPage(index)

    // A null grand prix or name gives just "gp-"; a name of "Italy" gives "gp-italy".
    AnalyticsHelper.registerAnalitycsTabNavigationEvent(
        tabData[index].name.lowercase(),
        "gp-${grandPrix?.name?.lowercase() ?: ""}"
    )

    AnalyticsHelper.registerAnalitycsSubmenuClickEvent(
        tabData[index].name.lowercase()
    )
}
