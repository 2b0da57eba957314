/*
 * Computes a movie's watched share as a whole percentage.
 */
package app.model2

import app.core2.isNullOrZero

fun Movie.progressPercent(): Int? {
    val position = resumePosition
    // Null for a missing or zero duration, avoiding division by zero; position 30 with duration
    // 120 gives 3000/120 = 25, using Long math and truncating.
    return if (duration.isNullOrZero() || position == null) {
        null
    } else {
        (position.toLong() * 100 / requireNotNull(duration)).toInt()
    }
}
