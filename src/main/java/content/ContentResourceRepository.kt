package content

import de.ixviren.player.core.models.ContentResource
import de.ixviren.player.core.models.ContentType
import de.ixviren.player.core.models.PlayableAsset

/**
 * All calls suspend, so they must be made from a coroutine.
 */
interface ContentResourceRepository {
    suspend fun fetchResources(
        assetId: String,
        contentType: ContentType,
    ): List<ContentResource>

    /**
     * Separate from fetchResources so offline playback can resolve its own resources. An entry is
     * null when the next item the lookup asks for does not exist.
     */
    suspend fun fetchOfflineResources(
        assetId: String,
        contentType: ContentType,
    ): List<ContentResource?>

    suspend fun fetchBrandAssets(brandId: String): List<PlayableAsset.OdcPlayableAsset>
}
