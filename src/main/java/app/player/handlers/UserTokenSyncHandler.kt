/*
 * Supplies the JS player with a user token on two triggers. PushUpdatedToken makes it refresh the
 * token, and an UpdateTokenRequest from JS makes it fetch one. In both cases the provider runs on
 * the IO dispatcher, and the result goes to JsAuthHandler only when it is not blank.
 */
package app.player.handlers

import app.coroutines2.AppDispatchers
import core.UserTokenProvider
import de.ixviren.player.core.js.JsAuthHandler
import de.ixviren.player.core.models.PlayerEvent
import de.ixviren.player.core.models.PlayerEvent.JsToNativePlayerEvent.UpdateTokenRequest
import de.ixviren.player.core.models.PlayerEvent.BeldaToPlayerEvent
import app.player.dispatch.EventHandlers.EventHandler
import kotlinx.coroutines.withContext

internal class UserTokenSyncHandler(
    private val userTokenProvider: UserTokenProvider,
    private val jsAuthHandler: JsAuthHandler,
    private val dispatchers: AppDispatchers,
) : EventHandler<PlayerEvent> {
    override suspend fun handle(event: PlayerEvent) {
        when (event) {
            BeldaToPlayerEvent.PushUpdatedToken -> {
                val token: String =
                    withContext(dispatchers.ioDispatcher()) {
                        userTokenProvider.refreshUserToken()
                    }

                // A blank token is not forwarded, so the JS side keeps whatever token it had.
                if (token.isNotBlank()) {
                    jsAuthHandler.setUserToken(token)
                }
            }

            UpdateTokenRequest -> {
                val token: String =
                    withContext(dispatchers.ioDispatcher()) {
                        userTokenProvider.fetchUserToken()
                    }

                if (token.isNotBlank()) {
                    jsAuthHandler.setUserToken(token)
                }
            }

            else -> Unit
        }
    }
}
