/*
 * Shows a rider's next grand prix section as a Compose list on a grey background. NextGrandPrix
 * only wraps BuildNextGrandPrix. That function uses the championship state and the grand prix id
 * to choose between two layouts: a GrandPrixCard followed by a pager of the rider's curiosities,
 * or a placeholder saying there are no grand prix until next season. The card callbacks log events
 * through AnalyticsHelper and build navigation route strings from the grand prix id and its
 * session list. Two previews show an empty theme and a layout fed from mock data.
 */
package com.bratanex.box.features.rider.screens.rider_detail.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.rememberPagerState
import com.calrobex.R
import com.bratanex.box.core.navigation.Screen
import com.bratanex.box.core.theme.ui.GuiBratanexInCosmeticsTheme
import com.bratanex.box.core.theme.ui.bratanexTypography
import com.bratanex.box.core.theme.ui.robotoTypography
import com.bratanex.box.core.utils.AnalyticsHelper
import com.bratanex.box.features.championship.models.Championship
import com.bratanex.box.features.championship.models.mocks.championshipMock
import com.bratanex.box.features.grandprix.models.GrandPrix
import com.bratanex.box.features.grandprix.models.GrandPrixRaceType
import com.bratanex.box.features.grandprix.models.GrandPrixSessionType
import com.bratanex.box.features.grandprix.models.mocks.grandPrixesMock
import com.bratanex.box.features.grandprix.screens.grandprix_calendar.components.GrandPrixCard
import com.bratanex.box.features.rider.models.Rider
import com.bratanex.box.features.rider.models.RiderCuriosity
import com.bratanex.box.features.rider.models.mocks.ridersMock
import java.util.regex.Pattern

/**
 * Fills the available space with the grey background and delegates all content. The navController
 * may be null; every navigate call below uses a safe call, so clicks still log analytics but do
 * not navigate.
 */
@Composable
fun NextGrandPrix(
    rider: Rider?,
    grandPrix: GrandPrix?,
    championship: Championship,
    navController: NavController?,
) {
    Box(
        Modifier
            .fillMaxSize()
            .background(color = colorResource(id = R.color.grey_bratanex)),
    ) {
        BuildNextGrandPrix(rider, grandPrix, championship, navController)
    }
}

@Composable
fun BuildNextGrandPrix(
    rider: Rider?,
    grandPrix: GrandPrix?,
    championship: Championship,
    navController: NavController?,
) {
    LazyColumn(
        Modifier
            .fillMaxWidth()
            .background(color = colorResource(id = R.color.grey_bratanex)),
    ) {
        // Only the exact strings "READY_TO_START" and "DURING" can show a card. Any other state
        // falls to the placeholder, whatever grandPrix holds; for example, a state of "FINISHED"
        // shows the placeholder even when a grand prix with an id is passed.
        when (championship.state) {
            "READY_TO_START",
            "DURING",
            -> {
                // A grand prix whose id is null or empty is treated as absent and shows the
                // placeholder. The rider pager is only reached when a card is shown, so the
                // curiosities never appear without a card.
                if (grandPrix != null && !grandPrix.id.isNullOrEmpty()) {
                    item {
                        // Grand prix card
                        BuildNextGrandPrixCard(grandPrix, navController)
                    }

                    // A null rider just drops the pager item and leaves the card alone in the
                    // list.
                    if (rider != null) {
                        item {
                            BuildRiderCuriosityPager(rider)
                        }
                    }
                } else {
                    item {
                        // No next grandprix warning
                        BuildNoNextGrandsPrix()
                    }
                }
            }

            else -> {
                item {
                    // No next grandprix warning
                    BuildNoNextGrandsPrix()
                }
            }
        }
    }
}

/**
 * Takes no input: a centred 80dp calendar icon and a fixed two-line message, with 100dp of padding
 * above and below so the block sits well inside the list.
 */
@Composable
fun BuildNoNextGrandsPrix() {
    Column(
        Modifier
            .fillMaxSize()
            .padding(vertical = 100.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_calendar_color),
            contentDescription = null,
            modifier = Modifier
                .height(80.dp)
                .width(80.dp),
            alignment = Alignment.Center,
        )

        Spacer(modifier = Modifier.height(25.dp))

        Text(
            text = "No hay Grandes Premios hasta\nla próxima temporada.",
            color = colorResource(R.color.circuit_detail_title),
            textAlign = TextAlign.Center,
            style = robotoTypography.body2,
        )
    }
}

@Composable
fun BuildNextGrandPrixCard(grandPrix: GrandPrix, navController: NavController?) {
    // These strings are resolved here, during composition, because stringResource is composable
    // and cannot be called from inside the click lambdas below.
    val seeLapToLapText = stringResource(id = R.string.see_lap_to_lap)
    val incidenceText = stringResource(id = R.string.incidences)
    val seeResultsText = stringResource(id = R.string.see_results)
    val raceSessionText = stringResource(id = GrandPrixSessionType.RACE.stringRes)

    Box(Modifier.padding(horizontal = 20.dp)) {
        // In onSeeLapToLapClick a null id becomes an empty last path segment. In
        // onSeeSprintLapToLapClick it is put into the route string as it stands.
        GrandPrixCard(
            grandPrix = grandPrix,
            onCardClick = { gp ->
                if (gp.state == "SUSPENDED") {
                    // Branch order decides the event. A SUSPENDED grand prix logs the suspended
                    // event even if it also has incidents. The tag is "gp-" plus the lowercased
                    // name, so a name of "Jerez" gives "gp-jerez".
                    AnalyticsHelper.registerAnalitycsCircuitInfoNavigationSuspendedEvent("gp-${grandPrix.name.lowercase()}")
                } else if (gp.hasIncidents == true) {
                    // hasIncidents is compared with true, so a null value counts as no incidents
                    // and falls through to the next branch.
                    AnalyticsHelper.registerAnalitycsLinkClickWithTagEvent(incidenceText, grandPrix.name)
                } else {
                    // When the grand prix is neither suspended nor flagged with incidents, the
                    // banner event is logged with the literal label "undefined".
                    AnalyticsHelper.registerAnalitycsLinkClickEventBanner("undefined", grandPrix.name)
                }
            },
            onSeeLapToLapClick = { grandPrix ->
                AnalyticsHelper.registerAnalitycsLinkClickEventBanner(seeLapToLapText, grandPrix.name)
                navController?.navigate("${Screen.GrandPrixLapToLapScreen.route}/${grandPrix.id ?: ""}")
            },
            onSeeSprintLapToLapClick = { grandPrix ->
                navController?.navigate(
                    "${Screen.GrandPrixLapToLapScreen.route}/isSprint/${grandPrix.id}",
                )
            },
            onSeeResultsClick = { grandPrix ->
                val qualifySessionId = grandPrix
                    .sessions
                    ?.motogp
                    ?.find {
                        // The qualifying session is the first MotoGP session whose uppercased name
                        // maps to QUALIFYING. If the session lists are missing, nothing matches or
                        // the match has a null id, the last route segment is empty. For grand prix
                        // id "42" and qualifying id "q7", the route is the results route followed
                        // by "/42/MOTOGP/RACE/q7"; without a match it ends in "/RACE/".
                        GrandPrixSessionType.nullableValueOf(it.name?.uppercase()) == GrandPrixSessionType.QUALIFYING
                    }
                    ?.id ?: ""

                AnalyticsHelper.registerAnalitycsLinkClickWithoutCTAEvent(seeResultsText, raceSessionText)
                navController?.navigate(
                    "${Screen.GrandPrixResultsScreen.route}/" +
                        "${grandPrix.id ?: ""}/" +
                        "${GrandPrixRaceType.MOTOGP.name}/" +
                        "${GrandPrixSessionType.RACE.name}/" +
                        qualifySessionId,
                )
            },
        )
    }
}

/**
 * Emits nothing when the rider has no curiosities; a null list counts as empty. Otherwise it emits
 * a heading, a pager with one card per curiosity and a dot indicator. The pager and the indicator
 * share one pagerState, so the highlighted dot follows the visible page.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun BuildRiderCuriosityPager(rider: Rider) {
    val curiosities = rider.curiosities.orEmpty()
    if (curiosities.isNotEmpty()) {
        val pagerState = rememberPagerState()
        // Keeps only the first word of the name. "Marc Marquez" becomes "Marc". A null or blank
        // name trims to an empty string, and splitting it yields a single empty element, so index
        // 0 does not throw; the heading then starts with a space.
        val riderName = rider.name.orEmpty().trim().split(Pattern.compile("\\s+"))[0]

        Text(
            text = "$riderName en este circuito...",
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 20.dp),
            color = colorResource(R.color.circuit_detail_title),
            fontWeight = FontWeight.Medium,
            style = robotoTypography.h6,
        )

        // count is the list size, so every page index is valid for curiosities[page]. The end
        // padding is larger than the start padding, which leaves room for the next card to show at
        // the right edge.
        HorizontalPager(
            count = curiosities.size,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            state = pagerState,
            reverseLayout = false,
            itemSpacing = 10.dp,
            contentPadding = PaddingValues(start = 18.dp, end = 60.dp),
            verticalAlignment = Alignment.Top,
        ) { page ->
            CuriosityPagerItem(riderCuriosity = curiosities[page])
        }

        // wrapContentWidth centres the dots inside the full-width row instead of stretching them
        // across it.
        HorizontalPagerIndicator(
            pagerState = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentWidth(Alignment.CenterHorizontally)
                .padding(16.dp),
            activeColor = colorResource(R.color.rider_next_grandprix_pager_indicator_active),
            inactiveColor = colorResource(R.color.rider_next_grandprix_pager_indicator_inactive),
        )
    }
}

/**
 * Cards have a fixed 345dp width and a 300dp minimum height, so curiosities with short text still
 * get cards of at least the same size. A null title or description is shown as an empty string.
 */
@Composable
fun CuriosityPagerItem(riderCuriosity: RiderCuriosity, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .width(345.dp)
            .defaultMinSize(minHeight = 300.dp)
            .background(
                color = colorResource(R.color.circuit_curiosity_bg),
                shape = RoundedCornerShape(4.dp),
            )
            .padding(30.dp),
    ) {
        Text(
            text = riderCuriosity.title ?: "",
            modifier = Modifier
                .padding(bottom = 15.dp),
            color = colorResource(id = R.color.white),
            overflow = TextOverflow.Ellipsis,
            style = bratanexTypography.h3,
        )
        Text(
            text = riderCuriosity.description ?: "",
            color = colorResource(id = R.color.white),
            fontWeight = FontWeight.W400,
            overflow = TextOverflow.Ellipsis,
            textAlign = TextAlign.Justify,
            style = robotoTypography.body2,
        )
    }
}

/**
 * Renders only the theme with no content inside it.
 */
@Preview
@Composable
fun NextGrandPrixPreview() {
    GuiBratanexInCosmeticsTheme {
    }
}

/**
 * Feeds the first rider mock, the second grand prix mock and the championship mock straight into
 * BuildNextGrandPrix, skipping the grey wrapper. With a null navController, clicks only log
 * analytics. Whether the card or the placeholder appears depends on the mock championship's state.
 */
@Preview
@Composable
fun NextGrandPrixMocked() {
    val rider: Rider? = ridersMock[0]
    val grandPrix: GrandPrix? = grandPrixesMock[1]
    val champ = championshipMock
    BuildNextGrandPrix(rider, grandPrix, champ, null)
}
