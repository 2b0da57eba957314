/*
 * Records that a live stream has ended by replacing the live stream section of the player state
 * with one built from the termination event's fields.
 */
package app.player.reducers

import de.ixviren.player.core.models.LiveStreamState
import de.ixviren.player.core.models.NativePlayerState
import de.ixviren.player.core.models.PlayerEvent
import reducer.PlayerEventReducer

class LiveStreamTerminationReducer : PlayerEventReducer {
    override fun accepts(playerEvent: PlayerEvent): Boolean = playerEvent is PlayerEvent.NativeToNativePlayerEvent.LiveStreamTerminated

    /**
     * The whole live stream state is rebuilt from the event, so earlier creator or banner values
     * are dropped. Nothing in this reducer ever sets the terminated flag back to false.
     */
    override suspend fun reduce(
        playerEvent: PlayerEvent,
        playerState: NativePlayerState,
    ): NativePlayerState = when (playerEvent) {
        is PlayerEvent.NativeToNativePlayerEvent.LiveStreamTerminated -> playerState.copy(
            liveStreamState = LiveStreamState(
                isStreamTerminated = true,
                creatorId = playerEvent.creatorId,
                creatorName = playerEvent.creatorName,
                bannerImageUrl = playerEvent.bannerImageUrl,
            ),
        )

        else -> playerState
    }
}
