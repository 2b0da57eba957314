/*
 * Serializable snapshot of ad playback state, fullscreen and mute flags, and verification
 * resources.
 */
package de.ixviren.player.core.models.js.viewability

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so input missing any key still decodes; volume falls back to 100 and
 * both flags to false.
 */
@Serializable
data class JsAdViewabilityPayload(
    val adCursor: JsAdCursor? = null,
    val adVerificationResources: List<JsAdVerificationResource> = emptyList(),
    val currentTime: Float? = null,
    val duration: Float? = null,
    val isFullscreen: Boolean = false,
    val isMuted: Boolean = false,
    val volume: Int = 100
)
