/*
 * Checks the rules behind the Grand Prix screens by building their view models and use cases
 * directly over GrandsPrixRepositoryImpl, without the app's navigation. The rules covered are the
 * next/previous split and order, whole-date comparison, which session the results show, and the
 * error shown for an unknown GP. Screens are set onto a bare ComponentActivity. The rule chain
 * registers that activity with the Robolectric package manager before the compose rule launches
 * it. Each test writes its dates after resetData, then calls awaitUntil, which polls the view
 * model state while running the main looper.
 */
package com.bratanex.box.features.grandprix

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.rules.RuleChain
import org.junit.runners.model.Statement
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.compose.rememberNavController
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bratanex.box.core.platform.NetworkHandler
import com.bratanex.box.features.flag.GetFlagsUseCase
import com.bratanex.box.features.flag.GetFlagsViewModel
import com.bratanex.box.features.flag.repository.FlagsRepository
import com.bratanex.box.features.grandprix.repository.GrandsPrixRepository
import com.bratanex.box.features.grandprix.screens.grandprix_calendar.GetNextGrandsPrixUseCase
import com.bratanex.box.features.grandprix.screens.grandprix_calendar.GetPreviousGrandsPrixUseCase
import com.bratanex.box.features.grandprix.screens.grandprix_calendar.NextGPsViewModel
import com.bratanex.box.features.grandprix.screens.grandprix_calendar.PreviousGPsViewModel
import com.bratanex.box.features.grandprix.screens.grandprix_detail.GetGrandPrixDetailUseCase
import com.bratanex.box.features.grandprix.screens.grandprix_detail.GetGrandPrixDetailViewModel
import com.bratanex.box.features.grandprix.screens.grandprix_detail.GrandPrixDetailScreen
import com.bratanex.box.features.grandprix.screens.grandprix_lap_to_lap.GetGrandPrixLapToLapUseCase
import com.bratanex.box.features.grandprix.screens.grandprix_lap_to_lap.GetGrandPrixLapToLapViewModel
import com.bratanex.box.features.grandprix.screens.grandprix_results.GetGrandPrixResultsUseCase
import com.bratanex.box.features.grandprix.screens.grandprix_results.GetGrandPrixResultsViewModel
import com.bratanex.box.features.grandprix.screens.grandprix_results.GrandPrixResultsScreen
import com.bratanex.box.features.grandprix.screens.grandprix_sprint_lap_to_lap.GetGrandPrixSprintLapToLapViewModel
import com.bratanex.box.features.rider.repository.RidersRepository
import com.bratanex.box.features.rider.screens.rider_detail.GetNextGrandPrixUseCase
import com.bratanex.box.features.rider.screens.rider_detail.GetNextGrandPrixViewModel
import com.bratanex.box.features.rider.screens.riders_classification.GetRidersUseCase
import com.bratanex.box.features.rider.screens.riders_classification.GetRidersViewModel
import com.google.firebase.firestore.FirebaseFirestore
import java.time.Duration
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import com.bratanex.box.features.grandprix.screens.grandprix_sprint_lap_to_lap.GetGrandPrixLapToLapUseCase as GetSprintLapToLapUseCase

/**
 * Rules the Grand Prix jobs rest on, through the real view models and repositories over the
 * Firestore stand-in.
 */
@RunWith(AndroidJUnit4::class)
class GrandPrixRulesTest {

    /**
     * This field is not a rule on its own; the chain wraps it with around, so it launches only
     * after the activity has been registered.
     */
    private val rule = createAndroidComposeRule<ComponentActivity>()

    /** The plain activity that hosts the screens is not in the app's manifest: declare it first. */
    @get:Rule
    val chain: RuleChain = RuleChain.outerRule { base, _ ->
        object : Statement() {
            // The registration must come before base.evaluate, because base includes the compose
            // rule's launch of an activity the manifest does not declare.
            override fun evaluate() {
                val app = ApplicationProvider.getApplicationContext<Application>()
                val name = ComponentName(app, ComponentActivity::class.java)
                // An entry that already exists is left as it is.
                shadowOf(app.packageManager).addActivityIfNotPresent(name)
                // This gives the same component a MAIN/LAUNCHER intent filter in the shadow
                // package manager.
                shadowOf(app.packageManager).addIntentFilterForActivity(
                    name, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) }
                )
                base.evaluate()
            }
        }
    }.around(rule)

    /**
     * The repository is lazy because rule.activity only exists once the rules have launched it;
     * building it at field setup, before the rules run, would have no activity to pass.
     */
    private val repository by lazy { GrandsPrixRepository.GrandsPrixRepositoryImpl(NetworkHandler(rule.activity)) }

    /**
     * Every test starts from the same documents; the dates written below override only the GPs
     * each test names.
     */
    @Before
    fun setUp() = FirebaseFirestore.resetData()

    /**
     * Traced: the offsets are -1 qat, -2 ned, +2 esp, +1 aus and +3 mal. Next is ascending, giving
     * aus, esp, mal, and previous is nearest first, giving qat, ned.
     */
    @Test
    fun nextAndPreviousAreSplitByDateNearestFirst() {
        FirebaseFirestore.updateDocument("grands_prix", "2020-qat", mapOf("date" to day(-1)))
        FirebaseFirestore.updateDocument("grands_prix", "2021-ned", mapOf("date" to day(-2)))
        FirebaseFirestore.updateDocument("grands_prix", "2028-esp", mapOf("date" to day(2)))
        FirebaseFirestore.updateDocument("grands_prix", "2032-aus", mapOf("date" to day(1)))
        FirebaseFirestore.updateDocument("grands_prix", "2036-mal", mapOf("date" to day(3)))

        val next = NextGPsViewModel(GetNextGrandsPrixUseCase(repository))
        val previous = PreviousGPsViewModel(GetPreviousGrandsPrixUseCase(repository))
        // The two view models load on their own, so the test waits until both lists have entries
        // before comparing.
        awaitUntil { next.uiState.value.grandsPrix.isNotEmpty() && previous.uiState.value.grandsPrix.isNotEmpty() }

        assertEquals(listOf("2032-aus", "2028-esp", "2036-mal"), next.uiState.value.grandsPrix.map { it.id })
        assertEquals(listOf("2020-qat", "2021-ned"), previous.uiState.value.grandsPrix.map { it.id })
    }

    @Test
    fun racesOfOtherYearsAndTodaysRaceCountByTheirWholeDate() {
        val now = LocalDateTime.now()
        FirebaseFirestore.updateDocument("grands_prix", "2020-qat", mapOf("date" to text(now.minusYears(1).plusDays(1)), "state" to "BEFORE"))
        // Midday today may fall before or after the time the test runs; either way, with state
        // BEFORE, it must count as next.
        FirebaseFirestore.updateDocument("grands_prix", "2021-ned", mapOf("date" to text(now.toLocalDate().atTime(12, 0)), "state" to "BEFORE"))
        FirebaseFirestore.updateDocument("grands_prix", "2028-esp", mapOf("date" to text(now.plusYears(1).minusDays(1)), "state" to "BEFORE"))

        val next = NextGPsViewModel(GetNextGrandsPrixUseCase(repository))
        val previous = PreviousGPsViewModel(GetPreviousGrandsPrixUseCase(repository))
        val nextGrandPrix = GetNextGrandPrixViewModel(GetNextGrandPrixUseCase(repository))
        awaitUntil {
            next.uiState.value.grandsPrix.isNotEmpty() && previous.uiState.value.grandsPrix.isNotEmpty() &&
                nextGrandPrix.uiState.value.grandPrix != null
        }

        // aus and mal keep their dates from the reset data, and the expected order relies on those
        // dates coming after 2028-esp's.
        assertEquals(listOf("2021-ned", "2028-esp", "2032-aus", "2036-mal"), next.uiState.value.grandsPrix.map { it.id })
        assertEquals(listOf("2020-qat"), previous.uiState.value.grandsPrix.map { it.id })
        // Today's race is still the next one before it starts.
        assertEquals("2021-ned", nextGrandPrix.uiState.value.grandPrix?.id)
    }

    @Test
    fun resultsShowTheSessionOfTheChosenRaceType() {
        val context = rule.activity
        // The view model reads its route arguments from the SavedStateHandle under these keys,
        // just as navigation would pass them.
        val results = GetGrandPrixResultsViewModel(
            GetGrandPrixResultsUseCase(repository),
            SavedStateHandle(
                mapOf("grandPrixID" to "2020-qat", "raceType" to "MOTO2", "sessionType" to "FREE_PRACTICE_1", "sessionID" to "9")
            )
        )
        val riders = GetRidersViewModel(GetRidersUseCase(RidersRepository.RidersRepositoryImpl(NetworkHandler(context))))
        val flags = GetFlagsViewModel(GetFlagsUseCase(FlagsRepository.FlagsRepositoryImpl(NetworkHandler(context))))
        // A fresh nav controller is enough because the test never navigates away from the results
        // screen.
        rule.setContent { GrandPrixResultsScreen(rememberNavController(), results, riders, flags) }

        // The title is built from raceType and sessionType: MOTO2 becomes "Moto2" and
        // FREE_PRACTICE_1 becomes "Libres 1".
        waitFor("Resultados Moto2 - Libres 1")
        waitFor("Marta Vidal")
        // Session 9 of MotoGP is another one: its riders are not listed.
        assertTrue(rule.onAllNodesWithText("Hugo Lefèvre").fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun aGrandPrixTheDataLacksShowsTheScreensError() {
        // The ID is absent from the data, and the same handle feeds all four view models.
        val handle = SavedStateHandle(mapOf("grandPrixID" to "2099-xyz", "category" to "motoGP"))
        val detail = GetGrandPrixDetailViewModel(GetGrandPrixDetailUseCase(repository), handle)
        val results = GetGrandPrixResultsViewModel(GetGrandPrixResultsUseCase(repository), handle)
        val lapToLap = GetGrandPrixLapToLapViewModel(GetGrandPrixLapToLapUseCase(repository), handle)
        val sprint = GetGrandPrixSprintLapToLapViewModel(GetSprintLapToLapUseCase(repository), handle)
        rule.setContent { GrandPrixDetailScreen(rememberNavController(), detail, results, lapToLap, sprint) }

        // The detail error is read from the screen, while the two lap-to-lap errors below are read
        // straight from state.
        waitFor("Gran Premio no encontrado")
        assertEquals("Vuelta a vuelta no encontrado", lapToLap.uiState.value.error)
        assertEquals("Vuelta a vuelta no encontrado", sprint.uiState.value.error)
    }

    /**
     * This uses an exact text match with no Compose check, since setContent has already placed the
     * screen.
     */
    private fun waitFor(text: String) =
        awaitUntil { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** The repositories work on the IO dispatcher and answer on the main looper: let both run. */
    private fun awaitUntil(condition: () -> Boolean) {
        // At most 200 rounds of 50 ms each advance the looper by about ten seconds in total before
        // the helper gives up.
        repeat(200) {
            if (condition()) return
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            rule.waitForIdle()
        }
        throw AssertionError("condition not met")
    }

    /**
     * The 'Z' is literal text after the local clock time, in the same form the other tests write.
     */
    private fun day(offset: Long): String = text(LocalDateTime.now().plusDays(offset))

    private fun text(date: LocalDateTime): String = date.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"))
}
