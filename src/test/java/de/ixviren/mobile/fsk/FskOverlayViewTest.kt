/*
 * Builds NotOldEnoughView and PinSettingsView in a bare ComponentActivity and checks what their
 * set-PIN and submit buttons do. HostActivity returns the test's Component from
 * generatedComponent. Component's inject methods give each view a Browser that records opened URIs
 * and a tracker that records events, into lists the assertions read. The persistable overlay hides
 * itself on set PIN; the dismissible one stays up until submit.
 */
package de.ixviren.mobile.fsk

import android.net.Uri
import android.view.View
import androidx.activity.ComponentActivity
import app.events3.ScreenEvent
import app.tracking.events.BaseEvent
import app.tracking10.LegacyTracker
import app.ui.util.SystemUiHelper
import browser.UriConsumer
import de.ixviren.ui.view.SubmitButton
import de.renmezo.prirodor.R
import de.renmezo.tracking.event.BaseTrackingEvent
import de.renmezo.tracking.event.MediaTrackingEvent
import links.FskUrlProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import web.Browser

/** The age overlays HomeActivity shows when playback needs an FSK PIN (NotOldEnoughView, PinSettingsView). */
@RunWith(RobolectricTestRunner::class)
class FskOverlayViewTest {

    /**
     * JUnit builds a new instance for each test, so both lists start empty in every test.
     */
    private val opened = mutableListOf<Uri>()
    private val tracked = mutableListOf<BaseTrackingEvent>()
    private val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()

    /**
     * Set before any test builds a view; component is lateinit, so reading it earlier throws.
     */
    init {
        activity.component = Component()
    }

    @Test
    fun setPinOnTheAgeOverlayOpensThePinPageAndHidesTheOverlay() {
        // Added hidden, as HomeActivity does: showOverlay does nothing while the view is visible.
        val view = NotOldEnoughView(activity).apply { visibility = View.GONE }
        var dismissed = false
        view.showOverlay(OverlayType.PERSISTABLE_WITH_HIDE_ACTION) { dismissed = true }
        assertEquals(View.VISIBLE, view.visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.overlay_close_button).visibility)

        // One click must open the PIN URL from the config, track one event, call the dismiss
        // callback and hide the view.
        view.findViewById<SubmitButton>(R.id.set_pin_button).performClick()

        assertEquals(listOf(Uri.parse(PIN_URL)), opened)
        assertEquals("set pin", tracked.single().toProperties()["element_name"])
        assertTrue(dismissed)
        assertEquals(View.GONE, view.visibility)
    }

    @Test
    fun setPinOnThePinOverlayOpensThePinPageAndKeepsTheOverlay() {
        val view = PinSettingsView(activity).apply { visibility = View.GONE }
        var dismissed = false
        // DISMISSIBLE shows the close button, and set PIN on this overlay leaves it up; only
        // submit dismisses it.
        view.showOverlay(OverlayType.DISMISSIBLE) { dismissed = true }
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.overlay_close_button).visibility)

        view.findViewById<SubmitButton>(R.id.set_pin_button).performClick()

        assertEquals(listOf(Uri.parse(PIN_URL)), opened)
        assertFalse(dismissed)
        assertEquals(View.VISIBLE, view.visibility)

        view.findViewById<SubmitButton>(R.id.submit_button).performClick()
        assertTrue(dismissed)
        assertEquals(View.GONE, view.visibility)
    }

    class HostActivity : ComponentActivity(), fx.b_2<Any> {
        lateinit var component: Any
        override fun generatedComponent(): Any = component
    }

    /**
     * Each inject call gives a view a new SystemUiHelper, FskUrlProvider and RecordingTracker but
     * the one shared Browser, so every view in a test reports to the same opened list.
     */
    private inner class Component : NotOldEnoughViewInjector, PinSettingsViewInjector {
        /**
         * url is the PIN page both overlays must open; ageRatingUrl only completes the config.
         */
        private val config = MobileFskConfig(url = PIN_URL, ageRatingUrl = "http://localhost/fsk/de/age-rating")
        private val browser = Browser(object : UriConsumer {
            override fun accept(uri: Uri) {
                opened += uri
            }
        })

        override fun injectNotOldEnoughView(view: NotOldEnoughView) {
            view.systemUiHelper = SystemUiHelper(activity, 0, 0)
            view.fskUrlProvider = FskUrlProvider(config)
            view.browser = browser
            view.tracker = RecordingTracker()
        }

        override fun injectPinSettingsView(view: PinSettingsView) {
            view.systemUiHelper = SystemUiHelper(activity, 0, 0)
            view.fskUrlProvider = FskUrlProvider(config)
            view.browser = browser
            view.tracker = RecordingTracker()
        }
    }

    /**
     * Only track(BaseTrackingEvent) records; every other call is a no-op, so tracked holds just
     * the events sent that way.
     */
    private inner class RecordingTracker : LegacyTracker {
        override fun track(event: BaseTrackingEvent) {
            tracked += event
        }

        override fun trackEvent(event: ScreenEvent) = Unit
        override fun trackLegacyEvent(event: BaseTrackingEvent) = Unit
        override fun trackMediaEvent(mediaTrackingEvent: MediaTrackingEvent) = Unit
        override fun track(event: BaseEvent) = Unit
        override fun reset() = Unit
        override suspend fun flush() = Unit
        override fun trackUri(uri: Uri) = Unit
    }

    private companion object {
        const val PIN_URL = "http://localhost/fsk/de/pin"
    }
}
