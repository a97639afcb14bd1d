/*
 * Builds the rider detail screen: a header with the rider's name, flag, country and a season line,
 * followed by three swipeable tabs. RiderDetailScreen reads state from five Hilt view models and
 * passes the rider, next grand prix, classification, flags and championship to Header and
 * TabWithPager. Header puts the race number image behind its text and picks the season line from
 * the championship state. TabWithPager uses one pager state for both the tab row and the pager, so
 * tapping a tab and swiping stay in step. RiderDetailScreenMocked builds the same two parts from
 * fixed values, with no view models.
 */
package com.bratanex.box.features.rider.screens.rider_detail

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.BottomEnd
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color.Companion.White
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import coil.compose.rememberAsyncImagePainter
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.google.accompanist.pager.pagerTabIndicatorOffset
import com.bratanex.box.core.extensions.baselinePadding
import com.bratanex.box.core.theme.ui.GuiBratanexInCosmeticsTheme
import com.bratanex.box.core.theme.ui.getBratanexTypography
import com.bratanex.box.core.theme.ui.getRobotoTypography
import com.bratanex.box.core.utils.DateUtils
import com.bratanex.box.core.utils.SVGLoader
import com.bratanex.box.features.championship.GetChampionshipViewModel
import com.bratanex.box.features.championship.models.Championship
import com.bratanex.box.features.championship.models.mocks.championshipMock
import com.bratanex.box.features.circuit.models.MeasureTag
import com.bratanex.box.features.flag.GetFlagsViewModel
import com.bratanex.box.features.flag.models.Flag
import com.bratanex.box.features.flag.models.flagsMock
import com.bratanex.box.features.grandprix.models.GrandPrix
import com.bratanex.box.features.grandprix.models.mocks.grandPrixesMock
import com.bratanex.box.features.rider.models.Rider
import com.bratanex.box.features.rider.models.RidersRanking
import com.bratanex.box.features.rider.models.mocks.ridersClassificationsMock
import com.bratanex.box.features.rider.models.mocks.ridersMock
import com.bratanex.box.features.rider.screens.rider_detail.components.NextGrandPrix
import com.bratanex.box.features.rider.screens.rider_detail.components.RiderTrajectory
import com.bratanex.box.features.rider.screens.rider_detail.components.RiderWorldChampionship
import com.bratanex.box.features.rider.screens.riders_classification.GetRidersClassificationViewModel
import com.calrobex.R
import kotlinx.coroutines.launch

/**
 * Entry composable for the screen. Each view model is injected by hiltViewModel() unless the
 * caller passes one, and each state is read once per recomposition.
 */
@Composable
fun RiderDetailScreen(
    navController: NavController,
    getRiderViewModel: GetRiderViewModel = hiltViewModel(),
    getFlagsViewModel: GetFlagsViewModel = hiltViewModel(),
    getRidersClassificationViewModel: GetRidersClassificationViewModel = hiltViewModel(),
    getNextGrandPrixViewModel: GetNextGrandPrixViewModel = hiltViewModel(),
    getChampionshipViewModel: GetChampionshipViewModel = hiltViewModel()
) {
    // collectAsState subscribes to each uiState flow, and reading .value makes the composable
    // recompose whenever any of the five flows emits.
    val riderState = getRiderViewModel.uiState.collectAsState().value
    val nextGrandPrixState = getNextGrandPrixViewModel.uiState.collectAsState().value
    val ridersClassificationState = getRidersClassificationViewModel.uiState.collectAsState().value
    val flagsState = getFlagsViewModel.uiState.collectAsState().value
    val championshipState = getChampionshipViewModel.uiState.collectAsState().value

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        val rider = riderState.rider
        val flags = flagsState.flags
        val ridersClassification = ridersClassificationState.ridersClassification
        val grandPrix = nextGrandPrixState.grandPrix
        val championship = championshipState.championship

        // Header and tabs are shown only when the rider, a non-empty flag list and the
        // championship are all present. If any of these is missing, for example when the flags
        // load as an empty list, the screen shows neither part. The next grand prix and the
        // classification may be null, because the composables below check them.
        if (rider != null && !flags.isNullOrEmpty() && championship != null) {
            Header(
                rider,
                grandPrix,
                ridersClassification,
                flags,
                championship,
                navController
            )

            TabWithPager(
                rider,
                grandPrix,
                championship,
                navController
            )
        }

        // The error text and the spinner depend only on the rider state, not on the flag,
        // classification, grand prix or championship states. They can appear together with each
        // other and below already rendered content.
        if (riderState.error.isNotBlank()) {
            Text(
                text = riderState.error,
                color = MaterialTheme.colors.error,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .align(alignment = CenterHorizontally)
            )
        }
        // Centered only horizontally, because the Column arranges its children from the top.
        if (riderState.isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.align(alignment = CenterHorizontally)
            )
        }
    }
}

/**
 * The BoxScope receiver is what allows align(BottomEnd), so this can only be called inside a Box,
 * as Header does. A null rider gives a null image model to Coil's painter.
 */
@Composable
fun BoxScope.BuildHeaderBackground(rider: Rider?) {

    val players = rider?.raceNumberUrl
    // The image is cropped to fill the 125dp height and anchored to the bottom end of the 150dp
    // header box.
    val painter = rememberAsyncImagePainter(players, contentScale = ContentScale.Crop)
    Image(
        painter = painter,
        contentDescription = null,
        modifier = Modifier
            .height(125.dp)
            .align(alignment = BottomEnd)
            .background(color = colorResource(id = R.color.white)),
        contentScale = ContentScale.Crop
    )
}

/**
 * The 150dp Box draws the race number image first and the text row over it. The divider is emitted
 * after the Box, so it lands in the caller's layout below the header.
 */
@Composable
fun Header(
    rider: Rider,
    grandPrix: GrandPrix?,
    classifications: List<RidersRanking>?,
    flags: List<Flag>?,
    championship: Championship,
    navController: NavController?,
) {

    // A missing name is shown as empty text rather than stopping the header from rendering.
    val riderName = rider.name ?: ""

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(150.dp)
            .background(color = White)
    ) {

        // Box stacks children in call order, so this has to come before the Row for the text to be
        // drawn on top of the image.
        BuildHeaderBackground(rider = rider)

        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 25.dp, top = 38.dp, end = 25.dp, bottom = 0.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Column(
                modifier = Modifier.padding(end = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The back arrow pops the navigation back stack. With a null navController, as in
                // the fixed-value layout, a tap does nothing.
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_left),
                    contentDescription = "",
                    tint = colorResource(id = R.color.rider_minified_card_label),
                    modifier = Modifier
                        .width(10.dp)
                        .height(18.dp)
                        .clickable(onClick = {
                            navController?.popBackStack()
                        }),
                )
            }

            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {

                Text(
                    text = riderName,
                    modifier = Modifier.baselinePadding(
                        firstBaselineToTop = 18.dp,
                        lastBaselineToBottom = 15.dp
                    ),
                    style = getRobotoTypography().body1,
                    color = colorResource(id = R.color.rider_minified_card_label),
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )

                Row(verticalAlignment = Alignment.CenterVertically) {

                    // The flag is matched by country code. A null country gives an empty string,
                    // which matches only a flag whose code is also empty.
                    RiderDetailFlag(rider.country ?: "", flags)

                    Spacer(Modifier.width(5.dp))

                    Text(
                        text = rider.country ?: "",
                        modifier = Modifier.baselinePadding(
                            firstBaselineToTop = 10.dp,
                            lastBaselineToBottom = 0.dp
                        ),
                        style = getRobotoTypography().subtitle2,
                        color = colorResource(id = R.color.grandprix_classification_label),
                        fontWeight = FontWeight.W400,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }

                Spacer(Modifier.height(20.dp))

                // The season line appears only when a next grand prix exists. Its content depends
                // on championship.state, compared as exact strings.
                grandPrix?.let { prix ->
                    when (championship.state) {
                        "READY_TO_START", "BEFORE" -> {
                            Text(
                                text = "Inicio del mundial",
                                color = colorResource(id = R.color.rider_detail_label),
                                fontWeight = FontWeight.W400,
                                textAlign = TextAlign.Start,
                                style = getRobotoTypography().subtitle2
                            )
                            Text(
                                text = championship.date ?: "",
                                color = colorResource(id = R.color.rider_detail_date_label),
                                fontWeight = FontWeight.W500,
                                textAlign = TextAlign.Start,
                                style = getBratanexTypography().h6
                            )
                        }
                        "DURING", "FINISHED" -> {
                            // The year comes from the grand prix date, shifted by its time offset
                            // (0 when null), and only its last two characters are kept. If
                            // yearFormatted is 2024, the text ends in '24.
                            Text(
                                text = "Mundial '" + DateUtils.toGrandPrixDate(
                                    prix.date,
                                    prix.timeOffset ?: 0L
                                ).yearFormatted.takeLast(2),
                                color = colorResource(id = R.color.rider_detail_label),
                                fontWeight = FontWeight.W400,
                                textAlign = TextAlign.Start,
                                style = getRobotoTypography().subtitle2
                            )
                            // Two lookups are needed. The ranking list is chosen by matching its
                            // id to the rider's category, and the rider is then found in it by id.
                            // If either lookup fails, position and points are null and no text is
                            // drawn.
                            val ridersRanking =
                                classifications?.firstOrNull { it.id == rider.category }
                            val riderRanking = ridersRanking?.ranking?.firstOrNull { it.id == rider.id }
                            val position = riderRanking?.position
                            val points = riderRanking?.points
                            // Example: position 3 and points 150 give "3º · 150", followed
                            // directly by the POINTS string resource.
                            if (position != null && points != null) {
                                Text(
                                    text = "$position${"º"} · $points${
                                        stringResource(
                                            id = MeasureTag.POINTS.stringRes
                                        )
                                    }",
                                    color = colorResource(id = R.color.rider_detail_date_label),
                                    fontWeight = FontWeight.W500,
                                    textAlign = TextAlign.Start,
                                    style = getBratanexTypography().h6
                                )
                            }
                        }
                        else -> {}
                    }
                }

            }
        }

    }

    // The divider is a sibling of the Box, not inside it. It spans the full width of whatever
    // layout calls Header.
    Divider(
        modifier = Modifier.fillMaxWidth(),
        thickness = 1.dp
    )
}

/**
 * Always draws a 16x10dp grey box, so the country text keeps its position. The SVG is drawn over
 * it only when a flag URL is found.
 */
@Composable
fun RiderDetailFlag(
    country: String,
    flags: List<Flag>?
) {

    // The first flag whose coi equals the country wins. A null list, no match or a null imageUrl
    // all give an empty string, which skips the image.
    val uriFlag = flags?.firstOrNull { it.coi == country }?.imageUrl ?: ""

    Box(
        modifier = Modifier
            .width(16.dp)
            .height(10.dp)
            .background(color = colorResource(id = R.color.grey_bratanex))
    ) {
        if (uriFlag.isNotEmpty()) {
            Image(
                painter = SVGLoader.getSVGLoader(uriFlag, LocalContext.current),
                modifier = Modifier.fillMaxSize(),
                contentDescription = null
            )
        }
    }
}

/**
 * The tab row and the pager share one PagerState. Tapping a tab animates the pager, and a swipe
 * changes currentPage, which in turn moves the selected tab.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun TabWithPager(
    rider: Rider,
    grandPrix: GrandPrix?,
    championship: Championship,
    navController: NavController?
) {

    // The order of these titles must match the page indices in the when block below: 0 next grand
    // prix, 1 world championship, 2 trajectory.
    val items = listOf(
        stringResource(R.string.nextGrandPrix),
        stringResource(R.string.worldChampionship),
        stringResource(R.string.trajectory),
    )

    // currentPage is read during composition, so the selected tab updates whenever the pager
    // settles on a new page.
    val pagerState = rememberPagerState(initialPage = 0)
    val selectedIndex = pagerState.currentPage
    // animateScrollToPage is a suspend function, so tab clicks launch it in a scope tied to this
    // composable's lifetime.
    val coroutineScope = rememberCoroutineScope()

    Column(
        modifier = Modifier.background(color = colorResource(id = R.color.white)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The tab row has a fixed width of 340dp, and the default divider is replaced with an
        // empty one. pagerTabIndicatorOffset moves the indicator with the pager's scroll position,
        // so it slides during a swipe instead of jumping when the swipe ends.
        TabRow(
            selectedTabIndex = selectedIndex,
            modifier = Modifier
                .height(50.dp)
                .width(340.dp),
            backgroundColor = White,
            indicator = { tabPositions ->
                TabRowDefaults.Indicator(
                    modifier = Modifier
                        .pagerTabIndicatorOffset(pagerState, tabPositions)
                        .padding(start = 18.dp, end = 18.dp),
                    height = 3.dp,
                    color = colorResource(id = R.color.orange_bratanex),
                )
            },
            divider = {},
        ) {
            items.forEachIndexed { index, item ->

                Tab(
                    selected = selectedIndex == index,
                    onClick = {
                        coroutineScope.launch {
                            pagerState.animateScrollToPage(index)
                        }
                    },
                    text = { Text(text = item) },
                    selectedContentColor = colorResource(id = R.color.tabbar_title_tab_selected),
                    unselectedContentColor = colorResource(id = R.color.tabbar_title_tab_unselected)
                )
            }
        }

        // weight(1f) gives the pager the height left in the parent column. count is tied to
        // items.size, so the page count always equals the tab count.
        HorizontalPager(
            modifier = Modifier.weight(1f),
            state = pagerState,
            count = items.size
        ) { currentIndex ->
            Column(
                modifier = Modifier.background(color = colorResource(id = R.color.white)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // An index with no branch renders an empty column. A new tab title needs a
                // matching branch here.
                when (currentIndex) {
                    // The grand prix may be null here; it is passed on as it is.
                    0 -> NextGrandPrix(rider, grandPrix, championship, navController)
                    1 -> RiderWorldChampionship(rider, championship)
                    2 -> RiderTrajectory(rider)
                }
            }
        }
    }

}

/**
 * Design-time preview that wraps the fixed-value layout in the app theme.
 */
@Preview(showBackground = true)
@Composable
fun RiderDetailScreenPreview() {
    GuiBratanexInCosmeticsTheme {
        RiderDetailScreenMocked()
    }
}

/**
 * Lays out Header and TabWithPager the same way the screen does, but from fixed values, with no
 * loading, error or null checks. The navController is null, so the back arrow does nothing.
 */
@Composable
fun RiderDetailScreenMocked() {

    // first() throws if ridersMock is empty, and grandPrixesMock[1] needs at least two entries.
    val rider = ridersMock.first()
    val grandPrix = grandPrixesMock[1]
    val ridersClassification = ridersClassificationsMock
    val championship = championshipMock
    val flags = flagsMock

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        Header(rider, grandPrix, ridersClassification, flags, championship, null)

        TabWithPager(rider, grandPrix, championship, null)
    }

}
