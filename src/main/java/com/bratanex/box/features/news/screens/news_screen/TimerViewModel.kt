/*
 * Works out the seconds left until a grand prix race and starts a TimerUseCase countdown with
 * them, exposing the use case's StateFlow to callers. isCountdownActive stops toggleStart from
 * calling toggleTime twice, because a second call would cancel the countdown instead of starting
 * it; resetTimer cancels and clears the flag.
 */
package com.bratanex.box.features.news.screens.news_screen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bratanex.box.core.utils.DateUtils
import com.bratanex.box.features.grandprix.models.GrandPrix
import com.bratanex.box.features.grandprix.models.GrandPrixSessionType
import java.util.Locale
import kotlinx.coroutines.flow.StateFlow

class TimerViewModel : ViewModel() {

    var isCountdownActive = false
    private val timerUseCase = TimerUseCase(viewModelScope)
    private val timerStateFlow: StateFlow<TimerState> = timerUseCase.timerStateFlow

    fun getTimerStateFlow(): StateFlow<TimerState> {
        return timerStateFlow
    }

    fun toggleStart(gp: GrandPrix?) {
        // Takes the first motogp session whose name, upper-cased with Locale.ROOT, maps to RACE.
        val raceDate = gp?.sessions?.motogp?.firstOrNull {
            GrandPrixSessionType.nullableValueOf(
                it.name?.uppercase(Locale.ROOT),
            ) == GrandPrixSessionType.RACE
        }?.date
        // Falls back to the grand prix date when there is no race session date.
        val secondsUntilRace = if (!raceDate.isNullOrEmpty()) {
            DateUtils.getSecondsUntil(raceDate, backOffset = gp?.timeOffset ?: 0)
        } else {
            DateUtils.getSecondsUntil(gp?.date, backOffset = gp?.timeOffset ?: 0)
        }

        // A null result leaves the timer untouched, and the flag stays true after the countdown
        // reaches 0 until resetTimer runs.
        if (secondsUntilRace != null && !isCountdownActive) {
            timerUseCase.toggleTime(secondsUntilRace)
            isCountdownActive = true
        }
    }

    fun resetTimer() {
        if (isCountdownActive) {
            timerUseCase.destroy()
            isCountdownActive = false
        }
    }

}
