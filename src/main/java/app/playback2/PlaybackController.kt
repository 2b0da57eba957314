package app.playback2

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.download.VideoPlayerController
import app.radio.RadioPlaybackContent
import app.radio.RadioPlayer
import app.session.AbstractPlaybackService
import app.session.PlayerSession
import app.session.PlaybackServiceConfiguration
import app.timing2.PerformanceMetric
import asset.model.PlaybackPosition
import cast.player.CastController
import cast.player.CastState
import cast.player.PlayerAction
import cast.request.LiveChannelPlaybackContent
import cast.request.OnDemandChannelPlaybackContent
import cast.request.OnDemandPlaybackContent
import cast.request.PlaybackContent
import cast.request.PlaybackContentRepository
import cast.request.PlaybackIdentifier
import cast.request.PlaylistPlaybackContent
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import playback2.PlaybackConfiguration
import playback2.Destination
import playback2.PlaybackMode
import playback2.PlaybackOwner
import playback2.PlaybackRequestArgs
import playback2.awaitPlaybackInactive
import playback2.isMainPlaybackActive
import playback2.isMainPlaybackInPipMode
import playback2.PlayerController
import playback2.PlayerState
import playback2.PlayerStateSource
import playback2.PlayerView2
import playback2.ScreenDefaults
import result.Result2
import app.tracking.EventTracker

/**
 * Ties the main online player, offline playback, the radio player and the cast controller to one
 * `state` value, so that starting one kind of playback first stops or hands over the others. The
 * `Provider` fields are read with `get()` at each use, and nothing from them is cached here.
 */
class PlaybackController(
    private val context: Context,
    private val sessionFactory: PlaybackFactory,
    private val autoPlaybackSessionClientFactory: PlaybackHostFactory,
    configuration: PlaybackServiceConfiguration,
    private val dataSource: PlaybackContentRepository,
    private val playbackNavigationRequests: DestinationRouter,
    private val scope: CoroutineScope,
    private val chromecastController: Provider<CastController>,
    private val radioPlayer: Provider<RadioPlayer>,
    private val offlinePlaybackPlayerHolder: PlayerHolder,
    config: PlaybackConfiguration,
) : AbstractPlaybackService(configuration), PlaybackViewModel {

    /**
     * The activity is started from a plain `Context` rather than an Activity, so Android requires
     * `FLAG_ACTIVITY_NEW_TASK`; without it, `startActivity` throws.
     */
    private val launchIntent = Intent(context, config.playbackActivityComponent).apply {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    /**
     * Holds at most one in-flight load; `replacePendingRequest` cancels the old one before it
     * publishes a new one.
     */
    private val pendingLoad = MutableStateFlow<DeferredPlaybackRequest?>(null)

    /**
     * Set to a `PipRequest` carrying a session id when `destroyAndSetError` runs; switching to
     * ONLINE clears it back to null.
     */
    private val errorState = MutableStateFlow<PipRequest?>(null)
    /**
     * With no replay, only current collectors see `ForceStop`. The spare buffer slot lets one
     * emission be queued for a slow collector instead of suspending the emitter.
     */
    private val eventFlow = MutableSharedFlow<PlaybackState>(extraBufferCapacity = 1)

    /**
     * Stays `Inactive` until `bindViewModel` (OFFLINE, id is the view model's hash code) or
     * `attach` (ONLINE, id from `owner.b()`) makes it `Active`.
     */
    private val state = MutableStateFlow<PlayerState>(PlayerState.Inactive)
    private val stateView = state.asStateFlow()

    /**
     * Null means nothing is loaded yet, or `setContent` is still refreshing.
     */
    private val contentState = MutableStateFlow<Result2<PlaybackContent?>?>(null)
    private val contentStateView = contentState.asStateFlow()

    /**
     * Kept so the next `setContent` call can cancel a refresh that is still running.
     */
    private var contentJob: Job? = null

    override val pipRequest: StateFlow<PipRequest?> get() {
        return errorState.asStateFlow()
    }

    override val requests: Flow<DeferredPlaybackRequest> get() {
        return pendingLoad.filterNotNull()
    }

    override val events: Flow<PlaybackState> get() {
        return eventFlow.asSharedFlow()
    }

    /**
     * Returns at once when no main playback runs. Otherwise it emits `ForceStop` and suspends
     * until playback reports inactive. The work runs in the controller's `scope`, so cancelling
     * the caller stops only the wait, not the stop itself.
     */
    override suspend fun release() {
        if (!isMainPlaybackActive()) return
        scope.async {
            eventFlow.emit(PlaybackState.ForceStop)
            this@PlaybackController.awaitPlaybackInactive()
        }.await()
    }

    /**
     * Only swaps the pending load. It does not restart the click-to-play metric or open the
     * playback activity, as `startRequest2` does.
     */
    override fun startRequest(request: PlaybackIdentifier) {
        replacePendingRequest(request = request)
    }

    /**
     * Every user-started online playback ends here: the metric restarts, the load begins, and
     * ONLINE mode clears any `PipRequest` and opens the activity.
     */
    private fun startRequest2(request: PlaybackIdentifier) {
        // Restart the click-to-play measurement for this request
        val id = PerformanceMetric.ClickToPlayMetric.key
        if (EventTracker.isRunning(id)) EventTracker.stop(id)
        EventTracker.start(id)
        replacePendingRequest(request = request)
        switchMode(mode = PlaybackMode.ONLINE)
    }

    /**
     * False whenever the state is `Inactive`, whatever mode is asked for.
     */
    private fun isInMode(mode: PlaybackMode): Boolean {
        return effects.value.let { it is PlayerState.Active && it.mode == mode }
    }

    /**
     * Setting null first cancels the old deferred before the new fetch starts. `requests` filters
     * out the null, so collectors see only the new request.
     */
    private fun replacePendingRequest(request: PlaybackIdentifier) {
        pendingLoad.update {
            it?.cancel()
            null
        }
        // `async` starts fetching at once in `scope`. A `Content` request already carries its
        // content and resolves to success without a fetch.
        val deferred = scope.async<Result2<PlaybackContent?>> {
            when (request) {
                is PlaybackIdentifier.Content -> Result2.success(request.content)
                is PlaybackIdentifier.OnDemand -> dataSource.fetchAsset(request.assetId)
                is PlaybackIdentifier.Channel -> dataSource.fetchChannel(request.channelId)
                is PlaybackIdentifier.Playlist -> dataSource.fetchPlaylist(request.playlistId)
            }
        }
        pendingLoad.update { DeferredPlaybackRequest(request = request, deferred = deferred) }
    }

    /**
     * Used for deeplinks. With no main playback, it starts at once. Otherwise the coroutine checks
     * again: a player in PiP is force-released, an active one is waited out, and only then does
     * the new request start.
     */
    private fun startWhenReady(request: PlaybackIdentifier) {
        if (!isMainPlaybackActive()) {
            startRequest2(request)
            return
        }
        scope.launch {
            if (this@PlaybackController.isMainPlaybackInPipMode()) {
                release()
            } else if (this@PlaybackController.isMainPlaybackActive()) {
                this@PlaybackController.awaitPlaybackInactive()
            }
            startRequest2(request)
        }
    }

    /**
     * Both branches open the playback activity. ONLINE drops a stale `PipRequest`, while OFFLINE
     * cancels any online load still pending.
     */
    private fun switchMode(mode: PlaybackMode) {
        when (mode) {
            PlaybackMode.ONLINE -> errorState.update { null }
            PlaybackMode.OFFLINE -> pendingLoad.update {
                it?.cancel()
                null
            }
        }
        context.startActivity(launchIntent)
    }

    /**
     * Sends `StopPlayback` only while a cast device is `Connected`; in other cast states it does
     * nothing.
     */
    private fun stopCasting() {
        val controller = chromecastController.get()
        if (controller.state.value is CastState.Connected) {
            controller.dispatch(action = PlayerAction.StopPlayback)
        }
    }

    override val viewState: StateFlow<app.radio.PlaybackState> get() {
        return radioPlayer.get().state
    }

    /**
     * The hash code is the owner token. The closeable resets state only if that id still owns it,
     * so an older view model being cleared cannot undo a newer bind.
     */
    override fun bindViewModel(viewModel: ViewModel) {
        val hashCode = viewModel.hashCode()
        state.update { PlayerState.Active(id = hashCode, inPip = false, mode = PlaybackMode.OFFLINE) }
        viewModel.addCloseable { onViewModelCleared(this, hashCode) }
    }

    override val effects: StateFlow<PlayerState> get() {
        return stateView
    }

    /**
     * The first lambda reuses the given session when it is a `PlaybackModelBase` and otherwise
     * builds one from `initialContent`; the second builds the host client for `owner`.
     */
    override fun createSession(
        owner: ScreenDefaults,
        initialContent: PlaybackContent
    ): PlayerController {
        return createSessionClient(
            { session -> resolveContentSource(this, initialContent, session) },
            { createHostClient(this, owner) },
            owner
        )
    }

    /**
     * In ONLINE mode the main playback is released, with a suspend, before cleanup. In any other
     * state, cleanup runs at once: radio and casting stop, `id` is posted as the PiP error, and
     * the mode switches to OFFLINE.
     */
    override fun releaseSession(id: String) {
        val onDone = { destroyAndSetError(this, id) }
        if (isInMode(mode = PlaybackMode.ONLINE)) {
            scope.launch {
                release()
                onDone()
            }
        } else onDone()
    }

    /**
     * Has no effect while the state is `Inactive`.
     */
    override fun setPipMode(isPipMode: Boolean) {
        state.update {
            when (it) {
                is PlayerState.Active -> it.copy(inPip = isPipMode)
                else -> it
            }
        }
    }

    /**
     * `attach` registers an owner through `onStop`, and `onOwnerClosed` later calls `onStart` for
     * it.
     */
    override fun onStart(owner: PlaybackOwner) {
        super.activateClient(owner)
    }

    override fun onStop(owner: PlaybackOwner) {
        super.attachClient(owner)
    }

    override fun onDestroy(owner: PlaybackOwner) {
        super.deactivateClient(owner)
    }

    override fun attach(viewModel: ViewModel, owner: PlaybackOwnerClient) {
        // Any offline state is replaced, so online playback takes ownership.
        state.update { PlayerState.Active(id = owner.b(), inPip = false, mode = PlaybackMode.ONLINE) }
        onStop(owner = owner)
        viewModel.addCloseable { onOwnerClosed(this, owner) }
        // Once a cast device connects, hand the current content over to it
        viewModel.viewModelScope.launch {
            // `distinctUntilChanged` stops an equal `Connected` value from handing the content
            // over twice.
            playbackState
                .filter { it is CastState.Connected }
                .distinctUntilChanged()
                .collectLatest {
                    // Passing true means the copy carries the current on-demand position, so the
                    // cast device resumes where local playback was.
                    val content = getCurrentContent(true)
                    if (content != null) {
                        launch {
                            chromecastController.get().dispatch(
                                PlayerAction.StartPlayback(PlaybackIdentifier.Content(content))
                            )
                            // Local playback is released only after the cast start has been
                            // dispatched.
                            release()
                            radioPlayer.get().destroy()
                        }
                    }
                }
        }
    }

    /**
     * Same reuse-or-create rule as `createSession`, but `owner` is wrapped in a `PlaybackDriver`.
     */
    override fun openSession(
        owner: PlaybackOwner,
        initialContent: PlaybackContent
    ): PlayerView2 {
        return createSessionClient(
            { session -> resolvePlayerSource(this, initialContent, session) },
            { createOwnerWrapper(owner) },
            owner
        )
    }

    override fun startPlayback(
        request: PlaybackIdentifier,
        args: PlaybackRequestArgs
    ) {
        // Radio always stops first. A ready cast device then takes the request, and local playback
        // is not touched.
        radioPlayer.get().destroy()
        if (chromecastController.get().isReady) {
            chromecastController.get().dispatch(
                action = PlayerAction.StartPlayback(request)
            )
        } else {
            if (args.isDeeplink) {
                startWhenReady(request = request)
            } else if (isInMode(mode = PlaybackMode.OFFLINE)) {
                // Offline playback must be fully released before the online request starts, so
                // both steps share one coroutine.
                scope.launch {
                    release()
                    startRequest2(request = request)
                }
            } else {
                startRequest2(request = request)
            }
        }
    }

    override val contentResult: StateFlow<Result2<PlaybackContent?>?> get() {
        return contentStateView
    }

    override val player: VideoPlayerController get() {
        return offlinePlaybackPlayerHolder.player
    }

    /**
     * State reads null while refreshing. The result is stored only if contentState did not change
     * during the refresh; otherwise it refreshes again. A newer call cancels the older refresh, so
     * the latest content wins.
     */
    override fun setContent(content: PlaybackContent) {
        contentJob?.cancel()
        contentState.update { null }
        contentJob = scope.launch {
            // This local `state` hides the `state` field; it is the content flow.
            val state = contentState
            do {
                // The snapshot taken before each refresh is what `compareAndSet` compares against.
                // For example, if it was null and is still null afterwards, the result is stored.
                val value = state.value
                // The `isActive` check in the loop condition keeps a cancelled older job from
                // retrying.
                val result = dataSource.refreshContent(content = content)
            } while (isActive && !state.compareAndSet(expect = value, update = result))
        }
    }

    override fun playRadio(radioPlaybackContent: RadioPlaybackContent) {
        // Runs in order: casting stops, main playback is fully released, and then the radio plays.
        scope.launch {
            stopCasting()
            release()
            radioPlayer.get().play(radioPlaybackContent)
        }
    }

    override suspend fun loadContent(content: PlaybackContent): Result2<PlaybackContent?> {
        return dataSource.resolveContent(content)
    }

    override fun navigate(destination: Destination) {
        playbackNavigationRequests.route(destination)
    }

    /**
     * Null when the base class's current session is not a `PlayerStateSource`.
     */
    private fun getOfflineSession(): PlayerStateSource? {
        return session as? PlayerStateSource
    }

    /**
     * Without `includeCurrentPosition` this returns the stored content unchanged. Otherwise
     * on-demand, playlist and on-demand-channel content is copied with the elapsed time, so 90
     * seconds elapsed gives `initialPositionMillis = 90000`. Live channels keep no position.
     */
    override fun getCurrentContent(includeCurrentPosition: Boolean): PlaybackContent? {
        val content = getOfflineSession()?.content?.value
        return if (!includeCurrentPosition || content == null) content else {
            val player = getActivePlayer()
            val playbackState = player?.playbackState?.value
            val onDemand = playbackState?.asset as? asset.model.PlaybackState.OnDemand
            // If the active player is not playing an on-demand asset, the stored content is
            // returned without a position.
            if (onDemand == null) content else {
                val inWholeMilliseconds =
                    (onDemand.progress.value as PlaybackPosition.Linear).elapsedTime.inWholeMilliseconds
                when (content) {
                    is OnDemandPlaybackContent -> content.copy(initialPositionMillis = inWholeMilliseconds)
                    is PlaylistPlaybackContent -> content.copy(initialPositionMillis = inWholeMilliseconds)
                    is OnDemandChannelPlaybackContent -> content.copy(initialPositionMillis = inWholeMilliseconds)
                    is LiveChannelPlaybackContent -> content
                }
            }
        }
    }

    /**
     * `attach` watches this flow to detect cast connections.
     */
    override val playbackState: StateFlow<CastState> get() {
        return chromecastController.get().state
    }

    /**
     * The helpers take the controller as a parameter, so they are built only from its fields and
     * methods.
     */
    companion object {
        private fun resolveContentSource(
            controller: PlaybackController,
            content: PlaybackContent,
            session: PlayerSession<*, *>?
        ): PlaybackModelBase {
            return session as? PlaybackModelBase ?: controller.sessionFactory.createPlayback(initialContent = content)
        }

        private fun createHostClient(controller: PlaybackController, owner: ScreenDefaults): PlaybackPresenterBase {
            return controller.autoPlaybackSessionClientFactory.create(playbackOwner = owner, service = controller)
        }

        private fun resolvePlayerSource(
            controller: PlaybackController,
            content: PlaybackContent,
            session: PlayerSession<*, *>?
        ): PlaybackModelBase {
            return session as? PlaybackModelBase ?: controller.sessionFactory.createPlayback(initialContent = content)
        }

        private fun createOwnerWrapper(owner: PlaybackOwner): PlaybackDriver {
            return PlaybackDriver(playbackOwner = owner)
        }

        /**
         * The owner is re-registered through `onStart`. State is cleared only when no other
         * `PlaybackOwnerClient` remains and offline playback has not taken over.
         */
        private fun onOwnerClosed(controller: PlaybackController, owner: PlaybackOwnerClient) {
            controller.onStart(owner = owner)
            if (controller.getOwners().any { it is PlaybackOwnerClient }) return
            if (!controller.isInMode(mode = PlaybackMode.OFFLINE)) {
                controller.state.update { PlayerState.Inactive }
            }
        }

        /**
         * Checks the id before clearing, so a view model that no longer owns the state leaves the
         * offline player alone.
         */
        private fun onViewModelCleared(controller: PlaybackController, viewModelId: Int) {
            controller.effects.value.let {
                if (it is PlayerState.Active && it.id == viewModelId) {
                    controller.offlinePlaybackPlayerHolder.clear()
                    controller.state.update { PlayerState.Inactive }
                }
            }
        }

        /**
         * `switchMode(OFFLINE)` comes last, so the activity opens only after radio and casting
         * have stopped and the `PipRequest` is set.
         */
        private fun destroyAndSetError(controller: PlaybackController, id: String) {
            controller.radioPlayer.get().destroy()
            controller.stopCasting()
            controller.errorState.update { PipRequest(errorMessage = id) }
            controller.switchMode(mode = PlaybackMode.OFFLINE)
        }
    }
}
