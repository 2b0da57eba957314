package ads4

/**
 * Enum with video formats and their mime types
 */
enum class VideoFormat(private val value: String) {
    /**
     * The video is in MP4 format.
     */
    MP4("video/mp4"),

    /**
     * The video is streamed using HLS adaptive streaming.
     */
    HLS("application/x-mpegURL"),

    /**
     * The video is in WebM format.
     */
    WEBM("video/webm"),

    /**
     * The video is streamed using DASH adaptive streaming.
     */
    DASH("application/dash+xml"),

    /**
     * The video is streamed using Smooth Streaming.
     */
    HSS("application/vnd.ms-sstr+xml")

}
