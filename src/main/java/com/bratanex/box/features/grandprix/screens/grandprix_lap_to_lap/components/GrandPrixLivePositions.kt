/*
 * Builds the race page of the lap-to-lap screen as a single LazyColumn: a chart item for the team
 * riders, then one row per classification entry. The team riders come from
 * GetBratanexRidersViewModel and the flags from GetFlagsViewModel, both collected as state. The
 * chart matches riders to live classification entries by id and turns them into one pair of
 * positions per lap. Two LazyListStates are shared by the chart row and its label row; the label
 * row copies the chart's scroll. PositionItem draws one lap from the previous and current pairs,
 * and ClassificationItem lays out one classification row.
 */
package com.bratanex.box.features.grandprix.screens.grandprix_lap_to_lap.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.bratanex.box.core.theme.ui.bratanexTypography
import com.bratanex.box.core.theme.ui.robotoTypography
import com.bratanex.box.features.flag.GetFlagsViewModel
import com.bratanex.box.features.flag.models.Flag
import com.bratanex.box.features.grandprix.models.GrandPrix
import com.bratanex.box.features.grandprix.models.GrandPrixClassification
import com.bratanex.box.features.grandprix.models.GrandPrixLive
import com.bratanex.box.features.grandprix.models.GrandPrixPosition
import com.bratanex.box.features.grandprix.screens.grandprix_lap_to_lap.GetBratanexRidersViewModel
import com.bratanex.box.features.grandprix.screens.grandprix_results.ResultFlag
import com.bratanex.box.features.rider.models.Rider
import com.calrobex.R

/** Width of one lap in the team riders' chart and in its lap labels. */
private val LAP_WIDTH = 48.dp

/** Positions the chart's height spans; lower places are drawn at its bottom edge. */
private const val CHART_POSITIONS = 25

/**
 * Race page of the lap-to-lap screen: the team riders' positions lap by lap, then the live
 * classification in position order. Both follow the live document, so they change as it does.
 */
@Composable
fun GrandPrixLivePositions(
    grandPrixLive: GrandPrixLive,
    grandPrix: GrandPrix,
    getBratanexRidersViewModel: GetBratanexRidersViewModel = hiltViewModel(),
    getFlagsViewModel: GetFlagsViewModel = hiltViewModel(),
) {
    val ridersState by getBratanexRidersViewModel.uiState.collectAsState()
    val flagsState by getFlagsViewModel.uiState.collectAsState()
    // Both list states are remembered here, above the LazyColumn, so their scroll positions
    // survive when the chart item scrolls out of view and is disposed.
    val stateRowLapLabelTag = rememberLazyListState()
    val stateRowLapPosition = rememberLazyListState()
    // Riders without a position go last.
    val classifications = grandPrixLive.classification.orEmpty().sortedBy { it.position ?: Int.MAX_VALUE }

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.white))
    ) {
        item {
            // The call returns a lambda, which is then invoked with this item's LazyItemScope.
            GrandPrixLiveBratanexPositionsItem(
                grandPrixLive,
                grandPrix,
                ridersState.bratanexRiders,
                stateRowLapLabelTag,
                stateRowLapPosition
            )(this)
        }
        // Each row gets the full sorted list plus its index, not a single entry.
        items(classifications.size) { index ->
            GrandPrixLiveClassificationItem(
                ridersState.bratanexRiders,
                classifications,
                flagsState.flags.orEmpty()
            )(this, index)
        }
    }
}

/**
 * Chart of the (up to two) team riders' positions in each lap, with the lap labels above it. The
 * label row follows the chart's scroll; both start at the latest laps.
 */
@Composable
fun BuildGrandPrixLiveBratanexPositions(
    grandPrixLive: GrandPrixLive,
    grandPrix: GrandPrix,
    bratanexRiders: List<Rider>?,
    stateRowLapLabelTag: LazyListState,
    stateRowLapPosition: LazyListState,
) {
    // Keeps the live classification's own order, not the sorted one, and at most two matches. With
    // a null rider list nothing matches.
    val teamRiders = grandPrixLive.classification.orEmpty()
        .filter { classification -> bratanexRiders?.any { it.id == classification.id } == true }
        .take(2)
    // With no team rider in the classification, the whole chart block, including its scroll
    // effects, is skipped.
    if (teamRiders.isEmpty()) return

    val first = teamRiders[0]
    val second = teamRiders.getOrNull(1)
    // Laps from both riders are merged, nulls removed, duplicates removed and sorted. For example,
    // laps 1,2,3 and 2,3,4 give [1,2,3,4].
    val laps = (first.positions.orEmpty() + second?.positions.orEmpty()).mapNotNull { it.lap }.distinct().sorted()
    // A lap missing for one rider becomes a placeholder carrying only that lap. This keeps both
    // halves of every pair on the same lap, and when there is no second rider, every second half
    // is a placeholder.
    val positions: Array<Pair<GrandPrixPosition, GrandPrixPosition>> = laps.map { lap ->
        Pair(
            first.positions?.firstOrNull { it.lap == lap } ?: GrandPrixPosition(lap = lap),
            second?.positions?.firstOrNull { it.lap == lap } ?: GrandPrixPosition(lap = lap)
        )
    }.toTypedArray()

    // Keyed on the lap count, so the chart jumps to the newest lap only when a lap is added.
    // Recompositions with the same count leave the user's scroll alone.
    LaunchedEffect(positions.size) {
        if (positions.isNotEmpty()) stateRowLapPosition.scrollToItem(positions.size - 1)
    }
    // Re-runs on every change of the chart's first visible index or offset and copies both to the
    // label row. User scrolling is disabled on the label row, so this is the only way it moves.
    LaunchedEffect(stateRowLapPosition.firstVisibleItemIndex, stateRowLapPosition.firstVisibleItemScrollOffset) {
        stateRowLapLabelTag.scrollToItem(
            stateRowLapPosition.firstVisibleItemIndex,
            stateRowLapPosition.firstVisibleItemScrollOffset
        )
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp)
    ) {
        Text(
            text = "Pilotos Bratanex en el GP de ${grandPrix.name}",
            modifier = Modifier.padding(horizontal = 18.dp),
            color = colorResource(id = R.color.circuit_detail_title),
            fontWeight = FontWeight.Medium,
            style = robotoTypography.body2
        )
        Row(modifier = Modifier.padding(horizontal = 18.dp, vertical = 10.dp)) {
            // The first rider's legend always shows; the second appears with its spacer only when
            // a second rider matched.
            RiderLegend(first, colorResource(id = R.color.gp_live_first_rider))
            if (second != null) {
                Spacer(Modifier.width(16.dp))
                RiderLegend(second, colorResource(id = R.color.gp_live_second_rider))
            }
        }
        // Each segment of the chart joins a lap to the one before it, so the labels start at the
        // second lap.
        LazyRow(state = stateRowLapLabelTag, userScrollEnabled = false) {
            // Both halves of a pair share the same lap, so the label reads the first one's, e.g.
            // "V5". The first item is an empty, zero-width label.
            items(positions.size) { page ->
                Text(
                    text = if (page > 0) "V${positions[page].first.lap}" else "",
                    modifier = Modifier.width(if (page > 0) LAP_WIDTH else 0.dp),
                    color = colorResource(id = R.color.circuit_detail_label),
                    textAlign = TextAlign.End,
                    style = robotoTypography.subtitle2
                )
            }
        }
        LazyRow(state = stateRowLapPosition) {
            items(positions.size) { page ->
                HorizontalPositionPagerItem(
                    positions,
                    grandPrixLive,
                    R.color.gp_live_first_rider,
                    R.color.gp_live_second_rider
                )(this, page)
            }
        }
    }
}

@Composable
private fun RiderLegend(classification: GrandPrixClassification, color: Color) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Box(
            Modifier
                .size(10.dp)
                .background(color, CircleShape)
        )
        Spacer(Modifier.width(6.dp))
        // Reads, for example, "Name (P3)", or "(P-)" when there is no position.
        Text(
            text = "${classification.name ?: ""} (P${classification.position ?: "-"})",
            color = colorResource(id = R.color.grandprix_classification_label),
            style = robotoTypography.subtitle2
        )
    }
}

/**
 * One lap of the chart: a line per rider from their place in the previous lap to their place in
 * this one (higher places higher up). The last lap also marks where each rider is now, and the lap
 * being raced gets a shaded background.
 */
@Composable
fun PositionItem(
    page: Int,
    currentLap: Int,
    previousPositions: Pair<GrandPrixPosition, GrandPrixPosition>,
    positions: Pair<GrandPrixPosition, GrandPrixPosition>,
    isLastPage: Boolean,
    firstRiderColor: Color,
    secondRiderColor: Color,
) {
    // The shading depends only on the first rider's lap matching currentLap.
    val racedLap = positions.first.lap == currentLap
    Column(modifier = Modifier.width(LAP_WIDTH)) {
        Canvas(
            modifier = Modifier
                .width(LAP_WIDTH)
                .height(120.dp)
                .background(if (racedLap) colorResource(id = R.color.circuit_record_even_row) else Color.Transparent)
        ) {
            // Clamps a position to 1..25 and maps it linearly from the top edge (1) to the bottom
            // edge (25). For example, position 13 gives 12 × height / 24, the middle; 40 is drawn
            // at the bottom, and null gives no point.
            fun y(position: Long?): Float? = position?.let {
                (it.coerceIn(1, CHART_POSITIONS.toLong()) - 1) * size.height / (CHART_POSITIONS - 1)
            }
            listOf(
                Triple(previousPositions.first, positions.first, firstRiderColor),
                Triple(previousPositions.second, positions.second, secondRiderColor)
            ).forEach { (from, to, color) ->
                val y1 = y(from.position)
                val y2 = y(to.position)
                // A segment needs a position in both laps, so a gap in either lap leaves that
                // rider's segment undrawn.
                if (y1 != null && y2 != null) {
                    drawLine(color, Offset(0f, y1), Offset(size.width, y2), strokeWidth = 3.dp.toPx())
                }
                if (isLastPage && y2 != null) {
                    // The center sits one radius (4dp) in from the right edge, so the dot stays
                    // inside the canvas.
                    drawCircle(color, radius = 4.dp.toPx(), center = Offset(size.width - 4.dp.toPx(), y2))
                }
            }
        }
        // The current position numbers appear only under the last lap, aligned right.
        if (isLastPage) {
            Row(horizontalArrangement = Arrangement.End, modifier = Modifier.fillMaxWidth()) {
                positions.first.position?.let {
                    Text(text = "$it", color = firstRiderColor, style = robotoTypography.subtitle2)
                }
                positions.second.position?.let {
                    // The spacer is tied to the second number, so a lone first number has no
                    // trailing gap.
                    Spacer(Modifier.width(4.dp))
                    Text(text = "$it", color = secondRiderColor, style = robotoTypography.subtitle2)
                }
            }
        }
    }
}

/**
 * One row of the live classification: position, rider and team, country, and gap to the leader
 * (or "Abandono" once out of the race).
 */
@Composable
fun ClassificationItem(
    classification: GrandPrixClassification,
    isBratanexRider: Boolean,
    flags: List<Flag>,
    modifier: Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The fixed widths of the position, country and gap columns keep them aligned across rows,
        // while the name column takes the remaining width.
        Text(
            text = classification.position?.toString() ?: "-",
            modifier = Modifier.width(32.dp),
            color = colorResource(id = R.color.grandprix_classification_label),
            fontWeight = FontWeight.Bold,
            maxLines = 1,
            style = bratanexTypography.h4
        )
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = classification.name ?: "",
                color = colorResource(id = R.color.grandprix_classification_label),
                fontWeight = FontWeight.W500,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = robotoTypography.subtitle1
            )
            // Team riders always show the fixed team name instead of their classification team.
            Text(
                text = if (isBratanexRider) "BRATANEX HONDA" else classification.team ?: "",
                color = colorResource(id = R.color.grandprix_classification_label),
                fontWeight = FontWeight.W400,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = robotoTypography.subtitle2
            )
        }
        Row(
            modifier = Modifier.width(64.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            ResultFlag(classification.country ?: "", flags)
            Spacer(Modifier.width(4.dp))
            Text(
                text = classification.country ?: "",
                color = colorResource(id = R.color.grandprix_classification_label),
                maxLines = 1,
                style = robotoTypography.subtitle2
            )
        }
        // Being out of the race overrides any gap. An empty or null gap shows "-".
        Text(
            text = if (classification.outOfRace == true) "Abandono" else classification.timeGap?.ifEmpty { null } ?: "-",
            modifier = Modifier.width(80.dp),
            textAlign = TextAlign.End,
            color = colorResource(id = R.color.grandprix_classification_label),
            maxLines = 1,
            style = robotoTypography.subtitle2
        )
    }
}
