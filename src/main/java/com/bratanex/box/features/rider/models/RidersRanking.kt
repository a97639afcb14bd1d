/*
 * Pairs an id with an optional, mutable list of rider ranking rows.
 */
package com.bratanex.box.features.rider.models

data class RidersRanking(
    val id: String = "",
    val ranking: MutableList<RiderRanking>? = null,
)
