/*
 * Screen state for rider rankings; riderRankings stays null until a load succeeds.
 */
package com.bratanex.box.features.rider.screens.rider_detail

import com.bratanex.box.features.rider.models.RiderRanking

data class GetRiderRankingsUIState(
    val isLoading: Boolean = false,
    val riderRankings: List<RiderRanking>? = null,
    val error : String = ""
)
