/*
 * Exposes the current asset's playback properties, or null when none are known.
 */
package ads3

import asset.model.PlaybackProperties as AssetMetadata

interface AssetMetadataProvider {
    fun get(): AssetMetadata?
}
