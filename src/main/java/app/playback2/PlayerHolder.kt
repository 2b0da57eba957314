/*
 * Gives access to a video player and a way to release it.
 */
package app.playback2

import app.download.VideoPlayerController

interface PlayerHolder {
    val player: VideoPlayerController

    fun clear()
}
