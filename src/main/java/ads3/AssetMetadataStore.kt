/*
 * Keeps the latest asset playback properties by watching player actions, and hands them out
 * through AssetMetadataProvider. The value is held through atomicDelegate, so the listener and get
 * callers share one stored reference. Event, view-state and player-state callbacks only defer to
 * the interface defaults.
 */
package ads3

import app.coroutines.atomicDelegate
import asset.model.PlayerAction
import asset.model.PlayerEvent2
import asset.model.PlayerListener
import asset.model.PlayerPlaybackState
import asset.model.PlayerState
import asset.model.PlaybackProperties as AssetMetadata

internal class AssetMetadataStore :
    AssetMetadataProvider,
    PlayerListener {
    private var assetMetadata by atomicDelegate<AssetMetadata?>()

    override fun get(): AssetMetadata? = assetMetadata

    override fun onEvent(event: PlayerEvent2) {
        super.onEvent(event)
    }

    override fun onViewState(state: PlayerPlaybackState) {
        super.onViewState(state)
    }

    override fun onPlayerState(state: PlayerState) {
        super.onPlayerState(state)
    }

    override fun onAction(action: PlayerAction) {
        // Prepare, start and metadata-update actions overwrite the stored value. Any other action
        // leaves the last value in place, so it persists after playback ends.
        when (action) {
            is PlayerAction.PreparePlayback -> assetMetadata = action.request.assetMetadata
            is PlayerAction.StartPlayback -> assetMetadata = action.request.assetMetadata
            is PlayerAction.UpdateMetadata -> assetMetadata = action.assetMetadata
            else -> {}
        }
    }
}
