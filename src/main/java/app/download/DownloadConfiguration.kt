package app.download

/**
 * How the app's downloads behave.
 *
 * @property licenseExpirationSpec How long an offline license lasts, before and after first play.
 * @property onPlaybackStart Opens the player for the downloaded asset with the given id.
 */
data class DownloadConfiguration(
    val licenseExpirationSpec: LicenseExpirationSpec,
    val onPlaybackStart: (assetId: String) -> Unit,
)
