package app.player.handlers

import app.core.app.LogConfigBuilder
import app.player.dispatch.EventHandlers
import player.api.StateUpdater
import de.ixviren.player.core.js.JsPlayerApi
import de.ixviren.player.core.models.PlayerUiAction
import de.ixviren.player.core.models.PlayerUiState

/**
 * Takes a [PlayerUiAction.UserInteraction.DorteDexEntry] action, shows the initial loading state and
 * passes the PIN to the JS bundle.
 */
internal class PinEntryUiActionHandler(
    private val uiActions: JsPlayerApi,
    private val stateUpdater: StateUpdater
) : EventHandlers.EventHandler<PlayerUiAction> {

    override suspend fun handle(event: PlayerUiAction) {
        if (event !is PlayerUiAction.UserInteraction.DorteDexEntry) {
            return
        }

        LogConfigBuilder.enableUi().debug()

        // An exception from the state update or the PIN submission is caught here and not
        // rethrown.
        try {
            // The loading state is set before the PIN is sent, so the UI shows loading while the
            // JS bundle handles the PIN.
            stateUpdater.setPlayerUiState(PlayerUiState.InitialLoading)

            // Send PIN to the JS bundle
            uiActions.submitPinCode(personalIdentificationNumber = event.pin)
        } catch (exception: Exception) {
            LogConfigBuilder.enableUi().debug()
        }
    }

}
