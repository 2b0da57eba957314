/*
 * Marks in the player state that the time limitation screen has been shown; only that one event is
 * accepted, and it sets isTimeLimitShown to true.
 */
package app.player.reducers

import de.ixviren.player.core.models.NativePlayerState
import de.ixviren.player.core.models.PlayerEvent
import reducer.PlayerEventReducer

class TimeLimitationReducer : PlayerEventReducer {
    override fun accepts(playerEvent: PlayerEvent): Boolean = playerEvent is PlayerEvent.NativeToNativePlayerEvent.TimeLimitationScreenShown

    /**
     * Nothing in this reducer sets the flag back to false.
     */
    override suspend fun reduce(playerEvent: PlayerEvent, playerState: NativePlayerState): NativePlayerState = when (playerEvent) {
        is PlayerEvent.NativeToNativePlayerEvent.TimeLimitationScreenShown -> playerState.copy(
            isTimeLimitShown = true,
        )
        else -> playerState
    }
}
