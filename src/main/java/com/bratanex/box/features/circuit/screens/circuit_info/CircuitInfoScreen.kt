/*
 * Shows a circuit's detail screen built from a view model's UI state. CircuitInfoScreen collects
 * `uiState` and, once a circuit is present, draws Header and then TabPager; error text and a
 * loading spinner follow as separate, independent blocks. TabPager shares one pager state between
 * its tab row and its pager. Swiping is disabled, so a tab click is the only way to change page:
 * it logs an analytics event and then animates the pager. The system back gesture and Header's
 * close icon both pop the navigation back stack. Two previews render the screen, one through the
 * injected view model and one from mock data.
 */
package com.bratanex.box.features.circuit.screens.circuit_info

import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.pagerTabIndicatorOffset
import com.google.accompanist.pager.rememberPagerState
import com.bratanex.box.components.StatusBarColorChanger
import com.bratanex.box.core.theme.ui.GuiBratanexInCosmeticsTheme
import com.bratanex.box.core.theme.ui.robotoTypography
import com.bratanex.box.core.utils.AnalyticsHelper
import com.bratanex.box.features.circuit.models.Circuit
import com.bratanex.box.features.circuit.models.mocks.getCircuitMock
import com.bratanex.box.features.circuit.screens.circuit_info.components.CircuitCharacteristics
import com.bratanex.box.features.circuit.screens.circuit_info.components.CircuitRecordPager
import com.calrobex.R
import kotlinx.coroutines.launch

@Composable
fun CircuitInfoScreen(
    navController: NavController,
    model: GetCircuitInfoViewModel = hiltViewModel()
) {
    val activity = LocalContext.current as ComponentActivity

    StatusBarColorChanger(Color.Transparent, Color.White)

    val coroutineScope = rememberCoroutineScope()

    // Intercepts system back while this screen is composed and pops the back stack, matching what
    // Header's close icon does.
    BackHandler {
        coroutineScope.launch { navController.popBackStack() }
    }

    // collectAsState triggers recomposition on each new uiState emission, and every block below
    // reads the latest `state.value`.
    val state = model.uiState.collectAsState()

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Header and tabs appear only when a circuit is loaded; a null circuit name becomes an
        // empty title rather than hiding the header.
        state.value.circuit?.let { circuit ->
            Header(navController, circuit.name ?: "")
            TabPager(circuit, model.gpName)
        }

        // Checked separately from the circuit and loading flags, so an error can show below loaded
        // content or next to the spinner. A whitespace-only message counts as no error.
        if (state.value.error.isNotBlank()) {
            Text(
                text = state.value.error,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .align(Alignment.CenterHorizontally),
                color = MaterialTheme.colors.error,
                textAlign = TextAlign.Center
            )
        }

        // Because the spinner is the last child of the column, it sits under any header, tabs or
        // error already shown.
        if (state.value.isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )
        }
    }
}

@Composable
fun Header(controller: NavController?, circuitName: String) {
    // Padding is applied before background, so the white fill covers only the area inside the 18dp
    // side margins and the 44dp/30dp vertical margins.
    Row(
        modifier = Modifier
            .padding(start = 18.dp, end = 18.dp, top = 44.dp, bottom = 30.dp)
            .fillMaxWidth()
            .background(colorResource(id = R.color.white)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // The title is capped at 300dp wide and two lines, and longer names are cut with an
        // ellipsis. This leaves room for the close icon at the row's end.
        Text(
            modifier = Modifier
                .widthIn(0.dp, 300.dp)
                .align(Alignment.CenterVertically),
            textAlign = TextAlign.Start,
            text = circuitName,
            style = robotoTypography.h6,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            color = colorResource(id = R.color.circuit_detail_title)
        )
        // The 16dp close icon pops the back stack. With a null controller, as in the mocked
        // preview, the click does nothing.
        Image(
            modifier = Modifier
                .align(Alignment.Top)
                .padding(top = 2.dp)
                .height(16.dp)
                .width(16.dp)
                .clickable { controller?.popBackStack() },
            painter = painterResource(R.drawable.ic_close),
            contentDescription = null,
            alignment = Alignment.CenterEnd
        )
    }
}

@OptIn(ExperimentalPagerApi::class)
@Composable
fun TabPager(circuit: Circuit, grandPrixName: String) {
    // List order defines page indices: 0 is characteristics and 1 is records. The `when` inside
    // HorizontalPager must keep the same order.
    val tabData = listOf(
        stringResource(R.string.characteristics),
        stringResource(R.string.records)
    )
    // Starts on page 0. `currentPage` is read during composition, so the tab row recomposes
    // whenever the pager settles on another page.
    val pagerState = rememberPagerState()
    val currentTab = pagerState.currentPage
    val coroutineScope = rememberCoroutineScope()
    Column(
        modifier = Modifier.background(colorResource(R.color.white)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The indicator is a box moved under the selected tab by pagerTabIndicatorOffset. Its
        // 160dp border is far wider than the inset box (45dp minus 5dp padding on each side), so
        // the border fills it as a solid rounded pill. Its zIndex of 1 keeps it beneath tab
        // content at zIndex 2.
        TabRow(
            modifier = Modifier
                .padding(start = 18.dp, end = 18.dp)
                .height(45.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp)),
            selectedTabIndex = currentTab,
            backgroundColor = colorResource(R.color.circuit_tab_unselected),
            indicator = {
                Box(
                    Modifier
                        .pagerTabIndicatorOffset(pagerState, it)
                        .height(45.dp)
                        .padding(5.dp)
                        .border(160.dp, colorResource(R.color.circuit_tab_selected), shape = RoundedCornerShape(8.dp))
                        .zIndex(1f),
                    Alignment.TopStart
                ) { }
            }
        )
        {
            // Providing null for the ripple configuration turns off the click ripple for both
            // tabs.
            CompositionLocalProvider(LocalRippleConfiguration provides null) {
                tabData.forEachIndexed { index, tabText ->
                    Tab(
                        modifier = Modifier.zIndex(2f),
                        selected = currentTab == index,
                        onClick = {
                            val tabName = tabText.lowercase()
                            coroutineScope.launch {
                                // Logged in the same coroutine and before the scroll, so the page
                                // animation starts only after this call returns. For grand prix
                                // "Monaco" the gpName becomes "gp-monaco". The tab name is the
                                // lowercased localized label, so it varies with the device
                                // language.
                                AnalyticsHelper.registerAnalitycsCircuitRecordNavigationEvent(gpName = "gp-${grandPrixName.lowercase()}", tabName = tabName)
                                pagerState.animateScrollToPage(index) } },
                        text = {
                            Text(
                                modifier = Modifier.align(Alignment.CenterHorizontally),
                                text = tabText,
                                style = robotoTypography.subtitle1
                            )
                        },
                        selectedContentColor = colorResource(id = R.color.circuit_detail_title),
                        unselectedContentColor = colorResource(R.color.circuit_tab_selected)
                    )
                }
            }
        }

        // weight(1f) gives the pager all the column height left after the tab row. Since user
        // scrolling is off, pages change only through animateScrollToPage in the tab click.
        HorizontalPager(
            modifier = Modifier.weight(1f),
            count = tabData.size,
            state = pagerState,
            userScrollEnabled = false
        ) { page ->
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The page count equals tabData.size, so only indices 0 and 1 occur; any other
                // page would render an empty column.
                when (page) {
                    0 -> CircuitCharacteristics(circuit)
                    1 -> CircuitRecordPager(circuit)
                }
            }
        }
    }
}

@Preview
@Composable
fun CircuitInfoPreview() {
    GuiBratanexInCosmeticsTheme {
        // Uses the default hiltViewModel argument, so this preview depends on whatever that view
        // model emits.
        CircuitInfoScreen(rememberNavController())
    }
}

@Preview
@Composable
fun CircuitInfoMocked() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Header(controller = null, circuitName = getCircuitMock().name ?: "")
        // getCircuitMock is called twice, once for the header name and once for the tabs. The
        // empty grandPrixName makes a tab click log gpName as "gp-".
        TabPager(circuit = getCircuitMock(), grandPrixName = "")
    }
}
