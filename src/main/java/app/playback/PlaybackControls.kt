/*
 * Declares the two commands, pause and play, that playback controls expose.
 */
package app.playback

interface PlaybackControls {
    fun pause()
    fun play()
}
