package playback

import app.playback.resume.FullFeaturedPlayerAction
import app.playback.resume.FullFeaturedPlayerState
import app.rx.SinkTransformer

/**
 * The full-featured player's state machine as its view model uses it: actions go in through accept, states come out of
 * asObservable once connected. Implemented by app.playback.resume.FullFeaturedPlayerViewModel (its connect/disconnect).
 */
interface FullFeaturedPlayerInteractor : SinkTransformer<FullFeaturedPlayerAction, FullFeaturedPlayerState> {
    fun connect()
    fun disconnect()
}
