package app.catalog2

import java.util.concurrent.TimeUnit

/**
 * ResumePosition steht für die Position, an der man aufhört, Videos zu schauen,
 * um da weiter zu schauen, wo man zuletzt aufgehört hat.
 */
data class ResumePosition(
    val videoId: String,
    val positionInSeconds: Int,
    val watchedPercentage: Int,
    val isFullyWatched: Boolean
) {

    /**
     * Widened to Long before scaling; e.g. 90 seconds gives 90000 milliseconds.
     */
    val positionMillis: Long
        get() = TimeUnit.SECONDS.toMillis(positionInSeconds.toLong())
}
