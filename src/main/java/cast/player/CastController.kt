package cast.player

import kotlinx.coroutines.flow.StateFlow

/**
 * Expose relevant cast state & provide a command interface.
 */
interface CastController {
    /**
     * Provide access to the player state.
     */
    val state: StateFlow<CastState>

    /**
     * Allows to understand if state is ready to be used
     */
    val isReady: Boolean

    /**
     * Open a fire & forget tunnel to submit action commands.
     */
    fun dispatch(action: PlayerAction)
}
