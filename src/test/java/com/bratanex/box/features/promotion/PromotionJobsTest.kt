/*
 * Covers the promotion detail and subscribing to it, driven through PromoAppDriver with the
 * Firestore data reset and PromotionsServer running for each test. A promotion is reached from the
 * Más tab, a news item, or a PROMO launch intent. Subscribing then depends on the Gigya login
 * state, and the tests check the outcome both on screen and in PromotionsServer.subscribers.
 */
package com.bratanex.box.features.promotion

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bratanex.box.core.navigation.MainActivity
import com.bratanex.box.core.utils.GigyaHelper
import com.bratanex.box.features.PromoAppDriver
import com.calrobex.stubs.PromotionsServer
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * The promotion detail and subscribing through the promotions stub server, from the app's
 * start over the Firestore and Gigya stand-ins.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w400dp-h1600dp")
class PromotionJobsTest {

    @get:Rule
    val rule = createEmptyComposeRule()
    private val app = PromoAppDriver(rule)

    @Before
    fun setUp() {
        FirebaseFirestore.resetData()
        // The server starts after the data reset and is stopped in tearDown, after the app closes.
        PromotionsServer.start()
    }

    @After
    fun tearDown() {
        app.close()
        PromotionsServer.stop()
    }

    @Test
    fun promotionCardOpensItsDetail() {
        app.start()
        app.click("Más")
        app.waitFor("Cascos firmados")
        app.click("Ver detalle")
        app.waitFor("Tres cascos firmados por el equipo")
        app.waitFor("Sorteamos tres cascos firmados por los pilotos del equipo entre los participantes.")
    }

    @Test
    fun unknownPromotionShowsNotFound() {
        // An ID that no promotion has must show the not-found text instead of a detail.
        app.start(push("p-none"))
        app.waitFor("Promoción no encontrada")
    }

    @Test
    fun loggedOutUserLogsInFromTheDialogAndSubscribes() {
        app.start(push("p-casco"))
        app.click("Participar")
        app.waitFor("Registrate o inicia sesión para participar")
        // Logging in from the dialog returns to the same promotion, so the second tap on
        // "Participar" subscribes.
        app.click("Iniciar sesión")
        app.click("Participar")
        app.waitFor("¡Gracias por participar!")
        assertEquals(listOf(ACCOUNT_UID), PromotionsServer.subscribers("p-casco"))
    }

    @Test
    fun subscribingAgainShowsAlreadyParticipating() { // server answer 3000
        app.start()
        app.waitFor("Actualidad")
        logIn()
        app.click("Sorteo de cascos firmados por el equipo")
        app.click("Participar")
        app.waitFor("¡Gracias por participar!")
        app.click("¡Genial!")
        // A second subscription with the same account must keep a single entry in the server's
        // list.
        app.click("Participar")
        app.waitFor("Ya participaste en esta promoción")
        assertEquals(listOf(ACCOUNT_UID), PromotionsServer.subscribers("p-casco"))
    }

    @Test
    fun rejectedSignatureLogsOutAndAsksToLogIn() { // server answer 13002
        app.start()
        app.waitFor("Actualidad")
        logIn()
        // Overwriting the account's uidSignature while logged in makes the next subscription
        // attempt fail. The app must then log out and show the login dialog, and the subscriber
        // list stays empty.
        rule.runOnIdle { GigyaHelper.setAccount(mutableMapOf("uidSignature" to "caducada"), {}, {}) }
        app.click("Sorteo de cascos firmados por el equipo")
        app.click("Participar")
        app.waitFor("Registrate o inicia sesión para participar")
        assertFalse(GigyaHelper.isLoggedIn() == true)
        assertEquals(emptyList<String>(), PromotionsServer.subscribers("p-casco"))
    }

    private fun logIn() {
        // The screenset call runs on the main thread through runOnIdle, and the idle that follows
        // lets the login finish.
        rule.runOnIdle { GigyaHelper.showScreensets {} }
        app.idle(300)
    }

    /**
     * The intent opens the PROMO screen for the given promotion ID, with the other arguments
     * fixed.
     */
    private fun push(promotionID: String) = MainActivity.getCallingIntent(
        ApplicationProvider.getApplicationContext(), "PROMO", null, null, null, promotionID, true
    )

    private companion object {
        const val ACCOUNT_UID = "7f3c2a91e4b84d0c9a5e1f6b2d8c4e01"
    }
}
