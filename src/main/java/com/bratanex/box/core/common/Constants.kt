/*
 * Shared string constants: collection names, push parameter keys and their matching preference
 * keys, grand prix state values, and external addresses.
 */
package com.bratanex.box.core.common

object Constants {

    /**
     * Collection name strings; changing a value changes the name looked up by any code that refers
     * to it.
     */
    const val CHAMPIONSHIPS_COLLECTION = "championship"
    const val GRANDS_PRIX_COLLECTION = "grands_prix"
    const val GRANDS_PRIX_RESULTS = "classifications"
    const val GRANDS_PRIX_LIVE_COLLECTION = "live"
    const val GRANDS_PRIX_SPRINT_LIVE_COLLECTION = "sprint_live"

    const val CIRCUITS_COLLECTION = "circuits"
    const val RIDERS_COLLECTION = "riders"
    const val RIDERS_CLASSIFICATION_COLLECTION = "riders_ranking"
    const val RIDER_RACE_CLASSIFICATIONS_COLLECTION = "race_classifications"
    const val FLAGS_COLLECTION = "flags"
    const val NEWS_COLLECTION = "news"
    const val BANNERS_COLLECTION = "banners"
    const val PROMOTIONS_COLLECTION = "promotions"

    /**
     * The five FCM_ keys pair one-to-one with the five PREF_PUSH_ keys below: screen, promotion
     * id, grand prix id, category and session id.
     */
    const val FCM_SCREEN_PARAM = "screen"
    const val FCM_PROMOTION_ID_PARAM = "promotionId"
    const val FCM_GRANDPRIX_ID_PARAM = "grandPrixId"
    const val FCM_CATEGORY_PARAM = "category"
    const val FCM_SESSION_ID_PARAM = "sessionId"
    /**
     * Preference keys; a changed value no longer matches entries already stored under the old key.
     */
    const val PREF_ONBOARDING_COMPLETED = "pref_onboarding_completed"
    const val PREF_USER_DATA = "pref_user_data"
    const val PREF_LAST_TIME_RECOMMENDED_POPUP_SHOWN = "pref_last_time_recommended_popup_shown"
    const val PREF_PUSH_SCREEN = "pref_push_screen"
    const val PREF_PUSH_PROMOTION_ID = "pref_push_promotion_id"
    const val PREF_PUSH_GRANDPRIX_ID = "pref_push_grandprix_id"
    const val PREF_PUSH_CATEGORY = "pref_push_category"
    const val PREF_PUSH_SESSION_ID = "pref_push_session_id"
    const val ANALYTICS_NAVIGATION_ROUTE_EVENT_KEY = "analyticsNavigationRouteEventKey"
    const val PUSH_CLICK_FROM_BACKGROUND = "pushClickFromBackground"

    /**
     * Seven grand prix state values, all uppercase with underscores between words.
     */
    const val GRAND_PRIX_STATE_BEFORE = "BEFORE"
    const val GRAND_PRIX_STATE_READY_TO_START = "READY_TO_START"
    const val GRAND_PRIX_STATE_DURING = "DURING"
    const val GRAND_PRIX_STATE_AFTER = "AFTER"
    const val GRAND_PRIX_STATE_SUSPENDED = "SUSPENDED"
    const val GRAND_PRIX_STATE_WITHOUT_STARTING = "WITHOUT_STARTING"
    const val GRAND_PRIX_STATE_FINISHED = "FINISHED"

    /**
     * External addresses kept as plain strings.
     */
    const val PRIVACY_POLITIC = "https://www.company.example/es/pie-de-pagina/politica-de-privacidad/index.cshtml"

    const val FLICK_URL = "https://www.flickr.com/photos/racing_team/albums"
    const val YOUTUBE_URL = "https://www.youtube.com/c/RacingTeamChannel"
    const val GOOGLE_PLAY_URL = "https://play.google.com/store/apps/details?id=com.example.racingapp"
}
