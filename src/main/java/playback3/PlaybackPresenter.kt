/*
 * Drives one playback screen by turning actions from the screen, the system, the media session and
 * the player into player commands, service calls, tracking calls and new screen states. Content
 * starts through play(), which opens the player session once and checks the mobile data
 * restriction. It then attaches any stored surface and starts one playback job. That job merges
 * controls state, cast connection, player state, the next content's result, the restart counter
 * and UI side effects into inputs that are mapped to a screen state. Nearly every handler shares
 * the session, the surface and several jobs, and each relaunch cancels the job it replaces.
 */
package playback3

import android.view.SurfaceView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.session.featureLoggerProperty
import kotlinx.coroutines.flow.stateIn
import app.coroutines.weakReference
import de.ixviren.mobile.playback.R
import de.ixviren.mobile.ui.widget.ConfirmationDialog
import de.ixviren.mobile.ui.widget.AppBarOverlayController as PlayerScreenController
import de.ixviren.mobile.ui.widget.DismissPolicy as SnackbarDuration
import text.UiText
import app.action.ActionStream
import app.coroutines.CoroutineLauncher
import playback2.AdAction
import playback2.AuthState
import playback2.BottomSheetAction
import playback2.ChannelSelected
import playback2.CloseClicked
import playback2.ControlsAction
import playback2.ErrorAction
import playback2.ExitRequested
import playback2.LoadContent
import playback2.LoadRequest
import playback2.MediaSessionAction
import playback2.MultiWindowChanged
import playback2.NavigateAction
import playback2.NetworkChanged
import playback2.ScreenOrientationChanged as OrientationChanged
import playback2.OverlayAction
import playback2.PlaybackAction2 as PlaybackAction
import playback2.PlaybackConfiguration
import de.ixviren.mobile.playback.PlaybackActivityEvent as PlaybackEvent
import playback2.PlaybackViewModel
import playback2.PlayerCommand
import playback2.FullFeaturedPlayerViewModel as PlayerAction
import playback2.PlayerStateStore as PlayerListener
import playback2.PlayerView2 as PlayerSession
import playback2.PlayerState2 as PlayerViewState
import playback2.QualitySelected
import playback2.ScreenLocked
import playback2.ScreenModel
import playback2.ScreenUnlocked
import playback2.StopReason
import playback2.SurfaceCreated
import playback2.SurfaceDestroyed
import playback2.SystemAction
import playback2.execute
import playback2.toPresenterAction
import app.eventsink.EventSource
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
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import app.playback.mapper.PlaybackUiMapper
import app.playback.mapper.PlaybackVideoInput
import app.playback.mapper.VideoViewMapper
import time.TimeProvider
import pip.PipController as PipModeController
import app.eventsink.EventSink as EventEmitter
import playback.tracking.PlaybackTracker
import app.playback2.PlaybackService
import app.playback2.PlayerInstanceId
import asset.model.AdState
import asset.model.PlaybackError.Network as NetworkUnavailable
import asset.model.PlaybackState
import asset.model.PlayerState
import asset.model.SessionEvent
import app.logging.Logger
import orientation.RequestedOrientation
import orientation.ScreenOrientation
import cast.request.LiveChannelPlaybackContent as LivePlaybackContent
import cast.request.PlaybackContent
import de.ixviren.foundation.result.JoynError
import cast.request.PlaybackIdentifier
import app.tracking.EventTracker
import app.metrics3.MetricTracker
import metrics.MetricResult as TimerResult
import playback4.AdLayoutSlot as OverlayType
import playback3.PlayerControlsPresenter as PlaybackStateHolder

/**
 * Opt-in is needed because transformLatest, used for autoRestart and in observeUiEffects, is
 * experimental coroutines API.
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

    private val logger: Logger by featureLoggerProperty()
    /**
     * Derived from the ViewModel's hashCode, the same ID goes to playbackService.attach and
     * openSession, which ties the service's session to this screen's ViewModel.
     */
    private val instanceId = PlayerInstanceId(viewModel.hashCode())
    /**
     * Wraps viewModelScope, and every launch here and the stateIn below run through it.
     */
    private val scope = CoroutineLauncher(viewModel.viewModelScope)

    /**
     * The screen model, the video layout mapper and each error input get the sink side
     * (actionFlow), so UI actions come back in through this stream and are handled in
     * observeActions.
     */
    private val actionSubject = ActionStream<PlaybackAction>(viewModel)
    private val actionFlow = actionSubject.asSink<PlaybackAction>()

    /**
     * Carries one-off events for the activity: OpenUri, EnterPip, SetParams, ReturnToApp and
     * Close. The screen reads them through events.
     */
    private val eventChannel = EventEmitter<PlaybackEvent>()
    /**
     * Player state holder handed to the session on load. The player's events it hands on
     * (PlayerEvent2) carry no command for the session.
     */
    private val playbackState = PlayerListener { }

    /**
     * Null until the first play() opens it, then kept for every later content. sendCommand and
     * dispatchEffect do nothing while it is null.
     */
    private var session: PlayerSession? = null
    /**
     * Set on SurfaceCreated so a surface that arrives before the session exists can still be
     * attached by the next play(). That play() clears the reference after sending it.
     */
    private var surfaceView: SurfaceView? by weakReference()

    /**
     * Starts at 0 and is merged into the playback job. Each increment gives that merge a new value
     * even when nothing else changed.
     */
    private val restartCounter = MutableStateFlow(0)

    /**
     * Holds the collection of the service's session events; close() cancels it, so Completed and
     * Reload are no longer handled after closing.
     */
    private var stateJob: Job? = null
    /**
     * The merged collection for the content currently shown. Each play() replaces it, and
     * stopPlaybackObservation cancels it.
     */
    private var playbackJob: Job? = null
    /**
     * The controls timeout started by runWithControlsTimeout; Scrubbing cancels it without
     * starting a new one.
     */
    private var actionJob: Job? = null
    /**
     * The delayed hide of the ad controls started by runWithAutoHide.
     */
    private var pendingJob: Job? = null
    /**
     * The delayed switch to the next live programme; every scheduleProgrammeSwitch call cancels it
     * first.
     */
    private var scheduledSwitchJob: Job? = null

    /**
     * True only while the player's asset is Live and its progress reports isSeeked. Non-live
     * assets, a missing progress or a null value all give false. Started lazily with false, it
     * serves as the instant restart flag for dialogs, toasts and the programme switch time.
     */
    private val autoRestart: StateFlow<Boolean> = playbackState.state
        .transformLatest { emit((it.playbackState.asset as? PlaybackState.Live)?.progress?.value?.isSeeked == true) }
        .stateIn(scope.scope(), SharingStarted.Lazily, false)

    /**
     * Starts with RequestedOrientation.UnspecifiedOrientation and shows this screen's dialogs,
     * toasts, sheets and orientation requests.
     */
    private val overlayController = PlayerScreenController(scope, RequestedOrientation.UnspecifiedOrientation, null)

    /**
     * Starts as Loading and is written only through updateScreenState.
     */
    private val uiState = MutableStateFlow<ScreenState>(ScreenState.Loading)

    /**
     * The screen model and the video layout both read only the read-only view of uiState, and the
     * layout also reads the player state and posts into the same action sink.
     */
    override val content: ScreenModel = PlaybackScreenImpl(
        uiState.asStateFlow(),
        videoLayoutMapper.map(
            PlaybackVideoInput(uiState.asStateFlow(), playbackState.state, actionFlow)
        ),
        overlayController,
        actionFlow,
    )

    override val events: StateFlow<EventSource<PlaybackEvent>> = eventChannel.state

    /**
     * Reads the holder's current state on every access, so two reads in one handler can differ.
     */
    private val controlsState: PlaybackControls.State
        get() = playbackStateHolder.state.value

    /**
     * Asks the service on every access; a null result makes restart() return early and counts as
     * "different channel" nowhere, since only contentId is compared.
     */
    private val activeContent: PlaybackContent?
        get() = playbackService.currentContent(true)

    /**
     * The service attachment and its collectors are set up before actions are collected and before
     * the bottom sheet state is observed.
     */
    init {
        attachTo(viewModel)
        observeActions()
        observeBottomSheets()
    }

    /**
     * Pause, play, show and toggle go through runWithAutoHide so the ad controls hide again later.
     * Volume and mute only send commands and leave the hide timer alone.
     */
    private fun handleAdAction(action: AdAction) {
        when (action) {
            is AdAction.Click -> {
                playbackTracker.trackAdClick(action)
                eventChannel.post(PlaybackEvent.OpenUri(action.url))
                sendCommand(PlayerCommand.AdClicked)
            }

            AdAction.PauseClicked -> runWithAutoHide { sendCommand(PlayerCommand.Pause) }
            AdAction.PlayClicked -> runWithAutoHide { sendCommand(PlayerCommand.Play) }
            AdAction.ShowControls -> runWithAutoHide { playbackStateHolder.setControlsVisible(true) }
            // Inverts the current ad overlay visibility. When the toggle hides it, runWithAutoHide
            // starts no timer, because it checks visibility after the action.
            AdAction.ToggleControls -> runWithAutoHide {
                playbackStateHolder.setControlsVisible(!controlsState.adsOverlaysVisibilityState.value)
            }

            is AdAction.VolumeChanged -> sendCommand(PlayerCommand.SetAdVolume(action.volume))
            is AdAction.MuteChanged -> sendCommand(PlayerCommand.SetAdMuted(action.muted))
        }
    }

    private fun handleErrorLinkAction(action: ErrorAction.Link) {
        when (action) {
            is ErrorAction.Link.Alternative -> {
                // Tracked before the command so the tracker already holds the alternative when the
                // player starts loading it.
                trackContent(action.content)
                sendCommand(PlayerCommand.LoadAlternative(action.option))
            }

            is ErrorAction.Link.Help -> eventChannel.post(PlaybackEvent.OpenUri(action.url))
            is ErrorAction.Link.Support -> eventChannel.post(PlaybackEvent.OpenUri(action.url))
        }
    }

    private fun handleOverlayAction(action: OverlayAction) {
        when (action) {
            // Closes both the dialog and any sheet and puts the layout back to CONTROLS, then
            // restarts the controls timeout.
            OverlayAction.Dismissed -> runWithControlsTimeout {
                overlayController.dismiss()
                bottomSheetsController.dismiss()
                playbackStateHolder.setLayoutState(OverlayType.CONTROLS)
            }

            is OverlayAction.Track.AudioSelected -> sendCommand(PlayerCommand.SelectAudioTrack(action.track))
            is OverlayAction.Track.SubtitleSelected -> sendCommand(PlayerCommand.SelectSubtitleTrack(action.track))
            OverlayAction.Track.SubtitlesOff -> sendCommand(PlayerCommand.DisableSubtitles)
            is ExitRequested -> {
                overlayController.dismiss()
                playbackService.stop(action.reason)
                // Stopping the service comes first. The screen then enters picture-in-picture
                // whenever the PiP controller holds a config, with that config's params, and
                // closes otherwise.
                val pipConfig = pipModeController.state.value
                eventChannel.post(if (pipConfig != null) PlaybackEvent.EnterPip(pipConfig.params) else PlaybackEvent.Close)
            }

            is ChannelSelected -> runWithControlsTimeout {
                overlayController.dismiss()
                playbackStateHolder.setLayoutState(OverlayType.CONTROLS)
                val channel = action.channel
                // A null channel means the channel list was closed without a choice, which is only
                // tracked.
                if (channel != null) {
                    // The dialog is only needed while instant restart is active and the chosen
                    // channel has another contentId than the active content. Choosing the channel
                    // already playing, or any channel without instant restart, plays it at once.
                    if (autoRestart.value) {
                        // Leaving a running instant restart needs the user's confirmation
                        if (channel.contentId != activeContent?.contentId) {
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

            is NavigateAction -> playbackService.navigate(action.destination)
        }
    }

    private fun handleControlsAction(action: ControlsAction) {
        // Most controls actions run through runWithControlsTimeout. Scrubbing, bottom sheets,
        // overlay actions, volume, mute, PlayContent and UserInteraction do not.
        when (action) {
            ControlsAction.PlayClicked -> runWithControlsTimeout { sendCommand(PlayerCommand.Play) }
            ControlsAction.PauseClicked -> runWithControlsTimeout { sendCommand(PlayerCommand.Pause) }
            ControlsAction.SkipToLiveClicked -> runWithControlsTimeout { sendCommand(PlayerCommand.SeekToLive) }
            is ControlsAction.LiveClicked -> runWithControlsTimeout {
                sendCommand(PlayerCommand.SeekToLive)
                playbackTracker.trackGoLive(action.source, false)
            }

            is ControlsAction.ExitInstantRestartClicked -> runWithControlsTimeout {
                // The tracking below happens when the dialog opens, before the user confirms. Only
                // the confirm button sends ExitInstantRestart.
                confirmExitInstantRestart()
                playbackTracker.trackGoLive(action.source, true)
            }

            ControlsAction.SeekForwardClicked -> runWithControlsTimeout { sendCommand(PlayerCommand.SeekForward) }
            ControlsAction.SeekBackwardClicked -> runWithControlsTimeout { sendCommand(PlayerCommand.SeekBackward) }
            is ControlsAction.ContentSelected -> runWithControlsTimeout { play(action.content) }
            is ControlsAction.SeekTo -> runWithControlsTimeout {
                // Any open overlay is dismissed before the seek command goes to the player.
                playbackStateHolder.dismissOverlay()
                sendCommand(PlayerCommand.SeekTo(action.position))
            }

            is ControlsAction.Scrubbing -> {
                // Only the shown progress moves while dragging. Cancelling the timeout job keeps
                // it from running during the drag, and the following SeekTo starts a new one.
                playbackStateHolder.setProgress(action.position)
                actionJob?.cancel()
            }

            ControlsAction.StartOverClicked -> runWithControlsTimeout { sendCommand(PlayerCommand.StartOver) }
            is ControlsAction.FullscreenClicked -> runWithControlsTimeout {
                // Toggles the orientation: landscape requests portrait, and any other orientation
                // requests landscape. The tracker gets the orientation as it was before the
                // toggle.
                val isLandscape = controlsState.screenOrientation == ScreenOrientation.LANDSCAPE
                val requested = if (isLandscape) RequestedOrientation.PortraitOrientation else RequestedOrientation.LandscapeOrientation
                playbackTracker.trackOrientationToggle(isLandscape)
                overlayController.requestOrientation(requested)
            }

            is ControlsAction.PipClicked -> runWithControlsTimeout {
                playbackTracker.trackPipClicked()
                eventChannel.post(PlaybackEvent.EnterPip(action.config.params))
            }

            is BottomSheetAction -> {
                playbackTracker.trackBottomSheetAction(action)
                // The controller's sheet flow then shows the sheet through overlayController in
                // observeBottomSheets.
                bottomSheetsController.show(action)
            }

            is OverlayAction -> handleOverlayAction(action)
            ControlsAction.SyncScreenState -> runWithControlsTimeout {
                // Pushes the presenter's current screen state into the controls holder.
                playbackStateHolder.setScreenState(uiState.value)
            }

            ControlsAction.ResetControls -> runWithControlsTimeout { playbackStateHolder.release() }
            is ControlsAction.VolumeChanged -> sendCommand(PlayerCommand.SetVolume(action.volume))
            ControlsAction.MuteClicked -> sendCommand(PlayerCommand.ToggleMute)
            is ControlsAction.PlayContent -> play(action.content)
            is ControlsAction.UserInteraction -> playbackStateHolder.showControls()
        }
    }

    /**
     * Tracked first, then mapped. If the mapping gives a PlaybackError, updateScreenState also
     * tracks that an error was shown.
     */
    private fun showError(input: ContentLoadingErrorInput) {
        playbackTracker.trackError(input)
        updateScreenState(uiMapper.map(input))
    }

    /**
     * Each distinct input reaches the bottom sheets and the PiP controller before it becomes the
     * new screen state.
     */
    private fun onPlaybackInput(input: PlaybackInputData) {
        logger.logDebug { "Playback input: $input" }
        bottomSheetsController.update(input)
        pipModeController.sendInput(input)
        updateScreenState(uiMapper.map(input))
    }

    private fun onLifecycleEvent(event: Lifecycle.Event) {
        logger.logDebug { "Lifecycle event: $event" }
        when (event) {
            Lifecycle.Event.ON_START -> {
                // Only a network error is restarted on ON_START, and restart() runs before the
                // screen state is checked below.
                if (hasRestartableError()) {
                    restart()
                }
                withPlayerState { state ->
                    when (state) {
                        is ScreenState.ActiveScreenState.Content -> {
                            // Back on a content screen, the controls layout is reset. Bumping the
                            // counter gives the playback merge a fresh value.
                            playbackStateHolder.setLayoutState(OverlayType.CONTROLS)
                            incrementRestartCounter()
                        }

                        is ScreenState.ActiveScreenState.Ad -> playbackStateHolder.setControlsVisible(true)
                        is ScreenState.ActiveScreenState.InPipMode -> Unit
                    }
                }
            }

            // EnterBackground goes out only when the screen is active (content, ad or PiP). On
            // Loading or an error screen nothing is sent.
            Lifecycle.Event.ON_STOP -> withPlayerState {
                sendCommand(PlayerCommand.EnterBackground)
            }

            else -> Unit
        }
    }

    private fun handleMediaSessionAction(action: MediaSessionAction) {
        when (action) {
            // Play and pause from the media session are tracked, while the seeks below are not.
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
                logger.logDebug { "Session event: $event" }
                // Whatever contentResult holds for the following content is played. Without a
                // value, the screen closes.
                val next = playbackService.contentResult.value?.valueOrNull()
                if (next != null) {
                    play(next)
                    return
                }
                close()
            }

            SessionEvent.Interrupted -> {
                logger.logDebug { "Session interrupted" }
                playbackTracker.trackInterrupted()
            }

            SessionEvent.Reload -> {
                logger.logDebug { "Session reload requested" }
                restart()
            }

            else -> Unit
        }
    }

    private fun onPlayerState(state: PlayerViewState, content: PlaybackContent) {
        // Runs for every player state emitted inside the playback job, so the playing and ad flags
        // always follow the latest state.
        playbackStateHolder.updatePlaybackFlags(
            state.lifecycleState is PlayerState.PlayingState,
            state.playbackState.ads is AdState.AdRunning,
        )
        // The startup timer is handled only while it runs. The first playing state stops it and
        // reports the duration if the result is Reported, an error state aborts it, and other
        // states leave it running.
        if (EventTracker.isRunning(DownloadLifecycleTracker.key)) {
            when (state.lifecycleState) {
                is PlayerState.PlayingState -> {
                    val result = EventTracker.stop(DownloadLifecycleTracker.key)
                    if (result is TimerResult.Reported) {
                        playbackTracker.trackStartupTime(
                            result.duration,
                            content,
                            state.playbackState.ads is AdState.AdRunning,
                        )
                    }
                }

                is PlayerState.ErrorState -> MetricTracker.abort(DownloadLifecycleTracker.key)
                else -> Unit
            }
        }
    }

    /**
     * Runs the block only for an active screen; Loading and PlaybackError are skipped.
     */
    private fun withPlayerState(block: (ScreenState.ActiveScreenState) -> Unit) {
        val value = uiState.value
        if (value is ScreenState.ActiveScreenState) {
            block(value)
        }
    }

    private fun play(content: PlaybackContent) {
        // Tracking, controls, service and sheets learn the new content before the session is
        // touched, so they are set even when the network restriction stops here.
        trackContent(content)
        playbackStateHolder.showContent(content)
        playbackService.setContent(content)
        bottomSheetsController.setContent(content)
        if (session == null) {
            // The session is opened only once per presenter, so later content changes, restarts
            // and channel switches reuse it.
            session = playbackService.openSession(instanceId, content)
        }

        // Under a data restriction the restriction screen replaces playback. The session stays
        // open, and NetworkRestrictionAccepted later calls play() again.
        if (applyNetworkRestriction(content)) {
            return
        }

        // Clearing the reference after sending means only the first play() after a SurfaceCreated
        // attaches the surface here.
        surfaceView?.let {
            sendCommand(PlayerCommand.AttachSurface(it))
            surfaceView = null
        }

        session?.showContent(content, playbackState)

        // Only one collection runs per content, and each job captures its own content for
        // onPlayerState, errors and the state collector.
        playbackJob?.cancel()
        playbackJob = scope.launch(ioDispatcher) {
            merge(
                playbackStateHolder.state,
                playbackService.castState.map { it.isConnected }.distinctUntilChanged(),
                playbackState.state.onEach { onPlayerState(it, content) },
                playbackService.contentResult.filterNotNull().onEach { result ->
                    // The result is of the content that follows this one: having none (a movie's, a
                    // clip's) is no loading error.
                    result.error?.takeIf { it !is JoynError.EmptyContent }?.let {
                        // Only errors other than EmptyContent on the following content become a
                        // loading error screen.
                        showError(ContentLoadingErrorInput(it, ContentLoadingErrorInput.ContentLoadingErrorSource.Content(content), actionFlow))
                    }
                },
                autoRestart,
                restartCounter,
                observeUiEffects(),
            )
                .transform { PlaybackStateCollector(this, this@PlaybackPresenter, content).emit(it) }
                .filterNotNull()
                .distinctUntilChanged()
                .collect { onPlaybackInput(it) }
        }
    }

    // Hides the controls again after a delay if they are visible
    private fun runWithAutoHide(action: () -> Unit) {
        // The action runs first so the visibility check sees its effect, and any earlier timer is
        // dropped. Only visible controls get a new hide after PlaybackControls.seekDuration;
        // pausing while they are hidden starts nothing.
        action()
        pendingJob?.cancel()
        if (controlsState.adsOverlaysVisibilityState.value) {
            pendingJob = scope.launch {
                delay(PlaybackControls.seekDuration)
                playbackStateHolder.setControlsVisible(false)
            }
        }
    }

    private fun loadContent(content: PlaybackContent) {
        scope.launch(ioDispatcher) {
            // The current observation is stopped and the player released before Loading is shown
            // and the content is loaded again.
            stopPlaybackObservation()
            updateScreenState(ScreenState.Loading)
            val result = playbackService.loadContent(content)
            if (result.isSuccess) {
                // A success without a value returns without playing, and the screen stays on
                // Loading.
                play(result.value ?: return@launch)
            }
            result.error?.let {
                showError(ContentLoadingErrorInput(it, ContentLoadingErrorInput.ContentLoadingErrorSource.Content(content), actionFlow))
            }
        }
    }

    private fun close() {
        // Only the session event collection is cancelled; the other service collectors and the
        // playback job keep running.
        playbackTracker.trackClose()
        stateJob?.cancel()
        eventChannel.post(PlaybackEvent.Close)
    }

    private fun restart() {
        logger.logDebug { "Restarting playback" }
        // Without active content nothing is tracked or restarted. Otherwise the player is released
        // and the same content plays in the kept session.
        val content = activeContent ?: return
        playbackTracker.trackRestart(content)
        stopPlaybackObservation()
        play(content)
    }

    private fun runWithControlsTimeout(action: () -> Unit) {
        // The action runs first, then any running timeout job is replaced by one that suspends in
        // awaitPlaybackEnd.
        action()
        actionJob?.cancel()
        actionJob = scope.launch {
            playbackStateHolder.awaitPlaybackEnd()
        }
    }

    // Switches to the next live programme once the current one has ended
    private fun scheduleProgrammeSwitch() {
        // Cancelling first means any call whose conditions fail, such as playback no longer
        // playing, drops a pending switch.
        scheduledSwitchJob?.cancel()
        val (current, next) = activeContent to playbackService.contentResult.value?.valueOrNull()
        val state = playbackState.state.value
        // A switch is scheduled only when both the active and the following content are live and
        // the player is playing. A missing program also schedules nothing.
        if (current is LivePlaybackContent && next is LivePlaybackContent && state.lifecycleState is PlayerState.PlayingState) {
            val airing = current.program ?: return
            scheduledSwitchJob = scope.launch(ioDispatcher) {
                val timeshift = playbackState.state.value.playbackState.asset as? PlaybackState.Live
                val position = timeshift?.progress?.value
                // While instant restart runs, the stream position is the reference time instead of
                // the clock. For example, a programme ending at 20:00:00 with the position at
                // 19:58:30 gives a delay of 90000 ms.
                val now = if (autoRestart.value && position != null) {
                    position.currentTimestamp
                } else {
                    timeProvider.currentTime
                }
                val delayMillis = airing.endTime.toEpochMilli() - now.toEpochMilli()
                logger.logDebug { "Switching programme in $delayMillis ms" }
                // A delay of zero or below returns at once, so a programme that has already ended
                // switches immediately.
                delay(delayMillis)
                logger.logDebug { "Switching programme after $airing" }
                play(next)
            }
        }
    }

    /**
     * Without a session the command is logged and dropped.
     */
    private fun sendCommand(command: PlayerCommand) {
        logger.logDebug { "Player command: $command" }
        session?.execute(command)
    }

    private fun onScreenStateTypeChanged() {
        // Runs only when the class of the screen state changes. Entering an error screen while the
        // service reports active playback posts ReturnToApp.
        when (val value = uiState.value) {
            is ScreenState.ActiveScreenState -> return
            ScreenState.Loading -> return
            is ScreenState.PlaybackError -> if (playbackService.isPlaybackActive()) {
                logger.logDebug { "Leaving picture-in-picture on $value" }
                eventChannel.post(PlaybackEvent.ReturnToApp)
            }
        }
    }

    private fun attachTo(viewModel: ViewModel) {
        playbackService.attach(viewModel, instanceId)
        // When the ViewModel is cleared, this closeable passes playbackState to the session's
        // setListener.
        viewModel.addCloseable(AutoCloseable { session?.setListener(playbackState) })

        // Kept in stateJob so close() can end session event handling.
        stateJob = scope.launch(ioDispatcher) {
            playbackService.sessionEvents.collect { onSessionEvent(it) }
        }

        scope.launch(ioDispatcher) {
            // Commands from the service reach the player through the same sendCommand as the
            // screen's own commands.
            playbackService.commands.collect { sendCommand(it) }
        }

        // The service's playback requests load into this screen; its forced stop closes it.
        scope.launch(ioDispatcher) {
            playbackService.requests.collect(AssetLoadCollector(this@PlaybackPresenter))
        }
        scope.launch(ioDispatcher) {
            playbackService.events.collect(EventCollector(this@PlaybackPresenter))
        }
    }

    /**
     * By default confirming only exits instant restart. Cancel just dismisses; confirm dismisses,
     * sends ExitInstantRestart and then runs onConfirm, for example playing a channel or closing.
     */
    private fun confirmExitInstantRestart(onConfirm: () -> Unit = {}) {
        overlayController.showOverlay(
            ConfirmationDialog(
                UiText.fromResource(R.string.instant_restart_finish_confirmation_title),
                UiText.fromResource(R.string.instant_restart_finish_confirmation_message),
                UiText.fromResource(R.string.button_title_cancel),
                { overlayController.dismiss() },
                UiText.fromResource(R.string.button_title_confirm),
                {
                    overlayController.dismiss()
                    sendCommand(PlayerCommand.ExitInstantRestart)
                    onConfirm()
                },
            )
        )
    }

    private fun applyNetworkRestriction(content: PlaybackContent): Boolean {
        // A restriction stops observation, releases the player, aborts a running startup timer and
        // shows the restriction screen. Returning true makes play() stop there.
        if (playbackConfiguration.mobileDataUsage.hasRestriction()) {
            stopPlaybackObservation()
            playbackTracker.trackNetworkRestriction()
            if (EventTracker.isRunning(DownloadLifecycleTracker.key)) {
                MetricTracker.abort(DownloadLifecycleTracker.key)
            }
            updateScreenState(uiMapper.map(NetworkRestrictionInputData(content, actionFlow)))
            return true
        }
        return false
    }

    private fun hasRestartableError(): Boolean {
        val error = (playbackState.state.value.lifecycleState as? PlayerState.ErrorState)?.type
        // Any other error reason stays on screen after ON_START. The engine's errors (asset.model.PlaybackError)
        // have no player-released or session-expired type.
        return error == NetworkUnavailable
    }

    // Wraps around to 0 instead of overflowing
    private fun incrementRestartCounter() {
        // A StateFlow skips values equal to its current one, so each increment must change the
        // value. For example, Int.MAX_VALUE goes to 0.
        restartCounter.update { if (it == Int.MAX_VALUE) 0 else it + 1 }
    }

    /**
     * The effects run through onEach and their values become Unit. They live only while a playback
     * job collects them, so each play() subscribes them again and stopPlaybackObservation ends
     * them.
     */
    private fun observeUiEffects(): Flow<Any> {
        // Keyed by class, so moving from one Content state to another Content state does not count
        // as a change.
        val screenTypeChanges = uiState
            .map { it.javaClass }
            .distinctUntilChanged()
            .onEach { onScreenStateTypeChanged() }

        // Showing any dialog or overlay closes an open bottom sheet.
        val dialogChanges = overlayController.state
            .filter { it.overlay != null }
            .onEach { bottomSheetsController.dismiss() }

        val pipChanges = pipModeController.state.onEach { config ->
            if (config != null && playbackService.isPlaybackActive()) {
                logger.logDebug { "Updating picture-in-picture: $config" }
                eventChannel.post(PlaybackEvent.SetParams(config.params))
            }
        }

        // Only the change into playing on a content screen resets the layout to CONTROLS and
        // restarts the controls timeout.
        val expandChanges = playbackState.state
            .map { it.lifecycleState }
            .transformLatest { emit(it is PlayerState.PlayingState) }
            .distinctUntilChanged()
            .onEach { expand ->
                if (expand && uiState.value is ScreenState.ActiveScreenState.Content) {
                    runWithControlsTimeout { playbackStateHolder.setLayoutState(OverlayType.CONTROLS) }
                }
            }

        // drop(1) skips the flag's current value at each subscription, so a toast appears only for
        // a change after play() started.
        val instantRestartMessages = autoRestart.drop(1).onEach { active ->
            val message = if (active) {
                R.string.instant_restart_entered_message
            } else {
                R.string.instant_restart_finished_message
            }
            overlayController.showToast(
                message = UiText.fromResource(message),
                displayStyle = SnackbarDuration.Default,
            )
        }

        // The playing flag is not made distinct, so every player state reschedules the switch, as
        // does every autoRestart change.
        val programmeSwitches = merge(
            playbackState.state.map { it.lifecycleState is PlayerState.PlayingState },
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
        // An incoming action that toPresenterAction maps to null is handled as it is.
        actionSubject.addCollector { incoming ->
            val action = incoming.toPresenterAction() ?: incoming
            when (action) {
                is OrientationChanged -> {
                    playbackStateHolder.setOrientation(action.orientation)
                    sendCommand(PlayerCommand.LandscapeChanged(action.orientation == ScreenOrientation.LANDSCAPE))
                }

                is SystemAction -> handleSystemAction(action)
                is CloseClicked -> {
                    // Closing asks for confirmation only on a content screen with instant restart
                    // running, and then closes once confirmed.
                    if (uiState.value is ScreenState.ActiveScreenState.Content && autoRestart.value) {
                        confirmExitInstantRestart(::close)
                    } else {
                        close()
                    }
                }

                is SurfaceCreated -> {
                    // The surface is stored for a later play() and attached now if a session
                    // exists.
                    surfaceView = action.surfaceView
                    sendCommand(PlayerCommand.AttachSurface(action.surfaceView))
                }

                is SurfaceDestroyed -> {
                    // Forgetting the surface keeps a later play() from attaching one that no
                    // longer exists.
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
                // The age verification's PIN: the player asks for the content again with it.
                is AuthState.PinState.PinEntered -> dispatchEffect(PlayerAction.PlayWithPinAction(action.pin))
                // The loading error screen's retry of a request that failed asks the service again.
                is LoadRequest -> playbackService.startRequest(action.request)
            }
        }
    }

    private fun stopPlaybackObservation() {
        // The job is cancelled before the release, so no player state from the released player is
        // collected.
        playbackJob?.cancel()
        sendCommand(PlayerCommand.Release)
    }

    private fun trackContent(content: PlaybackContent) {
        playbackTracker.setContent(PlaybackIdentifier.Content(content))
    }

    private fun observeBottomSheets() {
        // Each distinct sheet state decides whether the sticky part of the controls shows.
        scope.launch(ioDispatcher) {
            bottomSheetsController.state
                .distinctUntilChanged()
                .collect { playbackStateHolder.setStickyVisible(it) }
        }
        // The open sheet shows in the screen's scaffold; none open takes the shown one down.
        scope.launch {
            bottomSheetsController.sheet.collect { sheet ->
                if (sheet != null) overlayController.showSheet(sheet) else overlayController.reset()
            }
        }
    }

    private fun updateScreenState(state: ScreenState) {
        // Equal states are not emitted again by the StateFlow, but every call with an error state
        // is tracked.
        uiState.update { state }
        if (state is ScreenState.PlaybackError) {
            playbackTracker.trackErrorShown()
        }
    }

    private fun handleErrorAction(action: ErrorAction) {
        // Retry and Reload both load the content again, and Restart replays the active content
        // without a load. Dismiss stops the service and closes.
        when (action) {
            is ErrorAction.Retry -> loadContent(action.content)
            is ErrorAction.Reload -> loadContent(action.content)
            is ErrorAction.Link -> handleErrorLinkAction(action)
            is ErrorAction.Restart -> restart()
            is ErrorAction.NetworkRestrictionAccepted -> {
                // The confirmation is passed on before play(), so its restriction check can pass.
                playbackConfiguration.mobileDataUsage.onConfirm()
                play(action.content)
            }

            ErrorAction.Dismiss -> {
                playbackService.stop(StopReason.ErrorDismissed)
                close()
            }
        }
    }

    private fun handleSystemAction(action: SystemAction) {
        when (action) {
            is SystemAction.LifecycleChanged -> onLifecycleEvent(action.event)
            is MultiWindowChanged -> {
                // The tracker and the service both learn of multi-window changes; the lock and
                // network actions below are only tracked.
                playbackTracker.trackMultiWindow(action.isInMultiWindow)
                playbackService.setMultiWindow(action.isInMultiWindow)
            }

            is ScreenLocked -> playbackTracker.trackScreenLocked()
            is ScreenUnlocked -> playbackTracker.trackScreenUnlocked()
            is NetworkChanged -> playbackTracker.trackNetworkChanged(action.network)
        }
    }

    // What the presenter's collectors (AssetLoadCollector, EventCollector, PlaybackStateCollector, FilteredCollector,
    // FlagCollector) read
    // and call.
    fun getPlaybackJob(): Job? = playbackJob

    /**
     * Reads the service's current content on each call, like activeContent.
     */
    fun getCurrentContent(): PlaybackContent? = activeContent

    /**
     * Does nothing while no session is open.
     */
    fun dispatchEffect(action: PlayerAction) {
        session?.dispatch(action)
    }

    /**
     * Runs through updateScreenState, so error states set here are tracked too.
     */
    fun setUiState(state: ScreenState) = updateScreenState(state)

    fun getPlaybackStateHolder(): PlaybackStateHolder = playbackStateHolder

    /**
     * Goes through the full play() path, including the session, the network restriction and a new
     * playback job.
     */
    fun showContent(content: PlaybackContent) = play(content)

    /**
     * Dismisses the dialog and hides the controls, but leaves an open bottom sheet.
     */
    fun hideOverlays() {
        overlayController.dismiss()
        playbackStateHolder.hideControls()
    }

    fun getPlaybackTracker(): PlaybackTracker = playbackTracker

    /**
     * Goes through showError, so the error is tracked before it is shown.
     */
    fun reportError(input: ContentLoadingErrorInput) = showError(input)

    fun getActionSource(): app.action.BraroRa<PlaybackAction> = actionFlow

    fun getPlayerViewModel(): PlaybackService = playbackService

    @JvmName("presenterLogger")
    fun getLogger(): Logger = logger

    fun getPlaybackState(): PlaybackControls.State = controlsState

    /**
     * A read-only view; only incrementRestartCounter changes the value.
     */
    fun getRestartCounter(): StateFlow<Int> = restartCounter

    fun getPlaybackStateFlow(): PlayerListener = playbackState

    fun getAutoRestartFlag(): StateFlow<Boolean> = autoRestart

    fun getCoroutineScope(): CoroutineLauncher = scope

    fun getPipModeController(): PipModeController = pipModeController

    /**
     * Same as close(): it tracks, cancels session event handling and posts Close, without stopping
     * the service.
     */
    fun stop() = close()

    /**
     * Builds the presenter for the given ViewModel, whose scope, hashCode and lifecycle the
     * presenter then uses.
     */
    interface Factory {
        fun create(viewModel: ViewModel): PlaybackPresenter
    }
}
