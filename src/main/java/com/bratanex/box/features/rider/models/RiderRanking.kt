/*
 * Ranking entry: team and time are non-null and empty by default, while position and points
 * default to null.
 */
package com.bratanex.box.features.rider.models

data class RiderRanking (
    val country: String? = "",
    val id: String? = "",
    val name: String? = "",
    val position: Int? = null,
    val team: String = "",
    val points: Int? = null,
    val time: String = "",
    val grandPrixName: String? = ""
)
