package com.bratanex.box.features.grandprix.screens.grandprix_lap_to_lap

/**
 * The rider ID is passed unchanged to the repository's lap-to-lap query.
 */
data class GetGrandPrixLapToLapParams(val riderID: String)
