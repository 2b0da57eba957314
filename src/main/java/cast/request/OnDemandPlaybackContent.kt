package cast.request

import app.catalog2.ContentDetails

/**
 * contentId comes from the asset details, while assetId is the asset's own id.
 */
data class OnDemandPlaybackContent(
    val asset: ContentDetails,
    val initialPositionMillis: Long
) : PlaybackContent {
    override val contentId: String
        get() = asset.details.contentId
}
