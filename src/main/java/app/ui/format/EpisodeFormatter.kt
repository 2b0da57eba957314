/*
 * Turns episode air dates and durations into strings from the StringSource, with dates as
 * dd.MM.yyyy and durations in whole minutes.
 */
package app.ui.format

import androidx.annotation.StringRes
import app.core2.empty
import app.ui.util.StringSource
import de.ixviren.ui.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class EpisodeFormatter(private val strings: StringSource) {
    private val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

    fun formatAirdate(date: Date?, createdAt: Date?): String {
        val strId = R.string.episode_airdate_format
        // With no air date, createdAt is used, and with neither, the current date.
        return strings.getFormattedString(strId, dateFormat.format(date ?: createdAt ?: Date()))
    }

    fun formatDuration(duration: Long?, @StringRes stringFormatResourceId: Int = R.string.episode_duration_time_format): String {
        // Example: 90000 ms gives 1 whole minute plus 1 for the remainder, so 2; zero gives 1
        // through maxOf; a null duration passes empty() as the format argument.
        return strings.getFormattedString(stringFormatResourceId,
            duration?.let { l ->
                val ml = TimeUnit.MILLISECONDS.toMinutes(l)
                // partial minutes are rounded up, with one minute at least
                maxOf((ml + if (l % 1.toDuration(DurationUnit.MINUTES).inWholeMilliseconds > 0) 1 else 0), 1)
            } ?: empty())
    }
}
