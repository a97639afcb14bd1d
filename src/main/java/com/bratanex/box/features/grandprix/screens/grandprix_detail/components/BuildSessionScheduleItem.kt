/*
 * Renders one row of the grand prix schedule list. It picks a white, full-width modifier whose
 * corner rounding depends on where the row sits in the list. It then passes the session at index,
 * together with the shared grand prix, results and live data, to ScheduleListItem, and draws a
 * divider under every row except the last. Callers must pass an index within sessions.
 */
package com.bratanex.box.features.grandprix.screens.grandprix_detail.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.calrobex.R
import com.bratanex.box.features.grandprix.models.GrandPrix
import com.bratanex.box.features.grandprix.models.GrandPrixLive
import com.bratanex.box.features.grandprix.models.GrandPrixRaceType
import com.bratanex.box.features.grandprix.models.GrandPrixResults
import com.bratanex.box.features.grandprix.models.GrandPrixSession

@Composable
fun LazyItemScope.BuildSessionScheduleItem(
    sessions: List<GrandPrixSession>,
    index: Int,
    navController: NavController,
    grandPrix: GrandPrix,
    raceType: GrandPrixRaceType,
    grandPrixResults: GrandPrixResults,
    grandPrixLapToLap: GrandPrixLive,
    grandPrixSprintLapToLap: GrandPrixLive
) {
    // First and last items get rounded top and bottom corners respectively
    val itemModifier = when (index) {
        // The first row rounds only its top corners. In a one-session list, index 0 is also
        // lastIndex, but `when` takes the first matching branch, so that single row gets top
        // rounding only.
        0 -> Modifier
            .clip(
                RoundedCornerShape(
                    topStart = 10.dp,
                    topEnd = 10.dp
                )
            )
            .background(colorResource(R.color.white))
            .fillMaxWidth()
            .wrapContentHeight()
        // For four sessions, lastIndex is 3, so only index 3 rounds its bottom corners. Middle
        // rows stay square so stacked rows read as one card.
        sessions.lastIndex -> Modifier
            .clip(
                RoundedCornerShape(
                    bottomEnd = 10.dp,
                    bottomStart = 10.dp
                )
            )
            .background(colorResource(R.color.white))
            .fillMaxWidth()
            .wrapContentHeight()
        else -> Modifier
            .background(colorResource(R.color.white))
            .fillMaxWidth()
            .wrapContentHeight()
    }

    // Indexing here throws if index is outside 0..lastIndex.
    sessions[index].let { session ->
        ScheduleListItem(
            navController,
            grandPrix,
            session,
            raceType,
            grandPrixResults,
            grandPrixLapToLap,
            grandPrixSprintLapToLap,
            itemModifier
        )

        // Leaving out the divider after the final session keeps the rounded bottom edge clean. The
        // check uses equals against sessions.last() rather than comparing indexes.
        if (sessions[index] != sessions.last()) {
            Divider()
        }

    }
}
