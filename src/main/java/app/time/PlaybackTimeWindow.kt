/*
 * Computes a ten-minute window centred on now, in whole seconds as doubles, by shifting one
 * Calendar by ±300 s from a single captured millisecond reading.
 */
package app.time

import java.util.Calendar

object PlaybackTimeWindow {
    // Current time and the bounds five minutes before and after it, in seconds
    fun getCurrentWindow(): Triple<Double, Double, Double> {
        val calendar = Calendar.getInstance()
        val nowMillis = calendar.timeInMillis
        val currentSeconds = millisToSeconds(nowMillis).toDouble()
        calendar.timeInMillis = nowMillis
        calendar.add(Calendar.SECOND, -300)
        val startSeconds = millisToSeconds(calendar.timeInMillis).toDouble()
        calendar.timeInMillis = nowMillis
        calendar.add(Calendar.SECOND, 300)
        val endSeconds = millisToSeconds(calendar.timeInMillis).toDouble()
        // Order is current, start, end; e.g. 1,000,000,500 ms gives (1000000.0, 999700.0,
        // 1000300.0).
        return Triple(currentSeconds, startSeconds, endSeconds)
    }
}
