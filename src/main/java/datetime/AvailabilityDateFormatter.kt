package datetime

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Formats an airing's time range, e.g. "20:15 - 21:45". */
object AvailabilityDateFormatter {

    fun format(startDate: Date, endDate: Date, pattern: String = "HH:mm"): String {
        val format = SimpleDateFormat(pattern, Locale.GERMANY)
        return format.format(startDate) + " - " + format.format(endDate)
    }
}
