package playback2

import asset.model.PlayerPlaybackState

/**
 * Snapshot of both states; each listener callback replaces one field.
 */
data class PlayerState(
    val lifecycleState: playback2.PlayerState,
    val playbackState: PlayerPlaybackState
)
