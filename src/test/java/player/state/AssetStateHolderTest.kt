/*
 * Checks AssetStateHolder's two ways of clearing. Clearing with an asset empties the holder only
 * while that asset is still the current one, and clearing with no argument empties it.
 */
package player.state

import de.ixviren.player.core.models.ContentType
import de.ixviren.player.core.models.PlayableAsset
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class AssetStateHolderTest {
    private val first = PlayableAsset.VodPlayableAsset(assetId = "a1", contentType = ContentType.Movie)
    private val second = PlayableAsset.VodPlayableAsset(assetId = "a2", contentType = ContentType.Movie)

    @Test
    fun staleClearKeepsTheNewerAssetAndPlainClearEmptiesIt() {
        val holder = AssetStateHolder()
        holder.setAsset(first)
        // second replaces first as the current asset.
        holder.setAsset(second)

        // first is no longer current, so this clear is stale and leaves second in place.
        holder.clearAsset(first)
        assertEquals(second, holder.assetState.value)

        // Without an argument, the clear does not compare assets and empties the holder.
        holder.clearAsset()
        assertNull(holder.assetState.value)
    }
}
