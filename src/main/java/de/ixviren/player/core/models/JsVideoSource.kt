/*
 * Describes one video source decoded from JSON with kotlinx.serialization. Every field is nullable
 * and defaults to null, so keys missing from the input decode to null instead of failing.
 */
package de.ixviren.player.core.models

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class
/**
 * bitrate is kept as a String, so any numeric parsing is left to callers.
 */
JsVideoSource(
    val isAdvertisement: Boolean? = null,
    val isLowLatency: Boolean? = null,
    val isLive: Boolean? = null,
    val drm: Drm? = null,
    val mimetype: MimeType? = null,
    val url: String? = null,
    val bitrate: String? = null,
) {

    @Keep
    @Serializable
    data class Drm(
        val drmType: DrmType? = null,
        val licenseUrl: String? = null,
        val certificateUrl: String? = null
    )

    @Keep
    @Serializable
    enum class MimeType {
        /**
         * Each constant matches only its exact SerialName string, and the enum name itself is not
         * accepted.
         */
        @SerialName("application/dash+xml")
        Dash,

        @SerialName("application/x-mpegURL")
        Hls,

        @SerialName("video/mp4")
        Mp4,

        @SerialName("video/webm")
        Webm
    }

    @Keep
    @Serializable
    enum class DrmType {
        /**
         * The match is case-sensitive, so "Widevine" would not decode to this constant.
         */
        @SerialName("widevine")
        Widevine,

        @SerialName("fairplay")
        Fairplay,

        @SerialName("playready")
        Playready
    }
}
