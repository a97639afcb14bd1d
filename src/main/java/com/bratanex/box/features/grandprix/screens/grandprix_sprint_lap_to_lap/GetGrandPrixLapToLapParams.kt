/*
 * Input for GetGrandPrixLapToLapUseCase, holding the grand prix id to fetch.
 */
package com.bratanex.box.features.grandprix.screens.grandprix_sprint_lap_to_lap

data class GetGrandPrixLapToLapParams(
    val grandPrixID: String
)
