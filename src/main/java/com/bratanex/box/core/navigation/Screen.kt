/*
 * Defines the app's navigation destinations as singleton objects. Each one pairs a route string,
 * used for navigation and for matching the current destination, with a string resource for its
 * title. Only the four entries shown in the bottom bar carry a drawable icon.
 */
package com.bratanex.box.core.navigation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.calrobex.R

/**
 * The route is what navigate calls and selection checks compare against. The icon defaults to
 * null, and the bottom bar falls back to the home drawable in that case.
 */
sealed class Screen(
    val route: String,
    @StringRes val resourceId: Int,
    @DrawableRes val icon: Int? = null
) {
    object OnBoardingScreen : Screen("onboarding", R.string.onboarding_screen)
    object ProfileScreen : Screen("profile", R.string.profile_screen)
    object PromotionDetailScreen : Screen("promotion_detail", R.string.promotion_detail_screen)
    object AccountScreen : Screen("account", R.string.account_personal_data)
    object SettingsScreen : Screen("settings", R.string.settings)
    object ActualityScreen : Screen("actualidad", R.string.actuality_screen, R.drawable.ic_home)
    object GrandPrixCalendarScreen : Screen("calendario", R.string.calendar_screen, R.drawable.ic_calendar)
    object GrandPrixDetailScreen : Screen("grandprix_detail", R.string.grandprix_detail_screen)
    object GrandPrixResultsScreen : Screen("grandprix_results", R.string.grandprix_classification_screen)
    object CircuitInfoScreen : Screen("circuit_info", R.string.circuit_info_screen)
    object RidersClassificationScreen : Screen("clasificacion", R.string.riders_ranking_screen, R.drawable.ic_classification)
    object RiderDetailScreen : Screen("rider_detail_info", R.string.rider_detail)
    object MoreScreen : Screen("mas", R.string.more_screen, R.drawable.ic_more)
    object GrandPrixLapToLapScreen : Screen("lap_to_lap_screen", R.string.lap_to_lap)
    object SprintLapToLapScreen : Screen("lap_to_lap_screen", R.string.sprint_lap_to_lap)

}
