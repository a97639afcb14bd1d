/*
 * Handles a see-result tap: it logs a results analytics event and a link-click event, then
 * navigates to the results screen.
 */
package com.bratanex.box.features.grandprix.screens.grandprix_detail.components

import androidx.navigation.NavController

import com.bratanex.box.core.navigation.Screen
import com.bratanex.box.core.utils.AnalyticsHelper
import com.bratanex.box.features.grandprix.models.GrandPrixRaceType
import com.bratanex.box.features.grandprix.models.GrandPrixSessionType

fun onSeeResultClick(
    raceType: GrandPrixRaceType?,
    grandPrixName: String?,
    seeResultLabel: String,
    sessionTypeName: String,
    navController: NavController?,
    grandPrixID: String?,
    sessionType: GrandPrixSessionType?,
    sessionID: String?
) {
    // A null race type or grand prix name becomes an empty string before lowercasing, so the
    // second argument is at least "gp-".
    AnalyticsHelper.registerAnalitycsResultsEvent(
        (raceType?.name ?: "").lowercase(),
        "gp-" + (grandPrixName ?: "").lowercase()
    )
    AnalyticsHelper.registerAnalitycsLinkClickWithoutCTAEvent(
        seeResultLabel,
        sessionTypeName
    )
    // The route has the shape route/ID/RACETYPE/SESSIONTYPE/sessionID. A null navController skips
    // navigation, and Kotlin templates render null IDs as "null".
    navController?.navigate(
        "${Screen.GrandPrixResultsScreen.route}/${grandPrixID}/${
            raceType?.name ?: ""
        }/${sessionType?.name ?: ""}/${sessionID}"
    )
}
