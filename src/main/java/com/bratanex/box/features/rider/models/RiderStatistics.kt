/*
 * Holds career counts for a rider; each defaults to null, which stays distinct from zero.
 */
package com.bratanex.box.features.rider.models

data class RiderStatistics(
    val championships: Int? = null,
    val podiums: Int? = null,
    val points: Int? = null,
    val poles: Int? = null,
    val races: Int? = null,
    val victories: Int? = null
)
