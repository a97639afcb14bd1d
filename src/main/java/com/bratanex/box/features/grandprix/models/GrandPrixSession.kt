/*
 * Describes one Grand Prix session, with its date, incident text and result rows, and orders it
 * against a GrandPrix by comparing the two parsed dates.
 */
package com.bratanex.box.features.grandprix.models

import com.bratanex.box.core.utils.DateUtils.Companion.toOffsetDateTime

data class GrandPrixSession(
    val date: String? = "",
    val id: String? = "",
    val name: String? = "",
    val incident: String = "",
    val results: List<GrandPrixResult>? = emptyList()
) : Comparable<GrandPrix> {
    // Positive when [other] is later than this session; 0 if either date can't be parsed.
    override fun compareTo(other: GrandPrix): Int {
        val otherDate = toOffsetDateTime(other.date)
        val thisDate = toOffsetDateTime(this.date)
        // Equal instants also give 0, so dates at the same moment and dates that can't be parsed
        // compare alike.
        return when {
            otherDate == null || thisDate == null -> 0
            otherDate.isAfter(thisDate) -> 1
            otherDate.isBefore(thisDate) -> -1
            else -> 0
        }
    }
}
