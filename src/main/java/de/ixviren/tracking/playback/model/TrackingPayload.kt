/*
 * Serializable payload that pairs content and runtime data; either part may be null.
 */
package de.ixviren.tracking.playback.model

import androidx.annotation.Keep

import kotlinx.serialization.Serializable

@Keep
@Serializable
internal data class TrackingPayload(
    val content: TrackingPayloadContent?,
    val runtime: TrackingPayloadRuntime?,
)
