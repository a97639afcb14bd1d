/*
 * Holds one news item whose fields are all nullable with defaults, and orders items by creation
 * date, parsing both dates through DateUtils.toOffsetDateTime with 0L as its second argument.
 */
package com.bratanex.box.features.news.models

import com.bratanex.box.core.utils.DateUtils

data class New(
    val id: String? = "",
    val category: String? = "",
    val createdDate: String? = "",
    @JvmField val featured: Boolean? = false,
    val imageUrl: String? = "",
    val title: String? = "",
    val url: String? = "",
    val promotionId: String? = "",
) : Comparable<New> {
    // Newer items sort first; unparsable dates compare as equal
    override fun compareTo(other: New): Int {
        val otherItem = DateUtils.toOffsetDateTime(other.createdDate, 0L)
        val currentItem = DateUtils.toOffsetDateTime(createdDate, 0L)

        return when {
            otherItem != null && currentItem != null -> {
                when {
                    // For example, if the other item was created at 11:00 and this one at 10:00,
                    // the result is 1, so in an ascending sort this item comes after the other
                    // one.
                    otherItem.isAfter(currentItem) -> 1
                    otherItem.isBefore(currentItem) -> -1
                    else -> 0
                }
            }
            else -> 0
        }
    }
}
