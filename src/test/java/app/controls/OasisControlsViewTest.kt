/*
 * Covers two parts of OasisControlsView. PlayerMode.resolve chooses a mode from the player's
 * UiStateData and the AudioOptions: an error outranks an ad that is not ready, an ad that is not
 * ready is Loading, a null isAudioOnly gives VoD, and a livestream outranks shown recommendations.
 * The view tests lay out a real view at 1080×600 before measuring content offsets or dispatching a
 * touch. A touch toggles whether the controls are visible.
 */
package app.controls

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.recommendations.AudioOptions
import de.renmezo.oasisplayer.error.OasisError
import de.renmezo.oasisplayer.oasisui.UiStateData
import errors2.ErrorCode
import recommendations.Recommendation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OasisControlsViewTest {

    /**
     * Default AudioOptions, which the tests treat as showing no recommendations.
     */
    private val noRecommendations = AudioOptions()

    @Test
    fun anErrorOutranksAnAdThatIsNotReady() {
        // Error and not-ready ad at once; Error must win.
        val state = UiStateData(
            error = OasisError(ErrorCode.UNKNOWN), isAd = true, isReadyForPlayback = false
        )
        assertEquals(
            OasisControlsView.PlayerMode.Error,
            OasisControlsView.PlayerMode.resolve(state, noRecommendations)
        )
    }

    @Test
    fun anAdThatIsNotReadyIsLoading() {
        val state = UiStateData(isAd = true, isReadyForPlayback = false)
        assertEquals(
            OasisControlsView.PlayerMode.Loading,
            OasisControlsView.PlayerMode.resolve(state, noRecommendations)
        )
    }

    @Test
    fun unknownAudioOnlyCountsAsVideo() {
        // isAudioOnly is null here, neither true nor false.
        val state = UiStateData(isReadyForPlayback = true, isAudioOnly = null)
        assertEquals(
            OasisControlsView.PlayerMode.VoD,
            OasisControlsView.PlayerMode.resolve(state, noRecommendations)
        )
    }

    @Test
    fun shownRecommendationsComeAfterLive() {
        // Recommendations are visible and hold one entry.
        val shown = AudioOptions(isVisible = true, recommendations = listOf(Recommendation(0, "next", null, null, null, null, null, null)))
        val ready = UiStateData(isReadyForPlayback = true)
        assertEquals(
            OasisControlsView.PlayerMode.Recommendations,
            OasisControlsView.PlayerMode.resolve(ready, shown)
        )
        // Same recommendations, but a livestream resolves to Live, so Live outranks
        // Recommendations.
        assertEquals(
            OasisControlsView.PlayerMode.Live,
            OasisControlsView.PlayerMode.resolve(UiStateData(isReadyForPlayback = true, isLivestream = true), shown)
        )
    }

    /**
     * A set-up Activity gives the view a real context. Measuring and laying out at exactly
     * 1080×600 fixes the width that setContentSize compares against.
     */
    private fun laidOutView(): OasisControlsView {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = OasisControlsView(activity)
        view.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, 1080, 600)
        return view
    }

    @Test
    fun contentOffsetIsHowFarTheContentOverflowsTheView() {
        val view = laidOutView()

        // 1200-wide content in a 1080-wide view gives an offset of 1200 − 1080 = 120. The height
        // is kept as given.
        view.setContentSize(1200, 500)
        assertEquals(120, view.contentOffsetX)
        assertEquals(500, view.contentHeight)

        // Narrower content gives 0, never a negative offset.
        view.setContentSize(800, 500)
        assertEquals(0, view.contentOffsetX)
    }

    private fun tap(view: View) {
        val time = SystemClock.uptimeMillis()
        // Only ACTION_DOWN at (10, 10) is sent, with no matching ACTION_UP.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
    }

    @Test
    fun anUnhandledTouchHidesVisibleControls() {
        val view = laidOutView()
        // Controls are made visible first, so the tap has to hide them.
        view.showControls()

        tap(view)

        assertFalse(view.controlsStore.state.value.areControlsVisible)
    }

    @Test
    fun aTouchOnHiddenControlsShowsThem() {
        val view = laidOutView()

        // The test expects the controls to start hidden, so a single tap shows them.
        tap(view)

        assertTrue(view.controlsStore.state.value.areControlsVisible)
    }
}
