/*
 * Shows riders' championship standings in tabbed pages, one per race category.
 * RidersClassificationScreen collects UI state from two view models, one for the classification
 * and one for the riders. Once both lists are non-null, it derives the ids of Bratanex riders and
 * passes them with the standings to TabWithPager. TabWithPager splits the standings into three
 * category lists and shows tabs over a pager only when all three have riders; otherwise it falls
 * back to BuildNoDataClassification, a fixed three-tab pager of placeholder pages. Error text and
 * a progress indicator are drawn beneath, driven by either state's flags.
 */
package com.bratanex.box.features.rider.screens.riders_classification

import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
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
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.pagerTabIndicatorOffset
import com.google.accompanist.pager.rememberPagerState
import com.calrobex.R
import com.bratanex.box.components.StatusBarColorChanger
import com.bratanex.box.core.common.HeaderNavigationBar
import com.bratanex.box.core.theme.ui.GuiBratanexInCosmeticsTheme
import com.bratanex.box.core.theme.ui.bratanexTypography
import com.bratanex.box.core.theme.ui.robotoTypography
import com.bratanex.box.features.grandprix.models.GrandPrixRaceType
import com.bratanex.box.features.news.screens.news_screen.AddingBannerCard
import com.bratanex.box.features.rider.models.Rider
import com.bratanex.box.features.rider.models.RiderRanking
import com.bratanex.box.features.rider.models.RidersRanking
import com.bratanex.box.features.rider.models.mocks.ridersClassificationsMock
import com.bratanex.box.features.rider.screens.riders_classification.components.RidersClassification
import kotlinx.coroutines.launch

@Composable
fun RidersClassificationScreen(
    navController: NavController,
    getRidersClassificationViewModel: GetRidersClassificationViewModel = hiltViewModel(),
    getRidersViewModel: GetRidersViewModel = hiltViewModel()

) {
    val activity = (LocalContext.current as ComponentActivity)

    StatusBarColorChanger(Color.Transparent, Color.White)
    val scope = rememberCoroutineScope()
    // The first argument is the enabled flag, and it is passed as false, so this callback is
    // inactive: back presses go to the default handling rather than to the popBackStack call
    // below.
    BackHandler(false) {
        scope.launch {
            navController.popBackStack()
        }
    }

    // collectAsState turns each view model's state flow into Compose state, so every new emission
    // recomposes this screen with the latest classification, riders, error and loading values.
    val classificationState = getRidersClassificationViewModel.uiState.collectAsState()
    val ridersState = getRidersViewModel.uiState.collectAsState()

    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        val classification = classificationState.value.ridersClassification
        val riders = ridersState.value.riders

        // Nothing of the header, banner or tabs is drawn while either list is still null, so until
        // both arrive only the error text or the loader below can appear.
        if (classification != null && riders != null) {
            // These ids let the classification rows pick out Bratanex riders.
            val ridersID = getBratanexRidersID(riders)

            HeaderNavigationBar(
                navController,
                stringResource(R.string.clasificacion_screen)
            )
            Divider()
            AddingBannerCard(sectionNumber = 3)

            TabWithPager(
                ridersClassifications = classification,
                bratanexRidersID = ridersID
            )
        }

        // The error and loading flags of both the classification and the riders state are read
        // here. The classification error is shown first when both are set.
        if (classificationState.value.error.isNotBlank() || ridersState.value.error.isNotBlank()) {
            // ifBlank supplies the fallback: with a classification error of "" and a riders error
            // of "Timeout", the text shown is "Timeout"; if both are blank, this branch is not
            // entered at all.
            Text(
                text = classificationState.value.error.ifBlank { ridersState.value.error },
                color = MaterialTheme.colors.error,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .align(
                        Alignment.CenterHorizontally
                    )
            )
        }

        // This check is independent of the two blocks above, so the loader can appear together
        // with the content or with the error text when one state is loading and the other is not.
        if (classificationState.value.isLoading || ridersState.value.isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.align(
                    Alignment.CenterHorizontally
                )
            )
        }
    }
}

/**
 * Keeps riders whose isBratanex is exactly true, so null counts as not Bratanex. A missing id is added
 * as "" rather than skipped, and duplicates are kept. Example: [(true,"7"), (null,"9"),
 * (true,null)] gives ["7", ""].
 */
fun getBratanexRidersID(riders: List<Rider>): List<String> {
    val bratanexRidersID = mutableListOf<String>()
    riders.forEach { rider ->
        if (rider.isBratanex == true) {
            bratanexRidersID.add(rider.id ?: "")
        }
    }
    return bratanexRidersID
}


/**
 * Title bar, 76 dp tall, with the localized screen title on the left and a profile icon on the
 * right. The mocked preview uses it; the overload that takes a Modifier is the column-label row
 * instead.
 */
@Composable
fun ClassificationHeader() {
    Row(
        modifier = Modifier
            .background(colorResource(id = R.color.white))
            .padding(start = 20.dp, end = 20.dp)
            .fillMaxWidth()
            .height(76.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = stringResource(R.string.clasificacion_screen),
            color = colorResource(id = R.color.orange_bratanex),
            textAlign = TextAlign.Start,
            modifier = Modifier.align(Alignment.CenterVertically),
            style = bratanexTypography.h5
        )
        // The weighted spacer takes all leftover width and pushes the icon to the end. The fixed
        // 20 dp spacer keeps at least that gap when a long title leaves no leftover width.
        Spacer(Modifier.weight(1f))
        Spacer(Modifier.width(20.dp))
        Image(
            painter = painterResource(id = R.drawable.ic_profile),
            modifier = Modifier
                .align(alignment = Alignment.CenterVertically)
                .height(20.dp)
                .width(16.dp),
            contentDescription = null,
            alignment = Alignment.CenterEnd
        )
    }
}

/************ TabWithPager ************/

@OptIn(ExperimentalPagerApi::class)
@Composable
fun TabWithPager(ridersClassifications: List<RidersRanking>?, bratanexRidersID: List<String>) {
    // Each list starts empty, so a category missing from the input, or one whose ranking is null,
    // stays empty and later counts as having no riders.
    var motoGPRiders = emptyList<RiderRanking>()
    var moto2Riders = emptyList<RiderRanking>()
    var moto3Riders = emptyList<RiderRanking>()

    if (ridersClassifications != null) {
        for (riderRanking: RidersRanking in ridersClassifications) {
            // The id is uppercased before the lookup, and a null id is looked up as an empty
            // string. Any result other than the three handled types falls into the empty else
            // branch. If two rankings resolve to the same category, the later one overwrites the
            // earlier.
            when (GrandPrixRaceType.nullableValueOf(riderRanking.id?.uppercase() ?: "")) {
                GrandPrixRaceType.MOTOGP -> {
                    motoGPRiders = riderRanking.ranking ?: emptyList()
                }

                GrandPrixRaceType.MOTO2 -> {
                    moto2Riders = riderRanking.ranking ?: emptyList()
                }

                GrandPrixRaceType.MOTO3 -> {
                    moto3Riders = riderRanking.ranking ?: emptyList()
                }

                else -> {}
            }
        }
    }

    // The order is fixed as MotoGP, Moto2, Moto3, and only categories with riders are added. A tab
    // index and a pager page index both point into this list.
    val items: MutableList<GrandPrixRaceType> = arrayListOf()
    if(motoGPRiders.isNotEmpty()) {
        items.add(GrandPrixRaceType.MOTOGP)
    }
    if(moto2Riders.isNotEmpty()) {
        items.add(GrandPrixRaceType.MOTO2)
    }
    if(moto3Riders.isNotEmpty()) {
        items.add(GrandPrixRaceType.MOTO3)
    }
    // The pager state is remembered across recompositions. Its currentPage is read on every
    // recomposition and drives which tab is marked as selected, so swiping the pager also moves
    // the tab selection.
    val state = rememberPagerState()
    val tabIndex = state.currentPage
    val scope = rememberCoroutineScope()

    // Tabs are drawn only when all three categories have riders. If any one is empty, the no-data
    // view is shown even though the other two have data. So inside this branch, items always holds
    // all three types in order.
    if(motoGPRiders.isNotEmpty() && moto2Riders.isNotEmpty() && moto3Riders.isNotEmpty()) {
        Column(
            modifier = Modifier.background(colorResource(id = R.color.white)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The tab row has a fixed width of 265 dp. Its indicator follows the pager's scroll
            // position through pagerTabIndicatorOffset, and it is inset 20 dp on each side of the
            // tab.
            TabRow(
                selectedTabIndex = tabIndex,
                modifier = Modifier
                    .height(60.dp)
                    .width(265.dp),
                backgroundColor = Color.White,
                indicator = { tabPositions ->
                    TabRowDefaults.Indicator(
                        Modifier
                            .pagerTabIndicatorOffset(state, tabPositions)
                            .padding(start = 20.dp, end = 20.dp),
                        height = 3.dp,
                        color = colorResource(id = R.color.orange_bratanex)
                    )
                },
                divider = {}
            ) {
                // Each tab gets its click handler and label from helpers given the item list and
                // its own index. That index is the same one the pager uses for pages, which keeps
                // the tab and the page in step.
                items.forEachIndexed { index, type ->
                    Tab(
                        selected = tabIndex == index,
                        onClick = TabWithPagerScrollAction(items, index, scope, state),
                        text = {
                            TabWithPagerTabLabel(type)()
                        },
                        selectedContentColor = colorResource(id = R.color.tabbar_title_tab_selected),
                        unselectedContentColor = colorResource(id = R.color.tabbar_title_tab_unselected)
                    )
                }
            }

            // This is the column-label overload of ClassificationHeader. The labels appear once
            // above the pager, not on each page, so they stay fixed while pages swipe.
            ClassificationHeader(modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(id = R.color.white))
                .padding(horizontal = 18.dp)
                .height(50.dp)
                .padding(bottom = 10.dp))

            // The page count equals items.size, and each page looks up its category through
            // items[page]. Given the check above, that is three pages: page 0 is MotoGP, page 1 is
            // Moto2 and page 2 is Moto3.
            HorizontalPager(
                count = items.size,
                state = state,
                modifier = Modifier.weight(1f)
            ) { page ->
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    when (items[page]) {
                        // All pages receive the same Bratanex id list; only the ranking passed in
                        // differs from page to page.
                        GrandPrixRaceType.MOTOGP -> RidersClassification(
                            ridersClassification = motoGPRiders,
                            bratanexRidersID = bratanexRidersID
                        )

                        GrandPrixRaceType.MOTO2 -> RidersClassification(
                            ridersClassification = moto2Riders,
                            bratanexRidersID = bratanexRidersID
                        )

                        GrandPrixRaceType.MOTO3 -> RidersClassification(
                            ridersClassification = moto3Riders,
                            bratanexRidersID = bratanexRidersID
                        )

                        else -> {}
                    }
                }
            }
        }
    }
    else{
        BuildNoDataClassification()
    }
}

/**
 * Column labels for a standings table, with fixed widths of 25, 111, 85 and 65 dp; the last label
 * fills the remaining width. Bottom alignment lines the one-line labels up with the baseline side
 * of "Piloto", which may wrap to two lines.
 */
@Composable
fun ClassificationHeader(modifier: Modifier) {

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Bottom
    ) {
        Text(
            text = "P",
            color = colorResource(id = R.color.grandprix_classification_title),
            modifier = Modifier.width(25.dp),
            fontWeight = FontWeight.W500,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = robotoTypography.subtitle1
        )

        Text(
            text = "Piloto",
            color = colorResource(id = R.color.grandprix_classification_title),
            modifier = Modifier.width(111.dp),
            fontWeight = FontWeight.W500,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = robotoTypography.subtitle1
        )

        Text(
            text = "País",
            color = colorResource(id = R.color.grandprix_classification_title),
            modifier = Modifier.width(85.dp),
            fontWeight = FontWeight.W400,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            textAlign = TextAlign.Start,
            style = robotoTypography.subtitle1

        )

        Text(
            text = "Puntos",
            color = colorResource(id = R.color.grandprix_classification_title),
            modifier = Modifier.width(65.dp),
            fontWeight = FontWeight.W400,
            textAlign = TextAlign.Start,
            style = robotoTypography.subtitle1

        )

        Text(
            text = "Diferencia",
            color = colorResource(id = R.color.grandprix_classification_title),
            modifier = Modifier.fillMaxWidth(),
            fontWeight = FontWeight.W400,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            textAlign = TextAlign.Center,
            style = robotoTypography.subtitle1

        )
    }
}

/**
 * Renders the whole screen using the default view model parameters and a NavController built from
 * the preview's context.
 */
@Composable
@Preview(showBackground = true)
fun RidersClassificationscreenPreview() {
    GuiBratanexInCosmeticsTheme {
        RidersClassificationScreen(navController = NavController(LocalContext.current))
    }
}

@Composable
@Preview(showBackground = true)
fun RidersClassificationcreenMocked() {
    // Uses the mocked classification directly, with no view model, so the tabs and pages can be
    // previewed from fixed data.
    val mockedRidersClassification = ridersClassificationsMock
    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        // The no-argument overload is used here, so this preview shows the title bar with the
        // profile icon instead of HeaderNavigationBar.
        ClassificationHeader()
        Divider()
        // The first rider of the first mocked ranking is passed as the only Bratanex id, so at least
        // one id matches the data shown.
        TabWithPager(
            mockedRidersClassification, listOf(ridersClassificationsMock.first().ranking?.first()?.id ?: "")
        )
    }
}

/**
 * Placeholder shown when not every category has riders. It has the same tab-row styling as
 * TabWithPager, but its three tabs come from string resources instead of the data, and every page
 * shows the same empty-state message.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun BuildNoDataClassification() {
    // This pager state is separate from the one in TabWithPager, because only one of the two
    // composables is shown for a given set of data.
    val pagerState = rememberPagerState()
    val tabIndex = pagerState.currentPage
    val tabs = listOf(
        stringResource(R.string.motogp),
        stringResource(R.string.moto2),
        stringResource(R.string.moto3),
    )
    val scope = rememberCoroutineScope()

    Column(
        modifier = Modifier.background(colorResource(id = R.color.white)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        TabRow(
            selectedTabIndex = tabIndex,
            modifier = Modifier
                .height(60.dp)
                .width(265.dp),
            backgroundColor = Color.White,
            indicator = { tabPositions ->
                TabRowDefaults.Indicator(
                    Modifier
                        .pagerTabIndicatorOffset(pagerState, tabPositions)
                        .padding(start = 20.dp, end = 20.dp),
                    height = 3.dp,
                    color = colorResource(id = R.color.orange_bratanex)
                )
            },
            divider = {}
        ) {
            tabs.forEachIndexed { index, title ->
                Tab(
                    selected = tabIndex == index,
                    onClick = {
                        scope.launch {
                            // scrollToPage jumps straight to the page without animation. The
                            // indicator still tracks the pager, so it follows the jump.
                            pagerState.scrollToPage(index)
                        }
                    },
                    text = {
                        BuildNoDataClassificationTabText(tabs, index)()
                    },
                    selectedContentColor = colorResource(id = R.color.tabbar_title_tab_selected),
                    unselectedContentColor = colorResource(id = R.color.tabbar_title_tab_unselected)
                )
            }
        }

        // count is tabs.size, which is always 3 here, so the tabs and pages match one to one.
        HorizontalPager(
            count = tabs.size,
            state = pagerState,
            modifier = Modifier.weight(1f)
        ) {
            // Empty page shown when there is no classification data; the page index is not used.
            Column(
                modifier = Modifier.fillMaxSize().padding(vertical = 100.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally) {
                Image(
                    painter = painterResource(R.drawable.ic_calendar_color),
                    contentDescription = null,
                    modifier = Modifier.height(80.dp).width(80.dp),
                    alignment = Alignment.Center)
                Spacer(Modifier.height(25.dp))
                // The message is a literal string with an embedded line break, so it always
                // renders as two centered lines in this language whatever the device locale.
                Text(
                    "No hay datos hasta\nla próxima temporada.",
                    color = colorResource(R.color.circuit_detail_title),
                    textAlign = TextAlign.Center,
                    style = robotoTypography.body2)
            }
        }
    }
}
