/*
 * Wraps the Bratanex positions block so a lazy list can draw it as one item. The constructor
 * captures the live race, the grand prix, the optional Bratanex rider list and two list states,
 * and invoke hands all five unchanged to BuildGrandPrixLiveBratanexPositions.
 */
package com.bratanex.box.features.grandprix.screens.grandprix_lap_to_lap.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable

import com.bratanex.box.features.grandprix.models.GrandPrix
import com.bratanex.box.features.grandprix.models.GrandPrixLive
import com.bratanex.box.features.rider.models.Rider

/**
 * Holds everything the Bratanex positions block needs so a lazy list can draw it as one item.
 */
internal class GrandPrixLiveBratanexPositionsItem(
    private val grandPrixLive: GrandPrixLive,
    private val grandPrix: GrandPrix,
    private val bratanexRiders: List<Rider>?,
    private val stateRowLapLabelTag: LazyListState,
    private val stateRowLapPosition: LazyListState
) {
    /**
     * Draws only the values captured at construction, so showing newer race data needs a new
     * instance.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The two LazyListState values are passed in rather than created here, so the caller owns
        // their scroll positions.
        BuildGrandPrixLiveBratanexPositions(
            grandPrixLive,
            grandPrix,
            bratanexRiders,
            stateRowLapLabelTag,
            stateRowLapPosition
        )
    }
}
