package com.bratanex.box.core.navigation

import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(AndroidJUnit4::class)
class MainActivityTest {

    @get:Rule
    val composeRule = createAndroidComposeRule<MainActivity>()

    private fun waitForComposeApp(timeoutMillis: Long = 15_000) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            val content = composeRule.activity.findViewById<ViewGroup>(android.R.id.content)!!
            if (content.childCount > 0 && content.getChildAt(0) is ComposeView) return
            Thread.sleep(10)
        }
        throw AssertionError("the Compose app was not set")
    }

    private fun waitForText(text: String) {
        waitForComposeApp()
        composeRule.waitUntil(10_000) {
            composeRule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
        }
    }

    @Test
    fun startShowsSplashThenTheComposeApp() {
        waitForText("Saltar")
        composeRule.onNodeWithText("Saltar").assertExists()
    }
}
