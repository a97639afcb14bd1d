/*
 * Renders the characteristics tab of a circuit's info screen as Jetpack Compose UI.
 * CircuitCharacteristics puts a full-size white Box behind BuildCharacteristics.
 * BuildCharacteristics lays out a LazyColumn with an optional SVG track image, a characteristics
 * heading, four label/value rows, a curiosities heading and a swipeable pager. Values come from
 * the nullable circuit.details, with "-" shown for any missing number and unit suffixes taken from
 * MeasureTag string resources. BuildCircuitCuriosityPager shares one pager state between
 * HorizontalPager and its indicator, and draws each GrandPrixCuriosity through CuriosityPagerItem.
 */
package com.bratanex.box.features.circuit.screens.circuit_info.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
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
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.rememberPagerState
import com.calrobex.R
import com.bratanex.box.core.theme.ui.GuiBratanexInCosmeticsTheme
import com.bratanex.box.core.theme.ui.bratanexTypography
import com.bratanex.box.core.theme.ui.robotoTypography
import com.bratanex.box.core.utils.SVGLoader
import com.bratanex.box.features.circuit.models.Circuit
import com.bratanex.box.features.circuit.models.MeasureTag
import com.bratanex.box.features.circuit.models.mocks.getCircuitMock
import com.bratanex.box.features.grandprix.models.GrandPrixCuriosity

/**
 * The white background fills the whole space even when BuildCharacteristics draws nothing for a
 * null circuit. The pager opt-in annotation is needed here because the call chain reaches
 * Accompanist's experimental pager.
 */
@ExperimentalPagerApi
@Composable
fun CircuitCharacteristics(
    circuit: Circuit?,
) {
    Box(
        Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.white))
    ) {
        BuildCharacteristics(circuit)
    }
}

@ExperimentalPagerApi
@Composable
fun BuildCharacteristics(
    circuit: Circuit?,
) {
    // A null circuit produces no content at all, so only the caller's background shows.
    if (circuit != null) {
        // Each tag starts with a space so it joins a value with a gap. For example, a length of
        // 5000 gives "5000", a space, then the resolved METERS text. The tags are resolved once,
        // outside the LazyColumn, and captured by the item lambdas.
        val meterTag = " ${stringResource(id = MeasureTag.METERS.stringRes)}"
        val personTag = " ${stringResource(id = MeasureTag.PERSONS.stringRes)}"

        LazyColumn(Modifier.fillMaxWidth()) {
            item {
                // The image item is always added, but it composes nothing when the URL is empty.
                if(circuit.imageUrl.isNotEmpty()) {
                    // Load the SVG
                    val svgImage = SVGLoader.getSVGLoader(circuit.imageUrl, LocalContext.current)

                    // No bottom padding is set, so the characteristics heading follows directly
                    // under the 200dp image area. A null contentDescription keeps the drawing out
                    // of accessibility.
                    Image (
                        painter = svgImage,
                        contentDescription = null,
                        Modifier
                            .height(200.dp)
                            .fillMaxWidth()
                            .padding(start = 18.dp, top = 18.dp, end = 18.dp)
                    )
                }
            }
            item {
                StatementSection(id = R.string.characteristics)
            }
            item {
                // Each field falls back to "-" when either details or the field itself is null.
                // The unit tag is appended either way, so a missing capacity reads as "-" plus the
                // persons tag. Corner counts and years carry no unit.
                val capacity = "${circuit.details?.capicity?.toString() ?: "-"}$personTag"
                val rightCorners = circuit.details?.rightCorners?.toString() ?: "-"
                val length = "${circuit.details?.length?.toString() ?: "-"}$meterTag"
                val leftCorners = circuit.details?.leftCorners?.toString() ?: "-"
                val width = "${circuit.details?.width?.toString() ?: "-"}$meterTag"
                val built = circuit.details?.built?.toString() ?: "-"
                val longestStraight = "${circuit.details?.longestStraight?.toString() ?: "-"}$meterTag"
                val modified = circuit.details?.modified?.toString() ?: "-"

                Column(
                    Modifier.padding(horizontal = 18.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Each row pairs two characteristics side by side, and the argument order
                    // decides which one sits in the left half and which in the right.
                    CharacteristicRow(
                        characteristicPair1 = stringResource(R.string.capicity) to capacity,
                        characteristicPair2 = stringResource(R.string.rightCorners) to rightCorners
                    )
                    CharacteristicRow(
                        characteristicPair1 = stringResource(R.string.length) to length,
                        characteristicPair2 = stringResource(R.string.leftCorners) to leftCorners
                    )
                    CharacteristicRow(
                        characteristicPair1 = stringResource(R.string.width) to width,
                        characteristicPair2 = stringResource(R.string.built) to built
                    )
                    CharacteristicRow(
                        characteristicPair1 = stringResource(R.string.longestStraight) to longestStraight,
                        characteristicPair2 = stringResource(R.string.modified) to modified
                    )
                }
            }
            item {
                StatementSection(id = R.string.curiosities)
            }
            item {
                // A null list is treated as empty. In that case the pager, its title and its
                // indicator are skipped, while the curiosities heading above still shows.
                val curiosities = circuit.curiosities ?: listOf()
                if (curiosities.isNotEmpty()) {
                    BuildCircuitCuriosityPager(curiosities)
                }
            }
        }
    }
}

@ExperimentalPagerApi
@Composable
fun BuildCircuitCuriosityPager(curiosities: List<GrandPrixCuriosity>) {
    // The same state instance drives both the pager and the indicator, which is how the indicator
    // tracks the current page.
    val state = rememberPagerState()

    // The title is a literal string rather than a string resource, so it does not follow the app's
    // localisation.
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 20.dp),
        text = "Sabías que...",
        style = robotoTypography.h6,
        fontWeight = FontWeight.Medium,
        color = colorResource(id = R.color.circuit_detail_title),
    )

    // The 60dp end padding, against 18dp at the start, leaves room on the right where the next
    // page can show, with 10dp between pages. Pages are indexed straight into curiosities, so
    // count must equal the list size.
    HorizontalPager(
        count = curiosities.size,
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        state = state,
        reverseLayout = false,
        itemSpacing = 10.dp,
        contentPadding = PaddingValues(start = 18.dp, end = 60.dp),
        verticalAlignment = Alignment.Top,
    ) { page ->
        CuriosityPagerItem(curiosities[page])
    }
    // wrapContentWidth centres the dots within the full-width slot, and the 16dp padding is
    // applied around them.
    HorizontalPagerIndicator(
        pagerState = state,
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentWidth(Alignment.CenterHorizontally)
            .padding(16.dp),
        activeColor = colorResource(id = R.color.circuit_characteristics_pager_indicator_active),
        inactiveColor = colorResource(id = R.color.circuit_characteristics_pager_indicator_inactive),
    )
}

/**
 * Splits the row width by weights 0.8, 0.6, 0.8 and 0.4, out of a total of 2.6. The first label
 * gets about 31%, its value about 23%, the second label about 31% and its value about 15%, so the
 * second value column is the narrowest.
 */
@Composable
fun CharacteristicRow(
    characteristicPair1: Pair<String, String>,
    characteristicPair2: Pair<String, String>
) {
    Row(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            modifier = Modifier.weight(0.8f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = characteristicPair1.first,
                style = robotoTypography.subtitle1,
                textAlign = TextAlign.Start,
                fontWeight = FontWeight.W400,
                color = colorResource(id = R.color.circuit_detail_label),
            )
        }
        // The 8dp end padding keeps the right-aligned first value from touching the second label.
        Column(
            modifier = Modifier
                .weight(0.6f)
                .padding(end = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = characteristicPair1.second,
                style = robotoTypography.subtitle1,
                textAlign = TextAlign.End,
                fontWeight = FontWeight.W400,
                color = colorResource(id = R.color.circuit_detail_content),
            )
        }
        Column(
            modifier = Modifier.weight(0.8f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = characteristicPair2.first,
                style = robotoTypography.subtitle1,
                textAlign = TextAlign.Start,
                fontWeight = FontWeight.W400,
                color = colorResource(id = R.color.circuit_detail_label),
            )
        }
        Column(
            modifier = Modifier.weight(0.4f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = characteristicPair2.second,
                style = robotoTypography.subtitle1,
                textAlign = TextAlign.End,
                fontWeight = FontWeight.W400,
                color = colorResource(id = R.color.circuit_detail_content),
            )
        }
    }
}

/**
 * Draws one curiosity card with a fixed 345dp width and a height of at least 300dp. A null title
 * or description shows as empty text.
 */
@Composable
fun CuriosityPagerItem(
    grandPrixCuriosity: GrandPrixCuriosity,
    modifier: Modifier = Modifier
) {
    // background comes before padding so that the rounded coloured area also covers the 30dp inset
    // around the texts.
    Column(
        modifier = modifier
            .width(345.dp)
            .defaultMinSize(minHeight = 300.dp)
            .background(colorResource(R.color.circuit_curiosity_bg), RoundedCornerShape(4.dp))
            .padding(30.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier
                .padding(
                    bottom = 15.dp
                ),
            text = grandPrixCuriosity.title ?: "",
            style = bratanexTypography.h3,
            color = colorResource(R.color.white),
            overflow = TextOverflow.Ellipsis,
        )
        Text(
            text = grandPrixCuriosity.description ?: "",
            style = robotoTypography.body2,
            textAlign = TextAlign.Justify,
            fontWeight = FontWeight.W400,
            overflow = TextOverflow.Ellipsis,
            color = colorResource(R.color.white),
        )
    }
}

/**
 * Previews the inner layout with mock data inside the app theme.
 */
@ExperimentalPagerApi
@Preview(showBackground = true)
@Composable
fun CircuitCharacteristicsPreview() {
    GuiBratanexInCosmeticsTheme {
        BuildCharacteristics(circuit = getCircuitMock())
    }
}

/**
 * Previews the full tab, including its white background, without wrapping it in the theme.
 */
@ExperimentalPagerApi
@Preview
@Composable
fun CircuitCharacteristicsMocked() {
    CircuitCharacteristics(getCircuitMock())
}
