/*
 * Tracks one ad by the position where it started and turns the player's current position into its
 * remaining time. That time is formatted for display, or hidden when negative; when the ad has no
 * duration, both methods return null.
 */
package app.player2

import android.text.format.DateUtils
import logging.Logger
import com.velririx.commons.models.output.AdUnit
import kotlin.math.roundToLong

data class PlayingAd(
    val adUnit: AdUnit,
    val adPlayStartedAtPositionInMs: Long,
    val isReleaseBuild: Boolean
) {
    fun getRemainingMs(currentPositionInSec: Int): Long? {
        val adDuration = adUnit.duration ?: return null
        // At 12 s with a start of 10 000 ms, this gives 2 000, so playedTime is 2.0.
        val durationMs = currentPositionInSec * 1_000 - adPlayStartedAtPositionInMs
        val playedTime = durationMs.toFloat() / 1_000
        Logger.debug("Played time: $playedTime, Ad duration: $adDuration")
        return (adDuration - playedTime).roundToLong()
    }

    fun formatRemainingTime(currentPositionInSec: Int) =
        getRemainingMs(currentPositionInSec)?.let { remainingMs ->
            when {
                // Reached once played time runs past the ad's duration.
                remainingMs < 0 -> {
                    Logger.warn("Hide remaining time: Ad play start pos: $adPlayStartedAtPositionInMs, current pos: $currentPositionInSec")
                    if (isReleaseBuild) "" else "Invalid time calc: ad start=>$adPlayStartedAtPositionInMs, current pos=>$currentPositionInSec"
                }
                else -> DateUtils.formatElapsedTime(remainingMs)
            }
        }
}
