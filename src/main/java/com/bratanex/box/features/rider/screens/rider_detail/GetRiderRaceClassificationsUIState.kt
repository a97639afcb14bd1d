/*
 * Screen state for a rider's race classifications. Every field has a default, so the no-argument
 * instance is not loading and has no list.
 */
package com.bratanex.box.features.rider.screens.rider_detail

import com.bratanex.box.features.rider.models.RiderRaceClassification

data class GetRiderRaceClassificationsUIState(
    val isLoading: Boolean = false,
    val riderRaceClassifications: List<RiderRaceClassification>? = null,
    val error: String = ""
)
