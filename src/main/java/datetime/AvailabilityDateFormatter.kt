package datetime

import android.content.res.Resources
import de.renmezo.prirodor.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Formats an airing's time range, e.g. "20:15 - 21:45". */
object AvailabilityDateFormatter {

    fun format(startDate: Date, endDate: Date, pattern: String = "HH:mm"): String {
        val format = SimpleDateFormat(pattern, Locale.GERMANY)
        return format.format(startDate) + " - " + format.format(endDate)
    }

    /** The day of a date, e.g. "31.12.2026" (not thread-safe: main thread only). */
    val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.GERMANY)

    /** The availability tag of a card, e.g. "Until 31.12.2026"; null when the content has no end date. */
    fun format(resources: Resources, availabilityEndsAt: Date?): String? =
        availabilityEndsAt?.let { resources.getString(R.string.availability_info_until, dateFormat.format(it)) }
}
