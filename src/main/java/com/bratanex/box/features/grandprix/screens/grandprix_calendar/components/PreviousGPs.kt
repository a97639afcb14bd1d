/*
 * Shows a scrollable list of past Grand Prix cards driven by a view model's state flows, with
 * pull-to-refresh, and with an error message and a loading spinner drawn over the list.
 * PreviousGPs gets the view model from Hilt and passes it to BuildPreviousGPs, which collects
 * uiState and isRefreshing so the screen recomposes on each emission. Card callbacks record
 * analytics events, except the sprint lap-to-lap one, and then navigate through the optional
 * NavController by appending path segments to a screen route. A preview renders the same list from
 * mock data with no-op callbacks.
 */
package com.bratanex.box.features.grandprix.screens.grandprix_calendar.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.calrobex.R
import com.bratanex.box.core.navigation.Screen
import com.bratanex.box.core.theme.ui.GuiBratanexInCosmeticsTheme
import com.bratanex.box.core.utils.AnalyticsHelper
import com.bratanex.box.features.grandprix.models.GrandPrixRaceType
import com.bratanex.box.features.grandprix.models.GrandPrixSessionType
import com.bratanex.box.features.grandprix.models.mocks.grandPrixesMock
import com.bratanex.box.features.grandprix.screens.grandprix_calendar.PreviousGPsViewModel
import java.util.Locale

/**
 * The default argument resolves the view model through Hilt, so callers may also pass one in; a
 * null controller turns every navigation call into a no-op through the safe call.
 */
@Composable
fun PreviousGPs(
    controller: NavController?,
    model: PreviousGPsViewModel = hiltViewModel<PreviousGPsViewModel>()
) {
    BuildPreviousGPs(model, controller)
}

/**
 * Takes an already-built view model, so this function does not depend on Hilt itself.
 */
@Composable
fun BuildPreviousGPs(viewModel: PreviousGPsViewModel, controller: NavController?) {

    // collectAsState turns the flow into Compose state, so each new uiState emission recomposes
    // the list, error text and spinner.
    val uiState by viewModel.uiState.collectAsState()
    // isRefreshing drives only the swipe-refresh indicator; the centered spinner below is driven
    // separately by uiState.isLoading.
    val isRefreshing by viewModel.isRefreshing.collectAsState()

    // Remembered so the scroll position survives recomposition when uiState changes.
    val listState = rememberLazyListState()

    // Box draws its children in order, so the error text and spinner declared after the Column are
    // painted on top of the list, centered.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.grey_bratanex)),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            // Refresh Grand Prix
            SwipeRefresh(
                state = rememberSwipeRefreshState(isRefreshing),
                onRefresh = { viewModel.getPreviousGPs() }
            ) {
                // Grand Prix Calendar List
                LazyColumn(
                    contentPadding = PaddingValues(bottom = 20.dp),
                    modifier = Modifier
                        .padding(horizontal = 20.dp)
                        .fillMaxWidth(),
                    state = listState
                ) {
                    // Alert
                    item {
                        // The alert occupies the first list slot, so race i is shown at list
                        // position i + 1.
                        Alert()
                    }

                    // Races
                    items(uiState.grandsPrix.size) { i ->
                        val lapToLapLabel = stringResource(id = R.string.see_lap_to_lap)
                        // Labels are resolved here because stringResource can only be called
                        // during composition, not inside the click lambdas that capture them.
                        val incidencesLabel = stringResource(id = R.string.incidences)
                        val seeResultsLabel = stringResource(id = R.string.see_results)
                        // The race session's display name is the analytics tag for the results
                        // click, while the navigation in that callback carries a qualifying
                        // session id.
                        val sessionTypeName = stringResource(id = GrandPrixSessionType.RACE.stringRes)
                        // Indexing is bounded by the item count read from the same uiState
                        // snapshot.
                        val grandPrix = uiState.grandsPrix[i]
                        // Card and lap-to-lap clicks build routes from the card's id, and a null
                        // id leaves an empty segment; for example, id 42 gives route +
                        // "/42/motoGP". For results, the first motogp session whose uppercased
                        // name maps to QUALIFYING supplies the last segment, or "" if none
                        // matches; for example, id 7 and session "q1" give route +
                        // "/7/MOTOGP/RACE/q1".
                        GrandPrixCard(
                            grandPrix,
                            onCardClick = {
                                if (grandPrix.state == "SUSPENDED"){
                                    // The SUSPENDED check comes first and is case-sensitive, so a
                                    // suspended race with incidents still logs the suspended
                                    // event; the slug uses Locale.ROOT to avoid locale-specific
                                    // case mapping, for example "Qatar" becomes "gp-qatar".
                                    AnalyticsHelper.registerAnalitycsCircuitInfoNavigationSuspendedEvent(
                                        "gp-${(it.name.lowercase(Locale.ROOT))}"
                                    )
                                } else if (grandPrix.hasIncidents == true) {
                                    // Comparing with true sends a null hasIncidents to the else
                                    // branch, which logs "undefined"; whichever branch runs,
                                    // navigation follows.
                                    AnalyticsHelper.registerAnalitycsLinkClickWithTagEvent(
                                        incidencesLabel,
                                        it.name
                                    )
                                } else
                                    AnalyticsHelper.registerAnalitycsLinkClickEventBanner(
                                        "undefined",
                                        it.name
                                    )

                                controller?.navigate(Screen.GrandPrixDetailScreen.route + "/${it.id ?: ""}/motoGP")
                            },
                            onSeeLapToLapClick = {
                                AnalyticsHelper.registerAnalitycsLinkClickEventBanner(
                                    lapToLapLabel,
                                    it.name
                                )
                                controller?.navigate(Screen.GrandPrixLapToLapScreen.route + "/${it.id ?: ""}")
                            },
                            onSeeSprintLapToLapClick = {
                                controller?.navigate(
                                    Screen.GrandPrixLapToLapScreen.route + "/isSprint/${it.id}"
                                )
                            },
                            onSeeResultsClick = {
                                val sessionId = it?.sessions?.motogp?.firstOrNull { session ->
                                    GrandPrixSessionType.nullableValueOf(session.name?.uppercase())  == GrandPrixSessionType.QUALIFYING
                                }?.id ?: ""
                                AnalyticsHelper.registerAnalitycsLinkClickWithoutCTAEvent(
                                    seeResultsLabel,
                                    sessionTypeName
                                )
                                controller?.navigate(
                                    Screen.GrandPrixResultsScreen.route +
                                            "/${it.id ?: ""}/${GrandPrixRaceType.MOTOGP.name}/${GrandPrixSessionType.RACE.name}/${sessionId}"
                                )
                            }
                        )
                    }
                }
            }
        }

        // A blank error string hides the message, and the list stays rendered beneath it when it
        // is shown.
        if (uiState.error.isNotBlank()) {
            Text(
                text = uiState.error,
                color = MaterialTheme.colors.error,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .align(Alignment.Center),
                textAlign = TextAlign.Center
            )
        }

        // Declared last, so the spinner draws above the error text if both are present.
        if (uiState.isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center)
            )
        }
    }
}

@Preview
@Composable
fun PreviousGPsPreview() {
    // Wrapped in the app theme so MaterialTheme colors and typography resolve as they do at
    // runtime.
    GuiBratanexInCosmeticsTheme {
        PreviousGPsMocked()
    }
}

/**
 * Mirrors the real list layout without the background, swipe refresh, error or loading layers. It
 * uses grandPrixesMock and empty callbacks, so no view model or navigation is needed.
 */
@Composable
fun PreviousGPsMocked() {
    LazyColumn(
        contentPadding = PaddingValues(bottom = 20.dp),
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .fillMaxWidth()
    ) {
        // Alert
        item {
            // Kept as the first item so the mocked list matches the real one.
            Alert()
        }

        // Races
        items(grandPrixesMock.size) { i ->
            GrandPrixCard(
                grandPrixesMock[i],
                onCardClick = {},
                onSeeLapToLapClick = {},
                onSeeSprintLapToLapClick = {},
                onSeeResultsClick = {}
            )
        }
    }
}
