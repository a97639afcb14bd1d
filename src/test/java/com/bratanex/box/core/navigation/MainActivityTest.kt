package com.bratanex.box.core.navigation

import android.app.NotificationManager
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bratanex.box.testing.AppTesting
import com.bratanex.box.testing.AppTesting.tab
import com.bratanex.box.testing.AppTesting.waitForText
import com.google.firebase.messaging.ktx.TopicMessaging
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class MainActivityTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    /** J1: splash, channel, topic, Remote Config, then the Compose app (onboarding on a first run). */
    @Test
    fun startShowsSplashThenTheComposeApp() {
        AppTesting.onBoardingCompleted(false)
        AppTesting.launchApp()

        val channel = AppTesting.context.getSystemService(NotificationManager::class.java)!!
            .getNotificationChannel("box_notifications")
        assertNotNull(channel)
        assertTrue("allDevices" in TopicMessaging.subscribedTopics)
        composeRule.waitForText("Saltar")
        composeRule.onNodeWithText("Vive la carrera vuelta a vuelta").assertExists()
    }

    /** J4: the four tabs switch the screen shown. */
    @Test
    fun bottomBarTabsSwitchScreens() {
        AppTesting.onBoardingCompleted(true)
        AppTesting.launchApp()
        composeRule.waitForText("Calendario")

        for (label in listOf("Calendario", "Clasificación", "Más", "Actualidad")) {
            composeRule.tab(label).performClick()
            composeRule.waitForIdle()
            composeRule.tab(label).assertIsSelected()
        }
    }
}
