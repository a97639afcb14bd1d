/*
 * Formats a remaining-seconds count as a Spanish countdown suffix, showing whole days when at
 * least one day remains and otherwise hours, minutes and seconds. The method reads its argument,
 * not the remainingSeconds property.
 */
package com.bratanex.box.features.news.screens.news_screen

import java.util.concurrent.TimeUnit

data class TimerState(
    val remainingSeconds: Long? = null,
    val textWhenStopped: String = "00"
) {
    /**
     * A null argument returns an empty string.
     */
    fun getDisplayTime(remainingSeconds: Long?) : String {
        var stringTime = ""
        remainingSeconds?.let { seconds ->
            val days = TimeUnit.SECONDS.toDays(seconds)
            // For example, 90000 seconds is 1 day, giving " - Quedan 1 días".
            if (days > 0) {
                stringTime = " - Quedan $days días"
            } else {
                val hours = TimeUnit.SECONDS.toHours(seconds)
                val minutes = TimeUnit.SECONDS.toMinutes(seconds)
                val seconds = TimeUnit.SECONDS.toSeconds(seconds)

                // For example, 3725 seconds gives hours 1, minutes 62 and seconds 3725, which
                // reduce to 1, 2 and 5, so the result is " - Quedan 01:02:05".
                val updatedHours = hours - (days * 24)
                val updatedMinutes = minutes - hours * 60
                val updatedSeconds = seconds - minutes * 60
                stringTime = " - Quedan %02d:%02d:%02d".format(updatedHours, updatedMinutes, updatedSeconds)
            }
        }
        return stringTime
    }
}
