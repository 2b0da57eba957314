package app.model

/**
 * Enum for common audio track roles as defined by DASH specification.
 */
enum class AudioTrackRole(private val roleName: String) {
    /**
     * Each constant carries its role string in the specification's spelling.
     */
    MAIN("main"),
    ALTERNATE("alternate"),
    ENHANCED_AUDIO_INTELLIGIBILITY("enhanced-audio-intelligibility"),
    UNKNOWN("unknown"),
}
