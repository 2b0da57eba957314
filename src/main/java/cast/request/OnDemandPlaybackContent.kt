/*
 * Content for a single on-demand asset and the millisecond position playback starts from.
 */
package cast.request

import app.catalog2.Content.ContentDetails

data class OnDemandPlaybackContent(
    val asset: ContentDetails,
    val initialPositionMillis: Long
) : PlaybackContent {
    /**
     * The content id is taken from the asset's links, while assetId on the base interface uses
     * asset.id.
     */
    override val contentId: String
        get() = asset.links.id
}
