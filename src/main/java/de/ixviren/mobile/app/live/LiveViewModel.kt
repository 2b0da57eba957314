/*
 * Turns the live screen's store states into view states for the UI, and feeds user and lifecycle
 * events back into the store as actions. Intents sent through sendIntent go onto a subject, are
 * mapped to LiveAction on the IO scheduler and pass through liveStore, which starts with a Reload.
 * The result is combined with the connectivity stream, and combineLiveState derives a
 * LiveViewState that is posted to LiveData on the main thread. One SerialDisposable holds the
 * active state subscription, so reload and reconnect replace it instead of stacking streams.
 * Mutable flags carry autoplay, auth completion and OTA-toast suppression across onStart,
 * onFragmentStopped and the auth and alsalor event buses.
 */
package de.ixviren.mobile.app.live

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import brands.findBrandByChannelId
import app.catalog2.VibrantColor
import app.connectivity.ConnectivityState
import app.model2.Episode
import app.model2.Highlight
import app.model2.Movie
import app.core2.empty
import de.ixviren.legacy.navigation.AuthEntryPoint
import de.ixviren.mobile.app.live.LiveScreenState.LoadedState
import de.ixviren.mobile.app.live.LiveScreenState.LoadedState.PlaybackState
import de.ixviren.mobile.app.navigation.BottomNavMenu
import de.renmezo.pluggable.core.apollo.getAssetTitle
import de.renmezo.pluggable.core.apollo.getLiveStillUrlByAssetId
import de.renmezo.pluggable.core.apollo.getOdcAssetId
import de.renmezo.pluggable.core.apollo.getStreamQuality
import de.renmezo.pluggable.core.apollo.getSubTitle
import de.renmezo.pluggable.core.apollo.getTitleByAssetId
import de.renmezo.pluggable.player.ui.player.PlayerComponent
import de.renmezo.prirodor.R
import de.renmezo.tracking.event.playback.LiveStreamPlaybackRequestedEvent
import epg.model.EpgEntry
import app.errors3.RegWallException
import app.nonfatal.NoInternetConnectionException
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposables
import io.reactivex.disposables.SerialDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.favorites2.FavoriteChannelsContentHost as LastSelectedChannelStore
import app.legacy.navigation.LegacyAuthEventBus
import app.legacy.navigation.NavigationResult
import livetv.LiveTvTransitionState
import logging.untaggedDelegate
import app.connectivity.model.ConnectivityType
import app.connectivity.model.whenOnlineOrOffline
import orientation.OrientationController
import playererror.isFetchTimeout
import app.orientation2.ScreenAction
import app.orientation2.WindowState
import app.prefs.AppPreferences as DevicePreferences
import app.session2.UserManager
import app.rx.SinkTransformer
import app.ui.util.StringSource
import app.alsalor.AlsalorEventBus
import app.di.ReloadViewModel

/**
 * Implements PlayerComponent by delegating to player1DependenciesProvider, and passes the result
 * of updateAttributesRx() to ReloadViewModel as its reload source.
 */
class LiveViewModel(
    private val player1DependenciesProvider: PlayerComponent,
    val liveStore: SinkTransformer<LiveAction, LiveScreenState>,
    private val connectivityState: ConnectivityState,
    private val lastSelectedChannelStore: LastSelectedChannelStore,
    private val devicePreferences: DevicePreferences,
    private val stringSource: StringSource,
    userSessionManager: UserManager,
    private val liveLaunchPointStore: LaunchMenuHolder,
    private val liveTvTransitionState: LiveTvTransitionState
) : ReloadViewModel(userSessionManager.updateAttributesRx()),
    PlayerComponent by player1DependenciesProvider {

    private val logger by untaggedDelegate()

    val bottomNavMenu: BottomNavMenu? get() = liveLaunchPointStore.selectedMenu

    /**
     * Holds only the current state subscription; set() disposes the previous one, so
     * subscribeToState can run many times without leaving old streams alive.
     */
    private val disposables = SerialDisposable()
    /**
     * A BehaviorSubject replays its latest intent to each new subscriber, so after a resubscribe
     * the last sent intent is mapped and fed to the store again, right after the initial Reload.
     */
    private val intentSubject: Subject<LivePlayerAction> = BehaviorSubject.create()
    /**
     * Event-bus subscriptions, kept apart from the state stream so that reconnects and reloads do
     * not drop them; they are disposed only in onCleared.
     */
    private val subscriptions = CompositeDisposable()
    private val stateLiveData = MutableLiveData<LiveViewState>()

    val liveStateLiveData: LiveData<LiveViewState> get() = stateLiveData

    /**
     * Set when connectivity drops, so the next online callback resubscribes even if the last
     * posted state does not allow a reconnect.
     */
    private var pendingReconnect = false
    /**
     * Makes onStart select a channel only once per start cycle; onFragmentStopped clears it.
     */
    private var isPlaybackRequested = false
    /**
     * Recomputed in onFragmentStopped; while false, onStart skips channel selection and can only
     * re-prepare after an auth or alsalor flow.
     */
    private var shouldAutoPlay = true
    /**
     * Sticky: once any combined state reports isPlaying, it stays true for the life of this view
     * model. It decides autoplay after a configuration change.
     */
    private var hasPlayed = false
    /**
     * Set by DisableOtaToast and cleared by EnableOtaToast or by any combined state on Wifi; while
     * true, the autoplay-restricted toast is suppressed.
     */
    private var skipAutoStart = false
    /**
     * Set by a completed auth result or by any alsalor bus event, and consumed once by onStart.
     */
    private var authCompleted = false

    /**
     * The window interactor starts in default screen mode before the first state stream is
     * subscribed; subscribeToState posts Idle first via startWith.
     */
    init {
        playerWindowInteractor.start(WindowState.ScreenMode.Default)
        subscribeToState()
        subscribeToAuthEvents()
        subscribeToPlusAlsalorEvents()
    }

    /**
     * Handles only results for LIVE_FRAGMENT. Completed sets authCompleted so the next onStart
     * re-prepares playback, while Dismissed pushes a reg-wall error into the store; both then
     * clear the reg wall. An error is only logged, and it ends this subscription for good.
     */
    private fun subscribeToAuthEvents() {
        LegacyAuthEventBus.subject.subscribe(
            { event ->
                if (event.entryPoint == AuthEntryPoint.LIVE_FRAGMENT) {
                    when (event.result) {
                        is NavigationResult.Completed -> {
                            authCompleted = true
                            sendIntent(LivePlayerAction.ClearRegWall)
                        }

                        is NavigationResult.Dismissed -> {
                            // authentication failed - show an error screen
                            showRegwallError()

                            // Clean up the reg wall view state
                            sendIntent(LivePlayerAction.ClearRegWall)
                        }
                    }
                }
            },
            { error ->
                logger.logInfo(error, AuthErrorLogMessage())
            }
        ).addTo(subscriptions)
    }

    /**
     * Any event on the alsalor bus, whatever its content, sets authCompleted; an error is logged
     * and ends the subscription.
     */
    private fun subscribeToPlusAlsalorEvents() {
        AlsalorEventBus.events.subscribe(
            { event -> authCompleted = true },
            { error ->
                logger.logInfo(error, PlusAlsalorErrorLogMessage())
            }
        ).addTo(subscriptions)
    }

    /**
     * combineLatest emits nothing until both the store and connectivity have emitted once. After
     * that it re-derives the view state whenever either changes, so switching from Wifi to mobile
     * data recomputes the state from the same LiveScreenState.
     */
    private fun createLiveStateStream(): Observable<LiveViewState> = Observable.combineLatest(
        intentSubject
            .observeOn(Schedulers.io())
            .map(::mapIntentToAction)
            .startWith(LiveAction.Reload)
            .compose(liveStore),
        connectivityState.observe().observeOn(Schedulers.io()),
        BiFunction<LiveScreenState, ConnectivityType, LiveViewState> { liveState, connectivityType ->
            combineLiveState(liveState, connectivityType)
        }
    )

    /**
     * Mostly a one-to-one rename. The two OTA-toast actions also flip skipAutoStart; this runs on
     * the IO scheduler when the intent is mapped, not when sendIntent is called.
     */
    private fun mapIntentToAction(action: LivePlayerAction): LiveAction = when (action) {
        is LivePlayerAction.SelectChannel -> LiveAction.SelectChannel(
            channelId = action.channelId,
            playbackRequestedTrackingEvent = action.playbackRequestedTrackingEvent,
            isDirectPlaybackAllowed = action.isDirectPlaybackAllowed,
            isPlaybackRequestedFromDeeplink = action.isPlaybackRequestedFromDeeplink,
            isSwitchingToLive = action.isSwitchingToLive,
            isOnDemandChannel = action.isOnDemandChannel,
            odcVideoId = action.odcAssetId,
            assetContentType = action.assetContentType
        )
        is LivePlayerAction.PreparePlayback -> LiveAction.PreparePlayback(
            channelId = action.channelId,
            playbackRequestedTrackingEvent = action.playbackRequestedTrackingEvent,
            isSwitchingToLive = action.isSwitchingToLive
        )
        LivePlayerAction.StopPlayback -> LiveAction.StopPlayback
        LivePlayerAction.EpgOverlayOpened -> LiveAction.ShowEpgOverlay
        LivePlayerAction.EpgOverlayClosed -> LiveAction.HideEpgOverlay
        // Starting to open the EPG only hides the player UI; ShowEpgOverlay follows once the
        // overlay reports that it is open.
        LivePlayerAction.EpgOverlayOpeningStarted -> LiveAction.HidePlayerUi
        LivePlayerAction.EnableEpgAutoDisplay -> LiveAction.EnableEpgAutoDisplay
        LivePlayerAction.DisableEpgAutoDisplay -> LiveAction.DisableEpgAutoDisplay
        LivePlayerAction.CheckRemotePlayback -> LiveAction.CheckRemotePlayback
        LivePlayerAction.CloseNoMobileDataOverlay -> LiveAction.ResolvedNoMobileDataError
        LivePlayerAction.AudioFocusLost -> LiveAction.AudioFocusLost
        LivePlayerAction.DisableOtaToast -> {
            skipAutoStart = true
            LiveAction.DisableOtaToast
        }
        LivePlayerAction.EnableOtaToast -> {
            skipAutoStart = false
            LiveAction.EnableOtaToast
        }
        LivePlayerAction.ShowRegWall -> LiveAction.ShowRegWall
        LivePlayerAction.ClearRegWall -> LiveAction.ClearRegWall
        LivePlayerAction.ClearAlsaLorOverlay -> LiveAction.ClearAlsaLorOverlay
    }

    /**
     * Fails at once, so the offline branch ends in handleStateError with a Failed state.
     */
    private fun createErrorStream(): Observable<LiveViewState> =
        Observable.error(NoInternetConnectionException())

    /**
     * The online or offline branch is picked from the connectivity type read once at subscribe
     * time; later changes reach this method only through onConnectivityChanged.
     * distinctUntilChanged drops repeated equal view states, so LiveData observers see only real
     * changes.
     */
    private fun subscribeToState() {
        disposables.set(
            Observable.just(connectivityState.currentType).whenOnlineOrOffline(
                online = ::createLiveStateStream,
                offline = ::createErrorStream
            )
                .observeOn(AndroidSchedulers.mainThread())
                .startWith(LiveViewState.Idle)
                .distinctUntilChanged()
                .subscribe(::postState, ::handleStateError)
        )
    }

    /**
     * When online, resubscribes only if a drop was recorded or the current state allows a
     * reconnect, then clears the flag. When offline, it disposes the state stream and stops
     * playback directly on the store, because the intent path was just disposed. It then posts
     * Failed synchronously.
     */
    fun onConnectivityChanged() {
        if (connectivityState.currentType.isOnline) {
            if (pendingReconnect || liveStateLiveData.value?.let { it.canReconnect } == true) {
                subscribeToState()
                pendingReconnect = false
            }
        } else {
            pendingReconnect = true
            disposables.set(Disposables.empty())
            liveStore.accept(LiveAction.StopPlayback)
            stateLiveData.value = LiveViewState.Failed(NoInternetConnectionException())
        }
    }

    /**
     * Also called from onCleared, so the selected menu does not outlive this view model.
     */
    fun clearLaunchPoint() {
        liveLaunchPointStore.selectMenu(null)
    }

    private fun postState(state: LiveViewState) {
        stateLiveData.value = state
    }

    /**
     * Any stream error, including the offline NoInternetConnectionException, ends the subscription
     * and becomes a Failed state. Only reload or onConnectivityChanged starts the stream again.
     */
    private fun handleStateError(error: Throwable) {
        stateLiveData.value = LiveViewState.Failed(error)
    }

    /**
     * Stricter than isPlayerVisible: an error, channel alsalor, a local ad or the event-over
     * screen make live unavailable. RemotePlayback counts as available here but not as visible.
     */
    private val LoadedState.isLiveAvailable: Boolean
        get() = run {
            if (error != null || shouldShowChannelAlsalor || isPlayingLocalAd || isEventIsOverScreenVisible) {
                false
            } else {
                when (playbackState) {
                    is PlaybackState.ReadyForLocalPlayback,
                    PlaybackState.StoppedLocalPlayback,
                    PlaybackState.ReadyForRemotePlayback,
                    PlaybackState.RemotePlayback,
                    PlaybackState.CastingVodOrChromecastConnectedAndIdle -> true

                    is PlaybackState.LocalPlayback -> {
                        // LocalPlayback counts only when no channel is loading, no ad or content
                        // is running, and any player error is a fetch timeout.
                        !playbackState.ongoingChannelLoading
                                && !playbackState.adOrContentIsRunning
                                && playbackState.hasNoBlockingRestriction
                    }

                    else -> false
                }
            }
        }

    /**
     * Same cases as isLiveAvailable, except that RemotePlayback is false here and the error,
     * alsalor, local-ad and event-over flags are ignored. For example, ReadyForLocalPlayback with
     * a state error is visible but not available.
     */
    private val LoadedState.isPlayerVisible: Boolean
        get() = run {
            when (playbackState) {
                is PlaybackState.ReadyForLocalPlayback,
                PlaybackState.StoppedLocalPlayback,
                PlaybackState.ReadyForRemotePlayback,
                PlaybackState.CastingVodOrChromecastConnectedAndIdle -> true

                is PlaybackState.LocalPlayback -> !playbackState.ongoingChannelLoading &&
                        !(playbackState.adOrContentIsRunning) &&
                        playbackState.hasNoBlockingRestriction

                else -> false
            }
        }

    /**
     * A fetch timeout is the only player error that does not block; any other error makes
     * LocalPlayback neither visible nor available.
     */
    private val PlaybackState.LocalPlayback.hasNoBlockingRestriction
        get() = playerError.let { error -> error == null || error.isFetchTimeout() }

    /**
     * Alsalor shows only when visibility is explicitly true (null counts as hidden) and the user
     * has not dismissed it.
     */
    private val LoadedState.shouldShowChannelAlsalor: Boolean
        get() = isChannelAlsalorVisible == true && !isChannelAlsalorDismissed

    /**
     * True only during LocalPlayback with shouldShowOtaToast set; combineLiveState also needs
     * skipAutoStart to be false before it shows the toast.
     */
    private val LoadedState.restrictedUse: Boolean
        get() = playbackState is PlaybackState.LocalPlayback && playbackState.shouldShowOtaToast

    /**
     * True only for RemotePlayback, the one state that isLiveAvailable accepts and isPlayerVisible
     * rejects.
     */
    private val LoadedState.isUnavailableForRemotePlayback: Boolean
        get() = playbackState === PlaybackState.RemotePlayback

    private val LoadedState.isLoadingRemotePlayback: Boolean
        get() = playbackState == PlaybackState.StoppingLocalForRemotePlayback

    /**
     * Builds player metadata from the event on the selected channel; with no selected channel,
     * every event-derived field is null. channelName and isCountlessEvent are always null. The
     * video id is the first brand stream whose quality matches the event's, and a state-level
     * odcAssetId takes precedence over the EPG program's.
     */
    private val LoadedState.currentProgramInfo: PlayerViewModel
        get() = run {
            val currentEvent = selectedChannel?.let { channelId -> findEventByChannelId(channelId) }
            val brand = selectedChannel?.let { channelId -> findEventByChannelId(channelId) }?.brand
            PlayerViewModel(
                title = brand?.mainTitle,
                subtitle = currentEvent?.getSubTitle(),
                assetTitle = currentEvent?.getAssetTitle(),
                channelName = null,
                isCountlessEvent = null,
                startTime = currentEvent?.startTime,
                endTime = currentEvent?.endTime,
                agofCode = brand?.liveAgofCode,
                videoId = brand
                    ?.streams
                    ?.firstOrNull { it.quality == currentEvent?.getStreamQuality() }
                    ?.id,
                odcAssetId = odcAssetId ?: currentEvent?.epgProgram?.getOdcAssetId()
            )
        }

    /**
     * Null when no channel is selected or no event matches it; otherwise it is the result of
     * getLiveStillUrlByAssetId for the state's odcAssetId.
     */
    private val LoadedState.currentProgramSubtitle: String?
        get() = selectedChannel
            ?.let { channelId ->
                findEventByChannelId(channelId)
            }
            ?.getLiveStillUrlByAssetId(odcAssetId)

    /**
     * Yields a top-bar title only while local playback is loading a channel, with no ad or content
     * running and no player error. Every other playback state yields null, and so does a missing
     * playbackItem.
     */
    private val LoadedState.currentTitleInfo: TitleInfo?
        get() = run {
            when (playbackState) {
                is PlaybackState.LocalPlayback -> {
                    if (
                        !playbackState.adOrContentIsRunning &&
                        playbackState.playerError == null &&
                        playbackState.ongoingChannelLoading
                    ) {
                        playbackItem?.let { playerItem ->
                            val currentProgram =
                                selectedChannel
                                    ?.let { channelId ->
                                        findEventByChannelId(
                                            channelId
                                        )
                                    }
                            val currentChannelTitle =
                                currentProgram?.getTitleByAssetId(
                                    odcAssetId
                                )?.trim()
                            val currentAssetTitle =
                                playerItem.video.title ?: currentProgram?.getAssetTitle()

                            val currentSource = playerItem.video.tvShowTitle
                            // Movies, highlights and EPG entries use the trimmed title looked up
                            // by odcAssetId. Any other program, or no event at all, uses the video
                            // title or else the asset title. A null result becomes empty().
                            val title = when (currentProgram?.epgProgram) {
                                is Movie, is Highlight, is EpgEntry -> currentChannelTitle
                                // Episodes fall back to the subtitle of the playing asset
                                is Episode -> currentChannelTitle ?: currentSource
                                else -> currentAssetTitle
                            } ?: empty()

                            TitleInfo(title, vibrantColor)
                        }
                    } else {
                        null
                    }
                }

                else -> null
            }
        }

    /**
     * Brand color of the current event on the selected channel; parseOrDefault receives null when
     * there is no channel, event or brand.
     */
    private val LoadedState.vibrantColor: Int
        get() = run {
            val currentProgram =
                selectedChannel
                    ?.let { channelId ->
                        findEventByChannelId(channelId)
                    }

            // .value unwraps the parsed or default color into the Int that TitleInfo takes.
            VibrantColor.parseOrDefault(currentProgram?.brand?.vibrantColor).value
        }

    /**
     * Loading maps to Idle and failure maps to Failed; a loaded state becomes the full view state.
     * The top-level vibrantColor comes from the brand that findBrandByChannelId picks among the
     * nowOnAir brands, while the title bar color uses the current event's brand.
     */
    private fun combineLiveState(
        liveState: LiveScreenState,
        connectivityType: ConnectivityType
    ): LiveViewState = when (liveState) {
        is LiveScreenState.LoadingState -> LiveViewState.Idle
        is LiveScreenState.FailedState -> LiveViewState.Failed(liveState.error)
        is LoadedState -> {
            val currentEvent = liveState.selectedChannel?.let { channelId ->
                liveState.findEventByChannelId(channelId)
            }
            val isPlayerVisible = liveState.isPlayerVisible
            val showRegWall = liveState.shouldShowRegWallScreen
            val showAlsaLor = liveState.shouldShowAlsaLorOverlay
            val brand = findBrandByChannelId(
                liveState.nowOnAir.map { event -> event.brand },
                liveState.selectedChannel
            )

            // isAtMarginToScale holds only when there is no error and the player is hidden, as
            // during a channel load. The autoplay toast also needs skipAutoStart to be false.
            LiveViewState.LoadingState(
                isFullscreen = liveState.isFullscreen,
                isLoadingRemotePlayback = liveState.isLoadingRemotePlayback,
                shouldShowAutoplayRestrictedToast = liveState.restrictedUse && !skipAutoStart,
                currentProgramSubtitle = liveState.currentProgramSubtitle,
                isPlayerVisible = isPlayerVisible,
                isLiveAvailable = liveState.isLiveAvailable,
                shouldShowTopInfoBar = liveState.currentTitleInfo,
                liveViewModel = liveState.currentProgramInfo,
                isEpgVisible = liveState.epgVisibleSince != null,
                isUnavailableForRemotePlayback = liveState.isUnavailableForRemotePlayback,
                isEpgVisibilityDisabled = liveState.epgVisibilityBlocked,
                vibrantColor = brand?.vibrantColor,
                watchedTimePercentage = currentEvent?.progressPercent(),
                playerError = liveState.error,
                isAtMarginToScale = liveState.error == null && !isPlayerVisible,
                showRegWallScreen = showRegWall,
                isAlsalorShown = showAlsaLor,
                isPlayingLocalAd = liveState.isPlayingLocalAd,
                isPlaybackPaused = liveState.isPlaybackPaused,
                isOnline = connectivityType.isOnline,
                isConnectedToChromecastWebReceiver = liveState.isConnectedToChromecastWebReceiver,
                isSearchFilterEnabled = liveState.isSearchFilterEnabled
            )
                .also { state ->
                    hasPlayed = hasPlayed || state.isPlaying
                }
                .also {
                    // Wifi clears the OTA-toast suppression only after this state is built, so the
                    // change applies from the next combined state.
                    if (connectivityType == ConnectivityType.Wifi) skipAutoStart = false
                }
        }
    }

    /**
     * Playback starts only once per start cycle; isPlaybackRequested blocks repeats until
     * onFragmentStopped clears it. Otherwise a finished auth or alsalor flow triggers one
     * re-prepare after 300 ms. The flag is cleared before launching, so each completion
     * re-prepares only once.
     */
    fun onStart() {
        if (shouldAutoPlay && !isPlaybackRequested) {
            isPlaybackRequested = true
            // Uses a pending reminder channel if there is one, otherwise the last selected
            // channel.
            startPendingDeeplinkPlayback()
        } else {
            // Re-prepare playback once an auth or alsalor flow has completed
            if (authCompleted) {
                authCompleted = false
                // Launched in viewModelScope, so it is cancelled with the view model;
                // PreparePlayback is sent 300 ms after onStart.
                viewModelScope.launch {
                    delay(300)
                    sendIntent(LivePlayerAction.PreparePlayback(isSwitchingToLive = false))
                }
            }
        }
    }

    /**
     * On a configuration change, playback keeps running, and the next start autoplays only if
     * nothing has played yet. Otherwise autoplay is taken from whether the last state was playing,
     * and playback is stopped unless background playback is active.
     */
    fun onFragmentStopped(isChangingConfigurations: Boolean) {
        logger.logWarning(null, FragmentStoppedLogMessage())
        isPlaybackRequested = false
        if (isChangingConfigurations) {
            shouldAutoPlay = !hasPlayed
            return
        }
        (liveStateLiveData.value as? LiveViewState.LoadingState).let { state ->
            shouldAutoPlay = state?.isPlaying == true
            if (state?.isBackgroundPlaybackActive == true) return
        }

        sendIntent(LivePlayerAction.StopPlayback)
    }

    /**
     * Returns true when it handled the change by toggling fullscreen, which happens only while a
     * LoadingState has the player visible.
     */
    fun onOrientationChanged(orientation: OrientationController): Boolean {
        liveStateLiveData.value.let { state ->
            return if (state is LiveViewState.LoadingState && state.isPlayerVisible) {
                playerWindowInteractor.accept(ScreenAction.TogglePlayerFullscreen(orientation))
                true
            } else false
        }
    }

    /**
     * Mapping runs later on the IO scheduler. While the state stream is disposed, only the latest
     * intent is kept, and it is replayed on resubscribe.
     */
    fun sendIntent(intent: LivePlayerAction) {
        intentSubject.onNext(intent)
    }

    /**
     * Always asks the store to check remote playback, and also selects a channel when a reminder
     * deeplink is waiting.
     */
    fun onPlayRequested() {
        sendIntent(LivePlayerAction.CheckRemotePlayback)

        if (ReminderDeepLinkHelper.pendingChannel.get() != null) {
            startPendingDeeplinkPlayback()
        }
    }

    /**
     * getAndSet takes and clears the pending reminder channel, so a reminder is played at most
     * once. Reminder plays are flagged as deeplink plays and not as switching to live. The
     * tracking event carries the ODC video id only for on-demand channels, while odcAssetId is
     * always passed.
     */
    private fun startPendingDeeplinkPlayback() {
        val deeplinkChannel = ReminderDeepLinkHelper.pendingChannel.getAndSet(null)
        val channel = deeplinkChannel ?: lastSelectedChannelStore.lastSelectedChannel
        val channelId = channel.channelId
        val isReminderPlay = deeplinkChannel != null
        val isOnDemandChannel = channel.isOnDemandChannel
        logger.logWarning(null, StartPlayingLogMessage(channelId, isReminderPlay))
        val odcVideoId = if (isOnDemandChannel) channel.odcVideoId else null
        val videoType = if (isOnDemandChannel) "live-on-demand" else "livestream"
        val infoToTrackPlaybackRequestedEvent = LiveStreamPlaybackRequestedEvent(
            streamName = null, programGenre = null, programName = null,
            streamId = odcVideoId, playbackLength = null, position = null,
            context = videoType, displayPosition = null, laneEntryPoint = null, resultsCount = null,
            screenName = "Live"
        )
        sendIntent(
            LivePlayerAction.SelectChannel(
                channelId = channelId,
                isDirectPlaybackAllowed = true,
                isPlaybackRequestedFromDeeplink = isReminderPlay,
                playbackRequestedTrackingEvent = infoToTrackPlaybackRequestedEvent,
                isSwitchingToLive = !isReminderPlay,
                isOnDemandChannel = isOnDemandChannel,
                odcAssetId = channel.odcVideoId,
                assetContentType = null
            )
        )
        // Cleared after the intent is sent, whether or not a reminder channel was used.
        ReminderDeepLinkHelper.setOpenedFromReminder(false)
    }

    /**
     * Resubscribes the whole state stream, so the store starts again from the initial Reload
     * action.
     */
    override fun reload() {
        subscribeToState()
    }

    /**
     * Disposes only the player provider; the state stream and event-bus subscriptions stay active.
     */
    override fun dispose() {
        player1DependenciesProvider.dispose()
    }

    /**
     * Tears down both subscription holders and the player provider, resets the live TV transition
     * state and clears the launch point.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
        subscriptions.dispose()
        player1DependenciesProvider.dispose()
        liveTvTransitionState.trigger(false)
        clearLaunchPoint()
    }

    /**
     * Goes straight to the store as UpdateErrorState with a localized message, since there is no
     * LivePlayerAction for it.
     */
    private fun showRegwallError() {
        liveStore.accept(
            LiveAction.UpdateErrorState(
                throwable = RegWallException(
                    message = stringSource.getString(R.string.error_regwall_entitlement_required)
                )
            )
        )
    }

    /**
     * Each log message is a () -> String object passed to the logger instead of a plain string.
     */
    class PlusAlsalorErrorLogMessage : () -> String {
        override fun invoke() = "Error while subscribing to the PlusAlsalorFragmentActionsNotifier.eventsSubject"
    }

    class AuthErrorLogMessage : () -> String {
        override fun invoke() = "Error while subscribing to the LegacyAuthEventsNotifier.eventsSubject"
    }

    class FragmentStoppedLogMessage : () -> String {
        override fun invoke() = "Received on fragment stopped callback"
    }

    class StartPlayingLogMessage(
        val channel: String,
        val isReminderPlay: Boolean
    ) : () -> String {
        /**
         * Includes the channel id and whether the play came from a reminder deeplink.
         */
        override fun invoke() = "LiveViewModel ->  startPlaying(channel=$channel) (from deeplink: $isReminderPlay)"
    }
}
