/*
 * Contract for building a PlaybackPresenterBase from a ScreenDefaults owner and a
 * PlaybackController.
 */
package app.playback2

import playback2.ScreenDefaults

interface PlaybackHostFactory {
    fun create(playbackOwner: ScreenDefaults, service: PlaybackController): PlaybackPresenterBase
}
