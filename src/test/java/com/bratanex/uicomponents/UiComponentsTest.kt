/*
 * Checks the library's button and divider views. Built directly from attribute sets, they must
 * show the text, enabled state, colours and sizes those attributes ask for, and their Compose
 * wrappers must put the same views into a composition. launch starts a bare ComponentActivity with
 * the library theme, and both tests use it as context and host. attrs builds a Robolectric
 * AttributeSet, and px, color and background turn resource ids into the values the views are
 * compared with.
 */
package com.bratanex.uicomponents

import android.app.Application
import android.content.ComponentName
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.core.content.ContextCompat
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bratanex.uicomponents.features.actionbutton.BratanexActionButton
import com.bratanex.uicomponents.features.actionbutton.BratanexComposeActionButton
import com.bratanex.uicomponents.features.button.BratanexComposePrimaryButton
import com.bratanex.uicomponents.features.button.BratanexComposeSecondaryButton
import com.bratanex.uicomponents.features.button.BratanexComposeTertiaryButton
import com.bratanex.uicomponents.features.button.BratanexPrimaryButton
import com.bratanex.uicomponents.features.button.BratanexSecondaryButton
import com.bratanex.uicomponents.features.button.BratanexTertiaryButton
import com.bratanex.uicomponents.features.divider.BratanexComposeDivider
import com.bratanex.uicomponents.features.divider.BratanexDivider
import com.bratanex.uicomponents.features.divider.DividerContrast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// A library: its views need no part of the app, so the plain Application hosts them.
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class UiComponentsTest {

    /**
     * The rule launches nothing itself; its waitForIdle syncs with the composition the test sets
     * on its own activity.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var activity: ComponentActivity

    @Before
    fun launch() {
        // The app's manifest does not declare the plain host activity.
        val context = ApplicationProvider.getApplicationContext<Application>()
        // Without this entry ActivityScenario could not resolve the activity and the launch would
        // fail.
        shadowOf(context.packageManager)
            .addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        ActivityScenario.launch(ComponentActivity::class.java).onActivity {
            // Set before any view is built, so attributes and colours resolve against the library
            // theme.
            it.setTheme(R.style.Theme_Bratanex_UiComponents)
            activity = it
        }
    }

    /**
     * Each pair maps an attribute id to its string form, for example android.R.attr.enabled to
     * "false".
     */
    private fun attrs(vararg pairs: Pair<Int, String>) = Robolectric.buildAttributeSet().apply {
        pairs.forEach { (id, value) -> addAttribute(id, value) }
    }.build()

    /**
     * getDimensionPixelOffset truncates to an int, the same kind of value as layoutParams sizes
     * and view widths.
     */
    private fun px(dimen: Int) = activity.resources.getDimensionPixelOffset(dimen)
    private fun color(id: Int) = ContextCompat.getColor(activity, id)
    /**
     * Throws ClassCastException if a view's background is not a plain colour.
     */
    private fun background(view: View) = (view.background as ColorDrawable).color

    @Test
    fun viewsShowTheAttributesTheyAreGiven() {
        val primary = BratanexPrimaryButton(
            activity,
            attrs(android.R.attr.text to "Entrar", android.R.attr.enabled to "false", R.attr.small to "true"),
        )
        assertEquals("Entrar", primary.text.toString())
        assertFalse(primary.isEnabled)
        // A disabled button must switch to the disabled text colour, not only turn isEnabled off.
        assertEquals(color(R.color.bratanexButtonTextOnDisabled), primary.currentTextColor)
        // The views set their own layoutParams at construction, so the height is checkable before
        // any layout pass.
        assertEquals(px(R.dimen.buttonSmallMinHeight), primary.layoutParams.height)

        val secondary = BratanexSecondaryButton(activity, attrs(android.R.attr.text to "Cancelar"))
        assertEquals("Cancelar", secondary.text.toString())
        assertTrue(secondary.isEnabled)
        assertEquals(color(R.color.bratanexButtonEnabled), secondary.currentTextColor)
        assertEquals(px(R.dimen.buttonMinHeight), secondary.layoutParams.height)

        assertEquals("Más", BratanexTertiaryButton(activity, attrs(android.R.attr.text to "Más")).text.toString())

        val action = BratanexActionButton(activity, attrs(R.attr.small to "true"))
        // small makes the action button square, with both sides at the small minimum height.
        assertEquals(px(R.dimen.buttonSmallMinHeight), action.layoutParams.width)
        assertEquals(px(R.dimen.buttonSmallMinHeight), action.layoutParams.height)

        val low = BratanexDivider(activity, attrs(R.attr.BratanexDividerContrast to "low"))
        assertEquals(color(R.color.colorGrey6), background(low))
        assertEquals(px(R.dimen.dividerHeight), low.layoutParams.height)
        // With no contrast attribute, the divider falls back to the high-contrast colour.
        val byDefault = BratanexDivider(activity, attrs())
        assertEquals(color(R.color.bratanexDividerHighContrast), background(byDefault))
    }

    @Test
    fun composeWrappersRenderTheirViews() {
        activity.setContent {
            Column {
                BratanexComposePrimaryButton(text = "Entrar")
                BratanexComposeSecondaryButton(text = "Cancelar", small = true)
                BratanexComposeTertiaryButton(text = "Más")
                BratanexComposeActionButton(icon = android.R.drawable.ic_input_add)
                BratanexComposeDivider(contrast = DividerContrast.Low)
            }
        }
        // Lets the composition run its view factories and lay them out before the view tree is
        // walked.
        compose.waitForIdle()

        val views = mutableListOf<View>()
        fun collect(view: View) {
            views += view
            // Depth-first walk from the decor view, since the wrapped views sit nested inside the
            // Compose host views.
            if (view is ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
        collect(activity.window.decorView)

        // single() fails on zero or on several matches, so each wrapper must add exactly one view.
        val primary = views.filterIsInstance<BratanexPrimaryButton>().single()
        assertEquals("Entrar", primary.text.toString())
        // A width above zero shows the view was laid out and not only created.
        assertTrue(primary.isShown && primary.width > 0)
        val secondary = views.filterIsInstance<BratanexSecondaryButton>().single()
        assertEquals("Cancelar", secondary.text.toString())
        // small = true must reach the view as the small minimum height.
        assertEquals(px(R.dimen.buttonSmallMinHeight), secondary.height)
        assertEquals("Más", views.filterIsInstance<BratanexTertiaryButton>().single().text.toString())
        val action = views.filterIsInstance<BratanexActionButton>().single()
        assertTrue(action.icon != null)
        // Without small, the action button is the full minimum height wide.
        assertEquals(px(R.dimen.buttonMinHeight), action.width)
        // DividerContrast.Low must give the same grey as the low attribute in the view test.
        assertEquals(color(R.color.colorGrey6), background(views.filterIsInstance<BratanexDivider>().single()))
    }
}
