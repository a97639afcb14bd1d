/*
 * Builds the news feed screen and its helpers with Jetpack Compose. NewsScreen collects UI state
 * from view models for news, banners, the next grand prix and its results, and from a countdown
 * timer view model. On each composition it first routes any stored push notification. It then
 * compares the current grand prix with two remembered snapshots to decide whether to fetch
 * rankings and whether to start or stop the countdown. The output is one LazyColumn with an
 * optional race card, then every banner, then every news item, while BuildNewsBody and the preview
 * draw a similar list from mock data.
 */
package com.bratanex.box.features.news.screens.news_screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.calrobex.R
import com.bratanex.box.components.StatusBarColorChanger
import com.bratanex.box.core.common.HeaderNavigationBar
import com.bratanex.box.core.navigation.Screen
import com.bratanex.box.core.theme.ui.GuiBratanexInCosmeticsTheme
import com.bratanex.box.core.utils.AnalyticsHelper
import com.bratanex.box.core.utils.LocalStorage
import com.bratanex.box.features.grandprix.models.GrandPrix
import com.bratanex.box.features.grandprix.models.GrandPrixRaceType
import com.bratanex.box.features.grandprix.models.GrandPrixResults
import com.bratanex.box.features.grandprix.models.GrandPrixSessionType
import com.bratanex.box.features.grandprix.models.mocks.grandPrixResultsMock
import com.bratanex.box.features.grandprix.models.mocks.grandPrixesMock
import com.bratanex.box.features.grandprix.screens.grandprix_calendar.components.GrandPrixCard
import com.bratanex.box.features.grandprix.screens.grandprix_results.GetGrandPrixResultsViewModel
import com.bratanex.box.features.news.models.New
import com.bratanex.box.features.news.models.mocks.getNewsMock
import com.bratanex.box.features.rider.screens.rider_detail.GetNextGrandPrixViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

/**
 * The default arguments get the four view models through Hilt, while TimerViewModel below comes
 * from plain viewModel(); callers may pass their own instances.
 */
@Composable
fun NewsScreen(
    navController: NavController,
    newsViewModel: GetNewsViewModel = hiltViewModel(),
    bannersViewModel: GetBannersViewModel = hiltViewModel(),
    nextGrandPrixViewModel: GetNextGrandPrixViewModel = hiltViewModel(),
    grandPrixResultsViewModel: GetGrandPrixResultsViewModel = hiltViewModel()
) {

    StatusBarColorChanger(darkThemeColor = Color.Transparent, lightThemeColor = Color.White)
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val storage = LocalStorage(context)
    // This is null until the storage flow emits, so push routing can only happen in a later
    // recomposition.
    val pushInfo = storage.getPushData.collectAsState(initial = null).value
    // lastGrandPrix holds the grand prix seen at the most recent detected change, and
    // previousGrandPrix holds the one before it; together they reveal a new id, a new state or a
    // moved race date. timerStarted records whether toggleStart was called without a later
    // resetTimer.
    val lastGrandPrix = remember { mutableStateOf<GrandPrix?>(null) }
    val previousGrandPrix = remember { mutableStateOf<GrandPrix?>(null) }
    val timerStarted = remember { mutableStateOf(false) }

    val newsUI by newsViewModel.uiState.collectAsState()
    val news = newsUI.news

    val bannersUI by bannersViewModel.uiState.collectAsState()
    val banners = bannersUI.banners

    val grandPrixUI by nextGrandPrixViewModel.uiState.collectAsState()
    val grandPrix = grandPrixUI.grandPrix

    val grandPrixResultsUI by grandPrixResultsViewModel.uiState.collectAsState()
    val grandPrixResults = grandPrixResultsUI.grandPrixResults
    // This flag is collected apart from the results UI state, and the race card for an AFTER or
    // FINISHED grand prix waits on it.
    val resultsRetrieved = grandPrixResultsViewModel.resultsRetrieved.collectAsState()

    val timerViewModel: TimerViewModel = viewModel()
    val state by timerViewModel.getTimerStateFlow().collectAsState()

    // Navigate to the screen requested by a pending push notification, then clear it
    if (pushInfo != null && !pushInfo.screen.isNullOrEmpty()){
        // Keyed on pushInfo, so the effect runs again only when the stored push data changes.
        // resetPushData clears it after navigating, which keeps a later recomposition from
        // navigating a second time; it runs to the end although navigating takes this screen
        // (and the effect) away.
        LaunchedEffect(pushInfo) {
            // A screen value other than the five handled here does nothing and leaves the push
            // data stored.
            when(pushInfo.screen){
                "SPRINT" -> {
                    // Without a grand prix id this branch neither navigates nor clears the push
                    // data, so the push stays stored; the same holds for LIVE and CALENDAR.
                    if (!pushInfo.grandPrixID.isNullOrEmpty()){
                        navController.navigate(Screen.SprintLapToLapScreen.route + "/isSprint" + "/" + pushInfo.grandPrixID!!)
                        withContext(NonCancellable) { storage.resetPushData() }
                    }
                }
                "LIVE" -> {
                    if (!pushInfo.grandPrixID.isNullOrEmpty()){
                        navController.navigate(Screen.GrandPrixLapToLapScreen.route + "/" + pushInfo.grandPrixID!!)
                        withContext(NonCancellable) { storage.resetPushData() }
                    }
                }
                "NEWS" -> {
                    // popUpTo the graph's start destination removes the entries above it before
                    // ActualityScreen is pushed, so going back returns to the start destination.
                    navController.navigate(Screen.ActualityScreen.route) {
                        popUpTo(navController.graph.startDestinationId)
                    }
                    withContext(NonCancellable) { storage.resetPushData() }
                }
                "PROMO" -> {
                    // A promotion id opens that promotion's detail; a promo push without one falls
                    // back to the More screen, trimming the back stack the same way as NEWS.
                    if (!pushInfo.promotionID.isNullOrEmpty()){
                        navController.navigate(Screen.PromotionDetailScreen.route + "/" + pushInfo.promotionID!!)
                        withContext(NonCancellable) { storage.resetPushData() }
                    } else {
                        navController.navigate(Screen.MoreScreen.route) {
                            popUpTo(navController.graph.startDestinationId)
                        }
                        withContext(NonCancellable) { storage.resetPushData() }
                    }
                }
                "CALENDAR" -> {
                    if (!pushInfo.grandPrixID.isNullOrEmpty()){
                        // When no category is sent it falls back to "motoGP", which is upper-cased
                        // into the route as MOTOGP.
                        val category = if (!pushInfo.category.isNullOrEmpty()){
                            pushInfo.category
                        } else {
                            "motoGP"
                        }
                        if (!pushInfo.sessionID.isNullOrEmpty()){
                            // With a session id the push opens that session's results as
                            // route/<grandPrixID>/<CATEGORY>/<session name>/<sessionID>; the name
                            // segment is empty when getById finds no session type.
                            val session = GrandPrixSessionType.getById(pushInfo.sessionID!!.toInt())
                            navController.navigate(Screen.GrandPrixResultsScreen.route + "/" + pushInfo.grandPrixID!! + "/" + (category ?: "").uppercase() + "/" + (session?.name ?: "") + "/" + pushInfo.sessionID!!)
                        } else {
                            navController.navigate(Screen.GrandPrixDetailScreen.route + "/" + pushInfo.grandPrixID!! + "/" + (category ?: "").uppercase())
                        }
                        withContext(NonCancellable) { storage.resetPushData() }
                    }
                }
            }
        }
    }

    if (grandPrix != null) {
        val grandPrixId =  grandPrix.id
        val grandPrixState = grandPrix.state
        val isLive = grandPrix.isLive
        if (!grandPrixId.isNullOrEmpty()) {
            // This is the date of the entry in sessions.motogp whose upper-cased name maps to
            // RACE. It is null when the sessions, the list or such an entry is missing.
            val grandPrixRaceDate = grandPrix.sessions?.motogp?.find { GrandPrixSessionType.nullableValueOf(it.name?.uppercase()).let { name -> name == GrandPrixSessionType.RACE } }?.date
            // This is computed before previousGrandPrix is updated below, so the restart check
            // compares against the snapshot held at the start of this composition.
            val previousGrandPrixRaceDate = previousGrandPrix.value?.sessions?.motogp?.find { GrandPrixSessionType.nullableValueOf(it.name?.uppercase()).let { name -> name == GrandPrixSessionType.RACE } }?.date
            // On the first non-null grand prix both snapshots are null, so this block always runs
            // once. After that it runs only when the id or state differs from lastGrandPrix, or
            // the race date differs from previousGrandPrix's.
            if (grandPrixId != lastGrandPrix.value?.id || grandPrixState != lastGrandPrix.value?.state || grandPrixRaceDate != previousGrandPrixRaceDate) {
                // Rankings are requested only for the AFTER and FINISHED states.
                if (grandPrixState == "AFTER" || grandPrixState == "FINISHED") {
                    grandPrixResultsViewModel.getGrandPrixRankings(grandPrixId)
                }
                // "Upcoming" here means BEFORE, or DURING with isLive exactly false; a null isLive
                // does not count.
                if ((grandPrixState == "BEFORE" || (grandPrixState == "DURING" && isLive == false)) && timerStarted.value == true) {
                    timerViewModel.resetTimer()
                    timerStarted.value = false
                }
                // On the first detection the countdown starts for an upcoming grand prix, and
                // previousGrandPrix becomes the same object so both snapshots agree. On later
                // detections the snapshots shift: previous takes the old last, and last takes the
                // new one.
                if (previousGrandPrix.value == null) {
                    if ((grandPrixState == "BEFORE" || (grandPrixState == "DURING" && isLive == false)) && timerStarted.value == false) {
                        timerViewModel.toggleStart(grandPrix)
                        timerStarted.value = true
                    }
                    previousGrandPrix.value = grandPrix
                } else {
                    previousGrandPrix.value = lastGrandPrix.value
                }
                lastGrandPrix.value = grandPrix
            }

            // Restart the countdown when the race date or state changed, stop it once the race is no longer upcoming
            if ((grandPrixState == "BEFORE" || (grandPrixState == "DURING" && isLive == false)) && (grandPrixRaceDate != previousGrandPrixRaceDate || grandPrixState != previousGrandPrix.value?.state)) {
                if (timerStarted.value == false) {
                    timerViewModel.resetTimer()
                    timerStarted.value = false
                    timerViewModel.toggleStart(grandPrix)
                    timerStarted.value = true
                }
            } else if (previousGrandPrix.value != null && grandPrixState != previousGrandPrix.value?.state && timerStarted.value == true) {
                timerViewModel.resetTimer()
                timerStarted.value = false
            }
        }
    }

    // This is true only when a motogp session whose id equals the RACE id as text has a non-empty
    // results list; any null along the chain gives false.
    val existsResults =  grandPrixResults?.sessions?.motogp?.firstOrNull { it.id == GrandPrixSessionType.RACE.id.toString() }?.results?.isNotEmpty() == true
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.grey_bratanex)),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            HeaderNavigationBar(navController = navController, title = stringResource(R.string.actuality_screen))
            Divider()
            LazyColumn(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .fillMaxWidth(),
                contentPadding = PaddingValues(bottom = 20.dp)
            ) {
                // For states other than AFTER and FINISHED the card shows at once. For those two
                // states it waits until resultsRetrieved is true, so it does not appear before the
                // rankings request has reported back.
                if (grandPrix != null && ((grandPrix.state == "AFTER" && resultsRetrieved.value) || ((grandPrix.state == "FINISHED" && resultsRetrieved.value) || (grandPrix.state != "AFTER" && grandPrix.state != "FINISHED")))) {
                    item {
                        BuildGPRaceCard(grandPrix, existsResults, state, navController)
                    }
                }
                if (banners != null) {
                    items(banners.size) {
                        // NewsBannerItem returns a function that is called with this item scope
                        // and the index, and it receives the whole banner list for every index.
                        NewsBannerItem(banners, coroutineScope, context)(this, it)
                    }
                }
                if (news != null) {
                    items(news.size) {
                        // This follows the banner pattern: the full news list, the navigation
                        // controller and the scope go to NewsItem, and the returned function is
                        // called with each index.
                        NewsItem(news, navController, coroutineScope, context)(this, it)
                    }
                }
            }
        }
    }
}

/**
 * Renders the race item followed by every news entry without view models, so the preview can
 * supply mock data; controller may be null.
 */
@Composable
fun BuildNewsBody(grandPrix: GrandPrix, news: List<New>, results: GrandPrixResults?,controller: NavController? ,coroutineScope: CoroutineScope, state: TimerState?) {

    val context = LocalContext.current
    LazyColumn(
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .fillMaxWidth(),
        contentPadding = PaddingValues(bottom = 20.dp)
    ) {
       item {
           // A null timer state falls back to a default TimerState().
           NewsGpRaceItem(controller, grandPrix, state ?: TimerState())()
       }
       items(news.size) {
           NewItemContent(news, coroutineScope, context)(it)
       }
    }
}


/**
 * The grand prix goes to GrandPrixCard with allowsNavigation false, so navigation happens only
 * through the callbacks below. Each callback may log an analytics event and then navigates.
 */
@Composable
fun BuildGPRaceCard(grandPrix: GrandPrix, existsResults: Boolean, state: TimerState?, navController: NavController) {

    val lapToLap = stringResource(R.string.see_lap_to_lap)
    val seeResults = stringResource(R.string.see_results)
    val incidences = stringResource(R.string.incidences)
    val race = stringResource(GrandPrixSessionType.RACE.stringRes)
    GrandPrixCard(
        grandPrix = grandPrix,
        showStateIcon = true,
        state = state,
        allowsNavigation = false,
        existsResults = existsResults,
        onCardClick = {
            if (it.state == "SUSPENDED") {
                // A suspended grand prix logs its own event, tagged "gp-" plus the lower-cased
                // name. Otherwise the event depends on hasIncidents, where null counts as no
                // incidents. The navigation after this runs in every case.
                AnalyticsHelper.registerAnalitycsCircuitInfoNavigationSuspendedEvent("gp-" + grandPrix.name.lowercase())
            } else {
                if (it.hasIncidents == true) {
                    AnalyticsHelper.registerAnalitycsLinkClickWithTagEvent(incidences, grandPrix.name)
                } else {
                    AnalyticsHelper.registerAnalitycsLinkClickEventTarjetas("undefined", grandPrix.name)
                }
            }
            navController.navigate(Screen.GrandPrixDetailScreen.route + "/" + (it.id ?: "") + "/motoGP")
        },
        onSeeLapToLapClick = {
            AnalyticsHelper.registerAnalitycsLinkClickEventTarjetas(lapToLap, it.name)
            navController.navigate(Screen.GrandPrixLapToLapScreen.route + "/" + (it.id ?: ""))
        },
        onSeeSprintLapToLapClick = {
            navController.navigate(Screen.GrandPrixLapToLapScreen.route + "/isSprint" + "/" + it.id)
        },
        onSeeResultsClick = {
            val sessionId =
                it.sessions?.motogp?.find {
                    // The race session id is found the same way as the race date in NewsScreen,
                    // and it is empty when there is no race session. The route always uses the
                    // MOTOGP and RACE names.
                    GrandPrixSessionType.nullableValueOf(
                        it.name?.uppercase()
                    )
                        .let { name -> name == GrandPrixSessionType.RACE }
                }?.id ?: ""
            AnalyticsHelper.registerAnalitycsLinkClickWithoutCTAEvent(seeResults, race)
            navController.navigate(Screen.GrandPrixResultsScreen.route + "/" + (it.id) + "/" + GrandPrixRaceType.MOTOGP.name + "/" + GrandPrixSessionType.RACE.name + "/" + sessionId)
        }
    )
}


@Composable
fun AddingBannerCard(sectionNumber: Int, bannersViewModel: GetBannersViewModel = hiltViewModel()) {
    val bannersUI by bannersViewModel.uiState.collectAsState()
    val banners = bannersUI.banners
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    // One LazyColumn is emitted when any banner's sections contain sectionNumber, with
    // banners.size items.
    banners?.firstOrNull { it.sections?.contains(sectionNumber) == true }?.let {
        if (it.sections?.contains(sectionNumber) == true) {
            LazyColumn(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .fillMaxWidth(),
                contentPadding = PaddingValues(bottom = 1.dp)
            ) {
                items(banners.size) {
                    // AddingBannerItem receives the full banner list and sectionNumber for every
                    // index, not only for the matching banners.
                    AddingBannerItem(banners, sectionNumber, coroutineScope, context)(it)
                }
            }
        }
    }
}


/**
 * The preview uses the first mocked grand prix, mocked news and results, a null navigation
 * controller and a real TimerViewModel, and renders them through BuildNewsBody.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
fun NewsScreenPreview() {
    val coroutineScope = rememberCoroutineScope()
    GuiBratanexInCosmeticsTheme {
        val grandPrix = grandPrixesMock.first()
        val timerViewModel: TimerViewModel = viewModel()
        val state by timerViewModel.getTimerStateFlow().collectAsState()
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            HeaderNavigationBar(navController = null, title = stringResource(R.string.actuality_screen))
            Divider()
            BuildNewsBody(grandPrix,  getNewsMock(), grandPrixResultsMock, null, coroutineScope, state)
        }
    }
}
