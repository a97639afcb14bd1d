/*
 * Launches MainActivity through AppTesting on a first run and after onboarding, and checks the
 * start-up work and the bottom bar. The first test looks at the splash Lottie view inside the
 * launch callback, then at the notification channel, the allDevices topic and the onboarding
 * texts. The second test clicks every tab and reads the analytics events the clicks logged.
 */
package com.bratanex.box.core.navigation

import android.app.NotificationManager
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.airbnb.lottie.LottieAnimationView
import com.calrobex.R
import com.bratanex.box.testing.AppTesting
import com.bratanex.box.testing.AppTesting.tab
import com.bratanex.box.testing.AppTesting.waitForText
import com.google.firebase.messaging.ktx.TopicMessaging
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class MainActivityTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    /** Splash, channel, topic, Remote Config, then the Compose app (onboarding on a first run). */
    @Test
    fun startShowsSplashThenTheComposeApp() {
        AppTesting.onBoardingCompleted(false)
        // The check runs in the launch callback, so the splash view is examined right after
        // launch, before any wait for Compose text.
        AppTesting.launchApp {
            assertTrue(it.findViewById<LottieAnimationView>(R.id.animationView).isShown)
        }

        val channel = AppTesting.context.getSystemService(NotificationManager::class.java)!!
            .getNotificationChannel("box_notifications")
        assertNotNull(channel)
        // Push notifications post to this channel with sound: it must not be created silent.
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT, channel.importance)
        assertTrue("allDevices" in TopicMessaging.subscribedTopics)
        composeRule.waitForText("Saltar")
        composeRule.onNodeWithText("Vive la carrera vuelta a vuelta").assertExists()
    }

    /** The four tabs switch the screen shown, each click reaching analytics. */
    @Test
    fun bottomBarTabsSwitchScreens() {
        AppTesting.onBoardingCompleted(true)
        AppTesting.launchApp()
        composeRule.waitForText("Calendario")
        // Resetting here drops events logged during start-up, so the counts below come only from
        // the tab clicks.
        val analytics = FirebaseAnalytics.getInstance(AppTesting.context).apply { resetAnalyticsData() }

        for (label in listOf("Calendario", "Clasificación", "Más", "Actualidad")) {
            composeRule.tab(label).performClick()
            composeRule.waitForIdle()
            // waitForIdle comes first so that selection is asserted after the click has recomposed
            // the bar.
            composeRule.tab(label).assertIsSelected()
        }
        val clicks = analytics.loggedEvents.filter { it.name == "menu_click" }
        // Every menu_click must name the footer menu, and exactly four distinct link texts mean
        // each tab logged its own label.
        assertEquals(listOf("footer"), clicks.map { it.params!!.getString("menu_name") }.distinct())
        assertEquals(4, clicks.map { it.params!!.getString("link_text") }.distinct().size)
        assertTrue(analytics.loggedEvents.any { it.name == "screen_view" })
    }
}
