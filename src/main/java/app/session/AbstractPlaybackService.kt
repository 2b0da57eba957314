/*
 * Manages one shared player and at most one session on behalf of several owners, each wrapped in a
 * ClientActivationController whose callbacks drive setActiveOwner, onClientDetached and
 * onClientRemoved. Activating an owner records it as the active owner, creates the player lazily
 * and hands it to the current session. When no owner is active or no client remains, a coroutine
 * in the configured scope waits playerReleaseDelay and then pauses, stops or destroys the player,
 * depending on the configuration flags. Requesting the player again cancels a pending destroy, and
 * the open hooks let subclasses observe each lifecycle step.
 */
package app.session

import asset.model.PlaybackController
import asset.model.PlayerAction
import lifecycle.Activatable
import lifecycle.ClientActivationController
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class AbstractPlaybackService(
    val configuration: PlaybackServiceConfiguration,
) {
    private val logger by featureLoggerProperty()
    /**
     * One controller per owner; entries are added in getOrCreateClient and removed only in
     * onClientRemoved, and an empty map triggers session and player teardown.
     */
    private val clients = mutableMapOf<ExtraMetadata, ClientActivationController>()


    private var currentSession: PlayerSession<*, *>? = null
    /**
     * Null when no owner is active; the delayed pause re-checks it so that an owner activated
     * during the delay keeps playback running.
     */
    private var activeOwner: ExtraMetadata? = null
    private var player: PlaybackController? = null
    /**
     * Holds only the job from schedulePlayerDestroy, so at most one destroy is pending; the
     * delayed pause and stop coroutines are not tracked here.
     */
    private var destroyJob: Job? = null

    open val session: PlayerSession<*, *>? get() = currentSession


    open fun attachClient(owner: ExtraMetadata) {
        getOrCreateClient(owner).activate()
    }

    open fun deactivateClient(owner: ExtraMetadata) {
        clients[owner]?.deactivate()
    }

    protected open fun onPlaybackStopped() {
    }

    protected open fun onPlayerCreated(player: PlaybackController) {
    }

    protected open fun onPlayerAttached(owner: ExtraMetadata, player: PlaybackController) {

    }

    protected open fun onPlayerDestroyed() {

    }

    protected open fun onSessionDestroyed(session: PlayerSession<*, *>) {

    }

    fun <T, A : SessionAction, C : SessionClient<T, A>> createSessionClient(
        sessionFactory: (PlayerSession<*, *>?) -> PlayerSession<T, A>,
        clientFactory: () -> C,
        owner: ExtraMetadata,
    ): C {
        val sessionIsRequired = currentSession
        val newSessionIsRequired = sessionFactory(currentSession)

        // Destroy session
        if (sessionIsRequired !== newSessionIsRequired) {
            destroySession()
        }

        currentSession = newSessionIsRequired

        // Reuses the owner's existing client in this session, so clientFactory runs only for an
        // owner the session does not know yet.
        val client = newSessionIsRequired.getClient(owner) ?: clientFactory()

        player?.let(newSessionIsRequired::setPlayer)
        // The flag is true only for the owner that is currently active.
        newSessionIsRequired.addClient(client, activeOwner == owner)

        @Suppress("UNCHECKED_CAST")
        return client as C
    }

    /**
     * Playback is stopped before release, and currentSession is cleared even when it was already
     * null.
     */
    fun destroySession() {
        val oldSession = currentSession
        if (oldSession != null) {
            player?.dispatch(PlayerAction.Stop)
            destroySession(oldSession)
        }
        currentSession = null
    }

    fun activateClient(owner: ExtraMetadata) {
        clients[owner]?.disconnect()
    }

    fun getOwners(): Set<ExtraMetadata> {
        return clients.keys.toSet()
    }


    protected fun getActivePlayer(): PlaybackController? {
        return player
    }

    private fun setActiveOwner(owner: ExtraMetadata) {
        // The previous owner is deactivated before the new one is recorded, so only one owner
        // counts as active.
        activeOwner?.let(this::deactivateClient)
        activeOwner = owner
        // Also cancels any pending destroy job, so the player survives a scheduled release.
        val player = getOrCreatePlayer()
        currentSession?.let {
            logger.logWarning { "Attaching player to session since $owner is now active" }
            it.setPlayer(player)
            it.activate(owner)
        }

        onPlayerAttached(owner, player)
    }

    private fun clearActiveOwner(owner: ExtraMetadata) {
        if (activeOwner == owner) activeOwner = null
    }

    private fun destroySession(session: PlayerSession<*, *>) {
        logger.logWarning { "Destroying session with content: ${session.content.value}" }
        session.release()
        onSessionDestroyed(session)
    }

    private fun forceDestroyPlayer(player: PlaybackController) {
        // The identity check makes a stale scheduled destroy do nothing once the player has been
        // replaced or already destroyed.
        if (this@AbstractPlaybackService.player === player) {
            logger.logWarning { "Received force destroy player request" }
            // The session lets go of the player before Destroy is dispatched.
            currentSession?.detachPlayer()
            logger.logWarning { "Destroying player" }
            player.dispatch(PlayerAction.Destroy)
            this@AbstractPlaybackService.player = null
            onPlayerDestroyed()
        }
    }

    private fun getOrCreatePlayer(): PlaybackController {
        logger.logWarning { "Player requested, cancelling destroy job if pending" }
        destroyJob?.cancel()

        if (player == null) {
            player = configuration.playerFactory.create()
            logger.logWarning { "Creating new player instance" }
            onPlayerCreated(player!!)
        }
        return player!!
    }

    private fun onClientDetached(owner: ExtraMetadata) {
        clearActiveOwner(owner)
        val session = currentSession ?: return

        session.deactivate(owner)
        // Another owner is active, so playback continues.
        if (activeOwner != null) {
            return
        }
        val player = player ?: return
        if (configuration.destroyPlayerWhenClientIsInactive) {
            schedulePlayerDestroy(player) {
                onPlaybackStopped()
            }
            return
        }

        // Without destroy, playback is paused after the delay unless an owner became active
        // meanwhile.
        configuration.coroutineScope.launch {
            delay(configuration.playerReleaseDelay)
            if (activeOwner != null) return@launch
            player.dispatch(PlayerAction.Pause)
            onPlaybackStopped()
        }
    }

    private fun onClientRemoved(owner: ExtraMetadata) {
        clearActiveOwner(owner)
        currentSession?.removeClient(owner)
        clients.remove(owner)
        // While any client remains, the session and player are kept.
        if (clients.isNotEmpty()) return

        currentSession?.let(::destroySession)
        currentSession = null
        val player = player ?: return

        if (configuration.destroyPlayerWhenClientIsDisconnected) {
            logger.logWarning { "Service contains no clients, initiate player destruction" }
            schedulePlayerDestroy(player)
            return
        }

        logger.logWarning { "Service contains no clients, stop playback" }
        configuration.coroutineScope.launch {
            delay(configuration.playerReleaseDelay)

            // Clients attached during the delay prevent the stop.
            if (clients.isEmpty()) {
                player.dispatch(PlayerAction.Stop)
            }
        }
    }

    private fun getOrCreateClient(owner: ExtraMetadata): Activatable {
        // Repeated attach calls for the same owner reuse its controller.
        clients[owner]?.let { return it }
        logger.logWarning { "Creating PlaybackClient for: $owner" }

        return ClientActivationController(
            owner,
            onActivated = { setActiveOwner(owner) },
            { onClientDetached(owner) },
            { onClientRemoved(owner) }
        ).also {
            clients[owner] = it
        }
    }

    private fun schedulePlayerDestroy(
        player: PlaybackController,
        onDestroy: () -> Unit = ::doNothing,
    ) {
        logger.logWarning { "Received schedule player destroy request" }
        destroyJob?.cancel()
        destroyJob = configuration.coroutineScope.launch {
            logger.logWarning { "Scheduling player destroy after ${configuration.playerReleaseDelay}" }

            // For example, with a five-second delay, any getOrCreatePlayer call within those five
            // seconds cancels this job and the player is kept.
            delay(configuration.playerReleaseDelay)
            forceDestroyPlayer(player)

            onDestroy()
        }
    }

    private fun doNothing() = Unit

}
