/*
 * Renders a riders' standings list in Compose. RidersClassification reads the flag list from a
 * Hilt-provided view model's UI state and passes it on, with the ranking and the highlighted rider
 * IDs, to BuildRidersClassification. That builder draws one row per ranking entry and decides two
 * things for each row: its background colour and its points gap to the entry at index 0. Both go
 * down to RiderClassificationListItem, which lays out position, name, team, flag, country, points
 * and gap in fixed-width columns. RiderFlag picks a flag image by matching the country against
 * each Flag's coi, and the preview composables feed mock data through the same builder.
 */
package com.bratanex.box.features.rider.screens.riders_classification.components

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
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.calrobex.R
import com.bratanex.box.core.extensions.baselinePadding
import com.bratanex.box.core.extensions.isEven
import com.bratanex.box.core.theme.ui.GuiBratanexInCosmeticsTheme
import com.bratanex.box.core.theme.ui.bratanexTypography
import com.bratanex.box.core.theme.ui.robotoTypography
import com.bratanex.box.core.utils.SVGLoader
import com.bratanex.box.features.circuit.models.MeasureTag
import com.bratanex.box.features.flag.GetFlagsViewModel
import com.bratanex.box.features.flag.models.Flag
import com.bratanex.box.features.flag.models.flagsMock
import com.bratanex.box.features.rider.models.RiderRanking
import com.bratanex.box.features.rider.models.mocks.ridersClassificationsMock

@Composable
fun RidersClassification(
    ridersClassification: List<RiderRanking>?,
    bratanexRidersID: List<String>,
    getFlagsViewModel: GetFlagsViewModel = hiltViewModel(),
) {
    // collectAsState subscribes to uiState, so the list recomposes whenever a new state arrives;
    // .value reads the current snapshot, and its flags may be null, which the builder accepts.
    val flags = getFlagsViewModel.uiState.collectAsState().value.flags

    BuildRidersClassification(ridersClassification, bratanexRidersID, flags)
}

/**
 * Stateless counterpart that takes flags as a plain parameter, so previews and callers without a
 * view model can draw the same list.
 */
@Composable
fun BuildRidersClassification(
    ridersClassification: List<RiderRanking>?,
    bratanexRidersID: List<String>,
    flags: List<Flag>?,
) {

    Box(
        Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.grey_bratanex))
    ) {

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Nothing is drawn unless the ranking is non-empty. A null or empty flag list only
            // leaves the flag boxes blank.
            if (ridersClassification?.isNotEmpty() == true) {
                LazyColumn(
                    contentPadding = PaddingValues(
                        bottom = 20.dp
                    ),
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // Rows are built by index rather than by item because the index drives both
                    // the row striping and the comparison with entry 0.
                    items(ridersClassification.size) { i ->

                        var difference: String? = null

                        val rider = ridersClassification[i]

                        // A linear search of the ID list for each row, matching rider.id by
                        // equality.
                        val isBratanexPilot = bratanexRidersID.contains(rider.id)

                        // The highlight colour takes precedence over striping, so a highlighted
                        // rider at index 2 gets the highlight colour and not the even-row colour.
                        val modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                if (isBratanexPilot) {
                                    colorResource(id = R.color.circuit_record_is_bratanex_rider_row)
                                } else {
                                    // Index parity chooses between the even and odd row colours,
                                    // so the stripes alternate by list position.
                                    if (i.isEven()) {
                                        colorResource(id = R.color.circuit_record_even_row)
                                    } else {
                                        colorResource(id = R.color.circuit_record_odd_row)
                                    }
                                }
                            )
                            .padding(horizontal = 20.dp, vertical = 12.dp)

                        // The gap is always measured against whatever entry sits at index 0; with
                        // 250 points there and 230 here, difference becomes "20".
                        if (i != 0) {
                            val leaderPoints = ridersClassification[0].points
                            val riderPoints = ridersClassification[i].points

                            if (leaderPoints != null && riderPoints != null) {
                                val diff = leaderPoints - riderPoints
                                difference = diff.toString()
                            }
                        }
                        RiderClassificationListItem(rider, isBratanexPilot, difference, flags, modifier)
                    }
                }
            }
        }
    }
}

/**
 * Lays out one standings row. The caller's modifier carries the full-width background and padding,
 * so colour decisions stay in the list builder.
 */
@Composable
fun RiderClassificationListItem(
    riderClassification: RiderRanking,
    isBratanexRider: Boolean,
    differencePoints: String?,
    flags: List<Flag>?,
    modifier: Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start ){
        // The fixed 25 dp width keeps every name column starting at the same x across rows; a
        // position too long for that width is cut with an ellipsis.
        Text(
            text = "${riderClassification.position}",
            color = colorResource(id = R.color.grandprix_classification_label),
            fontWeight = FontWeight.Bold,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = bratanexTypography.h4,
            modifier = Modifier
                .width(25.dp)
                .align(Alignment.Top)
                .baselinePadding(14.dp, 0.dp)
        )
        Column(modifier = Modifier
            .width(110.dp)
            .padding(end = 10.dp, bottom = 2.dp)) {
            // A null name is shown as empty text, and long names wrap to two lines before being
            // cut.
            Text(
                text = riderClassification.name ?: "",
                color = colorResource(id = R.color.grandprix_classification_label),
                fontWeight = FontWeight.W500,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                style = robotoTypography.subtitle1
            )

            Spacer(modifier = Modifier.height(5.dp))

            // Riders in bratanexRidersID show a fixed team label in place of their own team value.
            Text(
                text = if (isBratanexRider) "BRATANEX HONDA" else riderClassification.team,
                color = colorResource(id = R.color.grandprix_classification_label),
                fontWeight = FontWeight.W400,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = robotoTypography.subtitle2,
                modifier = Modifier
                    .baselinePadding(13.dp, 0.dp)
            )

            Spacer(modifier = Modifier.height(5.dp))

        }
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(top = 2.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start) {
            Row(
                modifier = Modifier.width(85.dp),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start) {
                // A null country becomes an empty string here and in the label below, so the flag
                // lookup and the country text always see the same value.
                RiderFlag(riderClassification.country ?: "", flags)
                Spacer(modifier = Modifier.width(5.dp))

                Text(
                    text = riderClassification.country ?: "",
                    color = colorResource(id = R.color.grandprix_classification_label),
                    fontWeight = FontWeight.W400,
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = robotoTypography.subtitle2,
                    modifier = Modifier.fillMaxWidth()
                )
            }
            // The leading space separates the number from the unit label. The label comes from
            // MeasureTag.POINTS's string resource and is reused for both the points and the gap
            // columns.
            val pointsTxt =
                " ${stringResource(id = MeasureTag.POINTS.stringRes)}"
            Text(
                text = "${riderClassification.points}${pointsTxt}",
                color = colorResource(id = R.color.grandprix_classification_label),
                fontWeight = FontWeight.W400,
                textAlign = TextAlign.Start,
                style = robotoTypography.subtitle2,
                modifier = Modifier.width(70.dp)
            )

            // Gap text: null shows "-", "0" shows the bare number plus the unit, and any other
            // value gets a minus prefix, so "20" reads "-20" followed by the points label.
            val text = if (differencePoints == null){
                "-"
            } else {
                // Zero is recognised by comparing strings, which matches what toString produces
                // for a zero difference in the builder.
                if(differencePoints == "0"){
                    "${differencePoints}${pointsTxt}"
                } else {
                    "-${differencePoints}${pointsTxt}"
                }
            }

            Text(
                text = text,
                color = colorResource(id = R.color.grandprix_classification_label),
                fontWeight = FontWeight.W400,
                textAlign = TextAlign.Center,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.fillMaxWidth(),
                style = robotoTypography.subtitle2
            )
        }
    }
}

@Composable
fun RiderFlag(country: String, flags: List<Flag>?) {
    // The first Flag whose coi equals the country wins; null flags or no match yields an empty
    // URL.
    val imageUrl =  flags?.find { it.coi == country }?.imageUrl ?: ""
    // The 18 by 12 dp box is laid out whether or not an image is drawn, so the country text stays
    // aligned across rows.
    Box(
        modifier = Modifier
            .width(18.dp)
            .height(12.dp)
    ) {
        // SVGLoader is only called for a non-empty URL, and the null contentDescription marks the
        // image as decorative for accessibility services.
        if (imageUrl.isNotEmpty()) {
            Image(
                painter = SVGLoader.getSVGLoader(imageUrl, LocalContext.current),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 2.dp)
                    .fillMaxSize()
            )
        }
    }
}

/**
 * The preview wraps the mocked list in the app theme so resource colours and typography resolve as
 * they do in the app.
 */
@Preview
@Composable
fun RidersRankingPreview() {
    GuiBratanexInCosmeticsTheme {
        RidersRankingMocked()
    }
}

@Composable
fun RidersRankingMocked() {
    // Uses only the first mock classification. Its first-ranked rider's ID is passed as the
    // highlighted ID, so the preview shows the highlight style on row 0 and the striping on the
    // rows below it.
    val ridersClassifications = ridersClassificationsMock.first().ranking
    BuildRidersClassification(
        ridersClassification = ridersClassifications,
        bratanexRidersID = listOf(ridersClassificationsMock.first().ranking?.first()?.id ?: ""),
        flags = flagsMock
    )
}
