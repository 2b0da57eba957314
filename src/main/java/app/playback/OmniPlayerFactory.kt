/*
 * Builds a player from the environment's context and engine, attaches error tracking before the
 * caller's configuration block runs on it, then returns the configured player.
 */
package app.playback

import app.model.Player2

class OmniPlayerFactory(
    private val environment: OmniPlayerEnvironment,
    private val errorTracker: OmniErrorTracker
) {
    fun createPlayer(configure: Player2.() -> Unit): Player2 {
        val player = Player2.PlayerBuilder(environment.getContext(), environment.getPlayerEngine())
            .build()
        errorTracker.attachTo(player)
        player.configure()
        return player
    }
}
