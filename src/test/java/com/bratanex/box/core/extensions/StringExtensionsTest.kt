/*
 * Shows that versionCompareWith compares parts as numbers, not as text: 10 beats 9, a shorter
 * version can still win, equal versions give 0, and older versions never give 1.
 */
package com.bratanex.box.core.extensions

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

/** The comparison AppVersionChecker rests on: only a newer remote version gives 1. */
class StringExtensionsTest {
    @Test
    fun versionComparison() {
        assertEquals(1, "1.10.0".versionCompareWith("1.9.3"))
        assertEquals(1, "2.0".versionCompareWith("1.9.9"))
        assertEquals(0, "1.0.0".versionCompareWith("1.0.0"))
        assertNotEquals(1, "1.0.0".versionCompareWith("1.0.1"))
        assertNotEquals(1, "0.9.0".versionCompareWith("1.0.0"))
    }
}
