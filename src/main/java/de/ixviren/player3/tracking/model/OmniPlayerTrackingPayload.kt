/*
 * Holds one snapshot of player state for tracking as a serializable value; callers set only the
 * fields they know, since every field has a default.
 */
package de.ixviren.player3.tracking.model

import trackingpayload.ErrorPayload
import trackingpayload.MediaType

import androidx.annotation.Keep

import de.renmezo.omniplayer.common.player.api.content.ContentResource

import kotlinx.serialization.Serializable

import playerstate.VolumeState

@Serializable
@Keep
data class OmniPlayerTrackingPayload(
    val currentContentResource: ContentResource? = null,
    val entitlementToken: String? = null,
    val duration: Long? = null,
    val position: Long? = null,
    val isLivestream: Boolean? = null,
    val volumeState: VolumeState? = null,
    val isMuted: Boolean? = null,
    val mediaType: MediaType? = MediaType.CONTENT,
    val bitrate: Long? = null,
    val isFullscreen: Boolean? = null,
    val errorPayload: ErrorPayload = ErrorPayload(),
    val playerVersion: String? = null,
    val playerId: String? = null,
)
