/*
 * Maps each video MimeType to the MIME string for a player source, and classifies a nullable z1_2
 * by its b.i string.
 */
package app.coroutines2

import de.ixviren.player.core.models.JsVideoSource
import ql.z1_2

val JsVideoSource.MimeType.exoPlayerMimeType
    inline get() = when (this) {
        JsVideoSource.MimeType.Mp4 -> "video/mp4"
        JsVideoSource.MimeType.Dash -> "application/dash+xml"
        JsVideoSource.MimeType.Hls -> "application/x-mpegURL"
        JsVideoSource.MimeType.Webm -> "video/webm"
    }

/**
 * Both this and isContent are false when the receiver or its b is null.
 */
val z1_2?.isAd
    inline get() = this?.b?.i == "AD"

val z1_2?.isContent
    inline get() = this?.b?.i == "CONTENT"
