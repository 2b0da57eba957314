/*
 * Callers issue play, stop and destroy, and follow progress through the state StateFlow.
 */
package app.radio

import kotlinx.coroutines.flow.StateFlow

interface RadioPlayer {
    val state: StateFlow<PlaybackState>
    fun play(radioPlaybackContent: RadioPlaybackContent)
    fun stop()
    fun destroy()
}
