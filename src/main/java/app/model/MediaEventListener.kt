package app.model

import media.playback.payload.MediaEventPayload
import media.playback.payload.PlayerEventType

/**
 * Callback for media events that occur during playback.
 */
interface MediaEventListener {
    /**
     * Receives each event type together with its payload; neither may be null.
     */
    fun onEvent(
        event: PlayerEventType,
        payload: MediaEventPayload,
    )
}
