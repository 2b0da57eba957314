package ads3

import de.ixviren.player3.api.AssetMetadata

/**
 * Null when no asset metadata is available.
 */
interface AssetMetadataProvider {
    fun get(): AssetMetadata?
}
