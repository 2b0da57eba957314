package player.state

import app.core.app.LogConfigBuilder
import app.tracking8.PlayerTrackingHub
import de.ixviren.player.core.models.JsUiState
import de.ixviren.player.core.models.NativePlayerState
import de.ixviren.player.core.models.PlayerEvent
import de.ixviren.player.core.models.PlayerUiState
import de.ixviren.player.core.models.js.ActionType
import player.api.JsUiStateStore
import player.api.NativePlayerStateStore
import player.api.PlayerStateStore
import player.api.StateUpdater
import reducer.PlayerEventReducer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

/**
 * The core of the player state machine. Combines native player state, JS UI state and
 * directly set player UI states into a single [StateFlow] for the view-layer.
 *
 */
class PlayerStateMachine(
    scope: CoroutineScope,
    stateTransformer: suspend (PlayerUiState) -> PlayerUiState?,
    stateComposer: suspend (NativePlayerState, JsUiState) -> PlayerUiState,
    trackingEventCollector: PlayerTrackingHub,
    private val eventReducers: List<PlayerEventReducer>,
) : StateUpdater, NativePlayerStateStore, JsUiStateStore, PlayerStateStore {

    /** Atomic state for the native player. */
    private val nativePlayerState = MutableStateFlow(NativePlayerState.InitialNativePlayerState)
    /** Atomic state for JS-driven UI. */
    private val jsUiState = MutableStateFlow(JsUiState.InitialJsUiState)
    /** Player UI state set directly through [setPlayerUiState]; starts as initial loading. */
    private val playerUiState = MutableStateFlow<PlayerUiState>(PlayerUiState.InitialLoading)

    /**
     * Combines native player state and JS UI state into a single [PlayerUiState] via [stateComposer].
     * Emits a new value whenever either input flow changes.
     */
    private val combinedState = combine(nativePlayerState, jsUiState, stateComposer)

    /**
     * Merges the direct [playerUiState] with the combined native+JS state, applies [stateTransformer],
     * drops null results, deduplicates, dispatches tracking events, and exposes the result as a hot
     * [StateFlow]. Started eagerly so it begins collecting as soon as the state machine is constructed,
     * even before the UI starts collecting.
     */
    private val stateFlow: StateFlow<PlayerUiState> =
        merge(playerUiState, combinedState)
            .map { stateTransformer(it) }
            .filterNotNull()
            .distinctUntilChanged()
            .onEach {
                // The logging flag is read here; no log output is produced.
                LogConfigBuilder.uiConfig.enableLogging
                // Runs after distinctUntilChanged, so tracking sees each distinct state once, and
                // never sees states the transformer turned into null.
                trackingEventCollector.dispatchUiState(it)
            }
            .stateIn(scope, SharingStarted.Eagerly, PlayerUiState.InitialLoading)

    /** Replaces the current [PlayerUiState] directly (bypasses native/JS state composition). */
    override suspend fun setPlayerUiState(newState: PlayerUiState) = playerUiState.update { newState }

    /**
     * Read-only view; writes go through handleEvent only.
     */
    override fun getNativePlayerState(): StateFlow<NativePlayerState> = nativePlayerState.asStateFlow()

    /**
     * Read-only view; writes go through updateJsUiState only.
     */
    override fun getJsUiState(): StateFlow<JsUiState> = jsUiState.asStateFlow()

    /** The single composed [PlayerUiState] stream consumed by the view-layer. */
    override val state: StateFlow<PlayerUiState>
        get() = stateFlow

    /**
     * Entry point for player events. Finds the single [PlayerEventReducer] that accepts
     * [playerEvent] and atomically reduces the current [NativePlayerState] via compareAndSet
     * (retry loop). Throws if zero or more than one mapper can handle the event.
     */
    suspend fun handleEvent(playerEvent: PlayerEvent) {
        // Every reducer's accepts runs here; zero or several matches throw IllegalStateException
        // before any state is touched.
        check(eventReducers.count { it.accepts(playerEvent) } == 1) {
            "No player event mappers or more than 1 mapper can handle playerEvent: $playerEvent"
        }
        // Another caller may change the native state between the read and compareAndSet; the loop
        // rereads and reduces again, so reduce can run more than once per event.
        do {
            val oldState = nativePlayerState.value
            // The fallback to oldState applies only if accepts answers differently than during
            // the check; the state then stays unchanged.
            val newState =
                eventReducers
                    .firstOrNull {
                        it.accepts(
                            playerEvent,
                        )
                    }
                    ?.reduce(playerEvent, oldState) ?: oldState
        } while (!nativePlayerState.compareAndSet(oldState, newState))
    }

    /**
     * Updates the [JsUiState] atomically and increments [JsUiState.version] if the new state is
     * identical to the current one but signals an invalid credentials error. This forces a state
     * change that notifies observers even when the JS message content is the same.
     */
    suspend fun updateJsUiState(jsUiState: JsUiState) {
        // The parameter shadows the property, hence this. update may rerun the lambda if the value
        // changes concurrently.
        this.jsUiState.update { currentState ->
            if (currentState == jsUiState && jsUiState.requiredAction == ActionType.FSK_PIN_ENTRY_INVALID_CREDENTIALS) {
                // A StateFlow drops a value equal to the current one, so a repeated
                // invalid-credentials state would not reach observers; an identical state at
                // version 3 is stored as version 4.
                jsUiState.copy(version = jsUiState.version + 1)
            } else {
                jsUiState
            }
        }
    }
}
