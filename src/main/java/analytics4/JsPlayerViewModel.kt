/*
 * Wraps steps of a player view model as small objects that each hold a reference to it and run one
 * suspending action. Collectors forward network states to the JS event sender and fan player
 * events and UI actions out to the view model's handler lists. The other wrappers release
 * listeners, report init and coroutine errors on the event bus, push a token update event, list
 * app assets, and record interactions on the current session. All shared state is read from the
 * view model on each call.
 */
package analytics4

import android.app.Application
import de.ixviren.player.core.models.InitErrorType
import de.ixviren.player.core.models.PlayerEvent
import de.ixviren.player.core.models.PlayerInteraction
import de.ixviren.player.core.models.PlayerUiAction
import handlers.EventHandlers
import kotlinx.coroutines.flow.FlowCollector
import net.zendezo.NetworkState
import session.SessionManager

/**
 * Forwards every network state to the JS event sender, including null.
 */
private class ValueCollector<T>(private val viewModel: JsPlayerViewModel) :
    FlowCollector<NetworkState?> {
    override suspend fun emit(value: NetworkState?) {
        collectValue(value)
    }

    suspend fun collectValue(value: NetworkState?) {
        viewModel.jsEventSender.send(
            value,
        )
    }
}

private class InitLambda(private val viewModel: JsPlayerViewModel) {
    suspend fun run() {
        viewModel.releaseListeners()
    }
}

private class InitErrorLambda(
    private val viewModel: JsPlayerViewModel,
    private val error: Exception
) {
    suspend fun run() {
        // The error's message may be null and is passed through as is. The event goes out before
        // the session reset, so handlers see it while the old session still exists.
        viewModel.eventBus.send(
            PlayerEvent.InitPlayerError(
                error,
                InitErrorType.JsBridgeInitError,
                error.message
            )
        )
        SessionManager.current().reset()
    }
}

private class EventCollector(private val viewModel: JsPlayerViewModel) :
    FlowCollector<PlayerEvent> {
    override suspend fun emit(event: PlayerEvent) {
        collectEvent(event)
    }

    // Each event goes to the flow listeners first, then to the native handlers, then to the JS handlers.
    suspend fun collectEvent(event: PlayerEvent) {
        val self = viewModel
        val flowListeners = self.flowListeners
        for (h in flowListeners) {
            // Only the first matching branch runs. Flow listeners test EventHandler first, while
            // native and JS handlers test PlayerEventHandler first. So a handler that is both
            // types gets the plain call here and the player call in the later lists.
            when (h) {
                is EventHandlers.EventHandler -> h.handle(event)
                is EventHandlers.PlayerEventHandler -> h.handle(self.player, event)
            }
        }

        val nativeHandlers = self.nativeEventHandlers
        for (h in nativeHandlers) {
            when (h) {
                is EventHandlers.PlayerEventHandler -> h.handle(self.player, event)
                is EventHandlers.EventHandler -> h.handle(event)
            }
        }

        val jsHandlers = self.jsEventHandlers
        for (h in jsHandlers) {
            when (h) {
                is EventHandlers.PlayerEventHandler -> h.handle(self.player, event)
                is EventHandlers.EventHandler -> h.handle(event)
            }
        }
    }
}

private class UiActionCollector(private val viewModel: JsPlayerViewModel) :
    FlowCollector<PlayerUiAction> {
    override suspend fun emit(action: PlayerUiAction) {
        collectAction(action)
    }

    suspend fun collectAction(action: PlayerUiAction) {
        val self = viewModel
        // UI actions reach the list-backed handlers first, then the second handler collection,
        // checking EventHandler before PlayerEventHandler in both.
        val uiHandlersList = self.jsUiActionHandlersList
        for (h in uiHandlersList) {
            when (h) {
                is EventHandlers.EventHandler -> h.handle(action)
                is EventHandlers.PlayerEventHandler -> h.handle(self.player, action)
            }
        }

        val uiHandlers = self.jsUiActionHandlers
        for (h in uiHandlers) {
            when (h) {
                is EventHandlers.EventHandler -> h.handle(action)
                is EventHandlers.PlayerEventHandler -> h.handle(self.player, action)
            }
        }
    }
}

private class TokenUpdateLambda(private val viewModel: JsPlayerViewModel) {
    /**
     * Sends PushUpdatedToken whether the flag is true or false.
     */
    suspend fun onTokenChanged(tokenChanged: Boolean) {
        viewModel.sendEvent(PlayerEvent.BeldaToPlayerEvent.PushUpdatedToken)
    }
}

private class AssetListLambda(private val application: Application) {
    suspend fun list(path: String): List<String>? {
        // Gives null when the asset manager returns null, otherwise the listed names copied into a
        // list.
        return application.assets.list(path)?.toList()
    }
}

private class InteractionErrorHandler(private val viewModel: JsPlayerViewModel) {
    /**
     * Treats a failed interaction flow like a delivered interaction: the session is touched before
     * the view model handles it.
     */
    suspend fun handle(collector: FlowCollector<PlayerInteraction?>, error: Throwable?) {
        SessionManager.touch()
        viewModel.handleInteraction()
    }
}

private class InteractionCollectorLambda(private val viewModel: JsPlayerViewModel) {
    suspend fun collect(interaction: PlayerInteraction?) {
        SessionManager.touch()
        viewModel.handleInteraction()
    }
}

private class CoroutineErrorLambda(
    private val viewModel: JsPlayerViewModel,
    private val error: Throwable
) {
    suspend fun reportError() {
        // Wraps the throwable in a CoroutineError so failures reach the event bus like other
        // player events.
        viewModel.eventBus.send(PlayerEvent.CoroutineError(error))
    }
}
