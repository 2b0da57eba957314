/*
 * Maps player state to the list of PiP control buttons to show. The playback-state path gives a
 * three-button row around a center button, chosen by buffering and playWhenReady. The lifecycle
 * path first picks a mapping table by ad and asset kind, then picks buttons from the lifecycle
 * state. States that match nothing give an empty list.
 */
package pip

import app.download.PlaybackState
import app.logging.loggerDelegate
import asset.model.AdState
import asset.model.PlayerState
import playback2.PlayerState2

internal class PipModeButtonMapper {

    private val logger by loggerDelegate()


    /**
     * Puts the center button between BACKWARD and FORWARD, e.g. PAUSE gives [BACKWARD, PAUSE,
     * FORWARD].
     */
    private fun withNeighbors(center: PipControlButton): List<PipControlButton> = listOf(
        PipControlButton.BACKWARD,
        center,
        PipControlButton.FORWARD,
    )

    private fun PlayerState2.isLoading(): Boolean {
        return playbackState.ads is AdState.AdRunning
    }

    private fun PlayerState2.isPlayingState(): Boolean {
        return playbackState.asset is asset.model.PlaybackState.Live
    }

    private fun PlayerState2.isPausedState(): Boolean {
        return playbackState.asset is asset.model.PlaybackState.OnDemand
    }

    /**
     * Used while an ad runs, so it returns a single toggle button with no seek neighbors.
     */
    private fun mapPlayerStatus(state: PlayerState): List<PipControlButton> {
        return when (state) {
            is PlayerState.PlayingState -> listOf(PipControlButton.PAUSE)
            is PlayerState.PausedState -> listOf(PipControlButton.PLAY)
            else -> emptyList()
        }
    }

    private fun mapPendingStatus(state: PlayerState): List<PipControlButton> {
        return when (state) {
            PlayerState.PausedState -> listOf(PipControlButton.PLAY)
            is PlayerState.PendingState -> listOf(PipControlButton.LOADING)
            else -> emptyList()
        }
    }

    private fun mapIdleStatus(state: PlayerState): List<PipControlButton> {
        return when (state) {
            PlayerState.PlayingState -> withNeighbors(PipControlButton.PAUSE)
            PlayerState.PausedState -> withNeighbors(PipControlButton.PLAY)
            is PlayerState.PendingState -> withNeighbors(PipControlButton.LOADING)
            else -> emptyList()
        }

    }

    fun mapPlayerState(
        playerState: PlaybackState
    ): List<PipControlButton> {
        // Any state other than Ready shows no buttons. Buffering is checked before playWhenReady,
        // so a buffering stream that should play shows LOADING.
        val readyState = playerState as? PlaybackState.Ready
            ?: return emptyList()
        return when {
            readyState.isBuffering -> withNeighbors(PipControlButton.LOADING)
            readyState.playWhenReady -> withNeighbors(PipControlButton.PAUSE)
            else -> withNeighbors(PipControlButton.PLAY)
        }
    }

    fun mapLifecycleState(
        playerState: PlayerState2
    ): List<PipControlButton> {
        logger.w { "Mapping PipModeButtons for lifecycleState=${playerState.lifecycleState}" }
        // The checks run in order, so a running ad takes precedence over the asset kind; e.g. a
        // running ad with PausedState gives [PLAY].
        return when {
            playerState.isLoading() -> mapPlayerStatus(playerState.lifecycleState)
            playerState.isPlayingState() -> mapPendingStatus(playerState.lifecycleState)
            playerState.isPausedState() -> mapIdleStatus(playerState.lifecycleState)
            else -> emptyList()
        }
    }
}
