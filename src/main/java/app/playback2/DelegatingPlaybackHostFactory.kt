/*
 * Adapts a PlaybackSession.PlaybackSessionFactory to PlaybackHostFactory, passing each create call
 * and its arguments straight through to it.
 */
package app.playback2

import playback2.ScreenDefaults

internal class DelegatingPlaybackHostFactory(
    private val factory: PlaybackSession.PlaybackSessionFactory
) : PlaybackHostFactory {
    override fun create(playbackOwner: ScreenDefaults, service: PlaybackController): PlaybackPresenterBase {
        return factory.create(playbackOwner, service)
    }
}
