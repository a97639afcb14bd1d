package com.bratanex.box.features.grandprix.screens.grandprix_lap_to_lap

import com.bratanex.box.features.grandprix.models.GrandPrixLive

/**
 * State of a lap-to-lap screen (race or sprint); each update replaces the whole state.
 */
data class GrandPrixLapToLapUIState(
    val isLoading: Boolean = false,
    val grandPrixLive: GrandPrixLive? = null,
    val error: String = ""
)
