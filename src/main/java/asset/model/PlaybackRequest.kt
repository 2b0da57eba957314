/*
 * Bundles a media asset, its playback properties and an optional, nullable initial position.
 */
package asset.model

data class PlaybackRequest (
    val asset: MediaAsset,
    val assetMetadata: PlaybackProperties,
    val initialPosition: Long?,
)
