/*
 * Renders ControlsView from a recording ControlsStore and checks what it shows and which actions
 * it dispatches. The store is reached through a ServiceLocator wrapped into the view's context,
 * and the view follows the store's state flow. Every state change is followed by idling the main
 * looper, so the view has handled it before the assertions run.
 */
package controls

import android.app.Application
import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.controls.ControlsAction
import app.controls.ControlsState
import app.controls.ControlsStore
import de.renmezo.oasisplayer.oasisui.UiStateData
import de.renmezo.oasisplayer.player_api.ContentResource
import de.renmezo.prirodor.R
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import servicelocator.ServiceLocator
import servicelocator.ServiceLocatorContextWrapper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ControlsViewTest {

    /**
     * Holds the state the test pushes and keeps every dispatched action instead of reducing it.
     */
    private class RecordingStore : ControlsStore {
        override val state = MutableStateFlow(ControlsState())
        val actions = mutableListOf<ControlsAction>()
        override fun dispatch(action: ControlsAction) {
            actions += action
        }
    }

    private val store = RecordingStore()
    private lateinit var view: ControlsView

    @Before
    fun setUp() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val locator = ServiceLocator().apply { registerInstance(ControlsStore::class.java, store) }
        // The view finds the store through this wrapped context, so the store must be registered
        // before the view is created.
        view = ControlsView(ServiceLocatorContextWrapper(activity, locator))
        activity.setContentView(view)
        // Lets the view's state collection start before the first render.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Each render replaces the whole state with controls visible, so any field not given takes its
     * ControlsState or UiStateData default.
     */
    private fun render(state: UiStateData) {
        store.state.value = ControlsState(uiState = state, areControlsVisible = true)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun titleJoinsSubtitleAndShowsOnlyInFullscreen() {
        val content = ContentResource(title = "Match", subtitle = "Half 2")
        render(UiStateData(playlist = listOf(content), playlistIndex = 0, isFullscreen = true))
        val title = view.findViewById<TextView>(R.id.video_title)
        // Title and subtitle are joined by a spaced dash.
        assertEquals("Match - Half 2", title.text.toString())
        assertEquals(View.VISIBLE, title.visibility)

        render(UiStateData(playlist = listOf(content), playlistIndex = 0, isFullscreen = false))
        assertEquals(View.GONE, title.visibility)
    }

    @Test
    fun playPauseToggledIsSentOncePerTransition() {
        // Paused, then playing, then still playing with a new position: only the change to playing
        // counts, not the position update.
        render(UiStateData(isPaused = true))
        render(UiStateData(isPlaying = true))
        render(UiStateData(isPlaying = true, position = 3.0))
        assertEquals(1, store.actions.count { it == ControlsAction.PlayPauseToggled })
    }

    @Test
    fun backToLiveShowsOnlyBehindTheLiveEdgeWithoutCasting() {
        val button = view.findViewById<Button>(R.id.back_to_live_button)
        render(UiStateData(isLiveEdge = false))
        assertEquals(View.VISIBLE, button.visibility)
        // Casting hides the button even behind the live edge.
        render(UiStateData(isLiveEdge = false, isChromecast = true))
        assertEquals(View.GONE, button.visibility)

        // Forced visible, so the next render has to hide it on its own.
        button.visibility = View.VISIBLE
        render(UiStateData(isLiveEdge = true))
        assertEquals(View.GONE, button.visibility)

        // performClick runs the click listener even though the button is GONE now.
        button.performClick()
        assertEquals(ControlsAction.BackToLive, store.actions.last())
    }
}
