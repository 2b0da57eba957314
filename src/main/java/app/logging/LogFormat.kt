/*
 * Helpers that sinks use to build output: a tag trimmed for older Android versions, and a message
 * line with an optional timestamp and prefix.
 */
package app.logging

import android.os.Build
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

private val timestampFormat by lazy {
    SimpleDateFormat("HH:mm:ss.SSS", Locale.GERMANY)
}

internal fun LogSink.consumeTag(): String {
    val resolvedTag = className ?: defaultTag
    val tag =
        when {
            // Before Android O tags are limited to 23 characters, so a 30-character class name
            // keeps only its first 23.
            Build.VERSION.SDK_INT < Build.VERSION_CODES.O && resolvedTag.length > 23 -> resolvedTag.substring(0, 23)
            else -> resolvedTag
        }
    setTag(null)
    return tag
}

internal fun LogSink.formatMessage(message: () -> String): String =
    buildString {
        if (isTimestamped) {
            // runCatching turns any formatting failure into an empty string, so the message still
            // goes out.
            append(
                runCatching { timestampFormat.format(Date()) + " | " }
                    .getOrDefault(""),
            )
        }

        prefix?.also { append(it + " - ") }
        append(message())
    }
