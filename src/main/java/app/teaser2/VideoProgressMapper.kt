/*
 * Maps a WatchNextMovie to a VideoProgress, using zero for each value when its movie is null.
 */
package app.teaser2

import app.model2.progressPercent
import de.renmezo.pluggable.core.data.VideoProgress

fun WatchNextMovie.toVideoProgress(): VideoProgress =
    VideoProgress(
        durationMs = this.movie?.duration ?: 0,
        positionMs = this.movie?.resumePosition ?: 0,
        percentage = this.movie?.progressPercent() ?: 0
    )
