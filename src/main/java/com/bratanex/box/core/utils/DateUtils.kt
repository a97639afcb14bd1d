/*
 * Converts timestamp strings in the "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" form into device-local values:
 * time objects, Spanish display text, countdown seconds, same-day and range checks. Most methods
 * go through getZonedDateTime, which reads the string as a wall time and moves it into the
 * device's default zone. The public methods catch every exception and return a fallback instead:
 * null, an empty string, false or an empty GrandPrixDate. No state is kept apart from the fixed
 * Spanish locale used for month names.
 */
package com.bratanex.box.core.utils

import com.bratanex.box.features.grandprix.models.GrandPrixDate
import java.time.Instant
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale
import java.util.concurrent.TimeUnit

class DateUtils {
    companion object {
        private val spanishLocale = Locale("es", "ES")
        /**
         * The 'Z' in the pattern is only a literal, so the text is parsed without a zone.
         * backOffset hours are added and the same hours are then used as the offset, so the two
         * cancel. For example, 10:00 with backOffset 2 becomes 12:00+02:00, which is still 10:00
         * UTC, and is then shown in the device zone. Null or unparseable text returns null.
         */
        private fun getZonedDateTime(strDateWithOffset: String? = null, backOffset: Long? = null): ZonedDateTime? =
            try {
                LocalDateTime
                    .parse(
                        strDateWithOffset, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                    )
                    .plusHours(backOffset ?: 0)
                    .atOffset(ZoneOffset.ofHours(backOffset?.toInt() ?: 0))
                    .toZonedDateTime()
                    .withZoneSameInstant(ZoneId.systemDefault())
            } catch (e: Exception) {
                null
            }

        fun toOffsetDateTime(strDateWithOffset: String? = null, backOffset: Long? = null): OffsetDateTime? = try {
            getZonedDateTime(strDateWithOffset, backOffset)?.toOffsetDateTime()
        } catch (e: Exception) {
            null
        }

        fun getTodayOffsetDateTime(): OffsetDateTime = OffsetDateTime.now()

        /**
         * A null time makes format throw, so a bad input gives "" rather than an exception. The
         * output has a two-digit day, the full Spanish month name, then hours and minutes.
         */
        fun toSessionDate(strDateWithOffset: String? = null, backOffset: Long? = null): String = try {
            val zoneDateTime = getZonedDateTime(strDateWithOffset, backOffset)?.toLocalDateTime()
            DateTimeFormatter.ofPattern("dd/MMMM - HH:mm", spanishLocale).format(zoneDateTime)
        } catch (e: Exception) {
            ""
        }

        fun getSecondsUntil(strDateWithOffset: String? = null, backOffset: Long? = null): Long? = try {
            // The offset is added in seconds, so a +05:30 zone shifts the event by 5 hours 30 minutes.
            val offsetToAdd = getTodayOffsetDateTime().offset!!.totalSeconds.toLong()
            // Whole hours only, so +05:30 gives 5. This value is later passed to toOffsetDateTime
            // as backOffset.
            val offsetToHours = TimeUnit.SECONDS.toHours(offsetToAdd)
            val eventDate = LocalDateTime.parse(
                strDateWithOffset, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            )?.plusSeconds(offsetToAdd)
            val currentDate = getTodayOffsetDateTime().toLocalDateTime()
            var secondsUntil = ChronoUnit.SECONDS.between(currentDate, eventDate)
            val daysUntil = TimeUnit.SECONDS.toDays(secondsUntil)
            // Once the event is at least 86400 seconds away, the count is replaced by whole
            // calendar days plus one, minus a minute. For an event two calendar days ahead, that
            // is 3 × 86400 − 60 = 259140.
            if (daysUntil > 0) {
                val eventOffset = toOffsetDateTime(strDateWithOffset, offsetToHours)
                secondsUntil = TimeUnit.DAYS.toSeconds(ChronoUnit.DAYS.between(currentDate.toLocalDate(), (eventOffset?.toLocalDateTime() ?: currentDate).toLocalDate()) + 1) - 60
            }
            secondsUntil
        } catch (e: Exception) {
            null
        }

        /**
         * Null or unparseable input gives false, not an exception.
         */
        fun isToday(strDateWithOffset: String? = null, backOffset: Long? = null): Boolean = try {
            val offsetToAdd = getTodayOffsetDateTime().offset!!.totalSeconds.toLong()
            val eventDate = LocalDateTime.parse(
                strDateWithOffset, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            )?.plusSeconds(offsetToAdd)
            val currentDate = getTodayOffsetDateTime().toLocalDateTime()
            // DAYS.between on the calendar dates, so this is true only when the event falls on
            // the same calendar day as now.
            val daysUntil = ChronoUnit.DAYS.between(currentDate.toLocalDate(), eventDate?.toLocalDate())
            daysUntil == 0L
        } catch (e: Exception) {
            false
        }

        /**
         * The Spanish month name is cut to three letters and upper-cased, so "marzo" becomes
         * "MAR". The numeric fields are read from the same local time, and any failure returns a
         * default GrandPrixDate.
         */
        fun toGrandPrixDate(strDateWithOffset: String? = null, backOffset: Long? = null): GrandPrixDate = try {
            val zoneDateTimeFormatter = DateTimeFormatter.ofPattern("dd/MMMM/uuuu", spanishLocale)
            val zoneDateTime = toOffsetDateTime(strDateWithOffset, backOffset)?.toLocalDateTime()
            val separatedDate = zoneDateTimeFormatter.format(zoneDateTime).split("/")
            val namedDay = separatedDate[0]
            val namedMonth =separatedDate[1].take(3).uppercase()
            val namedYear = separatedDate[2]
            val numberDay = zoneDateTime?.dayOfMonth
            val numberMonth = zoneDateTime?.monthValue
            val numberYear = zoneDateTime?.year
            GrandPrixDate(numberDay, numberMonth, numberYear, namedDay, namedMonth, namedYear)
        } catch (e: Exception) {
            GrandPrixDate()
        }

        /**
         * Parses both bounds with no backOffset and compares them against the device's current
         * local time.
         */
        fun isWithinRange(strStartZonedDateTime: String?, strEndZonedDateTime: String?): Boolean {
            val startZonedDateTime = getZonedDateTime(strStartZonedDateTime)?.toLocalDateTime()
            val endZonedDateTime = getZonedDateTime(strEndZonedDateTime)?.toLocalDateTime()
            return DateUtils.isWithinRange(
                LocalDateTime.now(), startZonedDateTime, endZonedDateTime
            )
        }

        /**
         * The start is inclusive and the end is exclusive. A null for any of the three values
         * gives false.
         */
        fun isWithinRange(
            currentDateTime: LocalDateTime?,
            startZonedDateTime: LocalDateTime?,
            endZonedDateTime: LocalDateTime?
        ): Boolean = currentDateTime != null
                && startZonedDateTime != null
                && endZonedDateTime != null
                && !currentDateTime.isBefore(startZonedDateTime)
                && currentDateTime.isBefore(endZonedDateTime)

        /**
         * Gives text such as "05 de marzo", or "" when the input can't be parsed.
         */
        fun toPromotionDate(strDateWithOffset: String? = null, backOffset: Long? = null): String = try {
            val zoneDateTime = getZonedDateTime(strDateWithOffset, backOffset)?.toLocalDateTime()
            DateTimeFormatter.ofPattern("dd 'de' MMMM", spanishLocale).format(zoneDateTime)
        } catch (e: Exception) {
            ""
        }

        /**
         * Epoch milliseconds become wall-clock time in the device's default zone.
         */
        fun convertToLocalDateTime(millis: Long): LocalDateTime {
            val instant = Instant.ofEpochMilli(millis)
            return instant.atZone(ZoneId.systemDefault()).toLocalDateTime()
        }
    }
}
