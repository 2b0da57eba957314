package joyn.playback

/**
 * Streaming format for video playback.
 *
 * Used to configure the format requested from the JOYN platform.
 */
enum class StreamingFormat {
    /** HTTP Live Streaming (.m3u8) - Apple's adaptive streaming protocol */
    HLS,

    /** Dynamic Adaptive Streaming over HTTP (.mpd) - MPEG standard */
    DASH,
}
