/*
 * Contract for running a block against a player, and for cancelling it.
 */
package app.player.control

import app.model.Player2

interface PlayerBlockRunner {
    fun run(omniPlayer: Player2, block: (Player2) -> Unit)
    fun cancel()
}
