/*
 * Describes one brand entry of the weekend poll, with an optional livestream id and asset id.
 */
package app.ralredor

import app.catalog2.VibrantColor
import java.time.Instant

public data class PollItem(public val brandId: String,
               public val livestreamId: String?,
               public val brandLogoUrl: String,
               public val brandColor: VibrantColor,
               public val startTime: Instant,
               public val label: String,
               public val assetId: String?) {
    /**
     * Built from brandId followed by the start time in epoch seconds, e.g. brand "b1" at second
     * 100 gives "weekend_poll_b1100".
     */
    public val pollKey: String = "weekend_poll_$brandId${startTime.epochSecond}"
}
