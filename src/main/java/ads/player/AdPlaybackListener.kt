/*
 * Callbacks that tell a listener that ad playback started, stopped or failed.
 */
package ads.player

interface AdPlaybackListener {
    fun onPlaybackStarted()
    fun onPlaybackStopped()
    fun onPlaybackError()
}
