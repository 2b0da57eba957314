/*
 * Represents one owner's side of a player session, which becomes active when the session hands it
 * an adapter. While active, it mirrors the session's content into its own nullable state flow and
 * forwards actions and content updates back through the adapter. Its registered listeners receive
 * the events and states the session pushes, and each new listener is first primed with the current
 * player state. destroy cancels the scope, after which content collection cannot start again.
 */
package app.session

import asset.model.PlayerEvent2
import asset.model.PlayerListener
import asset.model.PlayerPlaybackState
import asset.model.PlayerState
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import lifecycle.StateHolder

abstract class SessionClient<T, A : SessionAction>(
    val owner: ExtraMetadata
) {

    private val logger by featureLoggerProperty()
    /**
     * Copy-on-write set, so the dispatch loops iterate a snapshot and a callback may add or remove
     * listeners while it runs.
     */
    private val listeners = CopyOnWriteArraySet<PlayerListener>()

    /**
     * Nothing is sent without an adapter or a player, or while the route state is IdleState.
     */
    private fun sendRouteState(listener: PlayerListener) {
        adapter?.getScope()?.let {
            if (it.playbackInfo.value == PlayerState.IdleState) return@let
            listener.onPlayerState(it.playbackInfo.value)
        }
    }

    private fun sendPlaybackState(listener: PlayerListener) {
        adapter?.getScope()?.let { listener.onViewState(it.playbackState.value) }
    }

    /**
     * Removing first moves an already registered listener to the end of the iteration order. The
     * listener then receives the current route and playback state immediately.
     */
    fun addListener(listener: PlayerListener) {
        removeListener(listener)
        listeners.add(listener)
        sendRouteState(listener)
        sendPlaybackState(listener)
    }

    fun clearListeners() {
        listeners.clear()
    }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * Null whenever no adapter is attached; otherwise it holds the last value collected from the
     * adapter's state.
     */
    private val content = MutableStateFlow<T?>(null)

    open fun destroy() {
        logger.warning { "Destroying client for $owner" }
        listeningJob?.cancel()
        scope.cancel()
        adapter = null
        listeners.clear()
        content.update { null }
    }

    fun dispatchEvent(event: PlayerEvent2) {
        listeners.forEach { it.onEvent(event) }
    }

    fun dispatchPlaybackState(state: PlayerPlaybackState) {
        for (listener in listeners) {
            listener.onViewState(state)
        }
    }

    fun dispatchRouteState(state: PlayerState) {
        for (listener in listeners) {
            listener.onPlayerState(state)
        }
    }

    private var adapter: StateHolder<T, A>? = null

    private var listeningJob: Job? = null

    /**
     * Activity means only that an adapter is attached, and the session grants and revokes it.
     */
    fun isActive(): Boolean = adapter != null

    fun dispatchAction(action: A) {
        adapter?.dispatchAction(action) ?: run {
            logger.warning { "Skipped action because $owner is not activated" }
        }
    }

    fun removeListener(listener: PlayerListener) {
        listeners.remove(listener)
    }

    /**
     * The previous collection is cancelled before the adapter is replaced, so two adapters never
     * write content at once. The state flow replays its current value, so content is filled as
     * soon as collection starts.
     */
    fun attachAdapter(adapter: StateHolder<T, A>?) {
        listeningJob?.cancel()
        this.adapter = adapter
        if (adapter != null) {
            logger.warning { "Start listening content from adapter: $adapter" }
            listeningJob = adapter
                .getState()
                .onEach { x ->
                    logger.warning { "Received the content from the adapter: $x" }
                    content.update { x }
                }
                .launchIn(scope)
        } else {
            content.update { null }
        }
    }

    /**
     * The value goes to the session's updateContent, so this client's own content changes only
     * when the collection delivers it back.
     */
    fun updateContent(content: T) {
        adapter?.let {
            logger.warning { "Session state update requested: $content" }
            it.setContent(content)
        } ?: run { logger.warning { "Skipped content update because $owner is not activated" } }
    }
}
