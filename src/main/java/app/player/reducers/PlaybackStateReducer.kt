/*
 * Folds playback progress reported from the player side into the state: readiness, seeking,
 * playing versus paused, end of playback and content position. Each event writes only the flags it
 * concerns, so the resulting state depends on event order. For example, SeekingStarted followed by
 * PlaybackStateIsPaused leaves isSeeking true. It stays true until a later SeekingEnded,
 * PlaybackStateIsPlaying or PlaybackStateIsEnded clears it.
 */
package app.player.reducers

import de.ixviren.player.core.models.NativePlayerState
import de.ixviren.player.core.models.PlayerEvent
import reducer.PlayerEventReducer

class PlaybackStateReducer : PlayerEventReducer {
    override fun accepts(playerEvent: PlayerEvent): Boolean = when (playerEvent) {
        is PlayerEvent.BeldaToPlayerEvent.PositionUpdate,
        is PlayerEvent.BeldaToPlayerEvent.BufferedIntervalUpdate,
        is PlayerEvent.BeldaToPlayerEvent.PlaybackStateIsReady,
        is PlayerEvent.BeldaToPlayerEvent.PlaybackStateIsEnded,
        is PlayerEvent.BeldaToPlayerEvent.SeekingStarted,
        is PlayerEvent.BeldaToPlayerEvent.SeekingEnded,
        is PlayerEvent.BeldaToPlayerEvent.PlaybackStateIsPlaying,
        is PlayerEvent.BeldaToPlayerEvent.PlaybackStateIsPaused,
        -> true

        else -> false
    }

    /**
     * Playing clears isSeeking, but paused leaves it as it is. Ended resets all four playback
     * flags but keeps the position. Within PositionUpdate, only the Content variant moves the
     * position; a Timestamp update returns the state unchanged.
     */
    override suspend fun reduce(
        playerEvent: PlayerEvent,
        playerState: NativePlayerState,
    ): NativePlayerState = when (playerEvent) {
        is PlayerEvent.BeldaToPlayerEvent.PlaybackStateIsReady -> playerState.copy(
            isReadyForPlayback = true,
        )

        is PlayerEvent.BeldaToPlayerEvent.SeekingStarted -> playerState.copy(
            isSeeking = true,
        )

        is PlayerEvent.BeldaToPlayerEvent.SeekingEnded -> playerState.copy(
            isSeeking = false,
        )

        is PlayerEvent.BeldaToPlayerEvent.PlaybackStateIsPlaying -> playerState.copy(
            isSeeking = false,
            isPlaying = true,
            isPaused = false,
        )

        is PlayerEvent.BeldaToPlayerEvent.PlaybackStateIsPaused -> playerState.copy(
            isPlaying = false,
            isPaused = true,
        )

        is PlayerEvent.BeldaToPlayerEvent.PlaybackStateIsEnded -> playerState.copy(
            isSeeking = false,
            isPlaying = false,
            isPaused = false,
            isReadyForPlayback = false,
        )

        is PlayerEvent.BeldaToPlayerEvent.PositionUpdate -> when (playerEvent) {
            is PlayerEvent.BeldaToPlayerEvent.PositionUpdate.Timestamp ->
                playerState

            is PlayerEvent.BeldaToPlayerEvent.PositionUpdate.Content ->
                playerState.copy(
                    position = playerEvent.newPosition,
                )
        }

        else -> playerState
    }
}
