package ads4

/**
 * Where an ad's stream is and in which format it comes.
 */
data class StreamSource(val url: String, val format: VideoFormat)
