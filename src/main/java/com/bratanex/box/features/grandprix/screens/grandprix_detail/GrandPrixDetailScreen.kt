/*
 * Shows the detail screen of one grand prix: a header with its image, then either a suspension
 * notice or a schedule with MotoGP, Moto2 and Moto3 tabs that can be tapped or swiped.
 * GrandPrixDetailScreen collects the ui state of four view models and passes the grand prix, its
 * results and the two live data sets down to DetailHeader and TabWithPager. TabWithPager hands
 * each page's category to SessionSchedule. The tab row and the pager share one PagerState, so
 * tapping a tab scrolls the pager and swiping moves the selected tab. The functions ending in
 * Mocked draw a similar layout from fixed drawables and text, with no view models, navigation or
 * analytics.
 */
package com.bratanex.box.features.grandprix.screens.grandprix_detail

import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import coil.compose.rememberAsyncImagePainter
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import com.google.accompanist.pager.pagerTabIndicatorOffset
import com.calrobex.R
import com.bratanex.box.components.StatusBarColorChanger
import com.bratanex.box.core.extensions.baselinePadding
import com.bratanex.box.core.navigation.Screen
import com.bratanex.box.core.theme.ui.GuiBratanexInCosmeticsTheme
import com.bratanex.box.core.theme.ui.bratanexTypography
import com.bratanex.box.core.theme.ui.robotoTypography
import com.bratanex.box.core.utils.AnalyticsHelper
import com.bratanex.box.features.grandprix.models.GrandPrix
import com.bratanex.box.features.grandprix.models.GrandPrixLive
import com.bratanex.box.features.grandprix.models.GrandPrixRaceType
import com.bratanex.box.features.grandprix.models.GrandPrixResults
import com.bratanex.box.features.grandprix.models.GrandPrixSessions
import com.bratanex.box.features.grandprix.screens.grandprix_detail.components.SessionSchedule
import com.bratanex.box.features.grandprix.screens.grandprix_lap_to_lap.GetGrandPrixLapToLapViewModel
import com.bratanex.box.features.grandprix.screens.grandprix_results.GetGrandPrixResultsViewModel
import com.bratanex.box.features.grandprix.screens.grandprix_sprint_lap_to_lap.GetGrandPrixSprintLapToLapViewModel
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Screen entry point. Each view model defaults to a Hilt instance, so callers normally pass only
 * the NavController. The four state flows are collected here, and every later recomposition reads
 * their current values.
 */
@Composable
fun GrandPrixDetailScreen(
    navController: NavController,
    getGrandPrixDetailViewModel: GetGrandPrixDetailViewModel = hiltViewModel(),
    getGrandPrixResultsViewModel: GetGrandPrixResultsViewModel = hiltViewModel(),
    getGrandPrixLapToLapViewModel: GetGrandPrixLapToLapViewModel = hiltViewModel(),
    getGrandPrixSprintLapToLapViewModel: GetGrandPrixSprintLapToLapViewModel = hiltViewModel()
) {
    val activity = LocalContext.current as ComponentActivity

    StatusBarColorChanger(
        Color.Transparent,
        Color.Black
    )

    val coroutineScope = rememberCoroutineScope()

    BackHandler(enabled = false, onBack = {
        coroutineScope.launch {
            navController.popBackStack()
        }
    })

    // collectAsState turns each view model's uiState into Compose state, so any change in any of
    // the four view models recomposes this screen.
    val grandPrixDetailState = getGrandPrixDetailViewModel.uiState.collectAsState()
    val grandPrixResultsState = getGrandPrixResultsViewModel.uiState.collectAsState()
    val grandPrixLapToLapState = getGrandPrixLapToLapViewModel.uiState.collectAsState()
    val grandPrixSprintLapToLapState = getGrandPrixSprintLapToLapViewModel.uiState.collectAsState()

    // These four values are nullable. Only the grand prix decides whether the header and content
    // appear. Results and live data may still be null when TabWithPager is called.
    val grandPrix: GrandPrix? = grandPrixDetailState.value.grandPrix
    val grandPrixResultsData: GrandPrixResults? = grandPrixResultsState.value.grandPrixResults
    val grandPrixLapToLapData: GrandPrixLive? = grandPrixLapToLapState.value.grandPrixLive
    val grandPrixSprintLapToLapData: GrandPrixLive? = grandPrixSprintLapToLapState.value.grandPrixLive

    Column(modifier = Modifier.fillMaxSize()) {
        // Header and body are drawn only once the detail state holds a grand prix. Before that,
        // the column can hold only the error text and the spinner below.
        grandPrix?.let {
            DetailHeader(grandPrix, navController)

            // This is an exact, case-sensitive string comparison. Any other value, or a
            // differently cased one, falls through to the schedule branch.
            if (it.state == "SUSPENDED") {
                // The suspension branch shows a warning icon and a fixed message instead of the
                // tabs. The sessions are not consulted in this branch.
                Column(
                    modifier = Modifier
                        .padding(top = 54.dp)
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_warning),
                        contentDescription = null,
                        modifier = Modifier
                            .height(80.dp)
                            .width(80.dp)
                    )

                    Spacer(modifier = Modifier.height(30.dp))

                    Text(
                        text = "El Gran Premio se encuentra\nsuspendido hasta nuevo aviso.",
                        color = colorResource(R.color.grandprix_session_title),
                        fontWeight = FontWeight.W400,
                        textAlign = TextAlign.Center,
                        style = robotoTypography.body2,
                    )
                }
            } else {
                // The tabs appear only when the sessions object exists and at least one category
                // list has entries. Otherwise, the header is the only content under a
                // non-suspended grand prix.
                if (it.sessions != null && existsAtLeastOneSession(it.sessions)) {
                    TabWithPager(
                        navController = navController,
                        grandPrix = grandPrix,
                        grandPrixResults = grandPrixResultsData,
                        grandPrixLapToLap = grandPrixLapToLapData,
                        grandPrixSprintLapToLap = grandPrixSprintLapToLapData,
                        category = getGrandPrixDetailViewModel.category
                    )
                }
            }

        }

        // An error shows if either the detail or the results state reports a non-blank message.
        // Errors from the two live-data view models are not checked here.
        if (grandPrixDetailState.value.error.isNotBlank() || grandPrixResultsState.value.error.isNotBlank()) {
            // The detail error is preferred. The results error is used only when the detail error
            // is the empty string. For example, with detail "" and results "timeout", the text
            // shows "timeout".
            val error = grandPrixDetailState.value.error.ifEmpty {
                grandPrixResultsState.value.error
            }
            // The error and the spinner are placed after the header and tabs in the same column,
            // so they appear below any content already shown.
            Text(
                text = error,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .align(alignment = Alignment.CenterHorizontally),
                color = MaterialTheme.colors.error,
                textAlign = TextAlign.Center
            )
        }

        // The spinner shows while either the detail or the results state is loading. The loading
        // state of the live-data view models does not affect it.
        if (grandPrixDetailState.value.isLoading || grandPrixResultsState.value.isLoading) {
            CircularProgressIndicator(
                modifier = Modifier
                    .align(alignment = Alignment.CenterHorizontally)
            )
        }
    }
}

/**
 * Draws the 160dp hero header: a background image or plain black box, a back arrow, the title and
 * period, and a row that opens circuit info. The back arrow pops the back stack. The circuit row
 * logs an analytics event and then navigates.
 */
@Composable
fun DetailHeader(grandPrix: GrandPrix, navController: NavController) {
    val imageHero = grandPrix.imageUrl
    val grandPrixName = grandPrix.name
    val grandPrixPeriod = grandPrix.period
    // When the grand prix has no circuit, id 0 is used, so the circuit route still gets a numeric
    // segment.
    val circuitId = grandPrix.circuit?.id ?: 0

    Box(modifier = Modifier
        .fillMaxWidth()
        .height(160.dp), contentAlignment = Alignment.TopStart) {
        // A null or empty image URL gives a plain black background and skips image loading.
        if (grandPrix.imageUrl.isNullOrEmpty()) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = Color.Black)
            )
        } else {
            val painter = rememberAsyncImagePainter(
                model = imageHero ?: ""
            )
            // Coil loads the image asynchronously and crops it to fill the 160dp box.
            Image(
                painter,
                null,
                modifier = Modifier
                    .fillMaxSize(),
                contentScale = ContentScale.Crop
            )

            // A half-transparent black layer over the loaded image darkens it under the white
            // text.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = Color.Black.copy(alpha = 0.5f))
            )
        }

        // The top padding of 38dp pushes the arrow and text below the transparent status bar set
        // by StatusBarColorChanger.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 38.dp, start = 25.dp, end = 25.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Column(
                modifier = Modifier.padding(end = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_left),
                    contentDescription = "",
                    modifier = Modifier
                        .width(10.dp)
                        .height(18.dp)
                        .clickable {
                            // Tapping the arrow pops one entry off the navigation back stack.
                            navController.popBackStack()
                        },
                    tint = Color.White
                )
            }

            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The title is prefixed with "GP de" and kept to one line, and long names end in
                // an ellipsis.
                Text(
                    text = "GP de $grandPrixName",
                    modifier = Modifier
                        .baselinePadding(18.dp, 15.dp)
                        .padding(bottom = 20.dp),
                    color = colorResource(id = R.color.white),
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Start,
                    style = robotoTypography.body1,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Text(
                    text = grandPrixPeriod,
                    color = colorResource(id = R.color.white),
                    fontWeight = FontWeight.W300,
                    textAlign = TextAlign.Start,
                    style = robotoTypography.body2,
                )
                Spacer(modifier = Modifier.height(16.dp))
                Row(
                    modifier = Modifier
                        .clickable {
                            // The event label is "gp-" plus the name lowercased with Locale.ROOT.
                            // For example, a name of "Qatar" gives "gp-qatar", whatever the device
                            // language is.
                            AnalyticsHelper.registerAnalitycsCircuitInfoNavigationEvent(
                                "gp-${
                                    grandPrixName.lowercase(
                                        Locale.ROOT
                                    )
                                }"
                            )
                            (navController.navigate(Screen.CircuitInfoScreen.route + "/$circuitId/$grandPrixName"))
                        },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = stringResource(id = R.string.more_about_circuit),
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .padding(end = 10.dp),
                        color = colorResource(id = R.color.white),
                        fontWeight = FontWeight.W300,
                        textAlign = TextAlign.Start,
                        style = robotoTypography.body2,
                    )
                    Icon(
                        painter = painterResource(id = R.drawable.ic_arrow_right),
                        contentDescription = "",
                        modifier = Modifier
                            .width(8.dp)
                            .height(15.dp)
                            .align(Alignment.CenterVertically)
                            .padding(top = 2.dp),
                        tint = Color.White
                    )
                }
            }
        }
    }
}

/**
 * Draws the three-category tab row, a "Horarios / Hora local" header row and a pager whose pages
 * each show SessionSchedule for one category. The tab row and the pager share one pager state.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun TabWithPager(
    navController: NavController,
    grandPrix: GrandPrix?,
    grandPrixResults: GrandPrixResults?,
    grandPrixLapToLap: GrandPrixLive?,
    grandPrixSprintLapToLap: GrandPrixLive?,
    category: GrandPrixRaceType?
) {
    // The list order fixes the page order: MOTOGP is page 0, MOTO2 is page 1 and MOTO3 is page 2.
    // The when block below and the analytics lookup both depend on this order.
    val itemsOfRepositoryTabs =
        listOf(GrandPrixRaceType.MOTOGP, GrandPrixRaceType.MOTO2, GrandPrixRaceType.MOTO3)
    // The start page is the category's position in the list. For example, MOTO3 opens on page 2.
    // rememberPagerState uses this value only when the state is first created, so a later change
    // of category does not move the pager.
    val pagerState: PagerState = rememberPagerState(
        initialPage = itemsOfRepositoryTabs.indexOf(
            category
        )
    )
    // Reading currentPage here makes the tab selection follow the pager. A swipe that settles on a
    // new page recomposes the tab row with that index.
    val currentPage = pagerState.currentPage
    val coroutineScope = rememberCoroutineScope()

    Column(modifier = Modifier.background(color = colorResource(id = R.color.white))) {
        TabRow(
            selectedTabIndex = currentPage,
            modifier = Modifier
                .height(60.dp)
                .width(265.dp),
            backgroundColor = Color.White,
            indicator = { tabPositions ->
                val indicatorModifier = Modifier
                    .pagerTabIndicatorOffset(pagerState, tabPositions)
                    .padding(horizontal = 20.dp)
                TabRowDefaults.Indicator(
                    modifier = indicatorModifier,
                    height = 3.dp,
                    color = colorResource(R.color.orange_bratanex)
                )
            },
            divider = {},
            tabs = {
                (itemsOfRepositoryTabs
                    .forEachIndexed { index, type ->
                        Tab(
                            selected = currentPage == index,
                            onClick = {
                                coroutineScope.launch {
                                    // animateScrollToPage suspends until the scroll animation
                                    // ends, so the analytics event below is sent only after the
                                    // pager reaches the tapped page.
                                    pagerState.animateScrollToPage(index)
                                    val raceType = itemsOfRepositoryTabs[index]
                                    // The event sends the enum name lowercased, which is
                                    // locale-independent in Kotlin. For example, MOTO2 gives
                                    // "moto2". It also sends the grand prix id, or "0" when no
                                    // grand prix was passed.
                                    AnalyticsHelper.registerAnalitycsGrandPrixTimesTabSelectEvent(
                                        raceType.name.lowercase(),
                                        grandPrix?.id ?: "0"
                                    )
                                }
                            },
                            text = {
                                Text(
                                    text = stringResource(type.stringRes),
                                    fontWeight = FontWeight.Medium,
                                    style = robotoTypography.subtitle1
                                )
                            },
                            selectedContentColor = colorResource(R.color.tabbar_title_tab_selected),
                            unselectedContentColor = colorResource(R.color.tabbar_title_tab_unselected)
                        )
                    })
            })
        // The gray row puts one label on the left and one on the right. The weighted Spacer below
        // takes all the free width between them.
        Row(
            modifier = Modifier
                .background(color = colorResource(id = R.color.grey_bratanex))
                .padding(top = 15.dp, start = 25.dp, end = 25.dp, bottom = 20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = "Horarios",
                modifier = Modifier
                    .align(Alignment.Bottom),
                textAlign = TextAlign.Start,
                style = robotoTypography.body2
            )
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = "Hora local",
                modifier = Modifier
                    .align(Alignment.Bottom),
                fontWeight = FontWeight.W400,
                textAlign = TextAlign.End,
                style = bratanexTypography.body2
            )
        }
        // The pager fills the height left in the column. Its page count comes from the category
        // list, so it always has three pages.
        HorizontalPager(
            count = itemsOfRepositoryTabs.size,
            modifier = Modifier.weight(1f),
            state = pagerState
        ) { page ->
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The three branches differ only in the category they pass. Every page gets the
                // same results and live data and lets SessionSchedule choose by category. An index
                // outside 0 to 2 would draw nothing, because the when block has no else branch.
                when (page) {
                    0 -> SessionSchedule(
                        controller = navController,
                        grandPrix,
                        itemsOfRepositoryTabs[0],
                        grandPrixResults,
                        grandPrixLapToLap,
                        grandPrixSprintLapToLap
                    )

                    1 -> SessionSchedule(
                        controller = navController,
                        grandPrix,
                        itemsOfRepositoryTabs[1],
                        grandPrixResults,
                        grandPrixLapToLap,
                        grandPrixSprintLapToLap
                    )

                    2 -> SessionSchedule(
                        controller = navController,
                        grandPrix,
                        itemsOfRepositoryTabs[2],
                        grandPrixResults,
                        grandPrixLapToLap,
                        grandPrixSprintLapToLap
                    )
                }
            }
        }
    }
}

/**
 * Returns true when any of the three category session lists is non-null and non-empty. A null
 * sessions object makes every safe call null, which counts as empty, so the result is false. For
 * example, an empty motogp list, a null moto2 list and a moto3 list with one session give true.
 */
fun existsAtLeastOneSession(grandPrixSessions: GrandPrixSessions?): Boolean {
    return if (!grandPrixSessions?.motogp.isNullOrEmpty()) true
    else if (!grandPrixSessions?.moto2.isNullOrEmpty()) true
    else !grandPrixSessions?.moto3.isNullOrEmpty()
}

/**
 * Wraps the mocked layout in the app theme so it can be drawn without view models or navigation.
 */
@Composable
fun GrandPrixSessionsPreview() {
    GuiBratanexInCosmeticsTheme {
        GrandPrixSessionsMocked()
    }
}

/**
 * Stacks the mocked header above the mocked tabs. This mirrors the normal branch of the real
 * screen, with no suspension or error handling.
 */
@Composable
fun GrandPrixSessionsMocked() {
    Column(modifier = Modifier.fillMaxSize()) {
        HeaderMocked()
        TabWithPagerMocked()
    }
}

/**
 * A static version of DetailHeader. It is 194dp tall instead of 160dp and uses 58dp of top padding
 * instead of 38dp. It always draws a bundled image with the dark layer, and its arrow and circuit
 * row have no click handlers.
 */
@Composable
fun HeaderMocked() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(194.dp)
    ) {
        Image(
            painter = painterResource(id = R.drawable.mock_grandprix_header),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = Color.Black.copy(alpha = 0.5f))
        )

        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 25.dp, top = 58.dp, end = 25.dp, bottom = 0.dp)
        ) {
            Column(
                modifier = Modifier.padding(end = 20.dp)
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_left),
                    contentDescription = "",
                    modifier = Modifier
                        .width(10.dp)
                        .height(18.dp),
                    tint = Color.White
                )
            }

            Column(modifier = Modifier) {
                // The title, dates and link text are fixed strings, so this header does not change
                // with data or resources.
                Text(
                    text = "GP de Indonesia",
                    modifier = Modifier
                        .baselinePadding(18.dp, 15.dp)
                        .padding(bottom = 20.dp),
                    color = colorResource(id = R.color.white),
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Start,
                    style = robotoTypography.body1
                )
                Text(
                    text = "18/19/20 de Marzo",
                    modifier = Modifier.padding(bottom = 25.dp),
                    color = colorResource(id = R.color.white),
                    fontWeight = FontWeight.W300,
                    textAlign = TextAlign.Start,
                    style = robotoTypography.body2
                )
                Row(modifier = Modifier) {
                    Text(
                        text = "M\u00e1s sobre el circuito",
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .padding(end = 10.dp),
                        color = colorResource(id = R.color.white),
                        fontWeight = FontWeight.W300,
                        textAlign = TextAlign.Start,
                        style = robotoTypography.body2
                    )
                    Icon(
                        painter = painterResource(id = R.drawable.ic_arrow_right),
                        contentDescription = "",
                        modifier = Modifier
                            .width(8.dp)
                            .height(15.dp)
                            .align(Alignment.CenterVertically)
                            .padding(top = 2.dp),
                        tint = Color.White
                    )
                }
            }
        }
    }
}

/**
 * A static version of TabWithPager. It uses plain tab labels, starts on page 0 and sends no
 * analytics.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun TabWithPagerMocked() {
    val itemsOfRepositoryTabs = listOf("MotoGP", "Moto2", "Moto3")
    val pagerState: PagerState = rememberPagerState(initialPage = 0)
    val currentPage = pagerState.currentPage
    val coroutineScope = rememberCoroutineScope()

    Column(modifier = Modifier.background(color = colorResource(id = R.color.white))) {
        TabRow(
            selectedTabIndex = currentPage,
            modifier = Modifier
                .height(60.dp)
                .width(265.dp),
            backgroundColor = Color.White,
            indicator = { tabPositions ->
                val indicatorModifier = Modifier
                    .pagerTabIndicatorOffset(pagerState, tabPositions)
                    .padding(horizontal = 20.dp)
                TabRowDefaults.Indicator(
                    modifier = indicatorModifier,
                    height = 3.dp,
                    color = colorResource(R.color.orange_bratanex)
                )
            },
            divider = {},
            tabs = {
                itemsOfRepositoryTabs.forEachIndexed { index, _ ->
                    Tab(
                        selected = currentPage == index,
                        onClick = {
                            coroutineScope.launch {
                                // Tab clicks only scroll the pager. There is no analytics call and
                                // no category lookup.
                                pagerState.animateScrollToPage(index)
                            }
                        },
                        text = {
                            Text(
                                text = itemsOfRepositoryTabs[index],
                                fontWeight = FontWeight.Medium,
                                style = robotoTypography.subtitle1
                            )
                        },
                        selectedContentColor = colorResource(R.color.tabbar_title_tab_selected),
                        unselectedContentColor = colorResource(R.color.tabbar_title_tab_unselected)
                    )
                }
            })
        Row(
            modifier = Modifier
                .background(color = colorResource(id = R.color.grey_bratanex))
                .padding(top = 15.dp, start = 25.dp, end = 25.dp, bottom = 20.dp)
        ) {
            Text(
                text = "Horarios",
                modifier = Modifier
                    .align(Alignment.Bottom),
                textAlign = TextAlign.Start,
                style = robotoTypography.body2
            )
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = "Hora local",
                modifier = Modifier
                    .align(Alignment.Bottom),
                fontWeight = FontWeight.W400,
                textAlign = TextAlign.End,
                style = bratanexTypography.body2
            )
        }
        // The pager content lambda is empty, so all three pages show blank space below the header
        // row.
        HorizontalPager(
            count = itemsOfRepositoryTabs.size,
            modifier = Modifier.weight(1f),
            state = pagerState
        ) {
        }
    }
}
