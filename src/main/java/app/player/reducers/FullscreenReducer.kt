/*
 * Keeps the fullscreen flag in the player state in step with the enter and exit fullscreen events
 * raised inside the native layer. accepts admits exactly these two events, and reduce turns each
 * one into a fixed true or false.
 */
package app.player.reducers

import de.ixviren.player.core.models.NativePlayerState
import de.ixviren.player.core.models.PlayerEvent
import reducer.PlayerEventReducer

class FullscreenReducer : PlayerEventReducer {
    override fun accepts(playerEvent: PlayerEvent): Boolean = when (playerEvent) {
        PlayerEvent.NativeToNativePlayerEvent.EnterFullscreen,
        PlayerEvent.NativeToNativePlayerEvent.ExitFullscreen,
        -> true

        else -> false
    }

    /**
     * Any event other than these two returns the same state object it was given.
     */
    override suspend fun reduce(
        playerEvent: PlayerEvent,
        playerState: NativePlayerState,
    ): NativePlayerState = when (playerEvent) {
        PlayerEvent.NativeToNativePlayerEvent.EnterFullscreen -> playerState.copy(
            isFullscreen = true,
        )

        PlayerEvent.NativeToNativePlayerEvent.ExitFullscreen -> playerState.copy(
            isFullscreen = false,
        )

        else -> playerState
    }
}
