/*
 * A snapshot of the player's content state, as handed to PlayerListener.onContentChanged;
 * position, duration and MIME type are nullable.
 */
package app.model

import de.ixviren.omniplayer.api.VideoMimeType

public data class PlaybackContent(
    public val currentPosition: Long?,
    public val duration: Long?,
    public val isLiveStream: Boolean,
    public val isAd: Boolean,
    public val isMuted: Boolean,
    public val playerVolume: Float,
    public val deviceVolume: Int,
    public val mimeType: VideoMimeType?,
) {
    /**
     * Overridden so the printed name reads OmniPlaybackContent rather than the class name; the
     * fields print in constructor order.
     */
    override fun toString(): String {
        return "OmniPlaybackContent(" +
            "currentPosition=$currentPosition, " +
            "duration=$duration, " +
            "isLiveStream=$isLiveStream, " +
            "isAd=$isAd, " +
            "isMuted=$isMuted, " +
            "playerVolume=$playerVolume, " +
            "deviceVolume=$deviceVolume, " +
            "mimeType=$mimeType" +
            ")"
    }
}
