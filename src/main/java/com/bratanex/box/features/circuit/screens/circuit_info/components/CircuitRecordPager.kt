/*
 * Shows a circuit's lap records as a white panel with a three-tab row and a swipeable pager, one
 * page per class. BuildRecordPager takes the records from the circuit and checks that at least one
 * class has entries. It then passes the three lists to TabPager, with null lists replaced by empty
 * ones. The tabs and the pager share one PagerState: tapping a tab animates the pager, and swiping
 * changes currentPage, which in turn moves the selected tab and its indicator.
 */
package com.bratanex.box.features.circuit.screens.circuit_info.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.pagerTabIndicatorOffset
import com.google.accompanist.pager.rememberPagerState
import com.calrobex.R
import com.bratanex.box.core.theme.ui.GuiBratanexInCosmeticsTheme
import com.bratanex.box.core.theme.ui.robotoTypography
import com.bratanex.box.features.circuit.models.Circuit
import com.bratanex.box.features.circuit.models.CircuitRecord
import com.bratanex.box.features.circuit.models.CircuitRecords
import com.bratanex.box.features.circuit.models.mocks.getCircuitMock

import kotlinx.coroutines.launch

/**
 * Public entry point that only delegates to BuildRecordPager, passing the circuit through
 * unchanged.
 */
@Composable
fun CircuitRecordPager(circuit: Circuit?) {
    BuildRecordPager(circuit)
}

@Composable
fun BuildRecordPager(circuit: Circuit?) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.white)),
        contentAlignment = Alignment.TopStart
    ) {
        Column {
            // Nothing is drawn inside the column when the circuit is null, its records are null,
            // or all three class lists are null or empty.
            circuit?.records?.let {
                if (existsAtLeastOneRecord(it)) {
                    // Once one class has data, all three tabs appear; a class whose list is null
                    // or empty still gets a tab, and its page receives an empty list.
                    TabPager(it.motogp.orEmpty(), it.moto2.orEmpty(), it.moto3.orEmpty())
                }
            }
        }
    }
}

@OptIn(ExperimentalPagerApi::class)
@Composable
fun TabPager(
    motoGPCircuitRecords: List<CircuitRecord>,
    moto2CircuitRecords: List<CircuitRecord>,
    moto3CircuitRecords: List<CircuitRecord>,
) {
    // The order of these pairs ties each tab index to a page index: 0 is MotoGP, 1 is Moto2 and 2
    // is Moto3.
    val tabData = listOf(
        "MotoGP" to motoGPCircuitRecords,
        "Moto2" to moto2CircuitRecords,
        "Moto3" to moto3CircuitRecords
    )
    // The pager opens on page 0, so the MotoGP tab is selected first.
    val pagerState = rememberPagerState(0)
    // Reading currentPage here makes the tab row recompose whenever the page changes, so a swipe
    // also updates the selected tab.
    val tabIndex = pagerState.currentPage
    // The scope is needed because animateScrollToPage suspends, and a tab's onClick cannot
    // suspend.
    val coroutineScope = rememberCoroutineScope()
    Column(modifier = Modifier
        .background(colorResource(R.color.white))
    ) {
        // This is for showing tabs
        TabRow(
            selectedTabIndex = tabIndex,
            modifier = Modifier
                .height(60.dp)
                .width(265.dp),
            backgroundColor = Color.White,
            indicator = { tabPositions ->
                TabRowDefaults.Indicator(
                    modifier = Modifier
                        .pagerTabIndicatorOffset(pagerState, tabPositions)
                        .padding(horizontal = 20.dp),
                    height = 3.dp,
                    color = colorResource(R.color.orange_bratanex)
                )
            },
            divider = {},
            tabs = {
                tabData.forEachIndexed { index, s ->
                    Tab(selected = tabIndex == index,
                        onClick = {
                            coroutineScope.launch {
                                // Only the pager is scrolled here; the tab selection then follows
                                // through currentPage.
                                pagerState.animateScrollToPage(index)
                            }
                        },
                        text = {
                            Text(
                                text = s.first,
                                style = robotoTypography.subtitle1
                            )
                        },
                        selectedContentColor = colorResource(R.color.tabbar_title_tab_selected),
                        unselectedContentColor = colorResource(R.color.tabbar_title_tab_unselected)
                    )
                }
            }
        )
        // The page count comes from tabData, so it always matches the number of tabs; weight(1f)
        // gives the pager the height left below the 60dp tab row.
        HorizontalPager(count = tabData.size, modifier = Modifier.weight(1f), state = pagerState) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Only indices 0 to 2 are mapped, so a fourth entry in tabData would get a page
                // that stays blank unless a branch is added here.
                when (it) {
                    0 -> CircuitRecordsDetail(tabData[0].second)
                    1 -> CircuitRecordsDetail(tabData[1].second)
                    2 -> CircuitRecordsDetail(tabData[2].second)
                }
            }
        }
    }
}

/**
 * Returns true when any class list has at least one entry. For example, motogp null, moto2 empty
 * and moto3 holding one record gives true. A null argument makes every safe call yield null, so
 * the result is false.
 */
fun existsAtLeastOneRecord(circuitRecords: CircuitRecords?): Boolean {
    return (!(circuitRecords?.motogp.isNullOrEmpty()) ||
            (!(circuitRecords?.moto2.isNullOrEmpty())) ||
            (!(circuitRecords?.moto3.isNullOrEmpty()))
            )
}

@Preview
@Composable
fun CharacteristicsPreview() {
    GuiBratanexInCosmeticsTheme {

    }
}

@Preview
@Composable
fun CharacteristicsMocked() {
    // Renders the pager with a mocked circuit so the tabs and pages can be inspected in the
    // preview.
    BuildRecordPager(getCircuitMock())
}
