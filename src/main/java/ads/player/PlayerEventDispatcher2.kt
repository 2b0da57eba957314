/*
 * Acts as a single MediaEventListener that forwards every event and payload to each listener held
 * by its EventHolder base.
 */
package ads.player

import app.model.EventHolder
import app.model.MediaEventListener
import media.playback.payload.MediaEventPayload
import media.playback.payload.PlayerEventType

internal class PlayerEventDispatcher2 : EventHolder<MediaEventListener>(), MediaEventListener {

    override fun onEvent(event: PlayerEventType, payload: MediaEventPayload) {
        forEach { it.onEvent(event, payload) }
    }
}
