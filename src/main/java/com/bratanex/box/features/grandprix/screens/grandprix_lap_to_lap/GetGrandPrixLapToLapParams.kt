package com.bratanex.box.features.grandprix.screens.grandprix_lap_to_lap

/**
 * The grand prix ID is passed unchanged to the repository's lap-to-lap query.
 */
data class GetGrandPrixLapToLapParams(val grandPrixID: String)
