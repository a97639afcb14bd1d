/*
 * Covers the onboarding flow for a first run: it marks onboarding as not done, launches the app
 * through AppTesting, and taps the onboarding buttons. Afterwards it reads LocalStorage to check
 * the saved status and user. The login test then relaunches with the intent the app started, and
 * checks that the tabs show and that the onboarding's skip button does not.
 */
package com.bratanex.box.features.onboarding

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bratanex.box.core.common.Resource
import com.bratanex.box.core.navigation.MainActivity
import com.bratanex.box.core.utils.LocalStorage
import com.bratanex.box.testing.AppTesting
import com.bratanex.box.testing.AppTesting.waitForText
import com.bratanex.box.testing.AppTesting.waitUntilTrue
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** Onboarding on a first run, login from it, then the main tabs; a second start skips it. */
@RunWith(AndroidJUnit4::class)
class OnBoardingTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private val localStorage = LocalStorage(AppTesting.context)

    /**
     * This takes the first emitted value only. Its data can be null, so callers compare it with ==
     * true.
     */
    private fun completed() = runBlocking { localStorage.getOnBoardingCompleted.first().data }

    @Test
    fun loginFromOnboardingSavesStatusAndUserThenSecondStartShowsTabs() {
        // With the status false, the launch lands on onboarding, which the "Saltar" text confirms.
        AppTesting.onBoardingCompleted(false)
        val first = AppTesting.launchApp()
        composeRule.waitForText("Saltar")

        composeRule.onNodeWithText("Entrar").performClick()

        // The status is saved asynchronously, so the test polls until the stored value turns true.
        composeRule.waitUntilTrue { completed() == true }
        val user = runBlocking { localStorage.getUserData.first() as Resource.Success }
        assertEquals("lucia.martin@example.com", user.data?.profile?.email)
        // Logging in makes the app start MainActivity, and the shadow application records that
        // intent.
        val next = shadowOf(AppTesting.context as android.app.Application).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)

        first.close() // the new start clears the old one (FLAG_ACTIVITY_CLEAR_TOP)
        // Relaunching with the intent the app produced checks the second start along the same path
        // a user would take.
        AppTesting.launchApp(next)
        composeRule.waitForText("Calendario")
        composeRule.onNodeWithText("Saltar").assertDoesNotExist()
    }

    @Test
    fun skipCompletesOnboarding() {
        AppTesting.onBoardingCompleted(false)
        AppTesting.launchApp()
        composeRule.waitForText("Saltar")

        composeRule.onNodeWithText("Saltar").performClick()

        composeRule.waitUntilTrue { completed() == true }
    }
}
