/*
 * Decides whether playback is within five seconds of the end.
 */
package app.playout.end

import app.teaser2.Video

fun isWithinEndWindow(durationMs: Long, positionMs: Long): Boolean {
    val timeTillEnd = durationMs - positionMs
    return timeTillEnd <= 5000L
}

fun isVideoNearEnd(video: Video, positionMs: Long): Boolean {
    // A null duration counts as 0, so any non-negative position counts as near the end.
    return isWithinEndWindow(video.duration ?: 0L, positionMs)
}
