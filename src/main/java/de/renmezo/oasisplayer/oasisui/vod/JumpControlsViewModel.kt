/*
 * Turns jump actions into 10-second SeekBy actions on the seek bar model, backward or forward. A
 * double tap also raises the indicator for its direction and clears it one second later. The
 * exposed state combines the store's ad and livestream flags with those indicators.
 */
package de.renmezo.oasisplayer.oasisui.vod

import app.controls.ControlsStore
import controlbuttons.JumpControlsState
import de.renmezo.oasisplayer.oasisui.seekbar.SeekBarModel
import de.renmezo.oasisplayer.oasisui.seekbar.SeekbarAction
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Model of the on-demand jump controls: they show for videos (not ads, not livestreams); a jump moves
 * playback 10 seconds through the seek bar, and a double-tap jump shows its indicator for a second.
 */
internal class JumpControlsViewModel(
    private val controlsStore: ControlsStore,
    private val seekBarModel: SeekBarModel
) {
    private val scope = MainScope()
    /**
     * The pair is (backward, forward). After a jump, at most one of them is true.
     */
    private val indicators = MutableStateFlow(false to false)
    /**
     * Kept so that a newer double tap cancels the pending reset, giving the latest tap the full
     * second.
     */
    private var indicatorJob: Job? = null

    /**
     * Eagerly starts collecting at once. The value stays JumpControlsState() until the first
     * combined emission.
     */
    val state: StateFlow<JumpControlsState> =
        combine(controlsStore.state, indicators) { state, (backward, forward) ->
            JumpControlsState(
                isVisible = !state.isAd && !state.isLivestream,
                isBackwardVisible = backward,
                isForwardVisible = forward
            )
        }.stateIn(scope, SharingStarted.Eagerly, JumpControlsState())

    fun dispatch(action: JumpControlsAction) {
        // Jump and Skip variants behave the same way; only isDoubleTap changes the outcome.
        when (action) {
            is JumpControlsAction.JumpBackward -> jump(-JUMP_MILLIS, action.isDoubleTap)
            is JumpControlsAction.SkipBack -> jump(-JUMP_MILLIS, action.isDoubleTap)
            is JumpControlsAction.JumpForward -> jump(JUMP_MILLIS, action.isDoubleTap)
            is JumpControlsAction.SkipForward -> jump(JUMP_MILLIS, action.isDoubleTap)
        }
    }

    private fun jump(offsetMillis: Long, isDoubleTap: Boolean) {
        seekBarModel.dispatch(SeekbarAction.SeekBy(offsetMillis))
        // A jump that is not a double tap seeks but leaves the indicators unchanged.
        if (!isDoubleTap) return
        // For example, an offset of -10000 sets (true, false).
        indicators.value = (offsetMillis < 0) to (offsetMillis > 0)
        indicatorJob?.cancel()
        // Taps at 0 s and 0.6 s clear the indicators at 1.6 s, not at 1 s.
        indicatorJob = scope.launch {
            delay(INDICATOR_MILLIS)
            indicators.value = false to false
        }
    }

    private companion object {
        const val JUMP_MILLIS = 10_000L
        const val INDICATOR_MILLIS = 1_000L
    }
}
