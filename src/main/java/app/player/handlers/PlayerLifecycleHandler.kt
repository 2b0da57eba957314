/*
 * Tracks the player's lifecycle through three states and routes coroutine errors by the current
 * state. Before init they become an init error event, after init a player error event, and after
 * destroy a direct report. Init and destroy events move the state, and a mutex serialises state
 * reads and writes across concurrent handle calls.
 */
package app.player.handlers

import analytics4.PlayerStateHub
import app.errors4.JsErrorException
import app.errors4.JsErrorType2
import de.ixviren.player.core.models.InitErrorType
import de.ixviren.player.core.models.PlayerEvent
import app.player.dispatch.EventHandlers.EventHandler
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import player.errors2.PlayerErrorReporter

class PlayerLifecycleHandler(
    private val store: PlayerStateHub,
    private val playerErrorReporter: PlayerErrorReporter,
) : EventHandler<PlayerEvent> {

    private val mutex = Mutex()

    /**
     * Transitions are unconditional, so whichever of the init or destroy events arrives last sets
     * the state.
     */
    private var state: LifecycleState = LifecycleState.NOT_INITIALIZED

    override suspend fun handle(event: PlayerEvent) {
        when (event) {
            is PlayerEvent.CoroutineError -> mutex.withLock {
                when (state) {
                    LifecycleState.NOT_INITIALIZED -> {
                        val errorMessage = "An Error caught by Coroutine Exception Handler: ${event.cause.message}"
                        store.emit(
                            PlayerEvent.InitPlayerError(
                                cause = event.cause,
                                errorType = InitErrorType.UnknownError,
                                message = errorMessage
                            )
                        )
                    }

                    LifecycleState.INITIALIZED -> {
                        val errorMessage = "An Error caught by Coroutine Exception Handler: ${event.cause.message}"
                        store.emit(
                            PlayerEvent.BeldaToPlayerEvent.Error(
                                throwable = event.cause,
                                reportMessage = errorMessage
                            )
                        )
                    }

                    LifecycleState.DESTROYED -> {
                        // Once destroyed, nothing is emitted to the store. The error goes straight
                        // to the reporter, wrapped as a destroyed-player JS error.
                        val jsErrorException = JsErrorException(event.cause, JsErrorType2.JS_PLAYER_DESTROYED_ERROR)
                        playerErrorReporter.reportPlayerError(
                            error = jsErrorException,
                            message = "An Error caught by Coroutine Exception Handler: ${jsErrorException.message}"
                        )
                    }
                }
            }

            is PlayerEvent.NativeToNativePlayerEvent.CorePlayerInitialised -> mutex.withLock {
                state = LifecycleState.INITIALIZED
            }

            is PlayerEvent.JsToNativePlayerEvent.Destroy -> mutex.withLock {
                state = LifecycleState.DESTROYED
            }

            else -> Unit
        }
    }

    companion object

    /**
     * The state starts at NOT_INITIALIZED, so a CoroutineError arriving before
     * CorePlayerInitialised is reported as an init failure.
     */
    private enum class LifecycleState {
        NOT_INITIALIZED,
        INITIALIZED,
        DESTROYED,
    }
}
