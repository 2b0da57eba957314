/*
 * Checks the seekbar presenter's translation of seekbar actions into playback actions on the
 * controls store. A recording store with fixed state captures dispatched actions, and an
 * unconfined scope lets the started presenter react inline. The state's ready flag, position and
 * duration decide whether actions go through and where seeks are clamped.
 */
package de.renmezo.oasisplayer.oasisui.seekbar

import app.controls.ControlsAction
import app.controls.ControlsState
import app.controls.ControlsStore
import de.renmezo.oasisplayer.oasisui.UiStateData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ControlsSeekbarPresenterTest {

    /**
     * Keeps every dispatched action in order. It never changes its own state in response.
     */
    private class RecordingStore(uiState: UiStateData) : ControlsStore {
        val actions = mutableListOf<ControlsAction>()
        /**
         * Set once from the given UI data and never changed, so the presenter always sees the
         * starting position and duration.
         */
        override val state: StateFlow<ControlsState> = MutableStateFlow(ControlsState(uiState = uiState))
        override fun dispatch(action: ControlsAction) {
            actions += action
        }
    }

    /**
     * Starting is needed before dispatching, and the unconfined scope makes its work run before
     * dispatch returns.
     */
    private fun startedPresenter(store: ControlsStore) =
        ControlsSeekbarPresenter(store, CoroutineScope(Dispatchers.Unconfined)).apply { start() }

    @Test
    fun seekByIsClampedToTheContentAndPausesSeeksAndPlays() {
        val store = RecordingStore(UiStateData(isReadyForPlayback = true, position = 5.0, duration = 60.0))
        val presenter = startedPresenter(store)

        // Going back by 10_000 from position 5.0 lands below zero, so the seek is clamped to 0.0
        // and the progress is 0.
        presenter.dispatch(SeekbarAction.SeekBy(-10_000))

        // The seek is wrapped in a pause before it and a play after it.
        assertEquals(listOf(ControlsAction.Pause, ControlsAction.SeekTo(0.0), ControlsAction.Play), store.actions)
        assertEquals(0L, presenter.getStateFlow().value.progressMillis)
    }

    @Test
    fun holdingForwardOrRewindPausesWithoutResuming() {
        val forwardStore = RecordingStore(UiStateData(isReadyForPlayback = true, position = 5.0, duration = 60.0))
        // Separate stores keep the two holds from mixing their recorded actions.
        startedPresenter(forwardStore).dispatch(SeekbarAction.ForwardStart)
        val rewindStore = RecordingStore(UiStateData(isReadyForPlayback = true, position = 5.0, duration = 60.0))
        startedPresenter(rewindStore).dispatch(SeekbarAction.RewindStart)

        // Starting a hold only pauses; the tests expect no seek or play yet.
        assertEquals(listOf(ControlsAction.Pause), forwardStore.actions)
        assertEquals(listOf(ControlsAction.Pause), rewindStore.actions)
    }

    @Test
    fun actionsAreIgnoredUntilPlaybackIsReady() {
        // isReadyForPlayback is false, so no action may reach the store.
        val store = RecordingStore(UiStateData(isReadyForPlayback = false, position = 5.0, duration = 60.0))
        val presenter = startedPresenter(store)

        presenter.dispatch(SeekbarAction.SeekBy(10_000))
        presenter.dispatch(SeekbarAction.SeekStart(1_000))

        assertTrue(store.actions.isEmpty())
    }
}
