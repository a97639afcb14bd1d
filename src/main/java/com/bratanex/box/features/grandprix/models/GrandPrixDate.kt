/*
 * Holds a grand prix date as nullable numeric parts plus display strings with placeholder
 * defaults. Dates are ordered by year, then month, then day.
 */
package com.bratanex.box.features.grandprix.models

data class GrandPrixDate(
    val dayOfMonth: Int? = null,
    val monthOfYear: Int? = null,
    val year: Int? = null,
    val dayFormatted: String = "??",
    val monthFormatted: String = "???",
    val yearFormatted: String = "????"
) : Comparable<GrandPrixDate> {
    override fun compareTo(other: GrandPrixDate): Int {
        // A part decides the order only when both sides have it and the values differ. A null or
        // equal year falls through to the month check.
        if (this.year != null && other.year != null && this.year != other.year) {
            return when {
                this.year > other.year -> {
                    1
                }
                this.year < other.year -> {
                    -1
                }
                else -> {
                    0
                }
            }
        }
        // Example: with equal years, months 5 and 7 return -1 here, and the days are never looked
        // at.
        if (this.monthOfYear != null && other.monthOfYear != null && this.monthOfYear != other.monthOfYear) {
            return when {
                this.monthOfYear > other.monthOfYear -> {
                    1
                }
                this.monthOfYear < other.monthOfYear -> {
                    -1
                }
                else -> {
                    0
                }
            }
        }
        // If either day is null the dates compare as equal, so a partial date can tie with a full
        // one.
        return if (this.dayOfMonth != null && other.dayOfMonth != null) {
            when {
                this.dayOfMonth > other.dayOfMonth -> {
                    1
                }
                this.dayOfMonth < other.dayOfMonth -> {
                    -1
                }
                else -> {
                    0
                }
            }
        } else 0
    }
}
