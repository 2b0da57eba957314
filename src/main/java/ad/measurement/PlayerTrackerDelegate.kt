/*
 * Adds separate callbacks for ad events and content events to PlayerListener; TrackerDispatcher
 * forwards each incoming event to these on every delegate.
 */
package ad.measurement

import media.playback.payload.AdEvent
import media.playback.payload.MediaEventPayload
import media.playback.payload.PlayerEvent2
import asset.model.PlayerListener

interface PlayerTrackerDelegate : PlayerListener {
    fun onPlayerEvent(
        event: AdEvent,
        payload: MediaEventPayload,
    )

    fun onContentEvent(
        event: PlayerEvent2,
        payload: MediaEventPayload,
    )
}
