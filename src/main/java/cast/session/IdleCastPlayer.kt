/*
 * Inert controller that ignores every action, always reports a disconnected state and is never
 * ready.
 */
package cast.session

import cast.player.CastController
import cast.player.CastState
import cast.player.PlayerAction
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class IdleCastPlayer : CastController {
    /**
     * Exposed only as StateFlow and never written, so collectors see just this initial
     * Disconnected value.
     */
    private val stateFlow: StateFlow<CastState> = MutableStateFlow(CastState.Disconnected(false))
    override fun dispatch(action: PlayerAction) = Unit
    override val state: StateFlow<CastState>
        get() = stateFlow
    override val isReady: Boolean = false
}
