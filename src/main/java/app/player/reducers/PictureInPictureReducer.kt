/*
 * Mirrors picture-in-picture mode into the player state. The enter and exit events matched in
 * accepts set isInPipMode to true or false, and reduce returns the state untouched for any other
 * event.
 */
package app.player.reducers

import de.ixviren.player.core.models.NativePlayerState
import de.ixviren.player.core.models.PlayerEvent
import reducer.PlayerEventReducer

class PictureInPictureReducer : PlayerEventReducer {
    override fun accepts(playerEvent: PlayerEvent): Boolean = when (playerEvent) {
        // These events are compared by equality rather than with is, because they are matched as
        // single values.
        PlayerEvent.NativeToNativePlayerEvent.EnterPictureInPicture,
        PlayerEvent.NativeToNativePlayerEvent.ExitPictureInPicture,
        -> true

        else -> false
    }

    override suspend fun reduce(
        playerEvent: PlayerEvent,
        playerState: NativePlayerState,
    ): NativePlayerState = when (playerEvent) {
        PlayerEvent.NativeToNativePlayerEvent.EnterPictureInPicture -> playerState.copy(
            isInPipMode = true,
        )

        PlayerEvent.NativeToNativePlayerEvent.ExitPictureInPicture -> playerState.copy(
            isInPipMode = false,
        )

        else -> playerState
    }
}
