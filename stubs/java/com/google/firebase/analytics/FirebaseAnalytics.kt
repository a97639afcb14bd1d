// Stand-in for Firebase Analytics (com.google.firebase.analytics.FirebaseAnalytics). The served
// firebase-analytics needs Google Play services: on this host it logs "Data collection startup
// failed. No data will be collected." and drops every event. This one keeps the events it is
// given on the device, in order, while collection is enabled; resetAnalyticsData clears them.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

class FirebaseAnalytics private constructor() {

    /** An event as the app logged it: its name and a copy of its parameters. */
    data class LoggedEvent(val name: String, val params: Bundle?)

    private var collectionEnabled = true
    private val events = ArrayList<LoggedEvent>()

    /** The events logged since the last reset, oldest first. */
    val loggedEvents: List<LoggedEvent>
        @Synchronized get() = events.toList()

    @Synchronized
    fun logEvent(name: String, params: Bundle?) {
        if (collectionEnabled) events.add(LoggedEvent(name, params?.let { Bundle(it) }))
    }

    @Synchronized
    fun setAnalyticsCollectionEnabled(enabled: Boolean) {
        collectionEnabled = enabled
    }

    @Synchronized
    fun resetAnalyticsData() {
        events.clear()
    }

    companion object {
        private var instance: FirebaseAnalytics? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): FirebaseAnalytics =
            instance ?: FirebaseAnalytics().also { instance = it }
    }
}
