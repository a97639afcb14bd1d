/*
 * Picks the app's outer layout from two view-model states: whether onboarding is completed and the
 * list of grand prix in progress. BoxComposeApp first shows the onboarding shell until completion
 * is reported true, then shows the main shell once the grand-prix list has loaded. The current
 * back-stack route decides whether the bottom bar appears. With the bottom bar, a centred
 * "Carrera" button is added when the first grand prix in progress has its race or sprint live, and
 * tapping it opens the lap-to-lap screen. Every variant renders AppBox, which hosts
 * MainNavigationGraph with the same NavHostController.
 */
package com.bratanex.box.core.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.FabPosition
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import com.calrobex.R
import com.bratanex.box.core.navigation.navigationbar.BottomNavigationBar
import com.bratanex.box.core.theme.ui.robotoTypography
import com.bratanex.box.features.grandprix.models.GrandPrix
import com.bratanex.box.features.grandprix.screens.grandprix_calendar.IsGrandPrixInProgressViewModel
import com.bratanex.box.features.onboarding.GetOnBoardingStatusViewModel

@Composable
fun BoxComposeApp(
    navController: NavHostController,
    isGrandPrixInProgressViewModel: IsGrandPrixInProgressViewModel = hiltViewModel(),
    getOnBoardingStatusViewModel: GetOnBoardingStatusViewModel = hiltViewModel(),

    ) {

    val navBackStackEntry by navController.currentBackStackEntryAsState()
    // The last path segment is dropped so that a route carrying an argument compares equal to its
    // base route, e.g. "x/12" becomes "x"; a route without "/" is kept whole.
    val currentRoute: String? = navBackStackEntry?.destination?.route?.substringBeforeLast("/")

    // Only the first element of the list is used; this stays null when the list is null or empty.
    var grandPrixInProgress: GrandPrix? = null
    val isGrandPrixInProgressUiState by isGrandPrixInProgressViewModel.uiState.collectAsState()
    if (!isGrandPrixInProgressUiState.grandPrixInProgress.isNullOrEmpty()) {
        grandPrixInProgress =
            isGrandPrixInProgressUiState.grandPrixInProgress?.first()
    }

    val uiStateIsCompleted by getOnBoardingStatusViewModel.uiState.collectAsState()

    val showOnBoarding = remember { mutableStateOf(false) }
    // A null value means the status has not arrived yet; while it is null and neither flag is set,
    // nothing is rendered.
    var onBoardingValue = uiStateIsCompleted.isCompleted

    val showMainApp = remember { mutableStateOf(false) }

    // The flags are remembered across recompositions, and once showMainApp is true the status is
    // no longer checked, so a later false value does not bring back onboarding.
    if (onBoardingValue != null && !showMainApp.value) {
        if (onBoardingValue == false) {
            if (!showOnBoarding.value) {
                showOnBoarding.value = true
            }
        } else {
            showMainApp.value = true
            showOnBoarding.value = false
        }
    }
    // Each branch clears the other flag, so the two shells are never composed together.
    if (showOnBoarding.value) {
        showMainApp.value = false
        OnBoarding(Screen.OnBoardingScreen.route, navController)
    }
    if (showMainApp.value) {
        showOnBoarding.value = false
        // The main shell waits for a non-null list; an empty list still shows it, with
        // grandPrixInProgress null, so no floating button appears.
        if (isGrandPrixInProgressUiState.grandPrixInProgress != null) {
            if (isSecondLevelNavigation(currentRoute)) {
                WithoutBottomBar(Screen.ActualityScreen.route, navController)
            } else {
                WithCustomBottonBar(
                    grandPrixInProgress,
                    Screen.ActualityScreen.route,
                    navController
                )
            }
        }
    }
}

@Composable
fun OnBoarding(
    startDestinationRoute: String,
    navController: NavHostController
) {
    // Onboarding gets a bare Scaffold with no bottom bar, but it still starts at the route passed
    // in.
    Scaffold { it ->
        AppBox(it, startDestinationRoute, navController);
    }
}

/**
 * Returns true for every route except the four top-level screens, including a null route before
 * any destination exists; in that case the layout has no bottom bar.
 */
fun isSecondLevelNavigation(currentRoute: String?): Boolean {
    return currentRoute != Screen.ActualityScreen.route &&
            currentRoute != Screen.GrandPrixCalendarScreen.route &&
            currentRoute != Screen.RidersClassificationScreen.route &&
            currentRoute != Screen.MoreScreen.route
}

@Composable
fun WithCustomBottonBar(
    grandPrixInProgress: GrandPrix?,
    startDestinationRoute: String,
    navController: NavHostController
) {
    // A live race is checked before a live sprint; both show the same button, which then picks the
    // destination itself.
    if (grandPrixInProgress?.isLive == true) {
        BottomBarWithFloating(
            grandPrixInProgress,
            startDestinationRoute,
            navController
        )
    } else if (grandPrixInProgress?.isSprintLive == true) {
        BottomBarWithFloating(
            grandPrixInProgress,
            startDestinationRoute,
            navController
        )
    } else {
        BottomBarWithoutFloating(startDestinationRoute, navController)
    }
}

@Composable
private fun BottomBarWithFloating(
    grandPrixInProgress: GrandPrix,
    startDestinationRoute: String,
    navController: NavHostController
) {
    // The button is docked in the centre of the bar, and BottomNavigationBar receives true here
    // and false in the variant without the button.
    Scaffold(
        bottomBar = { BottomNavigationBar(navController, true) },
        floatingActionButton = {
            CustomFloatingButton(
                grandPrixInProgress,
                navController
            )
        },
        floatingActionButtonPosition = FabPosition.Center,
        isFloatingActionButtonDocked = true
    ) {
        AppBox(it, startDestinationRoute, navController);
    }
}

@Composable
private fun BottomBarWithoutFloating(startDestinationRoute: String, navController: NavHostController) {
    Scaffold(
        bottomBar = { BottomNavigationBar(navController, false) }
    ) {
        AppBox(it, startDestinationRoute, navController);
    }
}

@Composable
fun WithoutBottomBar(
    startDestinationRoute: String,
    navController: NavHostController
) {
    Scaffold { it ->
        AppBox(it, startDestinationRoute, navController);
    }
}

@Composable
fun CustomFloatingButton(grandPrixInProgress: GrandPrix, navController: NavHostController) {
    Box(
        modifier = Modifier
            .background(
                colorResource(R.color.card_gp_in_progress_background),
                CircleShape
            )
            .size(65.dp)
            .padding(10.dp)
            .clickable {
                // The button exists only when isLive or isSprintLive is true, so the else branch
                // covers the sprint case and adds "/isSprint" before the id.
                if (grandPrixInProgress.isLive == true) {
                    navController.navigate(Screen.GrandPrixLapToLapScreen.route + "/" + (grandPrixInProgress.id ?: ""))
                } else {
                    navController.navigate(Screen.GrandPrixLapToLapScreen.route + "/isSprint" + "/" + grandPrixInProgress.id)
                }
            },
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Icon(
                painterResource(R.drawable.ic_stars),
                contentDescription = null,
                modifier = Modifier.size(ButtonDefaults.IconSize),
                tint = Color.White,
            )
            Spacer(Modifier.size(2.dp))
            Text(
                text = "Carrera",
                color = Color.White,
                style = robotoTypography.subtitle2,
            )
        }
    }
}

@Composable
private fun AppBox(
    innerPadding: PaddingValues,
    startDestinationRoute: String,
    navController: NavHostController
) {
    // The inner padding from the Scaffold keeps the navigation content clear of the bottom bar and
    // the docked button.
    Box(Modifier.padding(innerPadding)) {
        MainNavigationGraph(navController, startDestinationRoute)
    }
}
