/*
 * Named result with an id and a nullable integer position, null by default.
 */
package com.bratanex.box.features.rider.models

data class RiderRaceResult (
    val id: String? = "",
    val name: String? = "",
    val position: Int? = null
)
