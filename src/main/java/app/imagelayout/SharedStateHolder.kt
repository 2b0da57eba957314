/*
 * Holds one process-wide player state, created lazily by SharedStateFactory.
 */
package app.imagelayout

import player.PlayerState
import state.LazyValue

object SharedStateHolder {
    val playerState: LazyValue<PlayerState> = SharedStateFactory.create()
}
