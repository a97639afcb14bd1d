/*
 * Drives the launched app through the profile, personal data and settings screens, and checks both
 * the UI and the login and account state that GigyaHelper reports. Every test begins with
 * openProfile, which starts the app with onboarding done and taps the header profile icon twice.
 * The first tap must end in a login before the second can open the profile. Waits go through
 * AppTesting's polling helpers because login and account calls finish asynchronously.
 * remoteAccount reads the account back through GigyaHelper, so a name edit is checked at its
 * source and not only on screen.
 */
package com.bratanex.box.features.settings

import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bratanex.box.core.utils.GigyaHelper
import com.bratanex.box.testing.AppTesting
import com.bratanex.box.testing.AppTesting.headerProfileIcon
import com.bratanex.box.testing.AppTesting.iconButtons
import com.bratanex.box.testing.AppTesting.waitForText
import com.bratanex.box.testing.AppTesting.waitUntilTrue
import com.gigya.android.sdk.account.models.GigyaAccount
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** Profile, account and settings, reached from the header as a person would. */
@RunWith(AndroidJUnit4::class)
class SettingsScreensTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private fun openProfile() {
        AppTesting.onBoardingCompleted(true)
        AppTesting.launchApp()
        composeRule.waitForText("Calendario")
        composeRule.headerProfileIcon().performClick()
        // The second tap is meaningful only once logged in, so this wait keeps the two taps in
        // order.
        composeRule.waitUntilTrue { GigyaHelper.isLoggedIn() == true }
        composeRule.headerProfileIcon().performClick()
        composeRule.waitForText("Datos personales")
    }

    private fun remoteAccount(): GigyaAccount? {
        var account: GigyaAccount? = null
        // The error callback is ignored, so a failing fetch leaves account null and waitUntilTrue
        // fails after its 10 s timeout.
        GigyaHelper.getAccount({ account = it }, {})
        composeRule.waitUntilTrue { account != null }
        return account
    }

    @Test
    fun profileLogsOut() {
        openProfile()
        composeRule.onNodeWithText("Ajustes").assertExists()

        composeRule.onNodeWithText("Cerrar sesión").performClick()

        composeRule.waitUntilTrue { GigyaHelper.isLoggedIn() == false }
        composeRule.waitForText("Calendario")
    }

    @Test
    fun accountShowsDataEditsNameAndRemovesTheAccount() {
        openProfile()
        composeRule.onNodeWithText("Datos personales").performClick()
        composeRule.waitForText("lucia.martin@example.com")
        composeRule.onNodeWithText("Lucía").assertExists()

        // edit the name: the pen opens the field, the tick saves it
        composeRule.iconButtons()[0].performClick()
        // The only text field present is the one the pen just opened, so index 0 is the name
        // field.
        composeRule.onAllNodes(hasSetTextAction())[0].performTextReplacement("Ana")
        composeRule.iconButtons()[0].performClick()
        // The save is asynchronous, so the remote account is polled; each poll calls
        // remoteAccount, which waits for its own callback.
        composeRule.waitUntilTrue { remoteAccount()?.profile?.firstName == "Ana" }

        // password change asks first, then sends the link
        composeRule.iconButtons()[2].performClick()
        composeRule.onNodeWithText("Cambiar contraseña").assertExists()
        composeRule.onNodeWithText("Enviar enlace").performClick()
        // The dialog must close after the link is sent.
        composeRule.onNodeWithText("Cambiar contraseña").assertDoesNotExist()

        // removal: cancel keeps the account, confirm removes it and logs out
        composeRule.onNode(hasScrollToIndexAction())
            .performScrollToNode(hasText("Dar de baja mi cuenta de Bratanex"))
        // The scroll above is needed first because the button lies below the visible part of the
        // list.
        composeRule.onNodeWithText("Dar de baja mi cuenta de Bratanex").performClick()
        composeRule.onNodeWithText("Cancelar").performClick()
        // Cancel must close the confirmation dialog without removing the account, so the button
        // can be pressed again.
        composeRule.onNodeWithText("¿Eliminar tu cuenta?").assertDoesNotExist()
        composeRule.onNodeWithText("Dar de baja mi cuenta de Bratanex").performClick()
        composeRule.onNodeWithText("Eliminar cuenta").performClick()
        composeRule.waitForText("Cuenta eliminada")
        // After removal the test still logs out through the button and waits for GigyaHelper to
        // report it.
        composeRule.onNodeWithText("Cerrar sesión").performClick()
        composeRule.waitUntilTrue { GigyaHelper.isLoggedIn() == false }
    }

    @Test
    fun settingsSwitchesKeepTheirState() {
        openProfile()
        composeRule.onNodeWithText("Ajustes").performClick()
        val appNotifications = composeRule.onNode(hasText("Notificaciones APP") and isToggleable())
        // App notifications start switched on.
        appNotifications.assertIsOn()

        appNotifications.performClick()
        composeRule.waitForIdle()

        appNotifications.assertIsOff()
        // Switching one toggle must leave the email toggle on, so the two states are stored apart.
        composeRule.onNode(hasText("Notificaciones email") and isToggleable()).assertIsOn()
    }
}
