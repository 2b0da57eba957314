package app.recommendations

import app.controls.ControlsStore
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * Recommendations state taken from the controls state: visible once the playlist has ended.
 */
class CastStateStore(controlsStore: ControlsStore) {
    val state: StateFlow<AudioOptions> = controlsStore.state
        .map { AudioOptions(isVisible = it.playlistEnded, recommendations = it.recommendations) }
        .stateIn(MainScope(), SharingStarted.Eagerly, AudioOptions())
}
