/*
 * Serializable record of the last chosen channel and its playback asset.
 */
package de.renmezo.playerpluggable.testapp.live

import androidx.annotation.Keep
import de.renmezo.tracking.segment.event.TrackingEvent
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The tracking event is transient, so it is never serialized and decodes as null.
 */
@Serializable
@Keep
data class LastSelectedChannel(
    val channelId: Int?,
    @Transient
    val memoryStoredTrackingEvent: TrackingEvent? = null,
    val isOnDemandChannel: Boolean,
    val playbackAssetId: String?,
) {
    companion object
}
