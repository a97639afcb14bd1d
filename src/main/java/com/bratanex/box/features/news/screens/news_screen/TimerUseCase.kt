/*
 * Runs a per-second countdown in the given scope and publishes each remaining-seconds value as a
 * TimerState on a StateFlow. toggleTime either launches a coroutine that collects initTimer into
 * that flow or cancels the running one, while destroy always cancels. The job field is the only
 * state kept between calls.
 */
package com.bratanex.box.features.news.screens.news_screen

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform

class TimerUseCase(private val timerScope: CoroutineScope) {
    private var job: Job? = null

    private val _timerStateFlow = MutableStateFlow(TimerState())
    val timerStateFlow: StateFlow<TimerState> = _timerStateFlow

    // Cancels a running countdown, otherwise starts a new one.
    fun toggleTime(totalSeconds: Long) {
        // This is true for a null job as well as a finished one, so both cases start a new
        // countdown.
        job = if (job?.isCompleted != false) {
            timerScope.launch {
                // With totalSeconds = 3 the flow emits 3 at once, then 2, 1 and 0 a second apart;
                // with 0 the range is empty and only 0 is emitted.
                initTimer(
                    totalSeconds = totalSeconds,
                    onTick = { seconds -> TimerState(seconds) }
                ).onCompletion {
                    _timerStateFlow.emit(TimerState())
                }.collect { timerState ->
                    _timerStateFlow.emit(timerState)
                }
            }
        } else {
            job?.cancel()
            null
        }
    }

    fun destroy() {
        job?.cancel()
        job = null
    }


    // Emits totalSeconds right away, then counts down to 0 once per second.
    private fun <DisplayState> initTimer(
        totalSeconds: Long,
        onTick: (Long) -> DisplayState
    ): Flow<DisplayState> = (totalSeconds - 1 downTo 0)
        .asFlow()
        .onEach { delay(1_000) }
        .onStart { emit(totalSeconds) }
        .conflate()
        .transform { value -> emit(onTick(value)) }
}
