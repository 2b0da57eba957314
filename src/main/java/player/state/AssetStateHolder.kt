/*
 * Holds at most one current asset in a state flow that starts as null; observers read it through
 * the read-only assetState view.
 */
package player.state

import de.ixviren.player.core.models.PlayableAsset
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Owns [assetState]
 */
class AssetStateHolder {
    private val mutableAsset = MutableStateFlow<PlayableAsset?>(null)
    val assetState: StateFlow<PlayableAsset?> = mutableAsset.asStateFlow()

    fun setAsset(asset: PlayableAsset) {
        mutableAsset.update { asset }
    }

    fun clearAsset(asset: PlayableAsset? = null) {
        // A null argument clears unconditionally; otherwise the clear is ignored when a different
        // asset has replaced the one passed in.
        if (asset == null || mutableAsset.value == asset) {
            mutableAsset.update { null }
        }
    }
}
