/*
 * Reports player initialisation errors and shows them again once the core player has initialised.
 * An init error sets an InitError UI state, is reported with a formatted message and is kept as
 * the pending error. When CorePlayerInitialised arrives, the pending error, if there is one, is
 * put into the UI state again and then cleared. Later initialisations therefore show nothing
 * unless a new error arrives first.
 */
package app.player.handlers

import de.ixviren.player.core.models.PlayerEvent
import de.ixviren.player.core.models.PlayerUiState
import app.errors4.InitException
import app.player.dispatch.EventHandlers.EventHandler
import player.api.StateUpdater
import player.errors2.PlayerErrorReporter

class InitErrorReporter(
    private val stateUpdater: StateUpdater,
    private val playerReporter: PlayerErrorReporter,
) : EventHandler<PlayerEvent> {
    /**
     * Holds at most one error, so a second init error before initialisation replaces the first.
     */
    private var pendingError: PlayerEvent.InitPlayerError? = null

    override suspend fun handle(event: PlayerEvent) {
        when (event) {
            is PlayerEvent.InitPlayerError -> {
                pendingError = event.copy()
                stateUpdater.setPlayerUiState(
                    PlayerUiState.PlaybackError.InitError(event.errorType, event.message.orEmpty()),
                )
                playerReporter.reportPlayerError(
                    InitException(event.cause, event.message, event.errorType),
                    getErrorMessage(event),
                )
            }

            // the error is shown again once the core player has been initialised
            is PlayerEvent.NativeToNativePlayerEvent.CorePlayerInitialised -> {
                pendingError?.let { error ->
                    stateUpdater.setPlayerUiState(
                        PlayerUiState.PlaybackError.InitError(error.errorType, error.message.orEmpty()),
                    )
                    pendingError = null
                }
                    ?: run {
                        // clear if there is no error
                        pendingError = null
                    }
            }

            else -> Unit
        }
    }

    private fun getErrorMessage(event: PlayerEvent.InitPlayerError) =
        "PlayerInitError happened: ${event.errorType}, original message: ${event.message}"
}
