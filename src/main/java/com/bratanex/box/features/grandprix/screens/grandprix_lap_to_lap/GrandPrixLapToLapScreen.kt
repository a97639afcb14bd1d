/*
 * Shows the live lap-by-lap view of a grand prix. A flag picks whether the sprint or the main race
 * view model supplies the live state, and that state is paired with the detail view model's grand
 * prix. Once both are present, a header and a two-tab pager are drawn; error text and a spinner
 * are stacked beneath whatever content exists. The header shows the race name, circuit and lap
 * counter. The pager holds the positions and comments pages and changes page only through its
 * tabs, and the previews render the same layout from mock data.
 */
package com.bratanex.box.features.grandprix.screens.grandprix_lap_to_lap

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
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
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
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
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.pagerTabIndicatorOffset
import com.google.accompanist.pager.rememberPagerState
import com.calrobex.R
import com.bratanex.box.core.extensions.baselinePadding
import com.bratanex.box.core.theme.ui.GuiBratanexInCosmeticsTheme
import com.bratanex.box.core.theme.ui.bratanexTypography
import com.bratanex.box.core.theme.ui.robotoTypography
import com.bratanex.box.features.grandprix.models.GrandPrix
import com.bratanex.box.features.grandprix.models.GrandPrixLive
import com.bratanex.box.features.grandprix.models.mocks.grandPrixLiveMock
import com.bratanex.box.features.grandprix.models.mocks.grandPrixesMock
import com.bratanex.box.features.grandprix.screens.grandprix_detail.GetGrandPrixDetailViewModel
import com.bratanex.box.features.grandprix.screens.grandprix_lap_to_lap.components.GrandPrixLiveComments
import com.bratanex.box.features.grandprix.screens.grandprix_lap_to_lap.components.GrandPrixLivePositions
import com.bratanex.box.features.grandprix.screens.grandprix_sprint_lap_to_lap.GetGrandPrixSprintLapToLapViewModel
import kotlinx.coroutines.launch

/**
 * All three view models are resolved through Hilt whenever no arguments are passed, but only the
 * one chosen by isSprintRace has its live state collected.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun GrandPrixLapToLapScreen(
    navController: NavController,
    isSprintRace: Boolean = false,
    getGrandPrixLapToLapViewModel: GetGrandPrixLapToLapViewModel = hiltViewModel(),
    getGrandPrixSprintLapToLapViewModel: GetGrandPrixSprintLapToLapViewModel = hiltViewModel(),
    getGrandPrixDetailViewModel: GetGrandPrixDetailViewModel = hiltViewModel()
) {
    val scope = rememberCoroutineScope()

    BackHandler(enabled = false) {
        scope.launch {
            navController.popBackStack()
        }
    }

    // Both view models are expected to expose the same uiState shape (grandPrixLive, error,
    // isLoading), because the code below reads them without caring which branch produced the
    // state.
    val uiState = if (isSprintRace) {
        getGrandPrixSprintLapToLapViewModel.uiState.collectAsState()
    } else {
        getGrandPrixLapToLapViewModel.uiState.collectAsState()
    }

    val detailUiState = getGrandPrixDetailViewModel.uiState.collectAsState()

    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        // Content appears only when both the live data and the grand prix detail are loaded. The
        // !! reads repeat the exact values just checked for null in this same composition.
        if (uiState.value.grandPrixLive != null && detailUiState.value.grandPrix != null) {
            BuildLapToLap(
                uiState.value.grandPrixLive!!,
                detailUiState.value.grandPrix!!,
                navController
            )
        }

        // The lap-to-lap error takes precedence, so when both sources report an error only the
        // race or sprint message is shown.
        if (uiState.value.error.isNotBlank() || detailUiState.value.error.isNotBlank()) {
            Text(
                text = when {
                    uiState.value.error.isNotBlank() -> {
                        uiState.value.error
                    }
                    detailUiState.value.error.isNotBlank() -> {
                        detailUiState.value.error
                    }
                    else -> "Ha ocurrido un error inesperado. Intentelo mas tarde."
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .align(Alignment.CenterHorizontally),
                color = MaterialTheme.colors.error,
                textAlign = TextAlign.Center
            )
        }

        // The spinner shows while either source is still loading. Because this is a plain Column,
        // it can appear below content or an error message rather than replacing them.
        if (uiState.value.isLoading || detailUiState.value.isLoading) {
            CircularProgressIndicator(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
            )
        }
    }
}

@ExperimentalPagerApi
@Composable
fun BuildLapToLap(
    grandPrixLive: GrandPrixLive,
    grandPrix: GrandPrix,
    navController: NavController?,
) {
    // Header, divider and pager are emitted straight into the caller's layout, so BuildLapToLap
    // depends on being called inside a Column for vertical stacking, as both the screen and the
    // mocked preview do.
    DetailHeader(grandPrixLive, grandPrix, navController)
    Divider()
    TabWithPager(grandPrixLive, grandPrix)
}

@Composable
fun DetailHeader(live: GrandPrixLive?, grandPrixDetail: GrandPrix, navController: NavController?) {
    val grandPrixName = grandPrixDetail.name
    // Blank parts give an empty title instead of a dangling prefix. For example, name "Monza"
    // gives "GP de Monza", while an empty name gives "".
    val nameTitle = if (grandPrixName.isNotEmpty()) "GP de $grandPrixName" else ""
    // live is nullable here, so a missing live object or circuit name both end up as "" and hide
    // the circuit line.
    val circuit = live?.circuitName ?: ""
    val circuitTitle = if (circuit.isNotEmpty()) "Circuito de $circuit" else ""

    // The header has a fixed 105dp height with 38dp top padding, which leaves 57dp for the two
    // text lines after the 10dp bottom padding.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(105.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 25.dp, top = 38.dp, end = 25.dp, bottom = 10.dp)
        ) {
            Column(modifier = Modifier.padding(end = 20.dp)) {
                // The back icon is the only back control in this layout. With a null
                // navController, as in the previews, tapping it does nothing because of the safe
                // call.
                Icon(
                    modifier = Modifier
                        .width(10.dp)
                        .height(18.dp)
                        .clickable {
                            //handle back button
                            navController?.popBackStack()
                        },
                    painter = painterResource(R.drawable.ic_arrow_left),
                    contentDescription = null,
                    tint = colorResource(id = R.color.blue_bratanex)
                )
            }
            Column() {
                Text(
                    modifier = Modifier.baselinePadding(18.dp, 15.dp),
                    text = nameTitle,
                    color = colorResource(id = R.color.circuit_detail_title),
                    textAlign = TextAlign.Start,
                    fontWeight = FontWeight.Medium,
                    softWrap = false,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = robotoTypography.body1
                )
                Text(
                    modifier = Modifier
                        .baselinePadding(8.dp, 15.dp)
                        .padding(start = 2.dp),
                    text = circuitTitle,
                    color = colorResource(id = R.color.circuit_detail_label),
                    textAlign = TextAlign.Start,
                    fontWeight = FontWeight.W300,
                    style = robotoTypography.subtitle2
                )
            }
            // The weighted spacer takes up all free width, pushing the lap counter column against
            // the end edge.
            Spacer(modifier = Modifier.weight(1f))
            Column(horizontalAlignment = Alignment.End) {
                // Shows "current/total" laps, for example currentLap 12 and totalLaps 58 give
                // "12/58". Without live data it shows "0/0".
                Text(
                    modifier = Modifier.baselinePadding(20.dp, 15.dp),
                    text = "${live?.currentLap ?: 0}/${live?.totalLaps ?: 0}",
                    color = colorResource(id = R.color.circuit_detail_content),
                    textAlign = TextAlign.End,
                    fontWeight = FontWeight.Medium,
                    softWrap = false,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = bratanexTypography.h5
                )
                Text(
                    modifier = Modifier
                        .baselinePadding(8.dp, 15.dp)
                        .padding(end = 2.dp),
                    text = "vueltas",
                    color = colorResource(id = R.color.circuit_detail_label),
                    textAlign = TextAlign.End,
                    fontWeight = FontWeight.W300,
                    style = robotoTypography.subtitle2
                )
            }
        }
    }
}

@ExperimentalPagerApi
@Composable
fun TabWithPager(grandPrixLive: GrandPrixLive, grandPrix: GrandPrix) {
    // The order of this list defines the tab indices and the pager's page count. Index 0 maps to
    // positions and 1 to comments in the when block below, so a new tab also needs a matching
    // branch there.
    val items = listOf(
        stringResource(R.string.race),
        stringResource(R.string.comments)
    )

    val pagerState = rememberPagerState(initialPage = 0)
    // The selected tab is read from the pager's current page, so tab highlighting follows the
    // pager rather than holding separate state.
    val tabIndex = pagerState.currentPage
    // This scope lives as long as this composable and is handed to the tab callback together with
    // the pager state.
    val scope = rememberCoroutineScope()

    Column(modifier = Modifier.background(colorResource(id = R.color.white))) {
        // The tab row has a fixed width of 260dp, so the tabs do not stretch across the whole
        // screen.
        TabRow(
            selectedTabIndex = tabIndex,
            modifier = Modifier
                .height(50.dp)
                .width(260.dp),
            backgroundColor = Color.White,
            indicator = { tabPositions: List<TabPosition> ->
                TabRowDefaults.Indicator(
                    Modifier
                        .pagerTabIndicatorOffset(pagerState, tabPositions)
                        .padding(start = 20.dp, end = 20.dp),
                    height = 3.dp,
                    color = colorResource(R.color.orange_bratanex)
                )
            },
            divider = {
                tabRowDivider()
            }
        ) {
            // Only the index is used here. TabText looks the label up in items by that index.
            items.forEachIndexed { index, _ ->
                Tab(
                    selected = tabIndex == index,
                    onClick = {
                        TabSelectedCallback(
                            index = index,
                            grandPrix = grandPrix,
                            coroutineScope = scope,
                            pagerState = pagerState
                        )()
                    },
                    text = { TabText(tabData = items, index = index) },
                    selectedContentColor = colorResource(id = R.color.tabbar_title_tab_selected),
                    unselectedContentColor = colorResource(id = R.color.tabbar_title_tab_unselected)
                )
            }
        }

        // Pages change only through the tabs, not by swiping
        HorizontalPager(
            modifier = Modifier.weight(1f),
            state = pagerState,
            count = items.size,
            userScrollEnabled = false
        ) { index ->
            Column(modifier = Modifier.background(colorResource(id = R.color.white))) {
                // Any index without a branch renders an empty white column. With count tied to
                // items.size, only 0 and 1 occur.
                when(index) {
                    0 -> GrandPrixLivePositions(grandPrixLive, grandPrix)
                    1 -> GrandPrixLiveComments(grandPrixLive)
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun GrandPrixLivePreview() {
    GuiBratanexInCosmeticsTheme {

    }
}

@ExperimentalPagerApi
@Preview(showBackground = true)
@Composable
fun GrandPrixLiveMocked() {
    // first() throws if the mock list is empty, which would break this preview.
    val grandPrix = grandPrixesMock.first()
    Column(modifier = Modifier.fillMaxSize()) {
        // Passing null for navController makes the header's back icon a no-op in the preview.
        BuildLapToLap(grandPrixLiveMock, grandPrix, null)
    }
}
