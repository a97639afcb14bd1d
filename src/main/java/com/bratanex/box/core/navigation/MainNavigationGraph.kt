/*
 * Builds the app's navigation graph by mapping route patterns to screen composables inside a
 * Compose NavHost. Each entry combines a base route from Screen with optional path placeholders
 * such as {grandPrixID}. Those placeholders become navigation arguments that the destination reads
 * when the route matches. The same NavHostController is passed to every screen except onboarding,
 * so screens can navigate onward through this graph.
 */
package com.bratanex.box.core.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.calrobex.R
import com.bratanex.box.features.circuit.screens.circuit_info.CircuitInfoScreen
import com.bratanex.box.features.more.MoreScreen
import com.bratanex.box.features.news.screens.news_screen.NewsScreen
import com.bratanex.box.features.onboarding.OnBoardingScreen
import com.bratanex.box.features.promotion.PromotionDetailScreen
import com.bratanex.box.features.rider.screens.rider_detail.RiderDetailScreen
import com.bratanex.box.features.rider.screens.riders_classification.RidersClassificationScreen
import com.bratanex.box.features.settings.my_account.AccountScreen
import com.bratanex.box.features.settings.my_profile.ProfileScreen
import com.bratanex.box.features.settings.settings.Settingscreen
import com.bratanex.box.features.grandprix.screens.grandprix_calendar.GrandPrixCalendarScreen
import com.bratanex.box.features.grandprix.screens.grandprix_detail.GrandPrixDetailScreen
import com.bratanex.box.features.grandprix.screens.grandprix_lap_to_lap.GrandPrixLapToLapScreen
import com.bratanex.box.features.grandprix.screens.grandprix_results.GrandPrixResultsScreen

/**
 * startDestination must match one of the route patterns registered below.
 */
@Composable
fun MainNavigationGraph(navController: NavHostController, startDestination: String) {
    val context = LocalContext.current
    val dynamicLinkUri = "app://" + context.getString(R.string.dynamic_links_uri_prefix)

    NavHost(
        navController = navController,
        startDestination = startDestination,
    ) {
        // Onboarding is the only destination that gets no controller, so it cannot navigate from
        // here.
        composable(route = Screen.OnBoardingScreen.route) {
            OnBoardingScreen()
        }

        composable(Screen.ProfileScreen.route) {
            ProfileScreen(navController)
        }

        composable(Screen.AccountScreen.route) {
            AccountScreen(navController)
        }

        // Callers navigate to the base route, a slash and the promotion ID, which is exposed as
        // the argument "promotionID".
        composable(Screen.PromotionDetailScreen.route + "/{promotionID}") {
            PromotionDetailScreen(navController)
        }

        composable(Screen.SettingsScreen.route) {
            Settingscreen(navController)
        }

        composable(Screen.ActualityScreen.route) {
            NewsScreen(navController)
        }

        composable(Screen.GrandPrixCalendarScreen.route) {
            GrandPrixCalendarScreen(navController)
        }

        // Both segments are required, in this order: the route plus "/12/x" supplies grandPrixID
        // 12 and category x.
        composable(Screen.GrandPrixDetailScreen.route + "/{grandPrixID}/{category}") {
            GrandPrixDetailScreen(navController)
        }

        // Each placeholder matches one path segment, so a route with an ID here opens the
        // non-sprint view (flag false).
        composable(Screen.GrandPrixLapToLapScreen.route + "/{grandPrixID}") {
            GrandPrixLapToLapScreen(navController, false)
        }

        // The literal "isSprint" segment makes this a separate, two-segment pattern, so the same
        // screen opens with the sprint flag set.
        composable(Screen.GrandPrixLapToLapScreen.route + "/isSprint/{grandPrixID}") {
            GrandPrixLapToLapScreen(navController, true)
        }

        // All four segments must be present and in order, or the route matches no destination.
        composable(Screen.GrandPrixResultsScreen.route + "/{grandPrixID}/{raceType}/{sessionType}/{sessionID}") {
            GrandPrixResultsScreen(navController)
        }

        // A grandPrixName containing a slash must be URI-encoded, or it adds a segment and the
        // route stops matching.
        composable(Screen.CircuitInfoScreen.route + "/{circuitID}/{grandPrixName}") {
            CircuitInfoScreen(navController)
        }

        composable(Screen.RidersClassificationScreen.route) {
            RidersClassificationScreen(navController)
        }

        composable(Screen.RiderDetailScreen.route + "/{riderID}") {
            RiderDetailScreen(navController)
        }

        composable(Screen.MoreScreen.route) {
            MoreScreen(navController)
        }
    }
}
