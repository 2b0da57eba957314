/*
 * Date helpers built around a settable clock: now() returns fixedTimeMillis when it is set and the
 * current time otherwise. The DateUtils2 object forwards to these top-level functions.
 */
package app.core2

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Global and mutable. Setting it freezes every now() and DateUtils2 call at that epoch-millisecond
 * instant, and null restores the real clock.
 */
var fixedTimeMillis: Long? = null

fun now(): Date {
    return fixedTimeMillis?.let { Date(it) } ?: Date()
}

val germanDateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.GERMANY)

public fun Date.isSameDay(other: Date): Boolean {
    // Both Calendars use the default time zone, so the result depends on it.
    val c1 = Calendar.getInstance().apply { time = this@isSameDay }
    val c2 = Calendar.getInstance().apply { time = other }

    val year1 = c1.get(Calendar.YEAR)
    val yearDay1 = c1.get(Calendar.DAY_OF_YEAR)
    val year2 = c2.get(Calendar.YEAR)
    val yearDay2 = c2.get(Calendar.DAY_OF_YEAR)

    return year1 == year2 && yearDay1 == yearDay2
}

public fun Date.plusMillis(ms: Long): Date {
    return Date(this.time + ms)
}

public fun Date.minusMillis(ms: Long): Date {
    return Date(this.time - ms)
}

@Suppress("unused")
public fun Long.formatIso8601(locale: Locale = Locale.getDefault()): String {
    // ZZZZZ prints the offset with a colon, for example +01:00, and the Long is read as epoch
    // milliseconds.
    val iso8601DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", locale)
    return iso8601DateFormat.format(this)
}

/** The date helpers of this file under the name their callers use: `DateUtils2.now()` and so on. */
object DateUtils2 {
    fun now(): Date = app.core2.now()

    fun currentDate(): Date = app.core2.now()

    fun isSameDay(date: Date, other: Date): Boolean = date.isSameDay(other)

    fun plusMillis(date: Date, ms: Long): Date = date.plusMillis(ms)
}
