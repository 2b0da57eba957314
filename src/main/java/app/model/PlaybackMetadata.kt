/*
 * Describes a playback resource by cue type, content ID, stream type and URL.
 */
package app.model

import media.playback.payload.CueType
import media.playback.payload.StreamType

data class PlaybackMetadata(
    val resourceType: CueType?,
    private val contentId: String?,
    val streamType: StreamType?,
    private val url: String?,
) {
    /**
     * contentId and url are private, yet they are still printed here and compared by the
     * data-class equals.
     */
    override fun toString(): String {
        return "PlaybackMetadata(resourceType=$resourceType, contentId=$contentId, streamType=$streamType, url=$url)"
    }
}
