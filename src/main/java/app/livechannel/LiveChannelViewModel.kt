package app.livechannel

import app.action.ActionStream
import app.action.BraroRa
import app.catalog2.Scheduled
import app.error2.ErrorDetail
import app.error2.ErrorEvent
import app.error2.ErrorLabel
import app.error2.ScreenName
import app.favorites2.FavoriteChannelsContentHost
import app.nonfatal.NonFatalReport
import app.nonfatal.NonFatalReportSink
import app.session.featureLoggerProperty
import asset.model.PlaybackPosition
import asset.model.PlaybackState
import asset.model.PlayerEvent2 as PlayerEvent
import tracking.EventTracker
import live.discovery.ui.Cleared
import live.discovery.ui.LifecycleChanged
import live.discovery.ui.PlayAction
import live.discovery.ui.PlayerUiState2
import live.discovery.ui.ScreenEvent
import discoveryui.SurfaceAttached
import live.discovery.ui.VolumeButtonClicked
import time.TimeProvider
import playback2.PlaybackController
import playback2.awaitPlaybackReady
import playback2.FullFeaturedPlayerViewModel as PlayerAction
import playback2.PlayerStateStore
import playback2.PlayerView2
import androidx.lifecycle.Lifecycle
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import kotlin.random.Random
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * ViewModel for Livestream: Manages the retrieval and presentation of livestream data and actions.
 *
 * This view model observes user interactions and coordinates fetching livestream content from the
 * data layer, transforming it into a presentable format, and managing playback through a
 * [PlaybackController].
 */
internal class LiveChannelViewModel(
    private val viewModelScope: CoroutineScope,
    // Source events from the view (e.g., button clicks, lifecycle events)
    private val actionSource: ActionStream<ScreenEvent>,
    // Manages player playback operations
    private val playbackService: PlaybackController,
    // Provides livestream data
    private val getLiveDiscoveryContentUseCase: LiveDiscoveryContentSource,
    /**
     * Store of the last selected channel.
     */
    private val lastSelectedChannelStore: FavoriteChannelsContentHost,
    // Maps domain data to UI state
    uiStateMapperFactory: ProgramCardPresenter.Factory,
    // IO dispatcher
    private val ioDispatcher: CoroutineDispatcher,
    private val timeProvider: TimeProvider,
    private val nonFatalReporter: NonFatalReportSink,
    private val tracker: EventTracker,
) : LiveDiscoveryStateHolder {

    private val logger by featureLoggerProperty()

    // Job associated with fetching the next update
    private var nextUpdateJob: Job? = null

    // Job associated with loading content from the content loader
    private var loadJob: Job? = null

    // Job associated with observing player state
    private var playerStateJob: Job? = null

    // Job attached to observing playback state flows
    private var playbackStateJob: Job? = null

    // Job to manage playing the content
    private var sessionJob: Job? = null

    // Stores information the current channel content
    private var currentContent: LiveDiscoveryContent? = null

    // Live discovery content session
    private var playerSession: PlayerView2? = null

    /**
     * The same config is passed to every playbackService call.
     */
    private val playbackConfig = LiveDiscoveryPlaybackOwner

    // Stores the reference to the latest playback position
    private val playbackPosition = AtomicReference<PlaybackPosition?>(null)

    // Maps domain data to UI state
    @Suppress("UNCHECKED_CAST")
    private val uiStateMapper = uiStateMapperFactory.create(actionSource.asSink<ScreenEvent>() as BraroRa<Any?>) {
        // The mapper calls this lambda to read the current position on demand.
        currentTimelineOrDefault()
    }

    // Stores the UI state bound to the View
    private val mutableUiState = MutableStateFlow<PlayerUiState2>(
        PlayerUiState2.Loading
    )

    /**
     * The state starts as Loading until content or an error arrives.
     */
    override val state: StateFlow<PlayerUiState2> = mutableUiState.asStateFlow()

    // Used to listen to session events from view and to listen to player store events from playback service
    private val playerEventListener = PlayerStateStore(::onPlayerEvent)

    /**
     * Starts observing the view actions.
     */
    init {
        // This runs after every property initializer, because Kotlin initializes in declaration
        // order. Moving it earlier could let an action reach fields that are not yet set.
        observeActions()
    }

    private companion object

    /**
     * Observes actions from the action source and handles them appropriately.
     *
     * This method sets up a collector to listen for actions from the action source. Based on the
     * action received, it performs different operations such as toggling the mute status,
     * attaching a surface view, or reloading the content.
     */
    private fun observeActions() {
        actionSource.addCollector { action ->
            handleAction(action)
        }
    }

    private fun handleAction(action: ScreenEvent) {
        when (action) {
            is Cleared -> playbackService.onStart(playbackConfig)
            is LifecycleChanged -> onLifecycleEvent(action.event)
            is VolumeButtonClicked -> dispatchAction(PlayerAction.ToggleMuteAction)
            is SurfaceAttached -> dispatchAction(
                PlayerAction.AttachSurfaceViewAction(
                    action.surfaceView
                )
            )

            is PlayAction -> loadContent(PlaybackTrigger.RETRY)
            else -> logger.logWarning { "Ignoring action $action" }
        }
    }

    private fun observePlaybackState(
        playbackAssetState: PlaybackState,
        content: LiveDiscoveryContent
    ) {
        // The previous collector is stopped first, so only one progress stream updates
        // playbackPosition at a time.
        playbackStateJob?.cancel()

        // For PlaybackState.None, the old job has already been cancelled and playbackPosition
        // keeps its last value.
        val progress = when (playbackAssetState) {
            is PlaybackState.Live -> playbackAssetState.progress
            is PlaybackState.OnDemand -> playbackAssetState.progress
            // Skip observation of missing content
            PlaybackState.None -> return
        }

        val program = content.program

        playbackStateJob = viewModelScope.launch(ioDispatcher) {
            progress.collect { position ->
                playbackPosition.set(position)
                mutableUiState.update {
                    uiStateMapper.updateUiState(program, it)
                }
            }
        }
    }

    private fun observePlayerState() {
        playerStateJob?.cancel()

        playerStateJob = viewModelScope.launch(ioDispatcher) {
            playerEventListener.state.collect { playerState ->
                val content = currentContent ?: return@collect
                logger.logWarning { "Received state update for playerState: $playerState" }
                mutableUiState.update { uiStateMapper.toUiState(content, playerState) }
                // Each player state restarts progress collection for the asset it carries.
                observePlaybackState(playerState.playbackState.asset, content)
            }
        }
    }

    /**
     * currentContent and playerSession are kept, so the next ON_RESUME can reuse cached content
     * without refetching. Repeated calls, such as ON_PAUSE followed by ON_STOP, only cancel jobs
     * that have already been cancelled.
     */
    private fun stopPlayback() {
        playbackService.onDestroy(playbackConfig)
        playerSession?.setListener(playerEventListener)

        // Reset the UI state of the current content
        currentContent?.let { content ->
            mutableUiState.update { uiStateMapper.createContentState(content) }
        }

        // cancel any jobs that may interfere
        loadJob?.cancel()
        nextUpdateJob?.cancel()
        playerStateJob?.cancel()
        playbackStateJob?.cancel()
        sessionJob?.cancel()
    }

    /**
     * Handles view lifecycle events and take appropriate actions.
     *
     * @param event The lifecycle event to handle.
     */
    private fun onLifecycleEvent(event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                logger.logWarning { "Received view lifecycle owner event: $event" }
                loadContent(PlaybackTrigger.ON_RESUME)
            }

            // All three events stop playback. Only ON_RESUME loads content again.
            Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP, Lifecycle.Event.ON_DESTROY -> {
                logger.logWarning { "Received view lifecycle owner event: $event" }
                stopPlayback()
            }

            else -> Unit
        }
    }

    private fun onPlayerEvent(playerEvent: PlayerEvent) {
        when (playerEvent) {
            is PlayerEvent.OnDemandAssetEnded -> {
                logger.logWarning { "Received end event for ${playerEvent.assetId}" }

                val current = lastSelectedChannelStore.lastSelectedChannel
                val upcoming = currentContent?.upcoming as? Scheduled.OnDemand
                // The next video id is stored before reloading, so findCachedContent sees a
                // linkPath that no longer matches and fetches fresh content. If the upcoming
                // program is not on demand, odcVideoId becomes null.
                lastSelectedChannelStore.lastSelectedChannel = current.copy(odcVideoId = upcoming?.linkPath)

                loadContent(PlaybackTrigger.PLAYBACK_END)
            }

            PlayerEvent.Recovered -> {
                logger.logWarning { "Starting Recovery!" }
                loadContent(PlaybackTrigger.PLAYER_RECOVERED)
            }

            else -> Unit
        }
    }

    private fun applyContent(content: LiveDiscoveryContent) {
        logger.logWarning { "Play requested for: ${content.channel.id}" }
        val channelContent = content.playbackContent

        mutableUiState.update { uiStateMapper.createContentState(content) }
        // Restart content playback if session job is still running
        sessionJob?.cancel()
        // The old observer is stopped so it cannot map new content against the previous player
        // state. It is restarted once showContent has run.
        playerStateJob?.cancel()
        sessionJob = viewModelScope.launch {
            // Wait until the playback service is ready
            playbackService.awaitPlaybackReady()
            playbackService.onStop(playbackConfig)
            // Create a new session client if none exists yet
            if (playerSession == null) {
                // One session is opened and then reused. Later content only goes through
                // showContent on the same session.
                playerSession = playbackService.openSession(playbackConfig, channelContent)
            }
            // Display the new content on player client
            playerSession?.showContent(channelContent, playerEventListener)

            // Start observing and listening to the new player store
            observePlayerState()
        }
        // This runs immediately and does not wait for sessionJob to finish.
        scheduleNextUpdate(content.program)
    }

    /**
     * Schedules the next update for live once the current program ends.
     *
     * @param program Current scheduled program
     */
    private fun scheduleNextUpdate(program: Scheduled) {
        // At most one pending update exists. New content always replaces the old timer, and
        // on-demand content leaves none.
        nextUpdateJob?.cancel()

        // Only live programs get a timed reload. On-demand programs advance through
        // PlayerEvent.OnDemandAssetEnded instead.
        if (program !is Scheduled.Live) return

        nextUpdateJob = viewModelScope.launch(ioDispatcher) {
            async {
                val remainingMillis =
                    program.endTime.toEpochMilli() - timeProvider.currentTimeMillis()
                logger.logWarning {
                    "Scheduled next update after ${
                        TimeUnit.MILLISECONDS.toMinutes(
                            remainingMillis
                        )
                    } minutes when ${program.title} ends"
                }
                // Example: endTime 10:30:00 and now 10:25:00 gives 300000 ms, logged as 5 minutes.
                // If the program has already ended, the value is zero or negative and delay
                // returns at once.
                delay(remainingMillis)
                logger.logWarning {
                    "Triggering next update for live channel because ${program.title} ended"
                }
            }.await()
            // Jitter the reload by a random delay of up to 5 seconds
            delay(Random.nextLong(5000L))
            // Random.nextLong(5000L) yields 0 to 4999 ms. Cancelling nextUpdateJob during either
            // delay also cancels the awaited async child, so no reload happens.
            loadContent(PlaybackTrigger.NEXT_CONTENT_UPDATE)
        }
    }

    private fun loadContent(intent: PlaybackTrigger) {
        logger.logWarning { "Received setup playback content request $intent" }
        val lastSelectedChannel = lastSelectedChannelStore.lastSelectedChannel
        val channelId = lastSelectedChannel.channelId

        // Reuse cached content when it is still relevant
        findCachedContent(channelId)?.let { content ->
            logger.logWarning { "Skipping loading content as $content is still valid" }
            applyContent(content)
            return
        }

        // Cancel any existing job that might be fetching new content
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // Fetch new content
            val contentResult = getLiveDiscoveryContentUseCase.load()
            if (contentResult.isSuccess) {
                val content = contentResult.value
                // This is set before applyContent so that findCachedContent and the player state
                // collector see the new content.
                currentContent = content
                mutableUiState.update { uiStateMapper.createContentState(content) }
                applyContent(content)
            }

            contentResult.error?.let { resultError ->
                // Report the failure only while the coroutine is still active
                if (isActive) {
                    nonFatalReporter.report(
                        ChannelLoadException(
                            message = "Failed to load content for channel $channelId ($intent)",
                            cause = resultError.cause,
                        ),
                    )

                    val errorEvent = ErrorEvent(
                        cluster = ScreenName.liveDiscovery,
                        label = ErrorLabel("Loading playback channel failed"),
                        detail = ErrorDetail.fromJoynError(resultError),
                        errorMessage = resultError.cause.message,
                        extraProperties = buildMap {
                            put("channelId", channelId)
                            // This records the enum name, for example "RETRY".
                            put("request", intent.name)
                        },
                    )
                    tracker.track(errorEvent)
                    logger.logWarning { "Failed to load timeline of $channelId" }
                }

                // Update the UI state to represent the error state
                mutableUiState.update { uiStateMapper.createActionState() }
                // Stop any existing playback
                dispatchAction(PlayerAction.StopAction)
            }
        }
    }

    private fun currentTimelineOrDefault(): PlaybackPosition {
        // Before any progress arrives, the mapper sees a zero linear position.
        return playbackPosition.get() ?: PlaybackPosition.Linear(Duration.ZERO)
    }

    private fun dispatchAction(action: PlayerAction) {
        logger.logWarning { "Dispatch action=$action to session client=$playerSession" }
        // Actions dispatched before a session exists are dropped.
        playerSession?.dispatch(action)
    }

    private fun findCachedContent(channelId: String): LiveDiscoveryContent? {
        // Cached content is reused only for the same channel and only while its program is still
        // current. Otherwise null forces a fetch.
        val content = currentContent?.takeIf {
            // Check whether the cache is for the same channel
            it.channel?.id == channelId
        } ?: return null

        // Both Scheduled cases are handled, so no default branch is needed.
        val valid = when (val program = content.program) {
            is Scheduled.OnDemand ->
                // Check whether this is the same program
                program.linkPath ==
                    lastSelectedChannelStore.lastSelectedChannel.odcVideoId

            is Scheduled.Live ->
                // Is the current program still running?
                timeProvider.currentTime < program.endTime
        }

        return if (valid) content else null
    }

    /**
     * The possible reasons that will trigger the player to load its content
     */
    private enum class PlaybackTrigger {
        ON_RESUME,
        RETRY,
        NEXT_CONTENT_UPDATE,
        PLAYER_RECOVERED,
        PLAYBACK_END
    }

    /**
     * Reported when loading the channel content fails.
     */
    class ChannelLoadException(
        message: String,
        cause: Throwable?
    ) : NonFatalReport.ImportantReport(message, cause)
}
