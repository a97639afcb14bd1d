/*
 * Immutable state for the classification screen, holding a loading flag, an optional rankings list
 * and error text, all with defaults.
 */
package com.bratanex.box.features.rider.screens.riders_classification

import com.bratanex.box.features.rider.models.RidersRanking

data class RidersClassificationUIState(
    val isLoading: Boolean = false,
    val ridersClassification: List<RidersRanking>? = null,
    val error: String = ""
)
