/*
 * Draws the bottom navigation bar with four fixed entries and marks as selected the one whose
 * route appears in the current destination's hierarchy. Clicking an entry logs two analytics
 * events with its route. It then navigates there, popping back to the graph's start destination
 * and saving and restoring per-tab state. When a floating action button is shown, the calendar and
 * classification items get a wider weight.
 */
package com.bratanex.box.core.navigation.navigationbar

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph.Companion.findStartDestination

import com.calrobex.R
import com.bratanex.box.core.navigation.Screen
import com.bratanex.box.core.theme.ui.robotoTypography
import com.bratanex.box.core.utils.AnalyticsHelper

@Composable
fun BottomNavigationBar(
    navController: NavController,
    withFAB: Boolean
) {
    // All four entries are non-null objects, so the list always holds exactly these four, in
    // display order.
    val menuScreens = listOfNotNull(
        Screen.ActualityScreen,
        Screen.GrandPrixCalendarScreen,
        Screen.RidersClassificationScreen,
        Screen.MoreScreen

    )

    BottomNavigation(
        modifier = Modifier
            .height(60.dp),
        backgroundColor = colorResource(id = R.color.white),
        elevation = 0.dp
    ) {
        // Reading the back stack as state recomposes the bar after each navigation, so the
        // selection follows the current destination.
        val navBackStackEntry by navController.currentBackStackEntryAsState()
        val currentDestination = navBackStackEntry?.destination
        menuScreens.forEach { screen ->
            // Calendar and classification items get a larger weight when the FAB is shown
            val reduceSizeForFab = withFAB &&
                    ((screen is Screen.GrandPrixCalendarScreen) ||
                    (screen is Screen.RidersClassificationScreen))
            // Example: with the FAB shown, the weights are 1, 1.3, 1.3 and 1, so each middle item
            // takes 1.3/4.6 of the width instead of a quarter.
            val size = if (reduceSizeForFab) 1.3f else 1f
            BottomNavigationItem(modifier = Modifier.weight(size),
                icon = {
                    val icon = screen.icon ?: R.drawable.ic_home
                    Icon(
                        painterResource(icon), stringResource(screen.resourceId),
                        modifier = Modifier
                            .size(27.dp)
                            .padding(0.dp, 0.dp, 0.dp, 5.dp),
                    )
                },
                label = { Text(text = stringResource(screen.resourceId), style = robotoTypography.subtitle2) },
                selected = currentDestination?.hierarchy?.any { it.route == screen.route } == true,
                selectedContentColor = colorResource(id = R.color.bottomnavigation_icon_selected),
                unselectedContentColor = colorResource(id = R.color.bottomnavigation_icon_deselected),
                onClick = {
                    AnalyticsHelper.registerAnalitycsNavigationEvent(screen.route)
                    AnalyticsHelper.registerAnalitycsBottomClickEvent(screen.route)
                    navController.navigate(screen.route) {
                        // Popping to the start destination stops the back stack from growing with
                        // each tab switch, and saveState keeps the popped screens' state.
                        popUpTo(navController.graph.findStartDestination().id) {
                            saveState = true
                        }
                        // Reselecting the current tab reuses the top entry instead of stacking a
                        // copy, and restoreState brings back the state saved for the target tab.
                        launchSingleTop = true
                        restoreState = true
                    }
                }
            )

        }
    }
}
