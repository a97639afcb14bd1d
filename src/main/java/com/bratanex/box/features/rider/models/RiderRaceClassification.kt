/*
 * Named classification with an id and an optional list of RiderRaceResult entries.
 */
package com.bratanex.box.features.rider.models

data class RiderRaceClassification(
    val id: String? = "",
    val name: String? = "",
    val results: List<RiderRaceResult>? = null
)
