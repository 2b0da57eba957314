package app.player.util

import android.content.Context
import android.view.View
import android.widget.TextView
import de.renmezo.oasisplayer.R
import kotlin.math.roundToInt

/**
 * Convert time in milliseconds to a string formatted string representation
 * @return String - [hours:]minutes:seconds
 */
fun Long.formatDurationMillis(): String {
    // Output always starts with a dash. Example: 65_000 gives "–01:05"; 3_725_000 gives 3725 s, so
    // "–1:02:05".
    val seconds = (this / 1000).toInt()
    return if (seconds < 3600) {
        String.format("–%02d:%02d", seconds / 60, seconds % 60)
    } else {
        val minutes = seconds % 3600
        String.format("–%d:%02d:%02d", seconds / 3600, minutes / 60, minutes % 60)
    }
}

/**
 * Convert time in seconds to a string formatted string representation
 * @return String - [hours:]minutes:seconds
 */
@Deprecated("Please use alternative extension method with Context argument for new style")
fun Double.formatDuration(): String {
    // Fractions are truncated, not rounded: 59.9 gives "0:59".
    val seconds = toInt()
    return if (seconds < 3600) {
        String.format("%d:%02d", seconds / 60, seconds % 60)
    } else {
        val minutes = seconds % 3600
        String.format("%d:%02d:%02d", seconds / 3600, minutes / 60, minutes % 60)
    }
}

/**
 * Convert time in seconds to a localized string representation in seconds, minutes, or hours and minutes.
 * @param context The context for resolving the string resources.
 * @return A formatted string representing the duration.
 */
fun Double.formatVodDuration(context: Context): String {
    // Seconds and minutes are rounded, and hours are the whole hours of the rounded minutes. Example: 150 gives 3 minutes;
    // 11_000 gives 3 hours and 3 minutes.
    return when {
        this < 60 -> {
            context.resources.getString(R.string.time_format_vod_seconds_tv, roundToInt())
        }
        this < 3 * 60 * 60 -> {
            context.resources.getString(R.string.time_format_vod_minutes_tv, (this / 60).roundToInt())
        }
        else -> {
            context.resources.getString(R.string.time_format_vod_hours_tv, (this / 60).roundToInt() / 60, (this / 60).roundToInt() % 60)
        }
    }
}

/**
 * Blank text also hides the view, and hiding clears the old text.
 */
fun TextView.setTextOrGone(value: CharSequence?) {
    if (value.isNullOrBlank()) {
        visibility = View.GONE
        text = null
    } else {
        visibility = View.VISIBLE
        text = value
    }
}
