package com.bratanex.box

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.click
import androidx.compose.ui.test.swipeUp
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ApplicationProvider
import com.bratanex.box.core.navigation.MainActivity
import com.calrobex.stubs.PromotionsServer
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The start command's host. Android starts the app from the manifest's launcher activity through
 * the real Application; here Robolectric does, with the stub server of stubs/ running. It prints
 * the texts on screen and writes a screenshot after the start and after each click on a visible
 * text named in `-Dbox.click` (comma separated; `@XxY` taps that pixel of the screenshot); activities the app starts are started in turn,
 * intents for other apps are printed. It asserts nothing: it is how a person looks at the app.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppHost {

    @get:Rule
    val rule = createEmptyComposeRule()

    private val out = File(System.getProperty("box.screens", "target/screens"))
    private var current: ActivityController<out Activity>? = null

    @Test
    fun run() {
        PromotionsServer.start()
        out.mkdirs()
        // The app's clocks move only here, so ticking countdowns don't keep Compose busy.
        rule.mainClock.autoAdvance = false
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        open(context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: Intent(context, MainActivity::class.java))
        settle(5)
        show("start")
        System.getProperty("box.click", "").split(',').map { it.trim() }.filter { it.isNotEmpty() }
            .forEachIndexed { i, text ->
                val nodes = rule.onAllNodesWithText(text, substring = true, ignoreCase = true)
                if (nodes.fetchSemanticsNodes().isEmpty()) scrollTo(text)
                val point = Regex("@(\\d+)x(\\d+)").matchEntire(text)?.groupValues
                if (point != null) {
                    // a tap at a pixel of the screenshot, for icons that show no text
                    rule.onRoot().performTouchInput { click(Offset(point[1].toFloat(), point[2].toFloat())) }
                } else if (nodes.fetchSemanticsNodes().isEmpty()) {
                    println("== no visible text \"$text\"")
                } else {
                    nodes[0].performClick()
                }
                settle(3)
                show("${i + 1}-$text")
            }
        PromotionsServer.stop()
    }

    /** Swipes the screen up, a few times at most, until it shows [text]. */
    private fun scrollTo(text: String) {
        repeat(6) {
            if (rule.onAllNodesWithText(text, substring = true, ignoreCase = true).fetchSemanticsNodes().isNotEmpty()) return
            rule.onRoot().performTouchInput { swipeUp(startY = bottom * 0.8f, endY = bottom * 0.3f) }
            settle(1)
        }
    }

    private fun open(intent: Intent) {
        current?.pause()?.stop()
        current = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup()
    }

    /** Lets the main looper and Compose run for [seconds] of app time; follows started activities. */
    private fun settle(seconds: Long) {
        repeat(seconds.toInt() * 4) {
            Thread.sleep(100) // work on background threads (DataStore, HTTP) goes on meanwhile
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS)
            rule.mainClock.advanceTimeBy(250)
            val started = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
            if (started != null) {
                if (started.component?.packageName == "com.calrobex") open(started) else println("== opens: $started")
            }
        }
        ShadowLooper.idleMainLooper()
        rule.mainClock.advanceTimeByFrame()
        rule.waitForIdle()
    }

    private fun show(step: String) {
        println("== screen after: $step")
        val window = current?.get()?.window
        if (rule.onAllNodes(SemanticsMatcher("any") { true }).fetchSemanticsNodes(false).isEmpty()) {
            println("  (no Compose content: splash)")
        }
        rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true)
            .fetchSemanticsNodes(false).forEach { node ->
                println("  " + node.config[SemanticsProperties.Text].joinToString(" ") { it.text })
            }
        val file = File(out, "${step.replace(Regex("[^A-Za-z0-9_-]"), "_")}.png")
        val bitmap = runCatching { rule.onRoot(useUnmergedTree = true).captureToImage().asAndroidBitmap() }
            .getOrElse {
                val view = window!!.decorView
                Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(android.graphics.Canvas(it)) }
            }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== screenshot: ${file.path}")
    }
}
