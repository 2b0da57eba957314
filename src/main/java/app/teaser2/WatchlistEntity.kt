/*
 * Stores a video's id, playback position and progress percent, with equality and hashing over all
 * three fields; the Factory companion builds entries from a WatchNextEpisode, deriving the percent
 * from position and duration.
 */
package app.teaser2

class WatchlistEntity constructor(
    val videoId: String,
    var playbackPosition: Long,
    var progressPercents: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WatchlistEntity) return false
        if (videoId != other.videoId) return false
        if (playbackPosition != other.playbackPosition) return false
        if (progressPercents != other.progressPercents) return false

        return true
    }

    override fun hashCode(): Int {
        var result = videoId.hashCode()
        result = 31 * result + playbackPosition.hashCode()
        result = 31 * result + progressPercents.hashCode()
        return result
    }

    override fun toString(): String {
        return "WatchlistEntity(videoId=$videoId, playbackPosition=$playbackPosition, progressPercents=$progressPercents)"
    }


    companion object Factory {
        fun calculatePercent(playbackPosition: Long, duration: Long): Int {
            // Truncates toward zero, so a position of 1500 in 4000 gives 37; a zero duration
            // returns 0 instead of dividing.
            return if (duration != 0L) {
                (playbackPosition.toFloat() / duration * 100).toInt()
            } else {
                0
            }
        }

        fun fromNextEpisode(nextEpisode: WatchNextEpisode): WatchlistEntity {
            // A missing episode or resume position counts as 0, and a null duration reaches
            // calculatePercent as 0, giving 0 percent.
            return WatchlistEntity(
                nextEpisode.id,
                nextEpisode.episode?.resumePosition ?: 0,
                calculatePercent((nextEpisode.episode?.resumePosition ?: 0), nextEpisode.duration ?: 0)
            )
        }
    }
}
