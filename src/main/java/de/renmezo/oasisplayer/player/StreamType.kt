package de.renmezo.oasisplayer.player

/*
    * Enumeration with different Stream types
 */
enum class StreamType {

    /*DASH*/
    DASH,

    /*Smooth streaming*/
    SMOOTH_STREAMING,

    /*HLS*/
    HLS,

    /*Progressive download, MP4*/
    MP4,

    /*Anything else*/
    OTHER;

    companion object {

        /**
         * Return [DASH] for ["application/dash+xml"]
         *
         * Return [SMOOTH_STREAMING] for ["text/xml"]
         *
         * Return [HLS] for ["audio/mpegurl", "application/x-mpegurl", "application/vnd.apple.mpegurl"]
         *
         * Return [MP4] for ["video/mp4"]
         *
         * Else return [OTHER]
         */
        fun fromMimeType(mimeType: String?): StreamType {
            // Matching ignores case, and a null mime type yields OTHER. WebM and Ogg are listed
            // only for clarity, since they fall into OTHER like any unknown type.
            return when (mimeType?.lowercase()) {
                "application/dash+xml" -> DASH
                "text/xml" -> SMOOTH_STREAMING
                "audio/mpegurl", "application/x-mpegurl", "application/vnd.apple.mpegurl" -> HLS
                "video/mp4" -> MP4
                "video/webm", "video/ogg" -> OTHER
                else -> OTHER
            }
        }
    }
}
