/*
 * Shows the upcoming Grand Prix list as a pull-to-refresh lazy list driven by a view model's state
 * flows, or a no-upcoming-races view when that list is empty. NextGPs gets the view model from
 * Hilt and hands it to BuildNextGPs, which collects uiState and isRefreshing and renders a banner
 * followed by one GrandPrixCard per entry. Every card callback navigates through the optional
 * NavController by building a route string from ids, and three of the four also record an
 * analytics event. Error text and a loading spinner are drawn over whichever content is showing. A
 * preview variant renders the same layout from mock data with no-op callbacks.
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
import com.bratanex.box.features.grandprix.screens.grandprix_calendar.NextGPsViewModel
import com.bratanex.box.features.rider.screens.rider_detail.components.BuildNoNextGrandsPrix

/**
 * Entry point for the screen; the view model defaults to the Hilt-provided one, and a null
 * controller turns every navigation call below into a no-op through the safe calls.
 */
@Composable
fun NextGPs(
    controller: NavController?,
    model: NextGPsViewModel = hiltViewModel()
) {
    BuildNextGPs(model, controller)
}

@Composable
fun BuildNextGPs(
    viewModel: NextGPsViewModel,
    controller: NavController?
) {

    // collectAsState makes this composable recompose whenever the view model emits a new state or
    // refreshing flag.
    val uiState by viewModel.uiState.collectAsState()
    val isRefreshing by viewModel.isRefreshing.collectAsState()
    // Remembered at the top level of this function rather than inside the list branch, so the
    // scroll position survives the list being swapped for the empty view and back.
    val listState = rememberLazyListState()
    // Pulling to refresh asks the view model to load again; the spinner on the swipe control
    // follows isRefreshing, not this call.
    val onSwipeRefresh = {
        viewModel.getNextGPs()
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = colorResource(id = R.color.grey_bratanex)
            ),
        contentAlignment = Alignment.TopStart
    ) {

        // An empty list shows the placeholder even while loading or after an error, so on the
        // first load the placeholder and the spinner can appear together.
        if (uiState.grandsPrix.isNotEmpty()) {

            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // Rebuilt from the collected isRefreshing value on each recomposition, so the view
                // model alone decides when the refresh indicator stops.
                val swipeRefreshState = rememberSwipeRefreshState(isRefreshing = isRefreshing)

                SwipeRefresh(
                    state = swipeRefreshState,
                    onRefresh = { onSwipeRefresh() }
                ) {
                    LazyColumn(
                        modifier = Modifier
                            .padding(horizontal = 20.dp)
                            .fillMaxWidth(),
                        state = listState,
                        contentPadding = PaddingValues(bottom = 20.dp)
                    ) {
                        // The banner is list item zero, so the card items start at list index one,
                        // while position below still indexes grandsPrix from zero.
                        item {
                            BannerGPCalendar(isNextGP = true)
                        }

                        // The labels are resolved here because stringResource is composable and
                        // cannot be called inside the click lambdas that use them.
                        items(count = uiState.grandsPrix.size) { posistion ->
                            val textLapToLap = stringResource(id = R.string.see_lap_to_lap)
                            val incidences = stringResource(id = R.string.incidences)
                            val seeResults = stringResource(id = R.string.see_results)
                            // Sent as the tag of the "see results" analytics event.
                            val raceSessionLabel = stringResource(
                                id = GrandPrixSessionType.RACE.stringRes
                            )
                            val grandPrix = uiState.grandsPrix[posistion]
                            // The card route is base/id/motoGP, and a null id leaves an empty
                            // segment, for example "base//motoGP".
                            GrandPrixCard(
                                grandPrix = grandPrix,
                                onCardClick = { grandPrixSelected ->
                                    if (grandPrix.state == "SUSPENDED") {
                                        // Only the exact state string SUSPENDED takes this branch;
                                        // a Grand Prix named "Qatar" is logged with the tag
                                        // "gp-qatar".
                                        AnalyticsHelper.registerAnalitycsCircuitInfoNavigationSuspendedEvent(
                                            "gp-${grandPrixSelected.name.lowercase()}"
                                        )
                                    } else if (grandPrix.hasIncidents == true) {
                                        // hasIncidents is nullable, so only an explicit true
                                        // reaches this branch; null or false falls through to the
                                        // "undefined" banner event.
                                        incidences?.let {
                                            AnalyticsHelper.registerAnalitycsLinkClickWithTagEvent(
                                                it,
                                                grandPrixSelected.name
                                            )
                                        }
                                    } else {
                                        AnalyticsHelper.registerAnalitycsLinkClickEventBanner(
                                            "undefined",
                                            grandPrixSelected.name
                                        )
                                    }

                                    controller?.navigate("${Screen.GrandPrixDetailScreen.route}/${grandPrixSelected.id ?: ""}/motoGP")
                                },
                                onSeeLapToLapClick = { gP ->
                                    controller?.navigate("${Screen.GrandPrixLapToLapScreen.route}/${gP.id ?: ""}")
                                    AnalyticsHelper.registerAnalitycsLinkClickEventBanner(
                                        textLapToLap,
                                        gP.name
                                    )
                                },
                                onSeeSprintLapToLapClick = { gPNextGps ->
                                    controller?.navigate(
                                        "${Screen.GrandPrixLapToLapScreen.route}/isSprint/${gPNextGps.id}"
                                    )
                                },
                                onSeeResultsClick = { gP ->
                                    var idSessionQualify = gP.sessions?.motogp?.firstOrNull {
                                        // Takes the first MotoGP session whose upper-cased name
                                        // maps to QUALIFYING; with no match, or with no sessions
                                        // at all, the id is empty and the results route ends in a
                                        // trailing slash.
                                        GrandPrixSessionType.nullableValueOf(
                                            it.name?.uppercase()
                                        ) == GrandPrixSessionType.QUALIFYING
                                    }?.id ?: ""

                                    AnalyticsHelper.registerAnalitycsLinkClickWithoutCTAEvent(
                                        seeResults,
                                        raceSessionLabel
                                    )
                                    controller?.navigate(
                                        "${Screen.GrandPrixResultsScreen.route}/${gP.id ?: ""}/${GrandPrixRaceType.MOTOGP.name}/${GrandPrixSessionType.RACE.name}/$idSessionQualify"
                                    )
                                }
                            )
                        }
                    }
                }
            }
        } else {
            // Also shown when the load failed, with the error text drawn over it.
            BuildNoNextGrandsPrix()
        }

        // Drawn after the content in the same Box, so the message sits centered on top of the list
        // or the placeholder.
        if (uiState.error.isNotBlank()) {
            Text(
                text = uiState.error,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .align(Alignment.Center),
                color = MaterialTheme.colors.error,
                textAlign = TextAlign.Center
            )
        }

        // Declared last, so the spinner sits above both the content and any error text.
        if (uiState.isLoading) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }
}

@Preview(showBackground = true)
@Composable
fun NextGPsPreview() {
    GuiBratanexInCosmeticsTheme {
        // Uses the mocked list, so no view model is needed and the cards do not navigate.
        NextGPsMocked()
    }
}

/**
 * Same banner and card layout as the live list, but with no refresh control, no remembered scroll
 * state and no view model.
 */
@Composable
fun NextGPsMocked() {
    LazyColumn(
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .fillMaxWidth(),
        contentPadding = PaddingValues(bottom = 20.dp)
    ) {
        item {
            BannerGPCalendar(isNextGP = true)
        }

        // Each mock entry becomes a card whose callbacks do nothing, so tapping in the preview
        // neither navigates nor logs.
        items(count = grandPrixesMock.size) { position ->
            GrandPrixCard(
                grandPrix = grandPrixesMock[position],
                onCardClick = {},
                onSeeLapToLapClick = {},
                onSeeSprintLapToLapClick = {},
                onSeeResultsClick = {}
            )
        }
    }
}
