/*
 * Maps a MIME type to a StreamType after lowercasing it with the default locale, so the match
 * ignores case; null and unlisted types give OTHER.
 */
package ads.player

import java.util.Locale

internal enum class StreamType {
    DASH,
    SMOOTH_STREAMING,
    HLS,
    MP4,
    OTHER;

    companion object {
        /**
         * webm and ogg are listed but give OTHER, the same result as the else branch.
         */
        fun fromMimeType(mimeType: String?): StreamType =
            when (mimeType?.lowercase(Locale.getDefault())) {
                "application/dash+xml" -> DASH
                "text/xml" -> SMOOTH_STREAMING
                // HLS
                "application/vnd.apple.mpegurl" -> HLS
                "application/x-mpegurl" -> HLS
                "audio/mpegurl" -> HLS
                // MP4
                "video/mp4" -> MP4
                // Unknown
                "video/webm" -> OTHER
                "video/ogg" -> OTHER
                else -> OTHER
            }
    }
}
