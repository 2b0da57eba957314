/*
 * Serializable description of tracked content, in which every field may be null.
 */
package de.ixviren.tracking.playback.model

import androidx.annotation.Keep
import de.ixviren.player.core.models.js.tracking.JsTrackingPayload.EntitlementTokenPayload
import kotlinx.serialization.Serializable

/**
 * Only the entitlement token has a default, so callers may leave it out when constructing.
 */
@Serializable
@Keep
data class TrackingPayloadContent(
    val mimetype: String?,
    val resource: TrackingContentResource?,
    val sourceUrl: String?,
    val entitlementTokenPayload: EntitlementTokenPayload? = null
)
