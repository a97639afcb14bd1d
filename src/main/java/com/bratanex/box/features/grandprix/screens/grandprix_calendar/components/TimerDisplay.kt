package com.bratanex.box.features.grandprix.screens.grandprix_calendar.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.bratanex.box.core.theme.ui.robotoTypography
import com.bratanex.box.features.news.screens.news_screen.TimerState

/**
 * The countdown that follows the lap-to-lap label, e.g. " - Quedan 01:02:05"; a stopped timer
 * shows nothing.
 */
@Composable
fun TimerDisplay(timerState: TimerState) {
    Text(
        text = timerState.getDisplayTime(timerState.remainingSeconds),
        fontWeight = FontWeight.W400,
        style = robotoTypography.subtitle1
    )
}
