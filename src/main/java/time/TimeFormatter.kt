package time

import java.text.SimpleDateFormat
import java.util.Date

/**
 * Formats points in time for display.
 */
class TimeFormatter {
    fun format(date: Date, format: SimpleDateFormat): String = format.format(date)
}
