package app.model

/**
 * Information about an audio track available in the video stream
 */
data class AudioTrack(
    val id: String,
    val label: String?, // Human readable label (e.g., "English 5.1")
    val language: String?, // Language code (e.g., "en", "de")
    val formatRole: AudioTrackRole?, // Role of the track
) {

    /**
     * Prints the same fields as the data class would; label, language and role may print null.
     */
    override fun toString(): String {
        return "AudioTrack(id=$id, label=$label, language=$language, formatRole=$formatRole)"
    }
}
