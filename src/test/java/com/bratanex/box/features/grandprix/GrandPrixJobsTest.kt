/*
 * Walks the Grand Prix screens of the launched MainActivity by tapping texts and waiting for the
 * next text to appear, with the Firestore data reset and redated in setUp before each test. Each
 * step uses click or waitFor. Both poll the Compose tree while advancing the Robolectric main
 * looper, so the app's asynchronous loads get time to finish. The tests rely on setUp putting one
 * GP just behind today and one just ahead. The private helpers all read the same rule activity.
 */
package com.bratanex.box.features.grandprix

import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bratanex.box.core.navigation.MainActivity
import com.bratanex.box.core.utils.LocalStorage
import com.google.firebase.firestore.FirebaseFirestore
import java.time.Duration
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The Grand Prix screens walked from the app's start (MainActivity, its Hilt view models and repositories over the
 * Firestore stand-in): the calendar tab, then the screens its cards and buttons open.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w400dp-h1200dp")
class GrandPrixJobsTest {

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Before
    fun setUp() {
        // Resetting first means changes made by an earlier test, such as a state set to FINISHED,
        // never carry over.
        FirebaseFirestore.resetData()
        // The calendar splits by day of year against today: one GP yesterday, the live one tomorrow.
        FirebaseFirestore.updateDocument("grands_prix", "2020-qat", mapOf("date" to day(-1)))
        // 2028-esp is the GP the later tests open; a date one day ahead puts it among the next
        // ones.
        FirebaseFirestore.updateDocument("grands_prix", "2028-esp", mapOf("date" to day(1)))
        // With onboarding marked done, the app can show the tabs, and waiting for "Calendario"
        // blocks until the tab bar is composed.
        runBlocking { LocalStorage(rule.activity).saveOnBoardingStatus(true) }
        waitFor("Calendario")
    }

    @Test
    fun calendarShowsNextAndPreviousGrandsPrixAndOpensTheDetail() {
        click("Calendario")
        waitFor("GP de Gran Premio de España")
        assertShown("GP de Gran Premio de Australia")
        // The past list is where 2020-qat lands, because setUp dated it yesterday.
        click("Anteriores")
        waitFor("GP de Gran Premio de Catar")
        // The detail card is only in the next list, so the test switches back before clicking it.
        click("Próximos")
        click("GP de Gran Premio de España")
        waitFor("Horarios")
        assertShown("Más sobre el circuito")
        assertShown("Carrera")
        // The race is on and its lap data is there: results and lap-to-lap are offered.
        assertShown("Ver vuelta a vuelta")
        // Switching the detail to Moto2 must still show a schedule, checked here by its "Hora
        // local" text.
        click("Moto2")
        waitFor("Hora local")
    }

    @Test
    fun detailOpensResultsWithRidersAndFlags() {
        openDetail("GP de Gran Premio de España")
        // The latest MotoGP session with results is the qualifying.
        click("Ver resultado")
        // The title joins the class and the session name: MotoGP plus its qualifying session.
        waitFor("Resultados MotoGP - Clasificación")
        assertShown("Álex Serrano")
        assertShown("BRATANEX HONDA")
        assertShown("Luca Bernardi")
    }

    @Test
    fun detailOpensCircuitInfo() {
        openDetail("GP de Gran Premio de España")
        click("Más sobre el circuito")
        waitFor("Características")
        assertShown("Capacidad")
        assertShown("Curiosidades")
    }

    @Test
    fun raceLapToLapFollowsTheLiveDocument() {
        openDetail("GP de Gran Premio de España")
        // This is an exact match, so it picks the "Vuelta a vuelta" button and not "Ver vuelta a
        // vuelta".
        click("Vuelta a vuelta")
        // The lap counter reads current lap over total laps, from the live document's values.
        waitFor("12/25")
        assertShown("Luca Bernardi")
        // Writing the live document while the screen is open shows that the screen follows changes
        // instead of reading once. The lap goes from 12 to 13 and the new leader is set.
        FirebaseFirestore.updateDocument(
            "live", "2028-esp", mapOf(
                "currentLap" to 13,
                "classification" to listOf(
                    mapOf("id" to "10000128", "name" to "Joan Ferrer", "position" to 1, "timeGap" to ""),
                    mapOf("id" to "10000129", "name" to "Luca Bernardi", "position" to 2, "timeGap" to "+0.300"),
                )
            )
        )
        waitFor("13/25")
        waitFor("+0.300")
        // Listed by position: the new leader comes first.
        val ferrer = rule.onAllNodesWithText("Joan Ferrer").onFirst().fetchSemanticsNode().boundsInRoot.top
        val bernardi = rule.onAllNodesWithText("Luca Bernardi").onFirst().fetchSemanticsNode().boundsInRoot.top
        assertTrue(ferrer < bernardi)
    }

    @Test
    fun sprintLapToLapReadsTheSprintDocument() {
        click("Calendario")
        // The sprint lap-to-lap button is reached from the calendar tab itself, not from a detail
        // screen.
        waitFor("Vuelta a vuelta sprint")
        click("Vuelta a vuelta sprint")
        waitFor("8/12")
        assertShown("Hugo Lefèvre")
    }

    @Test
    fun raceButtonShownWhileAGrandPrixIsDuringOpensItsLapToLap() {
        // The race button shows on the start screen while the GP is running, without opening the
        // calendar first.
        waitFor("Carrera")
        click("Carrera")
        waitFor("12/25")
        rule.activity.onBackPressedDispatcher.onBackPressed()
        // Marking the GP FINISHED must make the race button go away without a restart.
        FirebaseFirestore.updateDocument("grands_prix", "2028-esp", mapOf("state" to "FINISHED"))
        waitFor("Actualidad")
        // waitFor can only wait for a text to appear, so the test gives the change two seconds of
        // looper time before checking that it is gone.
        idle(2000)
        assertTrue(rule.onAllNodesWithText("Carrera").fetchSemanticsNodes().isEmpty())
    }

    /**
     * The card title must be in the next list, which click("Calendario") shows by default.
     */
    private fun openDetail(cardTitle: String) {
        click("Calendario")
        waitFor(cardTitle)
        click(cardTitle)
        waitFor("Horarios")
    }

    /**
     * The node lookup fails on an empty match, so the helper waits first. It then taps the first
     * of any duplicates and idles 300 ms so navigation can settle.
     */
    private fun click(text: String) {
        waitFor(text)
        rule.onAllNodesWithText(text).onFirst().performClick()
        idle(300)
    }

    /**
     * There is no waiting here and only the first match is checked, so call it after a waitFor on
     * something loaded together with it.
     */
    private fun assertShown(text: String) {
        rule.onAllNodesWithText(text).onFirst().assertIsDisplayed()
    }

    /**
     * The 30-second deadline is wall-clock time, not looper time, so slow rounds mean fewer polls.
     * Before Compose is up, each round only runs the looper and skips rule.waitForIdle.
     */
    private fun waitFor(text: String, substring: Boolean = false) {
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline) {
            // Until the splash hands over to Compose there is no hierarchy to search.
            if (composeShown() && rule.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty()) return
            if (composeShown()) idle(200) else {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            }
        }
        throw AssertionError("\"$text\" is not on screen")
    }

    /**
     * This is true once the content view's first child is a ComposeView. A missing content view
     * gives null, and so false.
     */
    private fun composeShown() =
        rule.activity.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) is ComposeView

    /**
     * The short sleep lets background work post its results. idleFor then moves the main looper
     * clock by millis and runs the tasks that come due, and waitForIdle lets Compose settle.
     */
    private fun idle(millis: Long) {
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        rule.waitForIdle()
    }

    /**
     * The local clock time is formatted with a literal 'Z' and no zone conversion. For example,
     * day(-1) gives yesterday's date at the current local time.
     */
    private fun day(offset: Long): String =
        LocalDateTime.now().plusDays(offset).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"))
}
