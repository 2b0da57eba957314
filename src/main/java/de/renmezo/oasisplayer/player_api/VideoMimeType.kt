package de.renmezo.oasisplayer.player_api

import androidx.annotation.Keep
import de.renmezo.oasisplayer.json.VideoMimeTypeSerializer
import kotlinx.serialization.Serializable

/**
 * Each constant's value is the MIME type string it is written as.
 */
@Keep
@Serializable(with = VideoMimeTypeSerializer::class)
enum class VideoMimeType(val value: String) {
    MP4("video/mp4"),
    HLS("application/x-mpegURL"),
    WEBM("video/webm"),
    DASH("application/dash+xml"),
    HSS("application/vnd.ms-sstr+xml");

    companion object {
        /**
         * An unknown value reads as MP4, the type a source without a mimetype gets.
         */
        fun fromValue(value: String): VideoMimeType = values().firstOrNull { it.value == value } ?: MP4
    }
}
