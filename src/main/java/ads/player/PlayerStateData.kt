/*
 * Holds player and lifecycle flags as immutable values, all defaulting to false or null. Changing
 * one needs copy().
 */
package ads.player

import app.model.PlaybackState

data class PlayerStateData(
    val isSourceLoaded: Boolean = false,
    val lastPlayerState: PlaybackState? = null,
    val isLifecycleStarted: Boolean = false,
    val isContentBegin: Boolean = false,
    val isLifecycleStopped: Boolean = false,
    val isShowingAds: Boolean = false,
)
