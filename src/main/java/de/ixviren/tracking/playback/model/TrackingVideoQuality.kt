/*
 * Serializable video quality, whose size and bitrate default to null when they are unknown.
 */
package de.ixviren.tracking.playback.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class TrackingVideoQuality(
    val width: Int? = null,
    val height: Int? = null,
    val bitrate: Long? = null
)
