package playback.source

/** The stream format a playlist source is requested in. */
enum class StreamFormat {
    HLS,
    DASH
}
