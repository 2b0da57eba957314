/*
 * Computes licence expiry times in epoch milliseconds: an initial lifespan counted from download,
 * which a playback window from first play can later cap.
 */
package app.download2

import app.download.DownloadConfiguration
import java.time.Instant

class DownloadExpiryCalculator(private val config: DownloadConfiguration) {

    fun calculateExpiryFromDownload(downloadedAt: Long): Long {
        return Instant.ofEpochMilli(downloadedAt)
            .plus(config.licenseExpirationSpec.initialLifespan)
            .toEpochMilli()
    }

    fun calculateExpiryFromFirstPlay(currentExpiresAt: Long, firstPlayedAt: Long): Long {
        // The earlier time wins, so first play can only shorten expiry. For example, with expiry
        // on day 10, first play on day 3 and a two-day window, the result is day 5.
        return minOf(
            currentExpiresAt,
            Instant.ofEpochMilli(firstPlayedAt)
                .plus(config.licenseExpirationSpec.playbackWindow)
                .toEpochMilli(),
        )
    }
}
