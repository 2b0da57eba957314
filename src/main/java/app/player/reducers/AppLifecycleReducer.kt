/*
 * Tracks whether the app is in the foreground: background and foreground events from the player
 * side each set one flag in the player state, and every other event is left unchanged.
 */
package app.player.reducers

import de.ixviren.player.core.models.NativePlayerState
import de.ixviren.player.core.models.PlayerEvent
import reducer.PlayerEventReducer

class AppLifecycleReducer : PlayerEventReducer {
    override fun accepts(playerEvent: PlayerEvent): Boolean = when (playerEvent) {
        is PlayerEvent.BeldaToPlayerEvent.AppBackgrounded,
        is PlayerEvent.BeldaToPlayerEvent.AppForegrounded,
        -> true

        else -> false
    }

    /**
     * Each event sets the flag to a fixed value rather than toggling it, so a repeated event
     * leaves the state the same.
     */
    override suspend fun reduce(
        playerEvent: PlayerEvent,
        playerState: NativePlayerState,
    ): NativePlayerState = when (playerEvent) {
        is PlayerEvent.BeldaToPlayerEvent.AppBackgrounded -> playerState.copy(
            isAppInForeground = false,
        )

        is PlayerEvent.BeldaToPlayerEvent.AppForegrounded -> playerState.copy(
            isAppInForeground = true,
        )

        else -> playerState
    }
}
