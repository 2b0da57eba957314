package app.playback2

import playback2.PlaybackOwner

/**
 * An owner that attaches a ViewModel to the controller; b() is the id the active player state
 * carries for it.
 */
interface PlaybackOwnerClient : PlaybackOwner {
    fun b(): Int
}
