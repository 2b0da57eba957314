/*
 * Coordinates one playback controller with a set of clients keyed by owner metadata, while a
 * subclass supplies the action handling and lifecycle hooks. Content lives in a single state flow.
 * Clients mirror that flow once they are activated through the inner adapter, and the same adapter
 * routes their actions to handleAction. A listener registered on the current player passes events,
 * playback state and route state on to active clients only. release removes every client, then
 * detaches the player, then cancels the scope and calls onRelease.
 */
package app.session

import asset.model.PlaybackController
import asset.model.PlayerAction
import asset.model.PlayerEvent2
import asset.model.PlayerListener
import asset.model.PlayerPlaybackState
import asset.model.PlayerState
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import lifecycle.StateHolder

abstract class PlayerSession<T, A : SessionAction>(initialContent: T) {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private val mutableContent = MutableStateFlow(initialContent)
    private val logger by featureLoggerProperty()
    /**
     * Null until setPlayer and null again after detachPlayer. activateClient and the adapter's
     * getScope both read it, so clients get no player state while it is null.
     */
    private var player: PlaybackController? = null

    private fun attachListener(player: PlaybackController) {
        player.dispatch(PlayerAction.RegisterListener(playerListener))
    }

    private val adapter = PlayerContentAdapter()
    /**
     * Keyed by owner, so adding a client whose owner is already present overwrites the entry
     * without deactivating or destroying the earlier client.
     */
    private val clients = ConcurrentHashMap<ExtraMetadata, SessionClient<T, A>>()

    protected abstract fun handleAction(action: A)

    protected abstract fun onContentChanged(oldContent: T, newContent: T)

    protected abstract fun onRelease()

    protected abstract fun onPlayerAttached(player: PlaybackController)

    protected abstract fun onPlayerDetached(player: PlaybackController)

    /**
     * Does nothing by default. It runs during activation with the content current at that moment,
     * before any player state is pushed to the client.
     */
    protected open fun onClientActivated(owner: ExtraMetadata, currentContent: T) {}

    protected abstract fun onPlaybackStateChanged(state: PlayerPlaybackState)

    /**
     * Activating a client means handing it the shared adapter. Clients that already hold one stay
     * active, so several owners can be active together. If a player is attached, the client gets
     * its current route and playback state right away instead of waiting for the next listener
     * callback.
     */
    private fun activateClient(client: SessionClient<T, A>) {
        logger.warning { "Activating client for ${client.owner}" }
        client.attachAdapter(adapter)
        onClientActivated(client.owner, mutableContent.value)
        player?.let {
            client.dispatchRouteState(it.playbackInfo.value)
            client.dispatchPlaybackState(it.playbackState.value)
        }
    }

    val content: StateFlow<T> get() = mutableContent.asStateFlow()

    /**
     * onContentChanged runs even when newContent equals the old value. The state flow conflates
     * equal values, so collecting clients see no new emission in that case.
     */
    protected fun updateContent(newContent: T){
        val oldContent = mutableContent.value
        mutableContent.update { newContent }

        logger.warning { "Content changed from $oldContent to $newContent" }
        onContentChanged(oldContent, newContent)
    }

    /**
     * Unknown owners are ignored. For an already active client, this attaches the same adapter
     * again and restarts its content collection.
     */
    fun activate(owner: ExtraMetadata) {
        val client = clients[owner] ?: return
        activateClient(client)
    }

    /**
     * Passing the same instance returns early, so the listener is never registered twice.
     * Otherwise the old player is detached first, which runs its hook and unregisters the
     * listener, before the new one is stored, registered and announced.
     */
    fun setPlayer(newPlayer: PlaybackController) {
        if (newPlayer === player) return
        detachPlayer()
        logger.warning { "Attached player to session" }
        player = newPlayer
        attachListener(newPlayer)
        onPlayerAttached(newPlayer)
    }

    fun addClient(client: SessionClient<T, A>, activate: Boolean) {
        logger.warning { "Connecting ${client.owner} to session" }
        clients[client.owner] = client
        if (activate) {
            activateClient(client)
        }
    }

    /**
     * Clearing the adapter makes isActive false, stops content collection and nulls the client's
     * content. The client stays in the map and can be activated again.
     */
    fun deactivate(owner: ExtraMetadata) {
        val client = clients[owner] ?: return
        logger.warning { "Revoking $owner control to this session" }
        client.attachAdapter(null)
    }

    /**
     * The values are copied first because removeClient deletes map entries during the loop.
     */
    fun release() {
        clients.values.toList().forEach { removeClient(it.owner) }
        detachPlayer()
        scope.cancel()
        onRelease()
    }

    /**
     * Does nothing when no player is set. onPlayerDetached runs while the field still holds the
     * player and the listener is still registered.
     */
    fun detachPlayer() {
        val currentPlayer = player ?: return
        onPlayerDetached(currentPlayer)
        currentPlayer.dispatch(PlayerAction.UnregisterListener(playerListener))
        logger.warning { "Detached player from session" }
        player = null
    }

    /**
     * Deactivates before destroying, so the adapter is detached and collection is cancelled.
     * Unknown owners only produce the log line.
     */
    fun removeClient(owner: ExtraMetadata) {
        deactivate(owner)
        logger.warning { "Disconnecting client from $owner" }
        clients.remove(owner)?.destroy()
    }

    /**
     * Returns the first active client found. With several active clients, the winner depends on
     * the map's iteration order, which is not insertion order.
     */
    fun findActiveOwner(): ExtraMetadata? {
        return clients.entries.firstOrNull { it.value.isActive() }?.key
    }

    fun getClient(owner: ExtraMetadata): SessionClient<T, A>? {
        return clients[owner]
    }

    /**
     * One instance is shared by every activated client. A setContent from any of them goes through
     * updateContent and reaches every collecting client.
     */
    private inner class PlayerContentAdapter : StateHolder<T, A> {

        override fun getState(): StateFlow<T> = mutableContent.asStateFlow()

        override fun setContent(content: T) {
            updateContent(content)
        }

        override fun getScope(): PlaybackController? = player

        override fun dispatchAction(action: A) {
            dispatch(action)
        }
    }

    private fun dispatch(action: A){
        handleAction(action)
    }

    fun getPlayer(): PlaybackController? = player

    /**
     * Registered on whichever player setPlayer attaches. Each callback skips clients that have no
     * adapter.
     */
    private val playerListener = object : PlayerListener {
        override fun onEvent(event: PlayerEvent2) {

            for (client in clients.values) {
                if (client.isActive()) {
                    client.dispatchEvent(event)
                }
            }

        }

        override fun onViewState(state: PlayerPlaybackState) {

            // The subclass hook runs before any client is notified.
            onPlaybackStateChanged(state)

            for (client in clients.values) {
                if (client.isActive()) {
                    client.dispatchPlaybackState(state)
                }
            }

        }

        override fun onPlayerState(state: PlayerState) {
            for (client in clients.values) {
                if (client.isActive()) {
                    client.dispatchRouteState(state)
                }
            }
        }
    }
}
