/*
 * Pairs the player's asset.model.PlayerState with its PlayerPlaybackState as one value, compared
 * by value.
 */
package playback2

import asset.model.PlayerPlaybackState

data class PlayerState2(
    val lifecycleState: asset.model.PlayerState,
    val playbackState: PlayerPlaybackState
)
