package app.teaser2

import app.model2.progressPercent
import de.renmezo.pluggable.core.data.VideoProgress

/**
 * A missing movie maps to zero duration, position and percent.
 */
fun WatchNextMovie.toVideoProgress(): VideoProgress =
    VideoProgress(
        duration = this.movie?.duration ?: 0,
        resumePosition = this.movie?.resumePosition ?: 0,
        progressPercent = this.movie?.progressPercent() ?: 0
    )
