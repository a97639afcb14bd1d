/*
 * Starts the app through PromoAppDriver, opens the Más tab, and checks which riders, promotions
 * and banners it lists and that its link rows start a browser intent. The Firestore data is reset
 * before each test and the driver's activity is closed after it, so every test must start the app
 * itself.
 */
package com.bratanex.box.features.more

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bratanex.box.features.PromoAppDriver
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The "Más" tab, from the app's start over the Firestore stand-in. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w400dp-h2400dp")
class MoreJobsTest {

    @get:Rule
    val rule = createEmptyComposeRule()
    /**
     * The empty compose rule launches nothing; app.start does the launch, which openMore does
     * first in every test.
     */
    private val app = PromoAppDriver(rule)

    @Before
    fun setUp() = FirebaseFirestore.resetData()

    @After
    fun tearDown() = app.close()

    @Test
    fun moreTabShowsBannersTeamRidersCurrentPromotionsAndLinks() {
        openMore()
        listOf("Álex Serrano", "Joan Ferrer", "Marta Vidal", "Iker Goñi").forEach { app.waitFor(it) }
        // This rider is in the data, but the tab must not list them.
        assertFalse(app.shown("Luca Bernardi"))
        app.waitFor("Pases al paddock")
        app.waitFor("Cascos firmados")
        // This promotion's dates do not include today, so it must stay hidden until the second
        // test moves its end date.
        assertFalse(app.shown("Entradas 2019"))
        // Section 4 holds two of the three banners.
        assertEquals(2, rule.onAllNodes(app.banners).fetchSemanticsNodes().size)
        app.click("Galería de imágenes")
        // startedIntent returns the intent of the next activity the app started, so each link must
        // be tapped before its intent is read.
        assertEquals("https://www.flickr.com/photos/box_bratanex/albums", app.startedIntent()?.dataString)
        app.click("Box TV")
        assertEquals("https://www.youtube.com/c/Boxrepsol", app.startedIntent()?.dataString)
    }

    @Test
    fun promotionsAreListedOnlyWhileTheirDatesIncludeToday() {
        openMore()
        app.waitFor("Cascos firmados")
        // Moving p-casco's start past today must drop it, and moving p-2019's end past today must
        // bring it in.
        FirebaseFirestore.updateDocument("promotions", "p-casco", mapOf("startDate" to "2098-01-01T00:00:00.000Z"))
        FirebaseFirestore.updateDocument("promotions", "p-2019", mapOf("endDate" to "2098-01-01T00:00:00.000Z"))
        app.waitFor("Entradas 2019")
        // Waiting for the new promotion shows that the list has reloaded; the extra idle gives the
        // removal time before its absence is checked.
        app.idle(500)
        assertFalse(app.shown("Cascos firmados"))
    }

    private fun openMore() {
        app.start()
        app.click("Más")
        app.waitFor("Pilotos")
    }
}
