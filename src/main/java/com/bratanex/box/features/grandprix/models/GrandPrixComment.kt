/*
 * Models a grand prix comment that orders itself by its creation time, which DateUtils parses
 * again on every comparison.
 */
package com.bratanex.box.features.grandprix.models

import com.bratanex.box.core.utils.DateUtils
import java.time.OffsetDateTime

data class GrandPrixComment(
    val comment: String? = null,
    val createdDate: String? = null,
    val id: String? = null,
    val state: String? = null,
    val type: String? = null,
    val lap: Int? = null
) : Comparable<GrandPrixComment> {

    override fun compareTo(other: GrandPrixComment): Int {
        val otherDate: OffsetDateTime? = DateUtils.toOffsetDateTime(other.createdDate, 0L)
        val thisDate: OffsetDateTime? = DateUtils.toOffsetDateTime(this.createdDate, 0L)

        // Ranks newer comments first: if the other date is later, this one compares greater, so an
        // ascending sort puts the latest comment at the top. A missing or unparsable date on
        // either side compares as equal.
        return otherDate?.let { other ->
            thisDate?.let { thisTime ->
                when {
                    other.isAfter(thisTime) -> 1
                    other.isBefore(thisTime) -> -1
                    else -> 0
                }
            }
        } ?: 0
    }
}
