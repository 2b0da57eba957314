/*
 * Derives the muted flag of the player state from explicit mute and unmute events and from device
 * volume changes reported by the player side.
 */
package app.player.reducers

import de.ixviren.player.core.models.NativePlayerState
import de.ixviren.player.core.models.PlayerEvent
import reducer.PlayerEventReducer

class VolumeReducer : PlayerEventReducer {
    override fun accepts(playerEvent: PlayerEvent): Boolean = playerEvent is PlayerEvent.BeldaToPlayerEvent.DeviceVolumeChanged ||
        playerEvent is PlayerEvent.NativeToNativePlayerEvent.Mute ||
        playerEvent is PlayerEvent.NativeToNativePlayerEvent.UnMute

    /**
     * A device volume change overrides an earlier explicit mute or unmute: a volume of 0 sets
     * isMuted to true, and any other value, such as 5, sets it to false.
     */
    override suspend fun reduce(
        playerEvent: PlayerEvent,
        playerState: NativePlayerState,
    ): NativePlayerState = when (playerEvent) {
        is PlayerEvent.NativeToNativePlayerEvent.Mute -> playerState.copy(
            isMuted = true,
        )

        is PlayerEvent.NativeToNativePlayerEvent.UnMute -> playerState.copy(
            isMuted = false,
        )

        is PlayerEvent.BeldaToPlayerEvent.DeviceVolumeChanged -> playerState.copy(
            isMuted = playerEvent.volume == 0,
        )

        else -> playerState
    }
}
