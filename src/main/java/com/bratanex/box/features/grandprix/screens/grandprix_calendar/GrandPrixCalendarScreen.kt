/*
 * Builds the Grand Prix calendar screen: it sets the status bar colors, then stacks a header bar,
 * a divider, a banner card and a two-tab pager inside a Scaffold. The tab row and the
 * HorizontalPager share one PagerState. Tapping a tab animates the pager, and swiping the pager
 * moves the selected tab and its indicator. Page 0 shows NextGPs and every other page shows
 * PreviousGPs. CalendarHeader is a separate title-and-icon row that the other composables in this
 * file do not call.
 */
package com.bratanex.box.features.grandprix.screens.grandprix_calendar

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
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.pagerTabIndicatorOffset
import com.google.accompanist.pager.rememberPagerState
import com.calrobex.R
import com.bratanex.box.components.StatusBarColorChanger
import com.bratanex.box.core.common.HeaderNavigationBar
import com.bratanex.box.core.theme.ui.bratanexTypography
import com.bratanex.box.core.theme.ui.robotoTypography
import com.bratanex.box.features.grandprix.screens.grandprix_calendar.components.NextGPs
import com.bratanex.box.features.grandprix.screens.grandprix_calendar.components.PreviousGPs
import com.bratanex.box.features.news.screens.news_screen.AddingBannerCard
import kotlinx.coroutines.launch

@Composable
fun GrandPrixCalendarScreen(navController: NavController) {
    
    StatusBarColorChanger(Color.Transparent, Color.White)
    
    BuildGrandPrixCalendar(navController)
}

@Composable
fun BuildGrandPrixCalendar(controller: NavController) = Scaffold(
    modifier = Modifier.fillMaxSize()
) {
    // Children stack top to bottom in call order, so the tabs and pager always sit below the
    // header, divider and banner.
    Column {
        HeaderNavigationBar(controller, stringResource(id = R.string.calendar))
        Divider()
        AddingBannerCard(sectionNumber = 2)
        TabWithPager(controller)
    }
}

/**
 * Draws a white row 76dp high with 20dp side padding, holding the calendar title on the left and a
 * profile icon on the right.
 */
@Composable
fun CalendarHeader() = Row(
    modifier = Modifier
        .background(colorResource(id = R.color.white))
        .padding(start = 20.dp, end = 20.dp)
        .fillMaxWidth()
        .height(76.dp)
) {
    Text(
        text = stringResource(id = R.string.calendar),
        modifier = Modifier.align(Alignment.CenterVertically),
        color = colorResource(id = R.color.orange_bratanex),
        textAlign = TextAlign.Start,
        style = bratanexTypography.h5
    )
    // The weighted spacer takes all leftover width and pushes the icon to the end. The fixed 20dp
    // spacer still keeps a gap when the title fills the row.
    Spacer(Modifier.weight(1f))
    Spacer(modifier = Modifier.width(20.dp))
    // A null contentDescription makes accessibility services skip the icon, since it is treated as
    // decorative.
    Image(
        painter = painterResource(id = R.drawable.ic_profile),
        contentDescription = null,
        modifier = Modifier
            .align(Alignment.CenterVertically)
            .height(20.dp)
            .width(16.dp),
        alignment = Alignment.CenterEnd
    )
}

@Composable
@OptIn(ExperimentalPagerApi::class)
fun TabWithPager(controller: NavController) {
    
    // List order sets the tab indices, with 0 for next and 1 for previous, and it must match the
    // when branch in the pager. The list size also sets the pager's page count, so adding a title
    // here adds a page.
    var tabDataList: List<String> = listOf(
        stringResource(id = R.string.calendarNextGrandsPrixTAB),
        stringResource(id = R.string.calendarPreviousGrandsPrixTAB),
    )
    
    // currentPage is read during composition, so any page change, whether from a swipe or a tap,
    // recomposes the tab row with the new selection.
    val pagerState = rememberPagerState(initialPage = 0)
    val currentPage = pagerState.currentPage
    val coroutineScope = rememberCoroutineScope()
    Column() {
        // The tabs share the fixed 260dp width equally, about 130dp each for two titles. The
        // indicator follows the pager's scroll offset and is inset 20dp on each side. The
        // transparent divider hides the default line under the tabs.
        TabRow(
            selectedTabIndex = currentPage,
            modifier = Modifier
                .height(50.dp)
                .width(260.dp),
            backgroundColor = Color.White,
            indicator = { tabPositions ->
                TabRowDefaults.Indicator(
                    
                    modifier = Modifier
                        .pagerTabIndicatorOffset(pagerState, tabPositions)
                        .padding(start = 20.dp, end = 20.dp),
                    height = 3.dp,
                    color = colorResource(id = R.color.orange_bratanex)
                )
            },
            divider = { TabRowDefaults.Divider(color = Color.Transparent) },
            tabs = {
                tabDataList.forEachIndexed { index, _ ->
                    Tab(
                        selected = index == currentPage,
                        onClick = {
                            coroutineScope.launch {
                                // animateScrollToPage suspends while the animation runs, so it is
                                // launched in the remembered scope rather than called directly
                                // from the click handler.
                                pagerState.animateScrollToPage(index)
                            }
                        },
                        text = {
                            Text(
                                text = tabDataList[index],
                                style = robotoTypography.subtitle1
                            )
                        },
                        selectedContentColor = colorResource(id = R.color.tabbar_title_tab_selected),
                        unselectedContentColor = colorResource(id = R.color.tabbar_title_tab_unselected)
                    )
                }
            }
        )
        
        HorizontalPager(
            count = tabDataList.size, modifier = Modifier.weight(1f), state = pagerState
        ) { page ->
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Only page 0 maps to NextGPs. Any other index, including a third tab added later,
                // falls through to PreviousGPs unless a branch is added here.
                when (page) {
                    0 -> {
                        NextGPs(controller)
                    }
                    else -> {
                       PreviousGPs(controller)
                    }
                }
            }
        }
    }
}
