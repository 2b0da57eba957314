package app.playback.mapper

import kotlin.time.Duration

/** Duration mapper. */
class DurationFormatter {

    /**
     * Hours appear only when positive and are not capped at 24. For example 1h2m3s gives
     * "1:02:03", 62s gives "01:02", and infinite or negative durations give "00:00".
     */
    fun formatDuration(duration: Duration): String {
        return duration.toComponents { hours, minutes, seconds, _ ->
            when {
                // If the duration is finite and non-negative, it's processed normally
                duration.isFinite() && !duration.isNegative() -> when {
                    hours > 0 -> "%d:%02d:%02d".format(hours, minutes, seconds)
                    else -> "%02d:%02d".format(minutes, seconds)
                }
                // Handle infinite or negative durations
                else -> "00:00"
            }
        }
    }
}
