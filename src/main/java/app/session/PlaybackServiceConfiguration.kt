package app.session

import asset.model.PlaybackControllerFactory
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope

/**
 * playerReleaseDelay is waited before the player is destroyed. It is also waited before the pause
 * or stop used when destruction is turned off.
 */
data class PlaybackServiceConfiguration(
    val playerFactory: PlaybackControllerFactory,
    val playerReleaseDelay: Duration,
    val coroutineScope: CoroutineScope,
    /**
     * If true, player will be destroyed after [playerReleaseDelay] once no client is active.
     *
     *
     * If false, playback will be paused instead of destroyed.
     * Player can still be destroyed when client is disconnected.
     */
    val destroyPlayerWhenClientIsInactive: Boolean = true,
    /**
     * If true, player will be destroyed when the last client is disconnected.
     *
     *
     * If false, playback will be stopped instead.
     */
    val destroyPlayerWhenClientIsDisconnected: Boolean = true,
)
