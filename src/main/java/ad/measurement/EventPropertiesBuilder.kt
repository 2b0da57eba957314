/*
 * Declares how measurement properties are built from a payload and PlaybackProperties, either for
 * a specific AdEvent or without one, as a ReadOnlyProperties.
 */
package ad.measurement

import media.playback.payload.AdEvent
import media.playback.payload.MediaEventPayload
import asset.model.PlaybackProperties

interface EventPropertiesBuilder {
    fun buildEventProperties(
        event: AdEvent,
        payload: MediaEventPayload,
        assetMetadata: PlaybackProperties,
    ): ReadOnlyProperties

    fun buildProperties(
        payload: MediaEventPayload,
        assetMetadata: PlaybackProperties,
    ): ReadOnlyProperties
}
