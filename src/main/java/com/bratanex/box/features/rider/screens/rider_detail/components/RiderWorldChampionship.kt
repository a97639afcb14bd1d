/*
 * Renders one rider's result in each grand prix of a championship as a scrolling list of rows, or
 * a placeholder when the championship has not started. RiderWorldChampionship collects two
 * view-model UI states, one with race classifications and one with grand prix entries. Once the
 * rider, the classifications and the grand prix list are all present, it walks the grand prix list
 * in order and builds three parallel lists keyed by grand prix id: the rider's result or null, the
 * flag URL, and the name. BuildRiderWorldChampionship draws a header above a LazyColumn in which
 * each row gets its flag and name through lookupByKey and shows the position or a dash. A mocked
 * preview assembles the same lists from mock data, without view models.
 */
package com.bratanex.box.features.rider.screens.rider_detail.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.calrobex.R
import com.bratanex.box.core.extensions.isEven
import com.bratanex.box.core.theme.ui.GuiBratanexInCosmeticsTheme
import com.bratanex.box.core.theme.ui.robotoTypography
import com.bratanex.box.core.utils.SVGLoader
import com.bratanex.box.features.championship.models.Championship
import com.bratanex.box.features.grandprix.models.mocks.grandPrixesMock
import com.bratanex.box.features.rider.models.Rider
import com.bratanex.box.features.rider.models.RiderRaceResult
import com.bratanex.box.features.rider.models.mocks.riderRaceClassificationsMock
import com.bratanex.box.features.rider.models.mocks.ridersMock
import com.bratanex.box.features.rider.screens.rider_detail.GetGrandsPrixViewModel
import com.bratanex.box.features.rider.screens.rider_detail.GetRiderRaceClassificationsViewModel

/**
 * Both view models default to hiltViewModel(), so callers normally pass only the rider and
 * championship. Only the classification state's error and loading flags are shown; the grand prix
 * state supplies only its list.
 */
@Composable
fun RiderWorldChampionship(
    rider: Rider?,
    championship: Championship,
    getRiderRaceClassificationsViewModel: GetRiderRaceClassificationsViewModel = hiltViewModel(),
    getGrandsPrixViewModel: GetGrandsPrixViewModel = hiltViewModel(),
) {
    // collectAsState with no initial value implies uiState is a StateFlow, and each new emission
    // recomposes this function with the latest value.
    val riderRaceClassificationsUiState = getRiderRaceClassificationsViewModel.uiState.collectAsState()
    val grandPrixesUiState = getGrandsPrixViewModel.uiState.collectAsState()
    // A championship without a state is treated as not started yet
    val modChampionship = if (championship.state == null) {
        // The replacement has state "BEFORE", so the check below always takes the placeholder
        // branch for it.
        Championship(null, "BEFORE")
    } else {
        championship
    }
    Box(modifier = Modifier.fillMaxSize().background(colorResource(id = R.color.grey_bratanex)), contentAlignment = Alignment.TopStart) {
        // This is an exact, case-sensitive string match; any other non-null state, known or not,
        // goes to the results branch.
        if (modChampionship.state == "BEFORE") {
            BuildNoNextGrandsPrix()
        } else {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                val riderResults = riderRaceClassificationsUiState.value.riderRaceClassifications
                val grandPrixes = grandPrixesUiState.value.grandsPrix
                // All four must hold for rows to appear. A null rider, a blank rider id, missing
                // classifications or an empty grand prix list leaves only the error text and
                // spinner below.
                if (rider != null && riderResults != null && !grandPrixes.isNullOrEmpty() && !rider.id.isNullOrEmpty()) {
                    // The three lists gain exactly one entry per grand prix, in grand prix order,
                    // so index i refers to the same grand prix in each, which is what lets
                    // lookupByKey hit on its first check.
                    val riderModResults = mutableListOf<Pair<String, RiderRaceResult?>>()
                    val grandPrixesFlags = mutableListOf<Pair<String, String>>()
                    val grandPrixesNames = mutableListOf<Pair<String, String>>()
                    for (gP in grandPrixes) {
                        // A grand prix with no id is stored under "" and is then matched against
                        // classification ids by plain equality with "".
                        val gPId = gP.id ?: ""
                        val gPFlag = gP.flagUrl ?: ""
                        val gPName = gP.name
                        grandPrixesFlags.add(Pair(gPId, gPFlag))
                        // find returns the first classification with this id, so any later
                        // duplicates are ignored.
                        val gPClassification = riderResults.find { it.id == gPId }
                        grandPrixesNames.add(Pair(gPId, gPName))
                        // No classification, an empty result list, or a rider missing from the
                        // results all store null, and each of these rows shows "-". Example: grand
                        // prixes A and B, with a classification only for A where the rider
                        // finished 3rd, gives [(A, 3rd), (B, null)], so the rows read "3" and "-".
                        if (gPClassification == null) {
                            riderModResults.add(Pair(gPId, null))
                        } else {
                            val gPClasResults = gPClassification.results
                            if (!gPClasResults.isNullOrEmpty()) {
                                val riderResult = gPClasResults.find { it.id == rider.id }
                                riderModResults.add(Pair(gPId, riderResult))
                            } else {
                                riderModResults.add(Pair(gPId, null))
                            }
                        }
                    }
                    // Here the grand prix list is non-empty and each pass adds one entry, so this
                    // always holds at this point.
                    if (riderModResults.isNotEmpty()) {
                        BuildRiderWorldChampionship(riderResults = riderModResults, grandPrixesFlags, grandPrixesNames)
                    }
                }
                // error is read as a non-null String; a blank or whitespace-only message is
                // hidden, and a message shows beneath any rows that did render.
                val errorMessage = riderRaceClassificationsUiState.value.error
                if (errorMessage.isNotBlank()) {
                    Text(
                        text = errorMessage,
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp).align(Alignment.CenterHorizontally),
                        color = MaterialTheme.colors.error,
                        textAlign = TextAlign.Center,
                    )
                }
                val isLoadingRiderResults = riderRaceClassificationsUiState.value.isLoading
                // The spinner can appear together with rows already built from earlier data,
                // because loading does not hide the list.
                if (isLoadingRiderResults) {
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.CenterHorizontally))
                }
            }
        }
    }
}

/**
 * Emits the header and then the list as siblings, so they stack inside the caller's Column.
 */
@Composable
fun BuildRiderWorldChampionship(riderResults: List<Pair<String, RiderRaceResult?>>, grandsPrixFlags: List<Pair<String, String>>, grandsPrixNames: List<Pair<String, String>>) {
    // With a fixed 50dp height, 5dp bottom padding and bottom alignment in the Row, the titles sit
    // just above the header's lower edge.
    BuildClassificationHeader(modifier = Modifier.fillMaxWidth().height(50.dp).background(colorResource(id = R.color.white)).padding(start = 18.dp, top = 0.dp, end = 18.dp, bottom = 5.dp))
    BuildRiderClassifications(riderResults = riderResults, grandsPrixFlags = grandsPrixFlags, grandsPrixNames = grandsPrixNames)
}

@Composable
fun BuildClassificationHeader(modifier: Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Bottom,
    ) {
        Text(
            text = "Gran Premio",
            color = colorResource(R.color.grandprix_classification_title),
            fontWeight = FontWeight.W500,
            textAlign = TextAlign.Start,
            style = robotoTypography.subtitle1,
        )
        // The weighted spacer pushes the position title to the right edge, lining it up with the
        // position column that the row spacer creates.
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = "Posición",
            color = colorResource(R.color.grandprix_classification_title),
            fontWeight = FontWeight.W500,
            textAlign = TextAlign.End,
            style = robotoTypography.subtitle1,
        )
    }
}

@Composable
fun BuildRiderClassifications(riderResults: List<Pair<String, RiderRaceResult?>>, grandsPrixFlags: List<Pair<String, String>>, grandsPrixNames: List<Pair<String, String>>) {
    Box(
        modifier = Modifier.fillMaxSize().background(colorResource(id = R.color.grey_bratanex)),
        contentAlignment = Alignment.TopStart,
    ) {
        LazyColumn(
            contentPadding = PaddingValues(bottom = 70.dp),
            reverseLayout = false,
            modifier = Modifier.fillMaxWidth(),
        ) {
            // Rows come from riderResults only; the flag and name lists are consulted by id and
            // never set the row count.
            items(riderResults.size) { index ->
                val riderResult = riderResults[index]
                val modifier = Modifier
                    .fillMaxWidth()
                    .background(color = (if (index.isEven()) colorResource(id = R.color.circuit_record_even_row) else colorResource(id = R.color.circuit_record_odd_row)))
                    .padding(horizontal = 20.dp, vertical = 24.dp)
                // Flag and name are taken from the entry at the same index when its key matches the
                // row's grand prix id, else looked up by that id. If there is no match, an
                // empty string is passed, which means no flag and the bare "GP " prefix.
                RaceResultClassificationItem(riderResult.second, lookupByKey(grandsPrixFlags, index, riderResult.first), lookupByKey(grandsPrixNames, index, riderResult.first), modifier)
            }
        }
    }
}

/**
 * Tries the pair at the row's own index first and falls back to a linear scan that takes the first
 * pair with the key. Example: with [("a","x"),("b","y")], index 1 with key "b" gives "y" directly;
 * index 0 with key "b" fails the key check, then the scan returns "y"; key "c" gives "".
 */
private fun lookupByKey(pairs: List<Pair<String, String>>, index: Int, key: String): String =
    (pairs.getOrNull(index)?.takeIf { it.first == key } ?: pairs.find { it.first == key })?.second.orEmpty()

@Composable
fun RaceResultClassificationItem(riderRaceResult: RiderRaceResult?, flagImgUrl: String, grandPrixName: String, modifier: Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The fixed 24x15dp box keeps the name column aligned even when no flag is drawn.
            Box(
                modifier = Modifier.width(24.dp).height(15.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                if (flagImgUrl.isNotEmpty()) {
                    // The painter comes from SVGLoader for this URL and the current Android
                    // context, and is skipped entirely when the URL is empty.
                    val sVGPainter = SVGLoader.getSVGLoader(flagImgUrl, LocalContext.current)
                    Image(painter = sVGPainter, contentDescription = null, modifier = Modifier.fillMaxSize())
                }
            }
            Spacer(modifier = Modifier.width(5.dp))
            // The name is shown on one line and truncated with an ellipsis.
            Text(
                text = "GP $grandPrixName",
                color = colorResource(com.calrobex.R.color.grandprix_session_title),
                fontWeight = FontWeight.W500,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = robotoTypography.body2,
            )
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = riderRaceResult?.position?.toString() ?: "-",
                color = colorResource(com.calrobex.R.color.orange_bratanex),
                fontWeight = FontWeight.W400,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = robotoTypography.h6,
            )
        }
    }
}

@Preview("RiderWorldChampionship view", group = "preview", showBackground = true, backgroundColor = 0XFFFFFFFF)
@Composable
fun RiderWorldChampionshipPreview() {
    GuiBratanexInCosmeticsTheme {
    }
}

/**
 * Builds the same three lists from mock data, with no view models, so the preview renders without
 * Hilt. It uses the second mock rider and skips the championship state, the error and loading UI,
 * and the null and emptiness checks on results and grand prix list.
 */
@Preview("RiderWorldChampionship mocked Data", group = "preview", showBackground = true, backgroundColor = 0XFFFFFFFF)
@Composable
fun RiderWorldChampionshipMocked() {
    val rider = ridersMock[1]
    val riderResults = riderRaceClassificationsMock
    val grandsPrixes = grandPrixesMock
    Box(
        modifier = Modifier.fillMaxSize().background(colorResource(id = R.color.grey_bratanex)),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // This is the only guard; a rider without an id renders an empty column.
            if (!rider.id.isNullOrEmpty()) {
                val riderModResults = mutableListOf<Pair<String, RiderRaceResult?>>()
                val grandPrixesFlags = mutableListOf<Pair<String, String>>()
                val grandPrixesNames = mutableListOf<Pair<String, String>>()
                for (gP in grandsPrixes) {
                    val gPId = gP.id ?: ""
                    val gPFlag = gP.flagUrl ?: ""
                    val gPName = gP.name
                    grandPrixesFlags.add(Pair(gPId, gPFlag))
                    val gPClassification = riderResults.find { it.id == gPId }
                    grandPrixesNames.add(Pair(gPId, gPName))
                    if (gPClassification == null) {
                        riderModResults.add(Pair(gPId, null))
                    } else {
                        val gPClasResults = gPClassification.results
                        if (!gPClasResults.isNullOrEmpty()) {
                            val riderResult = gPClasResults.find { it.id == rider.id }
                            riderModResults.add(Pair(gPId, riderResult))
                        } else {
                            riderModResults.add(Pair(gPId, null))
                        }
                    }
                }
                if (riderModResults.isNotEmpty()) {
                    BuildRiderWorldChampionship(riderResults = riderModResults, grandPrixesFlags, grandPrixesNames)
                }
            }
        }
    }
}
