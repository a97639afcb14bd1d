/*
 * Covers the news tab and push navigation in the app started through PromoAppDriver, over
 * Firestore data reset before each test. The tests check the next-GP countdown, banners and news
 * taps, and that each push, whether given as a launch intent or saved into LocalStorage while the
 * app runs, opens its route. After each push the app is driven back to the news list before the
 * next one.
 */
package com.bratanex.box.features.news

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bratanex.box.core.fcm.FCMExtras
import com.bratanex.box.core.navigation.MainActivity
import com.bratanex.box.core.utils.LocalStorage
import com.bratanex.box.features.PromoAppDriver
import com.google.firebase.firestore.FirebaseFirestore
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * The news tab and the screen a push names, from the app's start over the
 * Firestore stand-in.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w400dp-h2000dp")
class NewsJobsTest {

    @get:Rule
    val rule = createEmptyComposeRule()
    /**
     * Each test launches the app itself through app.start, and tearDown closes that launch.
     */
    private val app = PromoAppDriver(rule)

    @Before
    fun setUp() = FirebaseFirestore.resetData()

    @After
    fun tearDown() = app.close()

    @Test
    fun newsTabShowsNewsBannersAndTheNextGrandPrixCountdown() {
        // The next GP is before its race, which starts just after midnight: under a day away.
        val race = LocalDate.now().plusDays(1).atTime(0, 1).atZone(ZoneId.systemDefault())
            .withZoneSameInstant(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"))
        FirebaseFirestore.updateDocument(
            "grands_prix", "2028-esp", mapOf(
                "state" to "BEFORE", "isLive" to false, "date" to race,
                "sessions" to mapOf("motogp" to listOf(mapOf("id" to "1", "name" to "RACE", "date" to race)))
            )
        )
        app.start()
        app.waitFor("Álex Serrano lidera los entrenamientos en Jerez")
        app.waitFor("GP de Gran Premio de España")
        app.waitFor(" - Quedan ", substring = true)
        // The countdown is merged into one node with other texts, so the test compares the whole
        // list of texts around it.
        val before = app.textsAround(" - Quedan ")
        app.idle(2000)
        // After two seconds of looper time the countdown must have changed, which shows that it
        // ticks while the screen is open.
        assertNotEquals(before, app.textsAround(" - Quedan "))
        // Section 1 holds two of the three banners; a banner opens its link in the browser.
        assertEquals(2, rule.onAllNodes(app.banners).fetchSemanticsNodes().size)
        // Tapping the first banner must start its link, read back through startedIntent.
        rule.onAllNodes(app.banners)[0].performClick()
        app.idle(300)
        assertEquals("http://localhost/banners/b1", app.startedIntent()?.dataString)
        // The list follows the stored news: a change shows without leaving the tab.
        FirebaseFirestore.updateDocument("news", "n3", mapOf("title" to "Nuevo calendario de test"))
        app.waitFor("Nuevo calendario de test")
    }

    @Test
    fun promotionNewsOpensThePromotionOtherNewsOpenTheBrowser() {
        app.start()
        app.click("Así prepara el equipo la última carrera del año")
        val browser = app.startedIntent()
        // A plain news item opens its link as an ACTION_VIEW intent, while the promotion news
        // below opens the promotion detail inside the app.
        assertEquals(Intent.ACTION_VIEW, browser?.action)
        assertEquals("http://localhost/noticias/n3", browser?.dataString)
        app.click("Gana un paso al paddock del Gran Premio de España")
        app.waitFor("Dos pases al paddock del Gran Premio de España")
    }

    @Test
    fun pushTapOpensTheScreenItNames() {
        // The push intent carries the PROMO screen and a promotion ID, so the app opens that
        // promotion at launch.
        app.start(push("PROMO", promotionID = "p-casco"))
        app.waitFor("Tres cascos firmados por el equipo")
    }

    @Test
    fun eachPushScreenLeadsToItsRoute() {
        val news = "Álex Serrano lidera los entrenamientos en Jerez"
        app.start()
        app.waitFor(news)
        val storage = LocalStorage(ApplicationProvider.getApplicationContext())
        val expected = listOf(
            FCMExtras(screen = "LIVE", grandPrixID = "2028-esp") to "12/25",
            FCMExtras(screen = "SPRINT", grandPrixID = "2028-esp") to "8/12",
            FCMExtras(screen = "CALENDAR", grandPrixID = "2028-esp") to "Horarios",
            FCMExtras(screen = "CALENDAR", grandPrixID = "2028-esp", sessionID = "5") to "Resultados MotoGP - Clasificación",
            FCMExtras(screen = "PROMO") to "Pilotos",
        )
        for ((pushData, text) in expected) {
            // Saving push data while the app is running must be enough for it to navigate; a
            // sessionID of "5" leads to the qualifying results instead of the plain detail.
            runBlocking { storage.savePushData(pushData) }
            app.waitFor(text)
            // The test presses back up to three times and stops as soon as the news list shows, so
            // deeper routes get more presses.
            repeat(3) { if (!app.shown(news)) app.back() }
            app.waitFor(news)
        }
        // A handled push is forgotten: the news stay.
        app.idle(1000)
        assertTrue(!app.shown("Pilotos"))
    }

    /**
     * The screen and IDs are passed in getCallingIntent's positional order, and the same null and
     * true are used for every push.
     */
    private fun push(screen: String, grandPrixID: String? = null, sessionID: String? = null, promotionID: String? = null) =
        MainActivity.getCallingIntent(
            ApplicationProvider.getApplicationContext(), screen, null, grandPrixID, sessionID, promotionID, true
        )
}
