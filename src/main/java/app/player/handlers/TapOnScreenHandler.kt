package app.player.handlers

import de.ixviren.player.core.js.JsPlayerApi
import de.ixviren.player.core.models.PlayerUiAction
import app.player.dispatch.EventHandlers
import app.core.app.LogConfigBuilder

/**
 * Handler for TapOnScreen UI action.
 *
 * Handles the TapOnScreen user interaction event:
 * - If controls are visible (controlsVisible=true): Hide non-required UI elements
 * - If controls are not visible (controlsVisible=false): Trigger an immediate interaction attempt
 */
class TapOnScreenHandler(
    private val uiActions: JsPlayerApi
) : EventHandlers.EventHandler<PlayerUiAction> {

    override suspend fun handle(event: PlayerUiAction) {
        // Other UI actions return here without any effect.
        if (event !is PlayerUiAction.UserInteraction.TapOnScreen) return

        LogConfigBuilder.enableUi().getListener()

        // Each tap fires exactly one JS action. Which one depends only on whether the controls
        // were visible at the moment of the tap.
        if (!event.controlsVisible) {
            // Controls are not visible, trigger an immediate interaction attempt
            uiActions.triggerImmediateInteractionAttempt()
        } else {
            // Controls are visible, hide non-required elements
            uiActions.hideNonRequiredElements()
        }
    }
}
