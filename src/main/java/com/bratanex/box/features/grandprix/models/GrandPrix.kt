/*
 * Holds one grand prix event's data and makes events comparable by date, with each date read
 * through DateUtils together with its time offset.
 */
package com.bratanex.box.features.grandprix.models

import com.bratanex.box.core.utils.DateUtils
import com.bratanex.box.features.circuit.models.Circuit

data class GrandPrix(
    val circuit: Circuit? = null,
    val country: String? = "",
    val date: String? = "",
    val id: String? = "",
    val name: String = "",
    val period: String = "",
    val timeOffset: Long? = 0,
    @JvmField val isLive: Boolean? = false,
    val sessions: GrandPrixSessions? = null,
    var state: String? = "",
    var curiosities: List<GrandPrixCuriosity>? = emptyList(),
    var details: GrandPrixDetails? = null,
    var reason: String? = null,
    @JvmField val hasIncidents: Boolean? = false,
    val imageUrl: String? = "",
    @JvmField val isSprintLive: Boolean? = false,
    val flagUrl: String? = ""
) : Comparable<GrandPrix> {
    override fun compareTo(other: GrandPrix): Int {
        // A null timeOffset is passed as 0. When the other event's date is later, this one
        // compares as greater, so an ascending sort lists later events first; for example, a race
        // dated later than this one yields 1.
        val otherDate =
            DateUtils.toOffsetDateTime(other.date, other.timeOffset ?: 0)
        val thisDate =
            DateUtils.toOffsetDateTime(date, timeOffset ?: 0)
        // If either date comes back null, the pair compares as 0 and neither is ordered before the
        // other.
        return if (otherDate != null && thisDate != null) {
            when {
                otherDate.isAfter(thisDate) -> 1
                otherDate.isBefore(thisDate) -> -1
                else -> 0
            }
        } else 0
    }
}
