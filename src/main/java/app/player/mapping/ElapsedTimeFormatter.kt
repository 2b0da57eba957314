/*
 * Formats a duration in seconds as clock text using Android's DateUtils. The input is converted to
 * Float and rounded to the nearest whole second first, so 65.6 is formatted as 66 seconds.
 */
package app.player.mapping

import android.text.format.DateUtils
import kotlin.math.roundToLong

class ElapsedTimeFormatter : (Number) -> String {

    fun formatElapsedTime(timeInSeconds: Float): String =
        DateUtils.formatElapsedTime(StringBuilder(), timeInSeconds.roundToLong())

    override fun invoke(timeInSeconds: Number): String = timeInSeconds.let {
        formatElapsedTime(it.toFloat())
    }
}
