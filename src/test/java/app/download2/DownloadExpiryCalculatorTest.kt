package app.download2

import app.download.DownloadConfiguration
import app.download.LicenseExpirationSpec
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test

class DownloadExpiryCalculatorTest {

    private val hour = 3_600_000L

    private val calculator = DownloadExpiryCalculator(
        DownloadConfiguration(
            licenseExpirationSpec = LicenseExpirationSpec(
                initialLifespan = Duration.ofDays(30),
                playbackWindow = Duration.ofHours(48),
            ),
            onPlaybackStart = {},
        )
    )

    @Test
    fun downloadGetsTheInitialLifespanAndFirstPlayOnlyShortensIt() {
        val expiresAt = calculator.calculateExpiryFromDownload(0L)
        assertEquals(30 * 24 * hour, expiresAt)

        // Played early: the 48 h window ends before the 30 days.
        assertEquals(hour + 48 * hour, calculator.calculateExpiryFromFirstPlay(expiresAt, firstPlayedAt = hour))
        // Played on the last day: the window would end after the license, which stays.
        assertEquals(expiresAt, calculator.calculateExpiryFromFirstPlay(expiresAt, firstPlayedAt = expiresAt - hour))
    }
}
