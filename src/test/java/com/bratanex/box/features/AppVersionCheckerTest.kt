/*
 * Each test sets Remote Config server values for the recommended and required version names before
 * launching the app past onboarding; tearDown resets them so that no test sees another test's
 * values. A required version above 1.0.0 must show a blocking dialog, a newer recommended version
 * alone must show a dismissible one, and missing values must let the calendar open.
 */
package com.bratanex.box.features

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bratanex.box.testing.AppTesting
import com.bratanex.box.testing.AppTesting.waitForText
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The app (version 1.0.0) against the versions Remote Config gives. */
@RunWith(AndroidJUnit4::class)
class AppVersionCheckerTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @After
    fun tearDown() = FirebaseRemoteConfig.resetServerValues()

    private fun startWith(recommended: String, required: String) {
        FirebaseRemoteConfig.setServerValues(
            mapOf("versionName_recommended_android" to recommended, "versionName_required_android" to required)
        )
        AppTesting.onBoardingCompleted(true)
        AppTesting.launchApp()
    }

    @Test
    fun requiredUpdateBlocksAndOpensTheStore() {
        // The required version 1.1.0 is newer than 1.0.0, so the blocking dialog wins even though
        // the recommended version 2.0.0 is newer still.
        startWith(recommended = "2.0.0", required = "1.1.0")
        composeRule.waitForText("Update required")
        // Without a "Not now" button the dialog cannot be dismissed.
        composeRule.onNodeWithText("Not now").assertDoesNotExist()

        composeRule.onNodeWithText("Update").performClick()

        // Update must start an ACTION_VIEW intent to the store page for the app's package, while
        // the dialog stays up and the calendar stays hidden.
        val started = shadowOf(AppTesting.context as android.app.Application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("market://details?id=com.calrobex", started.dataString)
        composeRule.onNodeWithText("Update required").assertExists()
        composeRule.onNodeWithText("Calendario").assertDoesNotExist()
    }

    /** A fetch that brings no version names (as without network) must not hold the splash. */
    @Test
    fun missingVersionsOpenTheApp() {
        FirebaseRemoteConfig.setServerValues(emptyMap())
        AppTesting.onBoardingCompleted(true)
        AppTesting.launchApp()
        composeRule.waitForText("Calendario")
    }

    @Test
    fun recommendedUpdateCanBeDismissed() {
        // The required version equals the app's 1.0.0, which compares as 0 rather than 1, so
        // nothing blocks; only the recommended 1.2.0 is newer and raises the prompt.
        startWith(recommended = "1.2.0", required = "1.0.0")
        composeRule.waitForText("Update available")

        composeRule.onNodeWithText("Not now").performClick()

        composeRule.waitForText("Calendario")
        composeRule.onNodeWithText("Update available").assertDoesNotExist()
    }
}
