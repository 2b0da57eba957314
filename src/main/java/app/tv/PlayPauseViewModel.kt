/*
 * Derives the play/pause button's face from the controls store's state flow. The flow is shared on
 * the main scope while collected and is seeded with the store's current value, so the first read
 * already has a face.
 */
package app.tv

import app.controls.ControlsState
import app.controls.ControlsStore
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import playback.PlayPauseState

/**
 * Model of the play/pause button: which of its faces the controls' state calls for.
 */
class PlayPauseViewModel(private val controlsStore: ControlsStore) {
    val state: StateFlow<PlayPauseState> = controlsStore.state
        .map(::playPauseState)
        .stateIn(MainScope(), SharingStarted.WhileSubscribed(), playPauseState(controlsStore.state.value))

    /**
     * Checked in order: loading beats an ended playlist, which beats playing. For example, a
     * stalling stream whose playlist has ended still shows loading.
     */
    private fun playPauseState(state: ControlsState): PlayPauseState = when {
        !state.isReadyForPlayback || state.isStalling -> PlayPauseState.ShowLoading
        state.playlistEnded -> PlayPauseState.ShowReplay
        state.isPlaying -> PlayPauseState.ShowPause
        else -> PlayPauseState.ShowPlay
    }
}
