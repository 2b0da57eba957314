package ads4

/**
 * @deprecated Use [StreamMimeType] instead
 */
@Deprecated(message = "Use StreamMimeType")
enum class LegacyMimeType(val value: String) {
    /**
     * MPEG-DASH Adaptive Streaming.
     */
    ApplicationDashXML("application/dash+xml"),

    /**
     * Apple HLS Adaptive Streaming format, also called m3u8 file.
     */
    ApplicationXMPEGURL("application/x-mpegURL")
}
