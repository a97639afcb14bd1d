/*
 * Draws one page of a horizontal pager that compares positions between consecutive laps. positions
 * holds one pair per page. From page 1 onward, invoke pairs a page's entry with the previous
 * page's entry and passes both to PositionItem, together with the current lap, a last-page flag
 * and the two resolved rider colours.
 */
package com.bratanex.box.features.grandprix.screens.grandprix_lap_to_lap.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource

import com.bratanex.box.features.grandprix.models.GrandPrixLive
import com.bratanex.box.features.grandprix.models.GrandPrixPosition

/**
 * firstRiderColor and secondRiderColor are colour resource ids, resolved with colorResource each
 * time the page is drawn.
 */
internal class HorizontalPositionPagerItem(
    private val positions: Array<Pair<GrandPrixPosition, GrandPrixPosition>>,
    private val grandPrixLive: GrandPrixLive,
    private val firstRiderColor: Int,
    private val secondRiderColor: Int
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        page: Int
    ) {
        // The first page has no previous lap to compare against, so nothing is drawn for it
        val previousPositions = if (page > 0) positions[page - 1] else null
        val currentPositions = positions[page]
        // For example, with 5 pairs only page 4 is the last page.
        val isLastPage = (page == (positions.size - 1))
        previousPositions?.let {
            // A null currentLap is passed as lap 0.
            PositionItem(
                page,
                grandPrixLive.currentLap ?: 0,
                it,
                currentPositions,
                isLastPage,
                colorResource(id = firstRiderColor),
                colorResource(id = secondRiderColor)
            )
        }
    }
}
