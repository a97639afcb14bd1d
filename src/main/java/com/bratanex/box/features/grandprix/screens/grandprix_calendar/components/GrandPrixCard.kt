/*
 * Draws one Grand Prix as a tappable rounded card whose content depends on the race's state
 * string. The header row and the period-and-circuit line are always drawn. A state label from
 * stateLabel follows when the caller asks for it, or when the race is live, suspended or has
 * incidents. One when block then picks the action area: a lap-to-lap button while live, results
 * and lap-to-lap once finished, or a disabled countdown button driven by the caller's TimerState.
 * CardButton gives the action buttons their shared height, shape and colors.
 */
package com.bratanex.box.features.grandprix.screens.grandprix_calendar.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.bratanex.box.core.theme.ui.robotoTypography
import com.bratanex.box.core.utils.SVGLoader
import com.bratanex.box.features.grandprix.models.GrandPrix
import com.bratanex.box.features.news.screens.news_screen.TimerState
import com.calrobex.R

/**
 * One Grand Prix of a list (calendar, news, rider): name, dates and circuit, its state, and the
 * actions its state allows. While the race runs it offers the lap-to-lap (the sprint one while the
 * sprint is live); once finished, the results and the race's lap-to-lap; before it, the countdown
 * of [state]. A tap on the card goes to [onCardClick]; [allowsNavigation] shows the arrow that
 * tells so.
 */
@Composable
fun GrandPrixCard(
    grandPrix: GrandPrix,
    showStateIcon: Boolean = false,
    state: TimerState? = null,
    allowsNavigation: Boolean = true,
    existsResults: Boolean = true,
    onCardClick: (GrandPrix) -> Unit = {},
    onSeeLapToLapClick: (GrandPrix) -> Unit = {},
    onSeeSprintLapToLapClick: (GrandPrix) -> Unit = {},
    onSeeResultsClick: (GrandPrix) -> Unit = {},
) {
    // Read once and compared with "DURING", "SUSPENDED", "FINISHED" and "AFTER". Any other value
    // gets no label of its own and can reach only the countdown branch.
    val gpState = grandPrix.state
    // The first padding lies outside the background, so it leaves a 10dp gap above the card.
    // Because clickable comes after the background and before the inner padding, the whole rounded
    // area, padding included, reacts to a tap.
    Column(
        modifier = Modifier
            .padding(top = 10.dp)
            .fillMaxWidth()
            .background(colorResource(R.color.gp_card_background), RoundedCornerShape(10.dp))
            .clickable { onCardClick(grandPrix) }
            .padding(horizontal = 20.dp, vertical = 16.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The flag and its spacer are drawn together, so without a URL the name starts at the
            // left edge with no empty gap.
            if (!grandPrix.flagUrl.isNullOrEmpty()) {
                Image(
                    painter = SVGLoader.getSVGLoader(grandPrix.flagUrl, LocalContext.current),
                    contentDescription = null,
                    modifier = Modifier
                        .width(24.dp)
                        .height(16.dp)
                )
                Spacer(Modifier.width(10.dp))
            }
            // weight(1f) gives the name whatever width is left, which keeps the arrow at the end
            // of the row. A long name is cut to one line with an ellipsis.
            Text(
                text = "GP de ${grandPrix.name}",
                modifier = Modifier.weight(1f),
                color = colorResource(R.color.grandprix_session_title),
                fontWeight = FontWeight.Medium,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = robotoTypography.h6
            )
            if (allowsNavigation) {
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_right),
                    contentDescription = null,
                    modifier = Modifier
                        .width(8.dp)
                        .height(15.dp),
                    tint = colorResource(R.color.orange_bratanex)
                )
            }
        }
        Spacer(Modifier.height(6.dp))
        // Empty or null parts are dropped before joining, so the separator appears only between
        // two real values. For example, period "3-5 Mar" with no circuit gives just "3-5 Mar"; if
        // both are missing the text is empty.
        Text(
            text = listOfNotNull(
                grandPrix.period.ifEmpty { null },
                grandPrix.circuit?.name?.ifEmpty { null }
            ).joinToString(" · "),
            color = colorResource(R.color.grandprix_classification_label),
            fontWeight = FontWeight.W400,
            style = robotoTypography.subtitle2
        )
        // Live, suspended and incident states show their label even when showStateIcon is false.
        // With showStateIcon true and a state that has no label, stateLabel returns null and
        // neither the spacer nor the text is drawn.
        if (showStateIcon || gpState == "DURING" || gpState == "SUSPENDED" || grandPrix.hasIncidents == true) {
            stateLabel(grandPrix)?.let { label ->
                Spacer(Modifier.height(8.dp))
                // Suspended races and races with incidents use the incident color; live and
                // finished labels use orange.
                Text(
                    text = label,
                    color = colorResource(
                        if (gpState == "SUSPENDED" || grandPrix.hasIncidents == true) R.color.session_incident_label
                        else R.color.orange_bratanex
                    ),
                    fontWeight = FontWeight.Medium,
                    style = robotoTypography.subtitle1
                )
            }
        }

        when {
            // The when takes only the first matching branch. A suspended race matches none of
            // them, so it shows no action at all.
            gpState == "DURING" -> {
                Spacer(Modifier.height(12.dp))
                // A null isSprintLive counts as false, so the race lap-to-lap is offered.
                if (grandPrix.isSprintLive == true) {
                    CardButton(stringResource(R.string.sprint_lap_to_lap)) { onSeeSprintLapToLapClick(grandPrix) }
                } else {
                    CardButton(stringResource(R.string.see_lap_to_lap)) { onSeeLapToLapClick(grandPrix) }
                }
            }

            // "FINISHED" and "AFTER" are handled alike.
            gpState == "FINISHED" || gpState == "AFTER" -> {
                Spacer(Modifier.height(12.dp))
                Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                    // Without results, only the lap-to-lap button stays, and its weight lets it
                    // fill the whole row.
                    if (existsResults) {
                        CardButton(stringResource(R.string.see_results), modifier = Modifier.weight(1f)) {
                            onSeeResultsClick(grandPrix)
                        }
                    }
                    CardButton(stringResource(R.string.see_lap_to_lap), Modifier.weight(1f)) { onSeeLapToLapClick(grandPrix) }
                }
            }

            // The live and finished branches come first, so a timer passed for those states is
            // ignored. Because this condition is true only when state is non-null, LapToLapContent
            // below receives a non-null state.
            gpState != "SUSPENDED" && state?.remainingSeconds != null -> {
                // Before the race: the lap-to-lap opens with it, so the button counts down to it.
                Spacer(Modifier.height(12.dp))
                // Disabled, so the button only displays the countdown and cannot be pressed.
                Button(
                    onClick = EmptyClick,
                    enabled = false,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(40.dp),
                    shape = RoundedCornerShape(8.dp)
                ) {
                    LapToLapContent(state)
                }
            }
        }
    }
}

/**
 * The state line of the card, or null when the state says nothing to the user.
 */
private fun stateLabel(grandPrix: GrandPrix): String? = when {
    // The order sets priority. A live race with incidents shows "Incidencias", and a suspended
    // race shows "Suspendido" even when it also has incidents.
    grandPrix.state == "SUSPENDED" -> "Suspendido"
    grandPrix.hasIncidents == true -> "Incidencias"
    grandPrix.state == "DURING" -> "En directo"
    grandPrix.state == "FINISHED" || grandPrix.state == "AFTER" -> "Finalizado"
    else -> null
}

/**
 * A modifier passed in replaces the fillMaxWidth default rather than adding to it. The 40dp height
 * is always appended.
 */
@Composable
private fun CardButton(text: String, modifier: Modifier = Modifier.fillMaxWidth(), onClick: () -> Unit) {
    Button(
        onClick = onClick,
        modifier = modifier.height(40.dp),
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colorResource(R.color.circuit_detail_resultsbutton),
            contentColor = colorResource(R.color.white)
        )
    ) {
        Text(text = text, fontWeight = FontWeight.W400, style = robotoTypography.subtitle1, maxLines = 1)
    }
}
