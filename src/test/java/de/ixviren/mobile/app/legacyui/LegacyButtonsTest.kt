/*
 * Inflates the legacy button layouts and drives ButtonProgressBar, SubmitImageButton and
 * HeaderView directly, checking visibility, text and enabled state after each call. All views
 * share one themed context from setUp. The submit-button test also saves its state, passes it
 * through a Parcel and restores it into a fresh button that was put into loading first, so the
 * restored values must come from the parcel.
 */
package de.ixviren.mobile.app.legacyui

import android.os.Parcel
import android.os.Parcelable
import android.util.SparseArray
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.ui.binding.ItemHighlightBinding
import app.ui.binding.LiveHeaderBinding
import app.ui.binding.RecommendationsSectionBinding
import de.ixviren.mobile.app.editorial.view.HeaderView
import de.renmezo.prirodor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The Config below runs these tests on the plain android.app.Application rather than on the app's
 * own application class.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LegacyButtonsTest {

    private lateinit var context: ContextThemeWrapper

    @Before
    fun setUp() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        // AppTheme wraps the created activity so that inflated views resolve the theme's
        // attributes.
        context = ContextThemeWrapper(activity, R.style.AppTheme)
    }

    @Test
    fun layoutsWithTheLegacyButtonsAndTheLaneHeaderInflate() {
        val inflater = LayoutInflater.from(context)
        // With attachToRoot false, the FrameLayout only supplies layout params; a freshly inflated
        // play button is not loading.
        val highlight = ItemHighlightBinding.inflate(inflater, FrameLayout(context), false)
        assertFalse(highlight.playButton.isLoading)
        val liveHeader = LiveHeaderBinding.inflate(inflater, FrameLayout(context), false)
        assertTrue(liveHeader.liveActionButton.findViewById<View>(R.id.button_text_view) is TextView)
        // Only checks that this layout inflates without throwing.
        RecommendationsSectionBinding.inflate(inflater, FrameLayout(context))
    }

    @Test
    fun progressButtonShowsProgressAndPicksItsResumeText() {
        val button = ButtonProgressBar(context)
        val bar = button.findViewById<ProgressBar>(R.id.progress_bar)
        val text = button.findViewById<TextView>(R.id.button_text_view)
        button.setProgress(40)
        assertEquals(View.VISIBLE, bar.visibility)
        assertEquals(40, bar.progress)
        // Zero hides the bar rather than showing it empty.
        button.setProgress(0)
        assertEquals(View.GONE, bar.visibility)
        button.setProgress(7)
        // null hides the bar too, even right after a positive value.
        button.setProgress(null)
        assertEquals(View.GONE, bar.visibility)

        // A non-null text wins over the percentage. Without one, the percentage picks the string:
        // null gives watch_next, 95 gives resume_next and 96 gives resume_next_again, so the
        // switch lies between 95 and 96.
        button.applyResumeText("From device", 50, 1, 2)
        assertEquals("From device", text.text.toString())
        button.applyResumeText(null, null, 1, 2)
        assertEquals(context.getString(R.string.watch_next, 1, 2), text.text.toString())
        button.applyResumeText(null, 95, 1, 2)
        assertEquals(context.getString(R.string.resume_next, 1, 2), text.text.toString())
        button.applyResumeText(null, 96, 1, 2)
        assertEquals(context.getString(R.string.resume_next_again, 1, 2), text.text.toString())
        button.applyWatchNextText(null, R.string.watch_next)
        assertEquals(context.getString(R.string.watch_next), text.text.toString())
    }

    @Test
    fun submitButtonLoadingDisablesItAndItsStateSurvivesAParcel() {
        val button = submitButton()
        assertEquals(context.getString(R.string.submit_image_button_play), button.findViewById<TextView>(R.id.button_text).text.toString())
        button.setLoading(true)
        assertTrue(button.isLoading)
        assertFalse(button.isEnabled)
        assertEquals(View.GONE, button.findViewById<View>(R.id.button_text).visibility)
        assertEquals(View.GONE, button.findViewById<View>(R.id.button_image).visibility)
        // Loading hides the text and image, disables the button and dims its container to 0.3
        // alpha.
        assertEquals(0.3f, button.findViewById<View>(R.id.button_container).alpha)

        // not loading but disabled: the saved enabled flag wins over what setLoading(false) sets
        button.setLoading(false)
        button.isEnabled = false
        // An id is required, because saveHierarchyState stores nothing for a view without one; 7
        // is also the key read back below.
        button.id = 7
        val saved = SparseArray<Parcelable>()
        button.saveHierarchyState(saved)
        val parcel = Parcel.obtain()
        saved[7].writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        // The saved state's CREATOR is found by reflection because its class is not known here;
        // reading through it completes the parcel round trip.
        val creator = saved[7].javaClass.getField("CREATOR").get(null) as Parcelable.Creator<*>
        val crossed = SparseArray<Parcelable>().apply { put(7, creator.createFromParcel(parcel) as Parcelable) }
        parcel.recycle()
        val restored = submitButton().apply { id = 7 }
        // Loading is switched on before restoring, so the asserts below pass only if restoring
        // replaces it with the saved values.
        restored.setLoading(true)
        restored.restoreHierarchyState(crossed)
        assertFalse(restored.isLoading)
        assertFalse(restored.isEnabled)
        assertEquals(View.VISIBLE, restored.findViewById<View>(R.id.button_text).visibility)
    }

    @Test
    fun submitButtonWithoutAnImageAttributeIsBuilt() {
        // No layout attributes: no image resource (-1) and no title.
        val button = SubmitImageButton(context)
        assertEquals("", button.findViewById<TextView>(R.id.button_text).text.toString())
        assertFalse(button.isLoading)
    }

    /** The play button of a highlight card, with the image and title its layout gives it. */
    private fun submitButton(): SubmitImageButton =
        ItemHighlightBinding.inflate(LayoutInflater.from(context), FrameLayout(context), false).playButton

    @Test
    fun laneHeaderHidesItsActionAndStopsReactingToTaps() {
        val header = HeaderView(context)
        var taps = 0
        header.showAction("All", android.R.drawable.ic_media_play)
        header.setListener { taps++ }
        // Counts one tap while the action is shown.
        header.performClick()
        header.hideAction()
        assertFalse(header.hasOnClickListeners())
        // hideAction removes the click listener, so performClick returns false and the count stays
        // at 1.
        assertFalse(header.performClick())
        assertEquals(1, taps)
        // A null logo hides the header_art_logo view.
        header.setArtLogo(null)
        assertEquals(View.GONE, header.findViewById<View>(R.id.header_art_logo).visibility)
    }
}
