/*
 * Treats absent progress, or a position below 60,000 ms, as the first minute.
 */
package app.teaser2

import de.renmezo.pluggable.core.data.VideoProgress
import java.util.concurrent.TimeUnit

fun VideoProgress?.isWithinFirstMinute() =
    this == null || positionMs < TimeUnit.MINUTES.toMillis(1)
