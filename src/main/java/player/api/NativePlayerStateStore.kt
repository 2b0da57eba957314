package player.api

import de.ixviren.player.core.models.NativePlayerState
import kotlinx.coroutines.flow.StateFlow

/** The native player's state, read only. */
interface NativePlayerStateStore {
    fun getNativePlayerState(): StateFlow<NativePlayerState>
}
