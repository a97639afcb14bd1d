/*
 * Drives the app under Robolectric from MainActivity to the standings and rider detail screens,
 * and checks the text shown against the seeded Firestore data. Before each test, setUp resets that
 * data, marks onboarding done and runs the splash until the Clasificación tab is present. Some
 * tests then delete or change a document before navigating, so the screens must cope with it. All
 * navigation goes through click and waitFor, which poll the semantics tree while advancing the
 * main looper, because data arrives asynchronously. The last test sets a hand-built view model as
 * content directly and skips navigation.
 */
package com.bratanex.box.features.rider

import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.compose.rememberNavController
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bratanex.box.core.navigation.MainActivity
import com.bratanex.box.core.platform.NetworkHandler
import com.bratanex.box.core.utils.LocalStorage
import com.bratanex.box.features.rider.repository.RidersRepository
import com.bratanex.box.features.rider.screens.rider_detail.GetRiderUseCase
import com.bratanex.box.features.rider.screens.rider_detail.GetRiderViewModel
import com.bratanex.box.features.rider.screens.rider_detail.RiderDetailScreen
import com.google.firebase.firestore.FirebaseFirestore
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Standings and rider detail walked from the app's start (MainActivity, its Hilt view models and repositories over
 * the Firestore stand-in), then the rules those screens rest on.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w400dp-h1200dp")
class RiderJobsTest {

    /**
     * The rule launches MainActivity before setUp runs, so rule.activity is already usable there.
     */
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Before
    fun setUp() {
        // Tests delete or change documents, so each one must start from the reset data or earlier
        // tests would change what later ones see.
        FirebaseFirestore.resetData()
        // runBlocking makes the write finish before the splash is run below.
        runBlocking { LocalStorage(rule.activity).saveOnBoardingStatus(true) }
        // The splash holds the screen for a second before the Compose app is set.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // Throws if the main screen never appears, so a failing start is reported in setUp and not
        // in the test.
        waitFor("Clasificación")
    }

    @Test
    fun standingsListTheRankingInOrderWithTeamRidersGapsAndFlags() {
        click("Clasificación")
        waitFor("Álex Serrano")
        // Leader first; each gap is counted from the leader's points (180 - 126).
        assertTrue(top("Álex Serrano") < top("Joan Ferrer") && top("Joan Ferrer") < top("Luca Bernardi"))
        assertShown("-54 puntos")
        // The riders marked isBratanex in `riders` carry the team label instead of their own team.
        assertEquals(2, rule.onAllNodesWithText("BRATANEX HONDA").fetchSemanticsNodes().size)
        assertShown("Squadra Corsa")
        assertShown("ITA")
        // Switching the category tab loads another ranking; Marta Vidal is expected only in the
        // Moto2 one.
        click("Moto2")
        waitFor("Marta Vidal")
    }

    @Test
    fun riderDetailShowsDataChampionshipResultsNextGrandPrixAndTrajectory() {
        click("Más")
        click("Álex Serrano")
        // Position and points in the running championship, from riders_ranking.
        waitFor("1º · 180puntos")
        assertShown("Mundial '28")
        waitFor("GP de Gran Premio de España")
        assertShown("Álex en este circuito...")
        // Each tab swaps the content, so its first text is waited for rather than asserted at
        // once.
        click("Mundial")
        waitFor("GP Gran Premio de Catar")
        click("Trayectoria")
        waitFor("Podios")
        assertShown("25")
    }

    @Test
    fun standingsShowWithoutTheFlagList() {
        // With these flag documents removed, the test passes only if a rider row still renders.
        listOf("ESP", "ITA", "FRA", "GBR", "POR", "JPN", "GER", "ARG", "QAT", "NED", "AUS", "MAL")
            .forEach { FirebaseFirestore.setDocument("flags", it, null) }
        click("Clasificación")
        waitFor("Álex Serrano")
    }

    @Test
    fun aCategoryWithoutRankingShowsTheNoDataPages() {
        // Álex Serrano must vanish and the no-data text appear, so this holds only while the
        // category Clasificación opens on reads the moto3 document.
        FirebaseFirestore.setDocument("riders_ranking", "moto3", null)
        click("Clasificación")
        waitFor("No hay datos hasta\nla próxima temporada.")
        assertTrue(rule.onAllNodesWithText("Álex Serrano").fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun championshipNotStartedShowsItsStartDateInsteadOfTheRanking() {
        // Only the state field changes; the rest of the 2028 document, including its start date,
        // stays as seeded.
        FirebaseFirestore.updateDocument("championship", "2028", mapOf("state" to "BEFORE"))
        click("Más")
        click("Álex Serrano")
        waitFor("Inicio del mundial")
        // The start date appears as the stored string, with no date formatting.
        assertShown("2028-01-01T12:00:00.000Z")
        assertShown("No hay Grandes Premios hasta\nla próxima temporada.")
        assertTrue(rule.onAllNodesWithText("1º · 180puntos").fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun aRiderTheDataLacksShowsTheScreensError() {
        // Built by hand so the riderID in SavedStateHandle can be one the data does not hold,
        // which navigation from a list would never produce.
        val repository = RidersRepository.RidersRepositoryImpl(NetworkHandler(rule.activity))
        val viewModel = GetRiderViewModel(GetRiderUseCase(repository), SavedStateHandle(mapOf("riderID" to "99999999")))
        rule.runOnUiThread {
            // setContent must run on the UI thread; it replaces the app's whole content with the
            // detail screen alone.
            rule.activity.setContent { RiderDetailScreen(rememberNavController(), getRiderViewModel = viewModel) }
        }
        waitFor("Rider no encontrado")
    }

    private fun click(text: String) {
        waitFor(text)
        // A name can appear in more than one node, so the first match is clicked; the idle that
        // follows lets navigation and loading move on.
        rule.onAllNodesWithText(text).onFirst().performClick()
        idle(300)
    }

    private fun assertShown(text: String) {
        rule.onAllNodesWithText(text).onFirst().assertIsDisplayed()
    }

    /**
     * Compares vertical order: a smaller top means the row sits higher on the screen.
     */
    private fun top(text: String): Float =
        rule.onAllNodesWithText(text).onFirst().fetchSemanticsNode().boundsInRoot.top

    private fun waitFor(text: String) {
        // 150 tries, each advancing the looper by 200 ms, give about 30 s of looper time before
        // the AssertionError.
        repeat(150) {
            // Until the app sets its Compose content there is no hierarchy to search.
            if (runCatching { rule.onAllNodesWithText(text).fetchSemanticsNodes() }.getOrNull().orEmpty().isNotEmpty()) return
            idle(200)
        }
        throw AssertionError("\"$text\" is not on screen")
    }

    private fun idle(millis: Long) {
        // idleFor only moves the main looper's clock, so the short real sleep gives work on other
        // threads wall-clock time to post its results.
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        // waitForIdle then lets Compose recompose with whatever the looper delivered.
        rule.waitForIdle()
    }
}
