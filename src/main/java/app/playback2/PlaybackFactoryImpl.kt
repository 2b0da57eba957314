/*
 * Implements the playback factory by delegating creation to a presenter factory with the given
 * content.
 */
package app.playback2

import cast.request.PlaybackContent

class PlaybackFactoryImpl(
    private val factory: PlaybackPresenter.PresenterFactory
) : PlaybackFactory {

    override fun createPlayback(initialContent: PlaybackContent): PlaybackModelBase {
        return factory.create(initialContent)
    }
}
