/*
 * Holds the playback state, starting at Idle. updateState replaces the value, and collectors of
 * state see it unless it equals the current one.
 */
package app.radio2

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.radio.PlaybackState

class RadioStateHolder {
    private val mutableState = MutableStateFlow<PlaybackState>(PlaybackState.Idle)
    val state = mutableState.asStateFlow()

    fun updateState(newState: PlaybackState) {
        mutableState.update { newState }
    }
}
