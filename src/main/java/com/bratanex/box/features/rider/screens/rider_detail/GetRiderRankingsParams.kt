/*
 * Inputs for GetRiderRankingsUseCase: which rider and which race type to rank.
 */
package com.bratanex.box.features.rider.screens.rider_detail

import com.bratanex.box.features.grandprix.models.GrandPrixRaceType

data class GetRiderRankingsParams(val riderID: String, val raceType: GrandPrixRaceType)
