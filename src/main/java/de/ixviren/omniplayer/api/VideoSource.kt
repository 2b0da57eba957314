/*
 * Describes one video stream to play, with an optional fallback stream that carries its own URL,
 * MIME type and DRM.
 */
package de.ixviren.omniplayer.api

import androidx.annotation.Keep
import media.playback.payload.CueType

/**
 * Only url, mimeType and sourceType must be given; the other fields default to false or null.
 */
@Keep
data class VideoSource(
    val url: String,
    val mimeType: VideoMimeType,
    val sourceType: CueType,
    val hasTimeShift: Boolean = false,
    val drm: Drm? = null,
    val cdn: String? = null,
    val fallback: Fallback? = null
) {
    /**
     * A fallback option for the primary video source.
     */
    @Keep
    data class Fallback(
        val url: String,
        val mimeType: VideoMimeType,
        val drm: Drm? = null,
    )
}
