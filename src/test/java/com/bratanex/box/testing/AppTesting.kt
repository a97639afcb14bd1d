package com.bratanex.box.testing

import android.content.Context
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.bratanex.box.core.navigation.MainActivity
import com.bratanex.box.core.utils.LocalStorage
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Test-side helpers for starting the app as a person would and waiting on it. */
object AppTesting {
    val context: Context get() = ApplicationProvider.getApplicationContext()

    /** Sets whether onboarding counts as done before the app starts. */
    fun onBoardingCompleted(completed: Boolean) = runBlocking {
        LocalStorage(context).saveOnBoardingStatus(completed)
    }

    /** Starts the launcher activity and runs the splash until the Compose app is set. */
    fun launchApp(intent: android.content.Intent? = null): ActivityScenario<MainActivity> {
        val scenario = if (intent == null) ActivityScenario.launch(MainActivity::class.java)
        else ActivityScenario.launch<MainActivity>(intent)
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            var composed = false
            scenario.onActivity {
                val content = it.findViewById<ViewGroup>(android.R.id.content)!!
                composed = content.childCount > 0 && content.getChildAt(0) is ComposeView
            }
            if (composed) return scenario
            Thread.sleep(10)
        }
        throw AssertionError("the Compose app was not set")
    }

    fun ComposeTestRule.waitForText(text: String, timeoutMillis: Long = 10_000) {
        waitUntil(timeoutMillis) { onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }
    }

    fun ComposeTestRule.waitUntilTrue(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
        waitUntil(timeoutMillis) {
            shadowOf(Looper.getMainLooper()).idle()
            condition()
        }
    }

    fun ComposeTestRule.tab(label: String): SemanticsNodeInteraction =
        onNode(hasText(label) and isSelectable())

    /** The header's profile icon: the clickable node at the right end of the header row. */
    fun ComposeTestRule.headerProfileIcon(): SemanticsNodeInteraction {
        val node = onAllNodes(hasClickAction()).fetchSemanticsNodes()
            .filter { it.boundsInRoot.top < it.layoutInfo.density.density * 76 }
            .maxByOrNull { it.boundsInRoot.right }!!
        return onNode(SemanticsMatcher("node ${node.id}") { it.id == node.id })
    }

    /** Icon buttons (role Button) in composition order. */
    fun ComposeTestRule.iconButtons(): List<SemanticsNodeInteraction> =
        onAllNodes(hasClickAction() and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button))
            .fetchSemanticsNodes()
            .map { node -> onNode(SemanticsMatcher("node ${node.id}") { it.id == node.id }) }
}
