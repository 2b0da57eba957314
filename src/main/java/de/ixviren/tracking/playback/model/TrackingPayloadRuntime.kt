/*
 * Holds one snapshot of player runtime state, such as position, duration, volume, mute,
 * fullscreen, quality and error details, as a serializable record for playback tracking.
 */
package de.ixviren.tracking.playback.model

import androidx.annotation.Keep
import de.ixviren.player.core.models.js.JsMediaType as MediaType
import kotlinx.serialization.Serializable

/**
 * When decoding with kotlinx.serialization, properties without defaults must be present even if
 * nullable, and hasPlaybackBeenStarted defaults to false rather than null.
 */
@Keep
@Serializable
data class TrackingPayloadRuntime(
    val duration: Long?,
    val errorDetails: String? = null,
    val errorMessage: String? = null,
    val errorType: String? = null,
    val hasPlaybackBeenStarted: Boolean? = false,
    val isInFullscreen: Boolean?,
    val isLivestream: Boolean?,
    val isMuted: Boolean?,
    val position: Long?,
    val fromPosition: Long? = null,
    val mediaType: MediaType? = null,
    val playerId: String?,
    val playerVersion: String?,
    val videoQuality: TrackingVideoQuality? = null,
    val volume: Int?,
    val onDemandChannelPlaylistIndex: Int? = null
)
