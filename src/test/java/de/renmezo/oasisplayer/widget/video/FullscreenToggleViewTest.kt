/*
 * Drives a FullscreenToggleView with one child through entering and leaving fullscreen, a back
 * press on the dialog it shows, disabled handling and a second child. After each step the test
 * reads the child count and isFullscreen. Each test builds its own activity, since JUnit makes a
 * fresh instance of the class for every test.
 */
package de.renmezo.oasisplayer.widget.video

import android.app.Activity
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FullscreenToggleViewTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun fullscreenMovesTheChildToTheDialogAndBack() {
        val view = FullscreenToggleView(activity)
        val child = View(activity)
        view.addView(child)

        // Entering fullscreen takes the child out of this view, so childCount stays at zero while
        // fullscreen lasts.
        view.setFullscreen(true)
        assertEquals(0, view.childCount)
        assertTrue(view.isFullscreen())

        view.setFullscreen(false)
        // Leaving fullscreen puts the very same child instance back at index 0.
        assertSame(child, view.getChildAt(0))
        assertFalse(view.isFullscreen())
    }

    @Test
    fun backLeavesFullscreenSoItCanBeEnteredAgain() {
        val view = FullscreenToggleView(activity)
        view.addView(View(activity))
        view.setFullscreen(true)

        // The back press goes to the most recently shown dialog. A second entry afterwards must
        // move the child again, so back has to reset the state fully.
        ShadowDialog.getLatestDialog().onBackPressed()
        assertFalse(view.isFullscreen())

        view.setFullscreen(true)
        assertEquals(0, view.childCount)
    }

    @Test
    fun disabledHandlingRecordsTheRequestButKeepsTheChild() {
        val view = FullscreenToggleView(activity)
        view.addView(View(activity))
        // With handling disabled, the fullscreen flag is still recorded but the child stays in
        // place, with a count of 1.
        view.disableFullscreenHandling = true

        view.setFullscreen(true)

        assertTrue(view.isFullscreen())
        assertEquals(1, view.childCount)
    }

    @Test(expected = IllegalStateException::class)
    fun aSecondChildIsRefused() {
        val view = FullscreenToggleView(activity)
        // Two distinct fresh views are added, so the exception cannot come from a child that
        // already has a parent. It comes from the one-child limit.
        view.addView(View(activity))
        view.addView(View(activity))
    }
}
