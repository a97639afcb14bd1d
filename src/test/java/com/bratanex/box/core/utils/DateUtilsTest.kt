package com.bratanex.box.core.utils

import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The Grand Prix countdown and the race of the day rest on these; dates are given in UTC. */
class DateUtilsTest {

    private val zone = TimeZone.getDefault()

    @After
    fun tearDown() = TimeZone.setDefault(zone)

    @Test
    fun countdownTakesTheWholeZoneOffsetAndTheYear() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"))
        val now = LocalDateTime.now(ZoneOffset.UTC)

        assertEquals(7200.0, DateUtils.getSecondsUntil(text(now.plusHours(2)))!!.toDouble(), 5.0)
        assertTrue(DateUtils.getSecondsUntil(text(now.plusDays(400)))!! > TimeUnit.DAYS.toSeconds(400))
    }

    @Test
    fun aRaceEarlyTomorrowIsNotToday() {
        // A zone where it is now 22:xx, so three hours ahead is tomorrow's small hours.
        val now = LocalDateTime.now(ZoneOffset.UTC)
        val hours = Math.floorMod(22 - now.hour, 24)
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(if (hours > 14) hours - 24 else hours)))

        assertFalse(DateUtils.isToday(text(now.plusHours(3))))
        assertTrue(DateUtils.isToday(text(now)))
    }

    private fun text(date: LocalDateTime): String = date.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"))
}
