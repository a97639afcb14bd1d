/*
 * Renders the results table for one grand prix session, with a title bar that can close the
 * screen. GrandPrixResultsScreen collects three view-model states (results, riders and flags). It
 * picks the session list for the view model's race type and finds the session whose id matches. It
 * then hands that session's non-null results, the ids of Bratanex riders and the flag list to
 * Results. Results draws a fixed column header above a lazy list of ResultItem rows, and each row
 * looks up its country's flag image through ResultFlag. An error text and a progress spinner are
 * stacked below the table whenever the results state reports them, and a preview draws the same
 * layout from mock data without any view model.
 */
package com.bratanex.box.features.grandprix.screens.grandprix_results

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.calrobex.R
import com.bratanex.box.core.extensions.baselinePadding
import com.bratanex.box.core.theme.ui.GuiBratanexInCosmeticsTheme
import com.bratanex.box.core.theme.ui.bratanexTypography
import com.bratanex.box.core.theme.ui.robotoTypography
import com.bratanex.box.core.utils.SVGLoader
import com.bratanex.box.features.flag.GetFlagsViewModel
import com.bratanex.box.features.flag.models.Flag
import com.bratanex.box.features.grandprix.models.GrandPrixRaceType
import com.bratanex.box.features.grandprix.models.GrandPrixResult
import com.bratanex.box.features.grandprix.models.GrandPrixSession
import com.bratanex.box.features.grandprix.models.GrandPrixSessionType
import com.bratanex.box.features.grandprix.models.mocks.grandPrixResultsMock
import com.bratanex.box.features.rider.models.Rider
import com.bratanex.box.features.rider.screens.riders_classification.GetRidersViewModel
import kotlinx.coroutines.launch

/**
 * Recomposes whenever any of the three collected states changes, so the table appears only after
 * results, riders and flags have all arrived. The race type, session type and session id are read
 * straight from the results view model on each pass rather than from its collected state.
 */
@Composable
fun GrandPrixResultsScreen(
    navController: NavController,
    getGrandPrixResultsViewModel: GetGrandPrixResultsViewModel = hiltViewModel(),
    getRidersViewModel: GetRidersViewModel = hiltViewModel(),
    getFlagsViewModel: GetFlagsViewModel = hiltViewModel(),
) {
    val coroutineScope = rememberCoroutineScope()
    // With enabled set to false this handler is not active, so a system back press gets the
    // default back handling and the launched popBackStack is not run from here; the screen is
    // closed through the header's icon.
    BackHandler(enabled = false) {
        coroutineScope.launch {
            navController.popBackStack()
        }
    }

    // Each collectAsState subscribes to a view model's state flow, and reading through `by` makes
    // this composable recompose on every new value.
    val state by getGrandPrixResultsViewModel.uiState.collectAsState()
    val flagsState by getFlagsViewModel.uiState.collectAsState()
    val ridersState by getRidersViewModel.uiState.collectAsState()

    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        // All three inputs must be ready: results non-null, and riders and flags both non-null and
        // non-empty. If any of them is missing or empty, no header or table is drawn, although the
        // error text and spinner below can still show.
        if (state.grandPrixResults != null && (ridersState.riders != null && ridersState.riders?.isNotEmpty() == true) && (flagsState.flags != null && flagsState.flags?.isNotEmpty() == true)) {
            val raceType = getGrandPrixResultsViewModel.raceType
            val sessionType = getGrandPrixResultsViewModel.sessionType
            val sessionID = getGrandPrixResultsViewModel.sessionID
            // The header and table need all three selectors. If any is null, the column stays
            // empty apart from the error text and spinner.
            if (raceType != null && sessionType != null && sessionID != null) {
                var sessionsList: List<GrandPrixSession?> = emptyList()
                // Each race type maps to its own list in the sessions object. A missing sessions
                // object or list yields an empty list, which later leaves the table with only its
                // column header.
                when (raceType) {
                    GrandPrixRaceType.MOTOGP -> {
                        sessionsList = state.grandPrixResults?.sessions?.motogp ?: emptyList()
                    }
                    GrandPrixRaceType.MOTO2 -> {
                        sessionsList = state.grandPrixResults?.sessions?.moto2 ?: emptyList()
                    }
                    GrandPrixRaceType.MOTO3 -> {
                        sessionsList = state.grandPrixResults?.sessions?.moto3 ?: emptyList()
                    }
                }
                // Results of the first session matching the selected ID
                var sessionResults: List<GrandPrixResult?> = emptyList()
                // Null sessions never match, since their id reads as null while sessionID is
                // non-null here. When no session matches, sessionResults stays empty and the title
                // still shows. Example: sessions with ids a, b, b and a sessionID of b take the
                // results of the second entry only, because the loop breaks on the first match.
                for (session in sessionsList) {
                    if (session?.id == sessionID) {
                        sessionResults = session?.results ?: emptyList()
                        break
                    }
                }

                // Built once per recomposition and used to decide, per row, whether the Bratanex
                // team label replaces the reported team.
                val bratanexRiders: List<String> = ridersState.riders?.let {
                    getBratanexRidersID(it)
                } ?: emptyList()

                // The header is drawn even when the matched session has no results, so the
                // requested race and session are still named on screen.
                Header(navController, raceType, sessionType)
                // filterNotNull drops null entries, so Results and ResultItem can treat each
                // result as non-null. The flags list is passed as it is and is known to be
                // non-empty at this point.
                Results(sessionResults.filterNotNull(), bratanexRiders, flagsState.flags)
            }
        }

        // The error text is independent of the branch above, so it can appear beneath a rendered
        // table as well as on an otherwise empty screen. A blank message hides it.
        if (state.error.isNotBlank()) {
            Text(
                text = state.error,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .align(Alignment.CenterHorizontally),
                color = MaterialTheme.colors.error,
                textAlign = TextAlign.Center,
            )
        }

        // The spinner also sits below any content rather than replacing it, and it shows for as
        // long as isLoading is true.
        if (state.isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.CenterHorizontally),
            )
        }
    }
}

/**
 * Keeps rider order and duplicates; a rider whose isBratanex is null is excluded, and a Bratanex rider
 * with a null id is recorded as an empty string.
 */
fun getBratanexRidersID(riders: List<Rider>): List<String> {
    val ridersID = mutableListOf<String>()
    riders.forEach {
        // Example: riders with (isBratanex true, id "7"), (isBratanex null, id "9") and
        // (isBratanex true, id null) give ["7", ""].
        if (it.isBratanex == true) ridersID.add(it.id ?: "")
    }
    return ridersID
}

/**
 * Title row with a close icon at its end. The controller may be null, as in the preview; the icon
 * is still drawn then, but clicking it does nothing.
 */
@Composable
fun Header(controller: NavController?, raceType: GrandPrixRaceType, sessionType: GrandPrixSessionType) {
    Row(
        modifier = Modifier
            .padding(start = 18.dp, top = 44.dp, end = 18.dp, bottom = 30.dp)
            .fillMaxWidth()
            .background(colorResource(id = R.color.white)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // The title joins a fixed prefix with the localized names of the race type and the session
        // type, each taken from the enum's stringRes. At a fixed 300 dp width it wraps to at most
        // two lines and then ends in an ellipsis.
        Text(
            text = "Resultados ${stringResource(id = raceType.stringRes)} - ${stringResource(id = sessionType.stringRes)}",
            modifier = Modifier
                .width(300.dp)
                .align(Alignment.CenterVertically),
            color = colorResource(id = R.color.circuit_detail_title),
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = robotoTypography.h6,
        )
        Image(
            painterResource(id = R.drawable.ic_close),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.Top)
                .padding(top = 2.dp)
                .height(16.dp)
                .width(16.dp)
                .clickable {
                    // Pops the current back-stack entry, returning to the screen below it; with a
                    // null controller the ?. call skips this.
                    controller?.popBackStack()
                },
            alignment = Alignment.CenterEnd
        )
    }
}

/**
 * The column header sits outside the LazyColumn, so it stays in place while the rows scroll. The
 * white box fills the rest of the screen below the title.
 */
@Composable
fun Results(results: List<GrandPrixResult>, bratanexRidersID: List<String>, flags: List<Flag>?) {
    Box(modifier = Modifier
        .fillMaxSize()
        .background(colorResource(id = R.color.white))
    ) {
        Column() {
            ResultHeaderItem(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 18.dp, top = 12.dp, end = 10.dp, bottom = 12.dp)
            )
            LazyColumn(
                contentPadding = PaddingValues(
                    bottom = 20.dp
                ),
                modifier = Modifier
                    .fillMaxWidth(),
            ) {
                // With an empty list no items are emitted, leaving only the column header. The
                // Bratanex test is a linear search of the id list for each row.
                if (results.isNotEmpty()) {
                    // A row is marked as Bratanex when its result id appears in the Bratanex rider
                    // ids.
                    items(results.size) { index ->
                        ResultItem(
                            results[index],
                            bratanexRidersID.contains(results[index].id),
                            flags,
                            Modifier.fillMaxWidth()
                        )
                    }
                }
            }
        }
    }
}

/**
 * Labels for the table's five columns. They use the same width resources as the columns in
 * ResultItem: 18, 90, 50 and 60 sdp, then the remainder. The last label fills the leftover width
 * and is right-aligned like the gap values beneath it.
 */
@Composable
fun ResultHeaderItem(modifier: Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "P",
            modifier = Modifier
                .width(dimensionResource(id = R.dimen._18sdp)),
            color = colorResource(id = R.color.grandprix_classification_title),
            fontWeight = FontWeight.W500,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = robotoTypography.subtitle1
        )

        Text(
            text = "Piloto",
            modifier = Modifier.width(dimensionResource(id = R.dimen._90sdp)),
            color = colorResource(id = R.color.grandprix_classification_title),
            fontWeight = FontWeight.W500,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = robotoTypography.subtitle1
        )

        Text(
            text = "País",
            modifier = Modifier
                .width(dimensionResource(id = R.dimen._50sdp)),
            textAlign = TextAlign.Start,
            color = colorResource(id = R.color.grandprix_classification_title),
            fontWeight = FontWeight.W400,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = robotoTypography.subtitle1
        )

        Text(
            text = "Tiempo",
            modifier = Modifier.width(dimensionResource(id = R.dimen._60sdp)),
            textAlign = TextAlign.Start,
            color = colorResource(id = R.color.grandprix_classification_title),
            fontWeight = FontWeight.W400,
            style = robotoTypography.subtitle1
        )

        Text(
            text = "Diferencia",
            modifier = Modifier
                .fillMaxWidth(),
            textAlign = TextAlign.End,
            color = colorResource(id = R.color.grandprix_classification_title),
            fontWeight = FontWeight.W400,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = robotoTypography.subtitle1
        )
    }
}

/**
 * One table row: the position, then the rider name over the team, then a nested row holding the
 * flag with the country text, the time and the gap. Children are top-aligned, so a two-line name
 * makes the row taller while the other columns stay at the top.
 */
@Composable
fun ResultItem(result: GrandPrixResult, isBratanexRider: Boolean, flags: List<Flag>?, modifier: Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = result.position.toString(),
            modifier = Modifier
                .width(dimensionResource(id = R.dimen._18sdp))
                .align(Alignment.Top)
                .baselinePadding(dimensionResource(id = R.dimen._12sdp), 0.dp),
            color = colorResource(id = R.color.grandprix_classification_label),
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = bratanexTypography.h4
        )

        // The name column is 90 sdp wide with 5 dp of end padding, so long names wrap to two lines
        // and then ellipsize.
        Column(
            Modifier
                .width(dimensionResource(id = R.dimen._90sdp))
                .padding(
                    start = 0.dp,
                    top = dimensionResource(id = R.dimen._1sdp),
                    end = 5.dp,
                    bottom = dimensionResource(id = R.dimen._2sdp)
                )
        ) {
            // A null name shows as empty text, which keeps the team line in place below it.
            Text(
                text = result.name ?: "",
                modifier = Modifier
                    .fillMaxWidth(),
                color = colorResource(id = R.color.grandprix_classification_label),
                fontWeight = FontWeight.W500,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = robotoTypography.subtitle1,
            )

            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen._5sdp)))

            // Rows for Bratanex riders always show this fixed label, whatever team the result
            // reports.
            Text(
                text = if (isBratanexRider) "BRATANEX HONDA" else result.team,
                color = colorResource(id = R.color.grandprix_classification_label),
                fontWeight = FontWeight.W400,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = robotoTypography.subtitle2
            )

            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen._5sdp)))
        }

        // Takes all the width left after the position and name columns, so the gap text at its end
        // can right-align against the row's edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = dimensionResource(id = R.dimen._2sdp)
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Row(
                modifier = Modifier
                    .width(dimensionResource(id = R.dimen._50sdp))
                    .padding(
                        end = dimensionResource(id = R.dimen._2sdp)
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // A null country becomes an empty string, both for the flag lookup and for the
                // text beside it.
                ResultFlag(result.country ?: "", flags)
                Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen._5sdp)))
                Text(
                    text = result.country ?: "",
                    modifier = Modifier
                        .fillMaxWidth(),
                    color = colorResource(id = R.color.grandprix_classification_label),
                    fontWeight = FontWeight.W400,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = robotoTypography.subtitle2
                )
            }

            // The time is shown as given, in a 60 sdp column, with no line limit or ellipsis set.
            Text(
                text = result.time,
                modifier = Modifier.width(dimensionResource(id = R.dimen._60sdp)),
                textAlign = TextAlign.Start,
                color = colorResource(id = R.color.grandprix_classification_label),
                fontWeight = FontWeight.W400,
                style = robotoTypography.subtitle2
            )

            Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen._2sdp)))

            // Only gaps longer than one character are shown; a gap of length 0 or 1 becomes "-".
            // For example, "+0.412" is printed as it is, while "" or "0" shows as "-".
            Text(
                text = if (result.time_gap.isNotEmpty() && result.time_gap.length > 1) result.time_gap else "-",
                modifier = Modifier
                    .fillMaxWidth(),
                textAlign = TextAlign.End,
                color = colorResource(id = R.color.grandprix_classification_label),
                fontWeight = FontWeight.W400,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = robotoTypography.subtitle2
            )
        }
    }
}

/**
 * Finds the first flag whose coi equals the country text and draws the image at that flag's URL.
 * If flags is null or no flag matches, the URL stays empty and the fixed 18 by 12 sdp box is left
 * blank, so the country text beside it keeps its position.
 */
@Composable
fun ResultFlag(country: String, flags: List<Flag>?) {
    val flagUrl = flags?.find {
        it.coi == country
    }?.imageUrl ?: ""
    Box(
        modifier = Modifier
            .width(dimensionResource(id = R.dimen._18sdp))
            .height(dimensionResource(id = R.dimen._12sdp))
    ) {
        if (flagUrl.isNotEmpty()) {
            // The painter comes from SVGLoader, given the URL and the current Android context, and
            // is stretched to fill the box.
            Image(
                painter = SVGLoader.getSVGLoader(
                    icon = flagUrl,
                    context = LocalContext.current
                ),
                contentDescription = null,
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}

/**
 * Design-time preview only. It wraps the mocked screen in the app theme so that colors and
 * typography match the running app.
 */
@Preview
@Composable
fun GrandPrixResultscreenPreview() {
    GuiBratanexInCosmeticsTheme {
        GrandPrixResultsScreenMocked()
    }
}

/**
 * Mirrors the real screen's layout with static mock data, without view models, navigation, or
 * loading and error states.
 */
@Composable
fun GrandPrixResultsScreenMocked() {
    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        // A null controller leaves the close icon inert in the preview.
        Header(controller = null, GrandPrixRaceType.MOTOGP, GrandPrixSessionType.FREE_PRACTICE_1)
        // The preview shows the first MotoGP session of the mock and marks the first result's
        // rider as Bratanex so the fixed team label is visible; flags are null, so no flag images
        // are drawn.
        val results = grandPrixResultsMock.sessions?.motogp?.first()?.results ?: emptyList()
        Results(results, listOf(grandPrixResultsMock.sessions?.motogp?.first()?.results?.first()?.id ?: ""), null)
    }
}
