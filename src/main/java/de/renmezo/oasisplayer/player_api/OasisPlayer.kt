package de.renmezo.oasisplayer.player_api

import android.os.Parcelable
import android.view.View
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import androidx.lifecycle.LifecycleOwner
import de.renmezo.oasisplayer.error.OasisError
import de.renmezo.oasisplayer.oasisui.UiStateData
import de.renmezo.oasisplayer.widget.video.PlayerView
import errors.ErrorCode
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.json.JsonElement
import playback.ComposeClient
import playback.EventType
import playback.TokenKey
import playerui.PlayerUi
import playerui.RecommendationLoader
import session.PlayerEnvironment
import session.SessionListener
import tracking.Tracker
import util.DebugLog
import util.PlayerLog
import util.ThreadChecker

/**
 * The `OasisPlayer` is the core player instance that is exposed to clients.
 * It allows setting a UI and can load [ContentResource]s.
 *
 * @param environment the current [PlayerEnvironment]
 */
open class OasisPlayer internal constructor(
    @property:InternalApi val environment: PlayerEnvironment
) {

    companion object {
        /**
         * The version string of the player
         */
        private const val VERSION = "18.3.1"

        /**
         * The number of max clients allowed.
         *
         * @suppress
         */
        @InternalApi
        const val MAX_CLIENTS = 8
    }

    /**
     * Internal state used to persist and restore Parcel
     */
    @Parcelize
    @InternalApi
    data class PlayerState(
        val playWhenReady: Boolean = false,
        val audioOnly: Boolean = false,
        val muted: Boolean = false,
        val contentResources: List<ContentResource> = listOf(),
        val playlistIndex: Int? = null,
        val silentPlayback: Boolean = false,
        val position: Double? = null,
        val duration: Double? = null,
        val tokenCallback: ((() -> Map<TokenKey, Any?>))? = null,
    ): Parcelable

    private var playerView: PlayerView? = null

    private val attachedViews: MutableList<View> = mutableListOf()

    private val eventHandlers: MutableMap<EventType, MutableList<(Map<String, JsonElement>) -> Unit>> = mutableMapOf()

    @set:InternalApi
    var lifecycleOwner: WeakReference<LifecycleOwner?> = WeakReference(null)
        set(value) {
            field = value
            // Only the current client is updated here; initClient passes the owner to later
            // clients.
            client.lifecycleOwner = value.get()
        }

    private val scope = environment.createScope()

    @InternalApi
    protected fun getClient() = client

    @InternalApi
    private var initJob: Job? = null

    private var client: PlayerClient = IdleClient()

    @InternalApi
    protected open fun initClient(value: PlayerClient, oldState: PlayerState) {
        if (value is ComposeClient) {
            value.bind(uiStateHolder, sessionController, tracker)
        }
        value.lifecycleOwner = lifecycleOwner.get()
        playerView?.let {
            value.attachView(it)
        }
        // Every handler ever added is replayed to the new client, but only a ComposeClient
        // receives them.
        eventHandlers.forEach {
            if (value is ComposeClient) {
                value.setEventHandlers(it.key, it.value)
            }
        }
        attachedViews.forEach {
            value.addView(it)
        }
        value.callback = null
        // The old state is applied last, after the lifecycle owner, view, handlers and views have
        // been given to the new client.
        value.setState(oldState)
    }

    private val uiStateHolder = environment.createUiStateHolder()

    private val sessionController = environment.createSessionController()

    private var destroyed = AtomicReference(false)

    private var composeAllowed = true

    private val tracker = Tracker()

    /**
     * This block runs during construction. Only properties declared above it are set at that
     * point. An override of initialize therefore runs before any subclass fields are initialized.
     */
    init {
        DebugLog.log("player initialized")
        sessionController.addListener(object : SessionListener {
            override fun onFullscreenChanged(isFullscreen: Boolean) {
                // A fullscreen change with no view attached is ignored. The same view is
                // reattached without releasing its surface.
                val v = playerView ?: return
                v.setFullscreen(isFullscreen)
                getClient().attachView(v, false)
            }
        })
        // This is registered before any real client exists. It is kept in eventHandlers, and
        // initClient hands it to each new client.
        addEventHandler(EventType.REQUIRE_RECOMMENDATIONS) {
            applyRecommendations()
        }
        initialize()
    }

    private val observers: CopyOnWriteArraySet<Any> = CopyOnWriteArraySet<Any>()

    @WorkerThread
    @InternalApi
    suspend fun destroyIfNotDestroyed(abortReason: String?) {
        withContext(Dispatchers.Main) {
            // The compare-and-set lets only the first of several destroy calls run the teardown;
            // later ones find the flag already true and skip it.
            if (destroyed.compareAndSet(false, true)) {
                destroyInternal(abortReason)
            }
        }
    }

    /**
     * Tears down the player and removes all attached contents and listeners.
     * This is the only way to completely detach and destroy the player and
     * must be called in order to reclaim all held resources.
     *
     * If a player is no longer used by the app, it must be destroyed.
     *
     * @param abortReason a reason passed on when the current session is released
     */
    @MainThread
    fun destroy(abortReason: String? = null, keepMediaSession: Boolean = false, onDestroyed: (() -> Unit)? = null) {
        // An already destroyed player calls onDestroyed right away, on the calling thread, and
        // does nothing else.
        if (isDestroyed) {
            onDestroyed?.invoke()
            return
        }
        if(!keepMediaSession) {
            // The media session is cleared synchronously, before the asynchronous teardown starts.
            clearMediaSession()
        }
        // The teardown itself runs later, outside the player scope it cancels, so onDestroyed is
        // the only signal that it has finished.
        GlobalScope.launch(Dispatchers.Main) {
            destroyIfNotDestroyed(abortReason)
            onDestroyed?.invoke()
        }
    }

    @InternalApi
    @WorkerThread
    protected open suspend fun destroyInternal(abortReason: String? ) {
        PlayerLog.info("OasisPlayer DESTROY")
        sessionController.release()
        uiStateHolder.release()

        // The view's back-reference is cleared before it is dropped, so the view no longer points
        // at this player.
        playerView?.oasisPlayer = null
        playerView = null

        client.release(abortReason)

        // Calls made after destroy reach an idle placeholder instead of the released client.
        client = IdleClient()

        attachedViews.clear()
        eventHandlers.clear()
        // The scope is cancelled last, after the client and views have been released.
        scope.cancel()
    }

    protected fun finalize() {
        // This is a fallback for a player that was dropped without destroy. It goes through the
        // same destroy path.
        if(!isDestroyed) {
            PlayerLog.warn("OasisPlayer instance has been garbage-collected but was not properly destroyed. Destroying it now...")
            destroy()
        }
    }

    /**
     * Returns true if this player instance has been destroyed
     */
    val isDestroyed get() = destroyed.get()

    /**
     * Called by [destroy] unless the media session should be kept. Does nothing.
     */
    @InternalApi
    fun clearMediaSession() {
    }

    /**
     * Binds the provided [PlayerUi] to this player. The parameter is
     * a reference that is kept internally.
     */
    fun bindUi(ui: PlayerUi) {
        ThreadChecker.assertMainThread()
        uiStateHolder.bindUi(ui)
    }

    fun setUi(ui: PlayerUi) {
        ThreadChecker.assertMainThread()
        uiStateHolder.setUi(ui)
    }

    fun loadContent(contentResource: ContentResource) {
        ThreadChecker.assertMainThread()
        client.loadContent(contentResource)
    }

    /**
     * @suppress
     */
    @InternalApi
    protected open fun initialize() {
        loadClient()
    }

    /**
     * Replaces the current client, hands the previous client's state over to the
     * new one and closes the previous client unless it was idle.
     *
     * @suppress
     */
    @InternalApi
    protected fun setClient(newClient: PlayerClient) {
        // Setting the client that is already current does nothing.
        if (client != newClient) {
            // A pending loadClient job is cancelled so it cannot replace the client set here
            // afterwards.
            cancelInitJob()
            val old = client
            // The state is read before the swap so the new client resumes with the old client's
            // playback settings and position.
            val oldState = old.state
            client = newClient
            initClient(newClient, oldState)

            // IdleClient placeholders are never closed.
            if (old !is IdleClient) {
                // The old client is closed on GlobalScope rather than the player scope, so the
                // close still runs even if that scope has been cancelled by destroy.
                GlobalScope.launch(Dispatchers.Main) {
                    old.close()
                }
            }
        }
    }

    /**
     * Loads new [ContentResource]s into the player.
     *
     * @see loadResource
     *
     * @param contentResources the [ContentResource]s that you want to load
     */
    open fun loadResources(contentResources: List<ContentResource>) {
        ThreadChecker.assertMainThread()
        client.loadResources(contentResources)
    }

    /**
     * Loads a new [ContentResource] into the player.
     *
     * @see [ContentResource]
     *
     * @param contentResource the [ContentResource] that you want to load
     */
    fun loadResource(contentResource: ContentResource) = loadResources(listOf(contentResource))


    /**
     * Switches playback to the resource at [index] of the loaded playlist.
     * The player needs to have content requiring a playlist playback loaded.
     *
     * @see loadResource
     */
    open fun setPlaylistIndex(index: Int) {
        ThreadChecker.assertMainThread()
        client.setPlaylistIndex(index)
    }


    /**
     * Moves the current playback cursor to the specified position.
     *
     * @param seconds  time in seconds.
     */
    fun seekTo(seconds: Double) {
        ThreadChecker.assertMainThread()
        client.seekTo(seconds)
    }

    /* region playback */

    /**
     * Start or resumes playback.
     */
    fun play() {
        ThreadChecker.assertMainThread()
        client.play()
    }

    fun setFullscreen(isFullscreen: Boolean) {
        sessionController.setFullscreen(isFullscreen)
    }

    /**
     * Pauses playback.
     */
    fun pause() {
        ThreadChecker.assertMainThread()
        client.pause()
    }

    /* endregion */

    /* region Views */

    private fun attachView(view: PlayerView?, releaseCurrentSurface: Boolean) {
        // Attaching the view that is already attached does nothing.
        if (playerView != view) {
            // The surface is released only when called from setPlayerView. It is kept when another
            // player takes the view away.
            client.detachSurface(releaseCurrentSurface)

            // if there was a view attached to the current instance, we need to remove it
            playerView?.oasisPlayer = null
            playerView = view

            view?.let {
                val useCompose = environment.composePreference().get()
                // Once the preference disables the choice, composeAllowed stays false for the
                // player's lifetime. From then on, loadClient no longer changes the view's compose
                // mode.
                if (!useCompose.first) {
                    composeAllowed = false
                    it.setUseCompose(useCompose.second)
                }
                // if the user is attaching a view that is currently attached to some other player
                // we need to first detach it from the other player or the other player will
                // end up with a dead reference to this view and might try to use it
                it.oasisPlayer?.attachView(null, false)
                it.oasisPlayer = this
                client.attachView(view)
            }
        }
    }

    /**
     * Assigns a [PlayerView] to the OasisPlayer so that this player renders to
     * that view.
     *
     * A player can only attach to one view at a time. If attaching a new [PlayerView] to a
     * player, the previous view will be detached from the player.
     *
     * A [PlayerView] can be attached to only one [OasisPlayer] at a time. If attaching a [PlayerView] that
     * is currently attached to another [OasisPlayer] to this player, it is moved from the old player to this player.
     */
    fun setPlayerView(view: PlayerView?) {
        ThreadChecker.assertMainThread()
        if (lifecycleOwner.get() == null) {
            PlayerLog.warn("No lifecycle owner has been set for the player. Please set OasisPlayer.lifecycleOwner to ensure that the player can properly handle lifecycle changes")
        }
        attachView(view, true)
    }

    /* endregion */

    /**
     * Mutes the Player's playback.
     */
    fun mute() {
        ThreadChecker.assertMainThread()
        client.mute()
    }

    /**
     * Unmutes the Player's sound playback.
     */
    fun unmute() {
        ThreadChecker.assertMainThread()
        client.unmute()
    }

    /**
     * Returns the optional index of the currently played content in the provided playlist
     *
     * @return the current index or `null` if there is no current playlist
     */
    fun getPlaylistIndex() = client.getPlaylistIndex()

    private fun applyRecommendations() {
        RecommendationLoader.load(uiStateHolder.uiState())
    }

    private fun cancelInitJob() {
        initJob?.let { it.cancel() }
        initJob = null
    }

    @InternalApi
    protected fun loadClient() {
        cancelInitJob()
        initJob = scope.launch {
            try {
                // This skips client creation if the job was cancelled before it started.
                ensureActive()
                environment.createClient().let { newClient ->
                    if (composeAllowed) {
                        playerView?.setUseCompose(newClient.useCompose())
                    }
                    setClient(newClient)
                }
            } catch (cancellation: CancellationException) {
                throw cancellation
            } catch (throwable: Throwable) {
                // Any failure is shown in the UI state as an UNKNOWN error and then rethrown.
                val mappedException = OasisError(ErrorCode.UNKNOWN, message = throwable.message, cause = throwable)
                uiStateHolder.reset()
                uiStateHolder.setState(UiStateData(error = mappedException))
                throw throwable
            }
        }
    }

    /**
     * Register an event handler for the given event identifier.
     * A single identifier can have multiple handlers.
     *
     * @param event the event type to observe
     *
     * @param handler the handler to be executed for the given event
     */
    fun addEventHandler(event: EventType, handler: (payload: Map<String, JsonElement>) -> Unit) {
        ThreadChecker.assertMainThread()
        // The list is created on the first handler for an event. The same handler added twice is
        // stored and called twice.
        eventHandlers.getOrPut(event) {
            mutableListOf()
        }.add(handler)
        client.addEventHandler(event, handler)
    }

}
