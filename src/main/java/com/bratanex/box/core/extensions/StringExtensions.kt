/*
 * Helpers that allow a search only for non-blank input of three or more characters, and that order
 * version strings part by part.
 */
package com.bratanex.box.core.extensions

import java.util.regex.Pattern

fun String?.shouldPerformSearch(): Boolean = !this.isNullOrBlank() && this.length >= 3

fun String.versionCompareWith(version: String): Int {
    val pattern = Pattern.compile("[^0-9]")
    val otherParts = version.split(pattern)
    val thisParts = this.split(pattern)

    thisParts.forEachIndexed { index, partString ->
        val part = partString.toIntOrNull() ?: return@forEachIndexed
        val otherPart = otherParts.getOrNull(index)?.toIntOrNull() ?: 0
        val result = part.compareTo(otherPart)
        if (result != 0) return result
    }

    // Every numeric part tied, as in "1.2" against "1.2.1", so plain string order decides, which
    // is negative here.
    return this.compareTo(version)
}
