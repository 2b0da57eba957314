package app.download

/**
 * Configures DRM license expiration timing.
 *
 * DRM license expiration has two stages:
 * - Before playback starts: The initial lifespan of the license
 * - After playback starts: The playback window
 *
 * @property initialLifespan Time before playback starts
 * @property playbackWindow Window for playback after playback starts
 */
data class LicenseExpirationSpec(
    val initialLifespan: java.time.Duration,
    val playbackWindow: java.time.Duration
)
