/*
 * A function object that passes every player event unchanged to the presenter's onPlayerEvent.
 */
package playback3

import de.ixviren.player3.api.PlayerEvent

class PlayerEventHandler(private val presenter: PlaybackPresenter) : (PlayerEvent) -> Unit {

    override fun invoke(event: PlayerEvent) {
        dispatchPlayerEvent(event)
    }

    fun dispatchPlayerEvent(event: PlayerEvent) {
        presenter.onPlayerEvent(event)
    }
}
