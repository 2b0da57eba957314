/*
 * Forwards a request to open an ad URL to the player state hub as an OpenAdUrl interaction.
 */
package app.galtano

import analytics4.PlayerStateHub
import de.ixviren.player.core.js.AsyncBooleanCheck
import de.ixviren.player.core.models.PlayerInteraction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import logging.GaltanoLog

class OpenAdUrlProvider(
    private val scope: CoroutineScope,
    private val store: PlayerStateHub
) : AsyncBooleanCheck {
    override fun invoke(url: String): Deferred<Boolean> {
        return scope.async {
            val interaction = PlayerInteraction.OpenAdUrl(url = url)
            GaltanoLog.logger().i()
            store.sendInteraction(interaction)
            // True is returned once sendInteraction returns, without checking any outcome of the
            // interaction.
            true
        }
    }
}
