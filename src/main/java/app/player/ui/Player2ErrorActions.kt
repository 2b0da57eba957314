/*
 * Pairs a required confirm button with an optional cancel button for an error dialog. Two shared
 * presets are provided, and PlayerErrorMapper chooses between them by the error's retry flag.
 */
package app.player.ui

import de.ixviren.player.core.models.PlayerUiAction
import de.ixviren.player.ui.R

internal data class Player2ErrorActions(
    val confirm: Player2ErrorAction,
    val cancel: Player2ErrorAction? = null,
) {
    companion object {
        /**
         * A single OK button with no action attached, so pressing it sends no player action.
         */
        val okActions =
            Player2ErrorActions(
                confirm =
                    Player2ErrorAction(
                        text = R.string.ok_button_text,
                        qaIdentifier = "ok-button",
                    ),
            )

        /**
         * Confirming requests RestartPlayback, while the cancel slot reuses the plain OK button
         * and its "ok-button" identifier.
         */
        val retryActions =
            Player2ErrorActions(
                confirm =
                    Player2ErrorAction(
                        text = R.string.general_error_retry,
                        action = PlayerUiAction.UserInteraction.RestartPlayback,
                        qaIdentifier = "retry-button",
                    ),
                cancel =
                    Player2ErrorAction(
                        text = R.string.ok_button_text,
                        qaIdentifier = "ok-button",
                    ),
            )
    }
}
