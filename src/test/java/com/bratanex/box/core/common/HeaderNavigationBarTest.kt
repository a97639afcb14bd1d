/*
 * Launches the app past onboarding, waits for the calendar screen, then taps the header profile
 * icon twice through the AppTesting helpers. The first tap must end in a login without showing
 * personal data, and the second must open the profile screen.
 */
package com.bratanex.box.core.common

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bratanex.box.core.utils.GigyaHelper
import com.bratanex.box.testing.AppTesting
import com.bratanex.box.testing.AppTesting.headerProfileIcon
import com.bratanex.box.testing.AppTesting.waitForText
import com.bratanex.box.testing.AppTesting.waitUntilTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** The header's profile icon logs in when logged out and opens the profile when logged in. */
@RunWith(AndroidJUnit4::class)
class HeaderNavigationBarTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun loginThenProfile() {
        AppTesting.onBoardingCompleted(true)
        AppTesting.launchApp()
        composeRule.waitForText("Calendario")

        composeRule.headerProfileIcon().performClick()
        // The wait is on the login state, not on a screen, because the first tap only has to log
        // in; the profile must still be closed.
        composeRule.waitUntilTrue { GigyaHelper.isLoggedIn() == true }
        composeRule.onNodeWithText("Datos personales").assertDoesNotExist()

        composeRule.headerProfileIcon().performClick()
        composeRule.waitForText("Datos personales")
        composeRule.onNodeWithText("Perfil").assertExists()
    }
}
