package com.bratanex.box.features.grandprix.models

import com.bratanex.box.core.utils.DateUtils.Companion.toOffsetDateTime

/**
 * Orders sessions against GrandPrix values by their date strings.
 */
data class GrandPrixSession(
    val date: String? = "",
    val id: String? = "",
    val name: String? = "",
    val incident: String = "",
    val results: List<GrandPrixResult>? = emptyList()
) : Comparable<GrandPrix> {
    // Positive when [other] is later than this session; 0 if either date can't be parsed.
    override fun compareTo(other: GrandPrix): Int {
        val d0 = toOffsetDateTime(other.date)
        val d1 = toOffsetDateTime(this.date)
        return when {
            // When either date fails to convert, the pair compares as equal instead of throwing.
            d0 == null || d1 == null -> 0
            d0.isAfter(d1) -> 1
            d0.isBefore(d1) -> -1
            else -> 0
        }
    }
}
