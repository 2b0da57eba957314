package joyn.playback

/**
 * Configuration for VOD and Live streaming formats.
 *
 * Allows specifying different formats for VOD (On-Demand) and Live content.
 *
 * @param vod Streaming format for VOD content
 * @param live Streaming format for Live content
 */
data class StreamingFormatConfig(
    val vod: StreamingFormat,
    val live: StreamingFormat,
)
