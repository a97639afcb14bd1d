package com.bratanex.box.features

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.bratanex.box.core.navigation.MainActivity
import com.bratanex.box.core.utils.LocalStorage
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app as Android would (MainActivity from its launcher intent, or a push tap's intent),
 * past the onboarding, and walks it by the texts on screen.
 */
class PromoAppDriver(private val rule: ComposeTestRule) {
    private lateinit var scenario: ActivityScenario<MainActivity>

    fun start(intent: Intent? = null) {
        runBlocking { LocalStorage(ApplicationProvider.getApplicationContext()).saveOnBoardingStatus(true) }
        scenario = if (intent == null) ActivityScenario.launch(MainActivity::class.java) else ActivityScenario.launch(intent)
    }

    fun close() = scenario.close()

    fun back() {
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        idle(300)
    }

    /** The intent of the last activity the app started (e.g. the browser), or null. */
    fun startedIntent(): Intent? {
        var intent: Intent? = null
        scenario.onActivity { intent = shadowOf(it).nextStartedActivity }
        return intent
    }

    fun waitFor(text: String, substring: Boolean = false) {
        repeat(150) {
            if (shown(text, substring)) return
            idle(200)
        }
        throw AssertionError("\"$text\" is not on screen; shown: " + onScreen())
    }

    /** False too while the splash is up (no Compose content yet). */
    fun shown(text: String, substring: Boolean = false) =
        composeShown() && rule.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty()

    private fun composeShown(): Boolean {
        var shown = false
        scenario.onActivity { shown = it.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) is ComposeView }
        return shown
    }

    fun click(text: String) {
        waitFor(text)
        rule.onAllNodesWithText(text).onFirst().performClick()
        idle(300)
    }

    /** Texts of the first node showing [text], e.g. a merged button. */
    fun textsAround(text: String): List<String> =
        texts(rule.onAllNodesWithText(text, substring = true).onFirst().fetchSemanticsNode())

    /** Clickable cards that show no text: the banners (their art carries the message). */
    val banners = hasClickAction() and SemanticsMatcher("shows no text") { node ->
        texts(node).let { it.isNotEmpty() && it.all(String::isBlank) }
    }

    fun idle(millis: Long) {
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        if (composeShown()) rule.waitForIdle()
    }

    private fun onScreen(): List<String> = if (!composeShown()) listOf("(no Compose content)") else
        rule.onAllNodes(isRoot()).fetchSemanticsNodes().flatMap { all(it) }

    private fun all(node: SemanticsNode): List<String> = texts(node) + node.children.flatMap { all(it) }

    private fun texts(node: SemanticsNode) =
        node.config.getOrNull(SemanticsProperties.Text)?.map { it.text }.orEmpty()
}
