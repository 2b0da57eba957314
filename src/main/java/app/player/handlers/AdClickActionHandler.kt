/*
 * Turns ad-related UI actions into player commands. A plain ad click opens the click-through
 * through the JS player API, and a why-this-ad icon click is passed on to the state hub. Other
 * actions are ignored.
 */
package app.player.handlers

import analytics4.PlayerStateHub
import app.core.app.LogConfigBuilder
import app.player.dispatch.EventHandlers.EventHandler
import de.ixviren.player.core.js.JsPlayerApi
import de.ixviren.player.core.models.PlayerInteraction
import de.ixviren.player.core.models.PlayerUiAction

internal class AdClickActionHandler(
    private val uiActions: JsPlayerApi,
    private val store: PlayerStateHub,
) : EventHandler<PlayerUiAction> {
    override suspend fun handle(event: PlayerUiAction) {
        when (event) {
            PlayerUiAction.UserInteraction.AdClick -> {
                LogConfigBuilder.uiActionLogger().log()
                uiActions.openAdClickThrough()
            }
            is PlayerUiAction.UserInteraction.WhyThisAdIconClick -> {
                LogConfigBuilder.uiActionLogger().log()
                // The URL comes from the event itself, not from the JS player.
                store.sendInteraction(PlayerInteraction.OpenAdUrl(event.clickThroughUrl))
            }
            else -> {}
        }
    }
}
