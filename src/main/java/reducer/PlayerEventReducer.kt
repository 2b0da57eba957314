package reducer

import de.ixviren.player.core.models.NativePlayerState
import de.ixviren.player.core.models.PlayerEvent

/**
 * One step of the player's native state: a reducer says which events it takes, and turns the current
 * [NativePlayerState] and such an event into the next state.
 */
interface PlayerEventReducer {
    fun accepts(playerEvent: PlayerEvent): Boolean

    suspend fun reduce(playerEvent: PlayerEvent, playerState: NativePlayerState): NativePlayerState
}
