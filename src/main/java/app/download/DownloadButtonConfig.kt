package app.download

/**
 * What a download button needs to know of its asset.
 *
 * @property assetId The asset the button downloads.
 * @property ageRating The asset's minimum age, null when it has none; a parental PIN is asked for
 * it before the download starts.
 */
data class DownloadButtonConfig(
    val assetId: String,
    val ageRating: Int?,
)
