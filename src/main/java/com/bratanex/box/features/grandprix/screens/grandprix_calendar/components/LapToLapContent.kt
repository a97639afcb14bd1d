/*
 * Draws the centred lap-to-lap label with a clock icon, and then the timer driven by the given
 * TimerState. It is an extension on RowScope, so it can only be called inside a Row, but it lays
 * out its own inner Row that fills the full width.
 */
package com.bratanex.box.features.grandprix.screens.grandprix_calendar.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.calrobex.R
import com.bratanex.box.core.theme.ui.robotoTypography
import com.bratanex.box.features.news.screens.news_screen.TimerState

@Composable
internal fun RowScope.LapToLapContent(
    timerState: TimerState,
) {
    // The inner Row centres its children both ways, so the group stays in the middle of the parent
    // row.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon uses the standard button icon size. Its null contentDescription means screen
        // readers skip it, and the text next to it carries the meaning.
        Icon(
            painter = painterResource(id = R.drawable.ic_clock),
            contentDescription = null,
            modifier = Modifier.size(ButtonDefaults.IconSize)
        )
        // The standard button icon gap keeps the spacing the same as a Material button that has an
        // icon.
        Spacer(Modifier.size(ButtonDefaults.IconSpacing))
        Text(
            text = stringResource(R.string.lap_to_lap),
            fontWeight = FontWeight.W400,
            style = robotoTypography.subtitle1
        )
        // The timer comes last, so it sits right after the label inside the centred group.
        TimerDisplay(timerState)
    }
}
