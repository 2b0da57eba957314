package playback3

import android.view.SurfaceView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import app.session.injectLogger
import app.coroutines.stateIn
import app.coroutines.weakReference
import de.ixviren.mobile.playback.R
import de.ixviren.mobile.ui.widget.ConfirmationDialog
import de.ixviren.mobile.ui.widget.PlayerScreenController
import de.ixviren.mobile.ui.widget.SnackbarDuration
import hi0.UiText
import app.action.ActionStream
import app.orientation.createLauncher
import playback2.AdAction
import playback2.BottomSheetAction
import playback2.ChannelSelected
import playback2.CloseClicked
import playback2.ControlsAction
import playback2.ErrorAction
import playback2.ExitRequested
import playback2.LoadContent
import playback2.MediaSessionAction
import playback2.MultiWindowChanged
import playback2.NavigateAction
import playback2.NetworkChanged
import playback2.OrientationChanged
import playback2.OverlayAction
import playback2.PlaybackAction
import playback2.PlaybackConfiguration
import playback2.PlaybackEvent
import playback2.PlaybackViewModel
import playback2.PlayerCommand
import asset.model.PlayerListener
import playback2.PlayerSession
import playback2.PlayerViewState
import playback2.QualitySelected
import playback2.ScreenLocked
import playback2.ScreenModel
import playback2.ScreenUnlocked
import playback2.StopReason
import playback2.SurfaceCreated
import playback2.SurfaceDestroyed
import playback2.SystemAction
import playback2.isPlaybackActive
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import app.playback.mapper.PlaybackUiMapper
import app.playback.mapper.VideoViewMapper
import p20.TimeProvider
import pip.PipModeController
import app.eventsink.Event
import app.eventsink.EventEmitter
import playback.tracking.PlaybackTracker
import app.playback2.PlaybackService
import app.playback2.PlayerInstanceId
import asset.model.AdState
import asset.model.NetworkUnavailable
import asset.model.PlayerReleased
import asset.model.PlayerState
import asset.model.SessionEvent
import asset.model.SessionExpired
import asset.model.Timeshift
import app.logging.Logger
import orientation.RequestedOrientation
import orientation.ScreenOrientation
import cast.request.LivePlaybackContent
import cast.request.PlaybackContent
import cast.request.PlaybackIdentifier
import ux.TimerResult
import ux.cancelTimer
import ux.isTimerRunning
import ux.stopTimer
import playback4.OverlayType

/**
 * Routes UI, system and media-session actions into player commands and tracking for one ViewModel,
 * and exposes the screen model and one-off events.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class PlaybackPresenter(
    viewModel: ViewModel,
    private val playbackService: PlaybackService,
    private val uiMapper: PlaybackUiMapper,
    videoLayoutMapper: VideoViewMapper,
    private val playbackStateHolder: PlaybackStateHolder,
    private val bottomSheetsController: PlaybackBottomSheetsController,
    private val playbackConfiguration: PlaybackConfiguration,
    private val pipModeController: PipModeController,
    private val ioDispatcher: CoroutineDispatcher,
    private val timeProvider: TimeProvider,
    private val playbackTracker: PlaybackTracker,
) : PlaybackViewModel {

    private val logger: Logger by injectLogger()
    /**
     * Identifies this presenter's player to the service in attach and openSession, and is derived
     * from the owning ViewModel.
     */
    private val instanceId = PlayerInstanceId(viewModel.hashCode())
    private val scope = createLauncher(viewModel)

    private val actionSubject = ActionStream<PlaybackAction>()
    private val actionFlow = actionSubject.sink()

    private val eventChannel = EventEmitter<PlaybackEvent>()
    /**
     * Player state holder handed to the session on load. Commands it issues go through
     * sendCommand.
     */
    private val playbackState = PlayerListener(::sendCommand)

    private var session: PlayerSession? = null
    private var surfaceView: SurfaceView? by weakReference()

    /**
     * Bumped on ON_START for content so the playback input is rebuilt after returning to the
     * foreground.
     */
    private val restartCounter = MutableStateFlow(0)

    private var stateJob: Job? = null
    private var playbackJob: Job? = null
    private var actionJob: Job? = null
    private var pendingJob: Job? = null
    private var scheduledSwitchJob: Job? = null

    /**
     * True while the stream's timeshift is InstantRestart. It starts false and only begins
     * tracking at the first subscriber.
     */
    private val autoRestart: StateFlow<Boolean> = playbackState.state
        .transformLatest { emit(it.stream.timeshift is Timeshift.InstantRestart) }
        .stateIn(scope, SharingStarted.Lazily, false)

    private val overlayController = PlayerScreenController.create(scope, RequestedOrientation.Unspecified, null)

    private val uiState = MutableStateFlow<ScreenState>(ScreenState.Loading)

    override val viewState: ScreenModel = PlaybackInputData(
        uiState.asStateFlow(),
        videoLayoutMapper.map(
            PlaybackVideoInput(uiState.asStateFlow(), playbackState.state, actionFlow)
        ),
        overlayController,
        actionFlow,
    )

    override val stateFlow: StateFlow<Event<PlaybackEvent>> = eventChannel.events

    private val controlsState: PlaybackStateHolder.UiState
        get() = playbackStateHolder.state.value

    private val activeContent: PlaybackContent?
        get() = playbackService.currentContent(true)

    init {
        attachTo(viewModel)
        observeActions()
        observeBottomSheets()
    }

    private fun handleAdAction(action: AdAction) {
        when (action) {
            is AdAction.Click -> {
                playbackTracker.trackAdClick(action)
                eventChannel.emit(PlaybackEvent.OpenUrl(action.url))
                sendCommand(PlayerCommand.AdClicked)
            }

            AdAction.PauseClicked -> runWithAutoHide { sendCommand(PlayerCommand.Pause) }
            AdAction.PlayClicked -> runWithAutoHide { sendCommand(PlayerCommand.Play) }
            AdAction.ShowControls -> runWithAutoHide { playbackStateHolder.setControlsVisible(true) }
            AdAction.ToggleControls -> runWithAutoHide {
                playbackStateHolder.setControlsVisible(!controlsState.controlsVisible.value)
            }

            is AdAction.VolumeChanged -> sendCommand(PlayerCommand.SetAdVolume(action.volume))
            is AdAction.MuteChanged -> sendCommand(PlayerCommand.SetAdMuted(action.muted))
        }
    }

    private fun handleErrorLinkAction(action: ErrorAction.Link) {
        when (action) {
            is ErrorAction.Link.Alternative -> {
                trackContent(action.content)
                sendCommand(PlayerCommand.LoadAlternative(action.option))
            }

            ErrorAction.Link.Help,
            ErrorAction.Link.Support -> eventChannel.emit(PlaybackEvent.OpenUrl(playbackConfiguration.supportUrl))
        }
    }

    private fun handleOverlayAction(action: OverlayAction) {
        when (action) {
            OverlayAction.Dismissed -> runWithControlsTimeout {
                overlayController.dismissMessage()
                playbackStateHolder.showOverlay(OverlayType.CONTROLS)
            }

            is OverlayAction.Track.AudioSelected -> sendCommand(PlayerCommand.SelectAudioTrack(action.track))
            is OverlayAction.Track.SubtitleSelected -> sendCommand(PlayerCommand.SelectSubtitleTrack(action.track))
            OverlayAction.Track.SubtitlesOff -> sendCommand(PlayerCommand.DisableSubtitles)
            is ExitRequested -> {
                overlayController.dismissMessage()
                playbackService.stop(action.reason)
                // The service is stopped before choosing the exit. A non-null picture-in-picture
                // config leaves through picture-in-picture instead of closing.
                val pipConfig = pipModeController.pipConfig.value
                eventChannel.emit(if (pipConfig != null) PlaybackEvent.EnterPip(pipConfig) else PlaybackEvent.Close)
            }

            is ChannelSelected -> runWithControlsTimeout {
                overlayController.dismissMessage()
                playbackStateHolder.showOverlay(OverlayType.CONTROLS)
                val channel = action.channel
                if (channel != null) {
                    // Confirmation is asked only when leaving instant restart for a different
                    // channel. The same channel plays directly.
                    if (autoRestart.value) {
                        // Leaving a running instant restart needs the user's confirmation
                        if (channel.id != activeContent?.id) {
                            confirmExitInstantRestart { play(channel) }
                        } else {
                            play(channel)
                        }
                    } else {
                        play(channel)
                    }
                } else {
                    playbackTracker.trackChannelListClosed()
                }
            }

            is NavigateAction -> eventChannel.emit(PlaybackEvent.Navigate(action.destination))
        }
    }

    private fun handleControlsAction(action: ControlsAction) {
        when (action) {
            ControlsAction.PlayClicked -> runWithControlsTimeout { sendCommand(PlayerCommand.Play) }
            ControlsAction.PauseClicked -> runWithControlsTimeout { sendCommand(PlayerCommand.Pause) }
            ControlsAction.SkipToLiveClicked -> runWithControlsTimeout { sendCommand(PlayerCommand.SeekToLive) }
            is ControlsAction.LiveClicked -> runWithControlsTimeout {
                sendCommand(PlayerCommand.SeekToLive)
                playbackTracker.trackGoLive(action.source, false)
            }

            is ControlsAction.ExitInstantRestartClicked -> runWithControlsTimeout {
                confirmExitInstantRestart()
                playbackTracker.trackGoLive(action.source, true)
            }

            ControlsAction.SeekForwardClicked -> runWithControlsTimeout { sendCommand(PlayerCommand.SeekForward) }
            ControlsAction.SeekBackwardClicked -> runWithControlsTimeout { sendCommand(PlayerCommand.SeekBackward) }
            is ControlsAction.ContentSelected -> runWithControlsTimeout { play(action.content) }
            is ControlsAction.SeekTo -> runWithControlsTimeout {
                playbackStateHolder.clearOverlay()
                sendCommand(PlayerCommand.SeekTo(action.position))
            }

            is ControlsAction.Scrubbing -> {
                playbackStateHolder.updateScrubPosition(action.position)
                // While scrubbing, the pending auto-hide is cancelled so the controls stay up, and
                // no new timeout starts until another timed action.
                actionJob?.cancel()
            }

            ControlsAction.StartOverClicked -> runWithControlsTimeout { sendCommand(PlayerCommand.StartOver) }
            is ControlsAction.FullscreenClicked -> runWithControlsTimeout {
                // Landscape requests portrait, and any other orientation requests landscape.
                val isLandscape = controlsState.orientation == ScreenOrientation.LANDSCAPE
                val requested = if (isLandscape) RequestedOrientation.Portrait else RequestedOrientation.Landscape
                playbackTracker.trackOrientationToggle(isLandscape)
                overlayController.requestOrientation(requested)
            }

            is ControlsAction.PipClicked -> runWithControlsTimeout {
                playbackTracker.trackPipClicked()
                eventChannel.emit(PlaybackEvent.EnterPip(action.config))
            }

            is BottomSheetAction -> {
                playbackTracker.trackBottomSheetAction(action)
                bottomSheetsController.show(action)
            }

            is OverlayAction -> handleOverlayAction(action)
            ControlsAction.SyncScreenState -> runWithControlsTimeout {
                playbackStateHolder.applyScreenState(uiState.value)
            }

            ControlsAction.ResetControls -> runWithControlsTimeout { playbackStateHolder.reset() }
            is ControlsAction.VolumeChanged -> sendCommand(PlayerCommand.SetVolume(action.volume))
            ControlsAction.MuteClicked -> sendCommand(PlayerCommand.ToggleMute)
            is ControlsAction.PlayContent -> play(action.content)
            is ControlsAction.UserInteraction -> playbackStateHolder.onUserInteraction()
        }
    }

    private fun showError(input: ContentLoadingErrorInput) {
        playbackTracker.trackError(input)
        updateScreenState(uiMapper.map(input))
    }

    private fun onPlaybackInput(input: PlaybackInput) {
        logger.debug?.log(null) { "Playback input: $input" }
        bottomSheetsController.update(input)
        pipModeController.update(input)
        updateScreenState(uiMapper.map(input))
    }

    private fun onLifecycleEvent(event: Lifecycle.Event) {
        logger.debug?.log(null) { "Lifecycle event: $event" }
        when (event) {
            Lifecycle.Event.ON_START -> {
                // Only errors listed in hasRestartableError restart playback when the screen
                // becomes visible again.
                if (hasRestartableError()) {
                    restart()
                }
                withPlayerState { state ->
                    when (state) {
                        is ScreenState.Player.Content -> {
                            playbackStateHolder.showOverlay(OverlayType.CONTROLS)
                            incrementRestartCounter()
                        }

                        is ScreenState.Player.Ad -> playbackStateHolder.setControlsVisible(true)
                        is ScreenState.Player.Idle -> Unit
                    }
                }
            }

            // EnterBackground is sent only while a player screen is shown, never in Loading or
            // Error.
            Lifecycle.Event.ON_STOP -> withPlayerState {
                sendCommand(PlayerCommand.EnterBackground)
            }

            else -> Unit
        }
    }

    private fun handleMediaSessionAction(action: MediaSessionAction) {
        when (action) {
            MediaSessionAction.Play -> {
                playbackTracker.trackPlay()
                sendCommand(PlayerCommand.Play)
            }

            MediaSessionAction.Pause -> {
                playbackTracker.trackPause()
                sendCommand(PlayerCommand.Pause)
            }

            MediaSessionAction.SeekForward -> sendCommand(PlayerCommand.SeekForward)
            MediaSessionAction.SeekBackward -> sendCommand(PlayerCommand.SeekBackward)
        }
    }

    private fun onSessionEvent(event: SessionEvent) {
        when (event) {
            is SessionEvent.Completed -> {
                logger.debug?.log(null) { "Session event: $event" }
                // The next content comes from the last content result. Without one, playback
                // completing closes the screen.
                val next = playbackService.contentResult.value?.valueOrNull
                if (next != null) {
                    play(next)
                    return
                }
                close()
            }

            SessionEvent.Interrupted -> {
                logger.debug?.log(null) { "Session interrupted" }
                playbackTracker.trackInterrupted()
            }

            SessionEvent.Reload -> {
                logger.debug?.log(null) { "Session reload requested" }
                restart()
            }

            else -> Unit
        }
    }

    private fun onPlayerState(state: PlayerViewState, content: PlaybackContent) {
        playbackStateHolder.updatePlaybackStatus(
            state.playerState is PlayerState.Playing,
            state.stream.adState is AdState.Playing,
        )
        // The startup time is reported only for a timer that completes on the first Playing state.
        // An error cancels the timer so a failed start is never reported.
        if (isTimerRunning(playbackStartupTimer())) {
            when (state.playerState) {
                is PlayerState.Playing -> {
                    val result = stopTimer(playbackStartupTimer())
                    if (result is TimerResult.Completed) {
                        playbackTracker.trackStartupTime(
                            result.elapsed,
                            content,
                            state.stream.adState is AdState.Playing,
                        )
                    }
                }

                is PlayerState.Error -> cancelTimer(playbackStartupTimer())
                else -> Unit
            }
        }
    }

    private fun withPlayerState(block: (ScreenState.Player) -> Unit) {
        val value = uiState.value
        if (value is ScreenState.Player) {
            block(value)
        }
    }

    private fun play(content: PlaybackContent) {
        trackContent(content)
        playbackStateHolder.onContentChanged()
        playbackService.setContent(content)
        bottomSheetsController.setContent(content)
        // The session is opened once and reused for every later content. play() sets the content
        // on the service before that first open.
        if (session == null) {
            session = playbackService.openSession(instanceId, content)
        }

        // Content is set and the session opened before this check, but a restricted network
        // returns before anything is loaded on the player.
        if (applyNetworkRestriction(content)) {
            return
        }

        // A surface that arrived while no session existed made its AttachSurface a no-op in
        // sendCommand, so it is attached here. It is then cleared so it is not sent again on later
        // calls.
        surfaceView?.let {
            sendCommand(PlayerCommand.AttachSurface(it))
            surfaceView = null
        }

        session?.load(content, playbackState)

        // Only one content's observation may drive the screen at a time. The previous job is
        // cancelled before the new one captures this `content`.
        playbackJob?.cancel()
        playbackJob = scope.launch(ioDispatcher) {
            merge(
                playbackStateHolder.state,
                playbackService.castState.map { it.isConnected }.distinctUntilChanged(),
                playbackState.state.onEach { onPlayerState(it, content) },
                playbackService.contentResult.filterNotNull().onEach { result ->
                    result.error?.let {
                        showError(ContentLoadingErrorInput(it, ContentLoadingErrorInput.Source.Content(content), actionFlow))
                    }
                },
                autoRestart,
                restartCounter,
                observeUiEffects(),
            )
                .map { PlaybackInput(content, playbackState.state.value, controlsState, actionFlow) }
                .distinctUntilChanged()
                .collect { onPlaybackInput(it) }
        }
    }

    // Hides the controls again after a delay if they are visible
    private fun runWithAutoHide(action: () -> Unit) {
        // The action runs first so the visibility check sees its result. A toggle that hides the
        // controls starts no hide timer, but any pending hide is still cancelled.
        action()
        pendingJob?.cancel()
        if (controlsState.controlsVisible.value) {
            pendingJob = scope.launch {
                delay(PlaybackStateHolder.controlsHideDelay)
                playbackStateHolder.setControlsVisible(false)
            }
        }
    }

    private fun loadContent(content: PlaybackContent) {
        scope.launch(ioDispatcher) {
            // The current player is released and Loading shown before the load starts. A success
            // plays the result, and an error shows the error screen.
            stopPlaybackObservation()
            updateScreenState(ScreenState.Loading)
            val result = playbackService.loadContent(content)
            if (result.isSuccess) {
                play(result.value)
            }
            result.error?.let {
                showError(ContentLoadingErrorInput(it, ContentLoadingErrorInput.Source.Content(content), actionFlow))
            }
        }
    }

    private fun close() {
        playbackTracker.trackClose()
        // Cancelling stateJob stops session events, so a later Completed cannot start the next
        // content after closing.
        stateJob?.cancel()
        eventChannel.emit(PlaybackEvent.Close)
    }

    private fun restart() {
        logger.debug?.log(null) { "Restarting playback" }
        // Without active content, a restart does nothing.
        val content = activeContent ?: return
        playbackTracker.trackRestart(content)
        stopPlaybackObservation()
        play(content)
    }

    private fun runWithControlsTimeout(action: () -> Unit) {
        action()
        actionJob?.cancel()
        // Only the latest action's hide countdown survives.
        actionJob = scope.launch {
            playbackStateHolder.autoHideControls()
        }
    }

    // Switches to the next live programme once the current one has ended
    private fun scheduleProgrammeSwitch() {
        // Every call cancels the pending switch first, so only the latest schedule survives. A
        // switch is scheduled again only when current and next content are both live and the
        // player is Playing, so pausing or leaving live drops the switch.
        scheduledSwitchJob?.cancel()
        val (current, next) = activeContent to playbackService.contentResult.value?.valueOrNull
        val state = playbackState.state.value
        if (current is LivePlaybackContent && next is LivePlaybackContent && state.playerState is PlayerState.Playing) {
            val airing = current.currentAiring ?: return
            scheduledSwitchJob = scope.launch(ioDispatcher) {
                val timeshift = playbackState.state.value.stream.timeshift as? Timeshift.InstantRestart
                val position = timeshift?.position?.value
                // During an instant restart the remaining time is measured from the programme time
                // of the playback position rather than the wall clock, because the viewer is
                // behind live. For example, an airing ending 90_000 ms after that position gives a
                // 90_000 ms delay, while a position already past the end gives a negative delay,
                // which returns at once.
                val now = if (autoRestart.value && position != null) {
                    position.programTime
                } else {
                    timeProvider.currentTime
                }
                val delayMillis = airing.endTime.toEpochMilli() - now.toEpochMilli()
                logger.debug?.log(null) { "Switching programme in $delayMillis ms" }
                delay(delayMillis)
                logger.debug?.log(null) { "Switching programme after $airing" }
                play(next)
            }
        }
    }

    private fun sendCommand(command: PlayerCommand) {
        logger.debug?.log(null) { "Player command: $command" }
        // Commands are dropped until play() has opened a session.
        session?.execute(command)
    }

    private fun onScreenStateTypeChanged() {
        when (val value = uiState.value) {
            is ScreenState.Player -> return
            ScreenState.Loading -> return
            is ScreenState.Error -> if (playbackService.isPlaybackActive()) {
                logger.debug?.log(null) { "Leaving picture-in-picture on $value" }
                eventChannel.emit(PlaybackEvent.ExitPip)
            }
        }
    }

    private fun attachTo(viewModel: ViewModel) {
        playbackService.attach(viewModel, instanceId)
        // The listener is removed from the session when the ViewModel is cleared.
        viewModel.addCloseable(AutoCloseable { session?.removeListener(playbackState) })

        // The job is kept so close() can stop session events. The command collection below has no
        // handle.
        stateJob = scope.launch(ioDispatcher) {
            playbackService.sessionEvents.collect { onSessionEvent(it) }
        }

        scope.launch(ioDispatcher) {
            playbackService.commands.collect { sendCommand(it) }
        }
    }

    private fun confirmExitInstantRestart(onConfirm: () -> Unit = {}) {
        overlayController.showDialog(
            ConfirmationDialog(
                UiText.fromResource(R.string.instant_restart_finish_confirmation_title),
                UiText.fromResource(R.string.instant_restart_finish_confirmation_message),
                UiText.fromResource(R.string.button_title_cancel),
                { overlayController.dismissDialog() },
                UiText.fromResource(R.string.button_title_confirm),
                {
                    overlayController.dismissDialog()
                    sendCommand(PlayerCommand.ExitInstantRestart)
                    // onConfirm runs after the ExitInstantRestart command, and it defaults to
                    // doing nothing.
                    onConfirm()
                },
            )
        )
    }

    private fun applyNetworkRestriction(content: PlaybackContent): Boolean {
        if (playbackConfiguration.networkRestriction.shouldRestrict()) {
            stopPlaybackObservation()
            playbackTracker.trackNetworkRestriction()
            // Cancelling the startup timer keeps a blocked start from being reported as startup
            // time.
            if (isTimerRunning(playbackStartupTimer())) {
                cancelTimer(playbackStartupTimer())
            }
            updateScreenState(uiMapper.map(NetworkRestrictionInputData(content, actionFlow)))
            return true
        }
        return false
    }

    private fun hasRestartableError(): Boolean {
        val error = (playbackState.state.value.playerState as? PlayerState.Error)?.reason
        // Any other error reason stays on screen after ON_START.
        return error == NetworkUnavailable || error == PlayerReleased || error == SessionExpired
    }

    // Wraps around to 0 instead of overflowing
    private fun incrementRestartCounter() {
        // Only a change of value matters to observers, so Int.MAX_VALUE wraps to 0 instead of
        // overflowing.
        restartCounter.update { if (it == Int.MAX_VALUE) 0 else it + 1 }
    }

    private fun observeUiEffects(): Flow<Any> {
        val screenTypeChanges = uiState
            .map { it.javaClass }
            .distinctUntilChanged()
            .onEach { onScreenStateTypeChanged() }

        val dialogChanges = overlayController.dialogState
            .filter { it.isVisible }
            .onEach { bottomSheetsController.dismiss() }

        val pipChanges = pipModeController.pipConfig.onEach { config ->
            if (config != null && playbackService.isPlaybackActive()) {
                logger.debug?.log(null) { "Updating picture-in-picture: $config" }
                eventChannel.emit(PlaybackEvent.UpdatePip(config))
            }
        }

        val expandChanges = playbackState.state
            .map { it.playerState }
            .transformLatest { emit(it is PlayerState.Playing) }
            .distinctUntilChanged()
            .onEach { expand ->
                if (expand && uiState.value is ScreenState.Player.Content) {
                    runWithControlsTimeout { playbackStateHolder.setControlsExpanded(true) }
                }
            }

        // The drop(1) skips the value each new subscription receives first. Every play()
        // resubscribes, so without it the current mode would be announced again on each content
        // change instead of only on real transitions.
        val instantRestartMessages = autoRestart.drop(1).onEach { active ->
            val message = if (active) {
                R.string.instant_restart_entered_message
            } else {
                R.string.instant_restart_finished_message
            }
            overlayController.showMessage(
                message = UiText.fromResource(message),
                duration = SnackbarDuration.Default,
            )
        }

        val programmeSwitches = merge(
            playbackState.state.map { it.playerState is PlayerState.Playing },
            autoRestart,
        ).onEach { scheduleProgrammeSwitch() }

        return merge(
            screenTypeChanges,
            dialogChanges,
            pipChanges,
            expandChanges,
            instantRestartMessages,
            programmeSwitches,
        ).map { Unit }
    }

    private fun observeActions() {
        actionSubject.observe { action ->
            when (action) {
                is OrientationChanged -> {
                    playbackStateHolder.setOrientation(action.orientation)
                    sendCommand(PlayerCommand.LandscapeChanged(action.orientation == ScreenOrientation.LANDSCAPE))
                }

                is SystemAction -> handleSystemAction(action)
                is CloseClicked -> {
                    // Closing during an instant restart on the content screen waits for
                    // confirmation, and close() runs only after ExitInstantRestart is sent.
                    if (uiState.value is ScreenState.Player.Content && autoRestart.value) {
                        confirmExitInstantRestart(::close)
                    } else {
                        close()
                    }
                }

                is SurfaceCreated -> {
                    // Kept weakly so play() can attach it if no session exists yet to receive this
                    // command.
                    surfaceView = action.surfaceView
                    sendCommand(PlayerCommand.AttachSurface(action.surfaceView))
                }

                is SurfaceDestroyed -> {
                    surfaceView = null
                    sendCommand(PlayerCommand.DetachSurface)
                }

                is ControlsAction -> handleControlsAction(action)
                is AdAction -> handleAdAction(action)
                is MediaSessionAction -> handleMediaSessionAction(action)
                is ErrorAction -> handleErrorAction(action)
                is QualitySelected -> {
                    playbackTracker.trackQualitySelected()
                    playbackService.setQuality(action.quality)
                }

                is LoadContent -> loadContent(action.content)
            }
        }
    }

    private fun stopPlaybackObservation() {
        playbackJob?.cancel()
        // Observation is cancelled before the release, so the release does not feed a stale input.
        sendCommand(PlayerCommand.Release)
    }

    private fun trackContent(content: PlaybackContent) {
        playbackTracker.setContent(PlaybackIdentifier.ContentIdentifier(content))
    }

    private fun observeBottomSheets() {
        scope.launch(ioDispatcher) {
            bottomSheetsController.state
                .distinctUntilChanged()
                .collect { playbackStateHolder.onBottomSheetChanged(it) }
        }
    }

    private fun updateScreenState(state: ScreenState) {
        uiState.update { state }
        if (state is ScreenState.Error) {
            playbackTracker.trackErrorShown()
        }
    }

    private fun handleErrorAction(action: ErrorAction) {
        when (action) {
            is ErrorAction.Retry -> loadContent(action.content)
            is ErrorAction.Reload -> loadContent(action.content)
            is ErrorAction.Link -> handleErrorLinkAction(action)
            is ErrorAction.Restart -> restart()
            is ErrorAction.NetworkRestrictionAccepted -> {
                // Acceptance is recorded before play(), which checks the restriction again.
                playbackConfiguration.networkRestriction.onAccepted()
                play(action.content)
            }

            ErrorAction.Dismiss -> {
                // The service is stopped before the screen closes.
                playbackService.stop(StopReason.ErrorDismissed)
                close()
            }
        }
    }

    private fun handleSystemAction(action: SystemAction) {
        when (action) {
            is SystemAction.LifecycleChanged -> onLifecycleEvent(action.event)
            is MultiWindowChanged -> {
                playbackTracker.trackMultiWindow(action.isInMultiWindow)
                playbackService.setMultiWindow(action.isInMultiWindow)
            }

            is ScreenLocked -> playbackTracker.trackScreenLocked()
            is ScreenUnlocked -> playbackTracker.trackScreenUnlocked()
            is NetworkChanged -> playbackTracker.trackNetworkChanged(action.network)
        }
    }

    interface Factory {
        fun create(viewModel: ViewModel): PlaybackPresenter
    }
}
