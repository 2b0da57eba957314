/*
 * Reacts only to the user allowing cellular usage. The consent flag is enabled first and the
 * network emitter then re-emits usage settings, so the emit always follows the stored change;
 * other UI actions are ignored.
 */
package app.player.handlers

import app.core.app.LogConfigBuilder
import app.network.NetworkInfoEmitter
import analytics4.FlagController
import de.ixviren.player.core.models.PlayerUiAction
import app.player.dispatch.EventHandlers

class CellularConsentHandler(
    private val preferences: FlagController,
    private val connectivityChangeHandler: NetworkInfoEmitter,
): EventHandlers.EventHandler<PlayerUiAction> {

    override suspend fun handle(event: PlayerUiAction) {
        if (event is PlayerUiAction.UserInteraction.AllowCellularConnectionUsage) {
            LogConfigBuilder.enableUi().flush()
            preferences.setEnabled(true)
            connectivityChangeHandler.emitUsageSettings()
        }
    }
}
