/*
 * Builds short display strings from a string resource or from raw text. Each can be preceded by
 * the localized dot divider so pieces can be chained into one line.
 */
package uihelpers

import androidx.annotation.StringRes
import app.ui.util.StringSource
import de.renmezo.prirodor.R
import java.text.SimpleDateFormat
import java.util.Locale

internal class DateTextFormatter(private val stringSource: StringSource) {

    private val dayFormat = SimpleDateFormat("dd", Locale.GERMANY)
    private val monthFormat = SimpleDateFormat("MMM", Locale.GERMANY)
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.GERMANY)

    /**
     * Returns the divider followed by the resolved resource text; with prependDivider false, the
     * result is only the resolved string.
     */
    fun appendStringRes(prependDivider: Boolean, @StringRes textRes: Int): CharSequence =
        with(StringBuilder()) {
            if (prependDivider) {
                append(stringSource.getString(R.string.dot_divider))
            }

            append(stringSource.getString(textRes))
        }

    /**
     * Works like appendStringRes but takes already resolved text; an empty text with a divider
     * yields the divider alone.
     */
    fun appendText(prependDivider: Boolean, text: String): CharSequence =
        with(StringBuilder()) {
            if (prependDivider) {
                append(stringSource.getString(R.string.dot_divider))
            }
            append(text)
        }
}
