package com.bratanex.box.features.grandprix.screens.grandprix_lap_to_lap

import com.bratanex.box.features.rider.models.Rider

/**
 * State of the team's riders shown on the lap-to-lap screen.
 */
data class BratanexRidersUIState(
    val isLoading: Boolean = false,
    val bratanexRiders: List<Rider>? = null,
    val error: String = ""
)
