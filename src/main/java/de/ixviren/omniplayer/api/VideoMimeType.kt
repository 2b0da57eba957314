/*
 * Deprecated mapping of video formats to MIME strings; @Keep stops code shrinking from removing
 * it.
 */
package de.ixviren.omniplayer.api

import androidx.annotation.Keep

@Keep
@Suppress("unused")
@Deprecated(message = "Use StreamMimeType")
enum class VideoMimeType(val value: String) {
    MP4("video/mp4"),
    HLS("application/x-mpegURL"),
    WEBM("video/webm"),
    DASH("application/dash+xml"),
    HSS("application/vnd.ms-sstr+xml"),
}
