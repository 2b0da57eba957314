/*
 * Controls a remote player: loading prepared content, transport and volume commands, release and
 * error reporting, with its Cast state exposed as a mutable state flow.
 */
package app.cast.metadata

import cast.player.CastState
import cast.player.PlaybackState
import kotlinx.coroutines.flow.MutableStateFlow

interface RemotePlayer {
    fun load(content: LoadContentResult)
    fun play()
    fun pause()
    fun stop()
    fun seekTo(position: Long)
    fun seekBy(delta: Long)
    fun setVolume(level: Double)
    fun release()

    fun reportError(error: PlaybackState.ErrorState)

    val state: MutableStateFlow<CastState>
}
