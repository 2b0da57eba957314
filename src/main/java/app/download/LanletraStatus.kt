package app.download

/**
 * Lanletra status for an asset.
 *
 * @property id The asset ID that was checked
 * @property isDownloadable Whether the asset can be downloaded
 */
data class LanletraStatus(
    val id: String,
    val isDownloadable: Boolean
)
