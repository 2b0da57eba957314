package de.renmezo.pluggable.player.ui.player

import androidx.lifecycle.b0_2
import androidx.lifecycle.z_2
import com.velririx.commons.error.ToolkitError
import app.connectivity.model.ConnectivityType
import app.errors3.MobileDataNotActivatedException
import app.events3.ScreenEvent
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlin.collections.firstOrNull
import logging.Logger
import app.nonfatal.NoInternetConnectionException
import orientation.ScreenTask
import app.orientation2.WindowState
import app.player2.PlaybackState2
import player2.PlayerState
import player2.PlayerTask
import app.prefs.AppPreferences
import app.rx.SinkTransformer
import app.rx.ValueSource
import subjects.EventSubject
import subjects.StateSubject
import app.tracking10.LegacyTracker

@Suppress("TooManyFunctions")
internal class PlayerViewModel(
    private val playerStore: SinkTransformer<PlayerTask, PlayerState>,
    private val playerErrorViewStateMapper: ErrorMapper,
    windowStore: SinkTransformer<ScreenTask, WindowState>,
    private val devicePreferences: AppPreferences,
    private val tracker: LegacyTracker,
) : ValueSource<PlayerViewState> {

    private val intentSubject: EventSubject<PlayerAction> = EventSubject.create()

    private val stateSubject: StateSubject<PlayerViewState> = StateSubject.create()

    private val mutableState = b0_2<PlayerViewState>()

    /**
     * Assigned once in init. dispose() cancels the whole chain.
     */
    private lateinit var disposable: Disposable

    private val timeUnit = TimeUnit.MILLISECONDS

    /**
     * fullscreen and mobileDataAllowed are only stored and read back through their accessors; the
     * reducer does not use them.
     */
    private var fullscreen: Boolean = false
    private var mobileDataAllowed: Boolean = false
    /**
     * Read by the reducer for every player state. It is reset there when connectivity is Wifi.
     */
    private var wifiSwitchPending = false

    interface PresenterOwner {
        fun getPresenter(): PlayerViewModel
    }

    init {
        /**
         * player tasks derived from the intents, run through the player store
         */
        val playerStates: Observable<PlayerState> =
            intentSubject
                .publish { actions: Observable<PlayerAction> ->
                    actions.playerActionsToTasks()
                }
                .compose(playerStore)

        val playbackPlayerChanges: Observable<PlayerChange> = playerStates
            .map { value: PlayerState -> PlayerChange.PlayerStateChange(state = value) }

        // Every Back action becomes a configuration request with mobile data set to true, which
        // leads to the preference write and retry/resume in reduceState.
        val controllerPlayerChanges: Observable<PlayerChange> = intentSubject
            .ofType(PlayerAction.Back::class.java)
            .map { PlayerChange.PlayerUserConfigurationChangeRequested(true) }

        val playerStateChanges: Observable<PlayerChange> = intentSubject
            .publish { actions: Observable<PlayerAction> ->
                actions.playerActionsToChanges()
            }

        // Fullscreen toggles go through windowStore and come back as a window state, not straight
        // into the view state.
        val windowStateChanges: Observable<PlayerChange> = intentSubject
            .ofType(PlayerAction.ToggleFullscreen::class.java)
            .map { ScreenTask.ChangeOrientation(it.orientation) }
            .compose(windowStore)
            .map { PlayerChange.PlayerWindowStateChanged(state = it) }

        // Merged into one stream so that a single scan reduces all four sources.
        val changes = Observable.merge<PlayerChange>(
            playbackPlayerChanges,
            playerStateChanges,
            controllerPlayerChanges,
            windowStateChanges,
        )

        // Seeded with an Idle state so the first change has something to reduce into. The
        // comparator returns true for "same", which drops the state. It checks only the new
        // state's error, so a state with a mobile-data, no-internet or timeout error is always
        // emitted, even when equal to the last one.
        disposable = changes.scan(
            PlayerViewState(playbackState = PlaybackState2.Idle),
            ::reduceState,
        ).distinctUntilChanged { viewStateNew, viewState ->
            // states carrying one of these errors are never dropped as duplicates
            !(viewStateNew.currentPlayerError?.cause is MobileDataNotActivatedException ||
                viewStateNew.currentPlayerError?.cause is NoInternetConnectionException ||
                viewStateNew.currentPlayerError?.let { isTimeoutError(it) } == true) &&
                viewStateNew == viewState
        }.subscribe({ state ->
            mutableState.l(state)
            // Both holders get every emitted state, mutableState first.
            stateSubject.onNext(state)
        }, { t ->
            Logger.d(t)
            // An error ends the chain and is forwarded to subscribers of stateSubject. No further
            // states follow.
            stateSubject.onError(t)
        })
    }

    fun getState(): z_2<PlayerViewState> {
        return mutableState
    }

    fun isFullscreen() = fullscreen
    fun isMobileDataAllowed() = mobileDataAllowed

    private sealed class PlayerChange {
        data class PlayerStateChange(val state: PlayerState) : PlayerChange()
        data class PlayerUserConfigurationChangeRequested(val mobileDataActivated: Boolean) : PlayerChange()
        data class PlayerWindowStateChanged(val state: WindowState) : PlayerChange()

        data object ShowWatchNextRecommendation : PlayerChange()
        data object UserSeekBackFinished : PlayerChange()
        data class UserSeeking(val position: Int) : PlayerChange()
        data object UserSeekingFinished : PlayerChange()
        data object WatchCredits : PlayerChange()
        data object WatchNextRecommendationFinished : PlayerChange()
    }

    /**
     * Maps each action one to one onto a player task. Actions not listed here produce no task.
     * Retry uses its default argument, unlike the Retry(true) sent from reduceState.
     */
    private fun Observable<PlayerAction>.playerActionsToTasks(): ObservableSource<PlayerTask> =
        Observable.mergeArray<PlayerTask>(
            ofType(PlayerAction.SetVolume::class.java).map { PlayerTask.SetVolume(it.value) },
            ofType(PlayerAction.SetPlaybackSpeed::class.java).map { PlayerTask.SetPlaybackSpeed(it.value) },
            ofType(PlayerAction.ToggleMute::class.java).map { PlayerTask.ToggleMute },
            ofType(PlayerAction.Resume::class.java).map { PlayerTask.Resume },
            ofType(PlayerAction.Pause::class.java).map { PlayerTask.Pause },
            ofType(PlayerAction.SkipAd::class.java).map { PlayerTask.SkipAd },
            ofType(PlayerAction.Replay::class.java).map { PlayerTask.Replay },
            ofType(PlayerAction.Close::class.java).map { PlayerTask.Close },
            ofType(PlayerAction.Retry::class.java).map { PlayerTask.Retry() },
            ofType(PlayerAction.PlayNext::class.java).map { PlayerTask.PlayNext },
            ofType(PlayerAction.AdClicked::class.java).map { PlayerTask.AdClicked },
            ofType(PlayerAction.SkipIntro::class.java).map { PlayerTask.SkipIntro },
            ofType(PlayerAction.SkipCredits::class.java).map { PlayerTask.SkipCredits },
            ofType(PlayerAction.SkipRecap::class.java).map { PlayerTask.SkipRecap },
            ofType(PlayerAction.ShowSettings::class.java).map { PlayerTask.ShowSettings },
            ofType(PlayerAction.StartCasting::class.java).map { PlayerTask.StartCasting },
            ofType(PlayerAction.SelectAudioTrack::class.java).map { PlayerTask.SelectAudioTrack(it.value) },
            ofType(PlayerAction.SelectQuality::class.java).map { action ->
                when (action) {
                    is PlayerAction.SelectQuality.Auto -> PlayerTask.SelectQuality.Auto
                    is PlayerAction.SelectQuality.Fixed ->
                        PlayerTask.SelectQuality.Fixed(action.width, action.height, action.bitrate)
                    is PlayerAction.SelectQuality.DataSaver -> PlayerTask.SelectQuality.DataSaver
                }
            },
            ofType(PlayerAction.SelectSubtitle::class.java).map { PlayerTask.SelectSubtitle(it.value) },
            ofType(PlayerAction.SetAutoplay::class.java).map { PlayerTask.SetAutoplay(it.value) },
            ofType(PlayerAction.SetAspectRatio::class.java).map { PlayerTask.SetAspectRatio(it.value) },
            ofType(PlayerAction.StopCasting::class.java).map { PlayerTask.StopCasting },
            ofType(PlayerAction.Stop::class.java).map { PlayerTask.Stop },
            ofType(PlayerAction.ClearError::class.java).map { PlayerTask.ClearError },
            ofType(PlayerAction.ShowMoreEpisodes::class.java).map { PlayerTask.ShowMoreEpisodes },
            ofType(PlayerAction.PlayVideo::class.java).map { PlayerTask.PlayVideo(it.value) },
            ofType(PlayerAction.Minimize::class.java).map { PlayerTask.Minimize },
            ofType(PlayerAction.Maximize::class.java).map { PlayerTask.Maximize },
            ofType(PlayerAction.SetBackgroundPlayback::class.java).map { PlayerTask.SetBackgroundPlayback(it.value) },
            ofType(PlayerAction.SetPictureInPicture::class.java).map { PlayerTask.SetPictureInPicture(it.value) },
            ofType(PlayerAction.Release::class.java).map { PlayerTask.Release },
        )

    /**
     * UI-only changes that never reach the player store.
     */
    private fun Observable<PlayerAction>.playerActionsToChanges(): ObservableSource<PlayerChange> =
        Observable.mergeArray<PlayerChange>(
            ofType(PlayerAction.Seeking::class.java)
                .map {
                    PlayerChange.UserSeeking(it.position)
                },
            ofType(PlayerAction.SeekingFinished::class.java)
                .map {
                    PlayerChange.UserSeekingFinished
                },
            ofType(PlayerAction.SeekBackFinished::class.java)
                .map {
                    PlayerChange.UserSeekBackFinished
                },
            ofType(PlayerAction.WatchCredits::class.java)
                .map {
                    PlayerChange.WatchCredits
                },
            ofType(PlayerAction.ShowWatchNextRecommendation::class.java)
                .map {
                    PlayerChange.ShowWatchNextRecommendation
                },
            ofType(PlayerAction.WatchNextRecommendationFinished::class.java)
                .map {
                    PlayerChange.WatchNextRecommendationFinished
                },
        )

    /**
     * Runs inside scan on one subscription, so calls happen one at a time. Some branches have side
     * effects: they write preferences and push tasks into playerStore. The configuration branch
     * returns the state unchanged, and its visible result arrives later as a PlayerStateChange.
     */
    private fun reduceState(state: PlayerViewState, stateChange: PlayerChange): PlayerViewState {
        return when (stateChange) {
            is PlayerChange.PlayerUserConfigurationChangeRequested -> {
                devicePreferences.setRegwallEnabled(stateChange.mobileDataActivated)
                val podcast = state.currentItem
                val trackData = podcast?.videoType
                // True only when an item exists and its videoType reports isLive == false. A null
                // videoType or isLive counts as not on-demand.
                val onDemandError =
                    podcast?.let { trackData?.isLive?.not() == true } == true
                val activatorTypeNone = state.playbackState is PlaybackState2.Paused

                // Branch order matters. A failed on-demand item is retried even if it is also
                // Paused, and only after that check can a plain pause resume.
                when {
                    onDemandError && (state.playbackState is PlaybackState2.Failed ||
                        state.currentPlayerError?.cause is ToolkitError) -> {
                        playerStore.accept(PlayerTask.Retry(true))
                        state
                    }
                    activatorTypeNone -> {
                        playerStore.accept(PlayerTask.ClearError)
                        playerStore.accept(PlayerTask.Resume)
                        state
                    }
                    else -> {
                        playerStore.accept(PlayerTask.ClearError)
                        playerStore.accept(PlayerTask.Retry(true))
                        state
                    }
                }
            }
            is PlayerChange.UserSeeking -> {
                // The seek target is clamped to the current position. With playbackPosition 120
                // and a request for 150 it stays at 120; a request for 90 gives 90.
                if (state.playbackState.isSeekable) {
                    state.copy(
                        isKeptAlive = true,
                        seekInterceptionPosition = state.playbackPosition.coerceAtMost(stateChange.position),
                    )
                } else {
                    state
                }
            }
            is PlayerChange.UserSeekingFinished -> {
                if (state.playbackState.isSeekable) {
                    // View positions are in seconds, hence SECONDS here. Buffering keeps the
                    // previous isPlaying so the UI shows the pending seek before the store reports
                    // it.
                    playerStore.accept(PlayerTask.SeekToPosition(state.seekInterceptionPosition, TimeUnit.SECONDS))
                    state.copy(
                        isKeptAlive = false,
                        playbackState = PlaybackState2.Buffering(state.playbackState.isPlaying),
                    )
                } else {
                    state
                }
            }
            is PlayerChange.UserSeekBackFinished -> {
                state.copy(
                    showWatchCredits = false,
                    showWatchNextRecommendation = false,
                    watchNextRecommendationFinished = false,
                )
            }
            is PlayerChange.WatchCredits -> {
                state.copy(showWatchCredits = true, showWatchNextRecommendation = true)
            }
            is PlayerChange.ShowWatchNextRecommendation -> {
                state.copy(showWatchNextRecommendation = true)
            }
            is PlayerChange.WatchNextRecommendationFinished -> {
                state.copy(watchNextRecommendationFinished = true)
            }
            is PlayerChange.PlayerStateChange -> {
                val newState = stateChange.state
                // Null when the store has no error, which clears any error shown before.
                val displayError = newState.error?.let { exception ->
                    playerErrorViewStateMapper.toDisplayError(exception)
                }
                // Tracked on every emission that matches, so repeated offline error states are
                // tracked repeatedly.
                if (newState.playbackState.isError && newState.connectivity == ConnectivityType.Offline) {
                    tracker.track(
                        ScreenEvent("Error", "network error"),
                    )
                }

                // Hidden while a Wi-Fi switch is pending. That flag is cleared further down, only
                // once the store reports Wifi.
                val present3G4GNotification = newState.connectivity.isMobile &&
                    newState.playbackState.isPlaying && !wifiSwitchPending
                val viewState = state.copy(
                    playbackState = newState.playbackState,
                    currentItem = newState.currentItem,
                    video = newState.metadata?.video,
                    rawBufferedPosition = timeUnit.toSeconds(newState.bufferedPosition).toInt(),
                    bufferedPosition = when {
                        newState.isPositionLocked -> {
                            state.bufferedPosition
                        }
                        else -> {
                            timeUnit.toSeconds(newState.bufferedPosition).toInt()
                        }
                    },
                    duration = timeUnit.toSeconds(newState.position).toInt(),
                    playbackPosition = when {
                        newState.isPositionLocked -> {
                            state.playbackPosition
                        }
                        else -> {
                            timeUnit.toSeconds(newState.position).toInt()
                        }
                    },
                    stations = newState.stations,
                    isMuted = newState.isMuted,
                    volume = newState.volume,
                    showSkipAd = newState.isAdPlaying && newState.isAdSkippable,
                    isBuffering = newState.isBuffering,
                    currentPlayerError = displayError,
                    timeline = if (newState.currentItem?.videoType?.isLive == true) {
                        newState.liveTimeline
                    } else {
                        newState.timeline
                    },
                    playingAdBreak = stateChange.state.playingAdBreak,
                    currentTeaser = newState.metadata?.currentTeaser,
                    nextTeaser = newState.metadata?.nextTeaser,
                    recommendation = newState.metadata?.recommendations?.firstOrNull(),
                    teasers = newState.metadata?.teasers,
                    startTime = newState.startTime,
                    resumePosition = timeUnit.toSeconds(newState.resumePosition ?: state.resumePosition.toLong()).toInt(),
                    title = newState.title,
                    subtitle = newState.subtitle,
                    isMobileConnection = newState.connectivity.isMobile && newState.playbackState.isPlaying,
                    audioTracks = newState.audioTracks,
                    subtitleTracks = newState.subtitleTracks,
                    showMoreEpisodesInfo = newState.showMoreEpisodesInfo,
                    is4G5GOverlayVisible = present3G4GNotification,
                    alsaLorData = newState.alsaLorData,
                    overlayInfo = if (newState.metadata?.video?.videoType?.showsOverlay == true &&
                        !newState.isAdPlaying
                    ) {
                        newState.overlayInfo
                    } else {
                        null
                    },
                    extraMetadata = newState.extraMetadata,
                    showUnskippableCredits = newState.hasUnskippableCredits,
                    offlineInit = newState.offlineInit,
                    isOffline = newState.connectivity == ConnectivityType.Offline,
                    showQualityMenu = newState.connectivity == ConnectivityType.Wifi,
                )
                if (newState.connectivity == ConnectivityType.Wifi) {
                    wifiSwitchPending = false
                }
                viewState
            }
            is PlayerChange.PlayerWindowStateChanged -> {
                state.copy(
                    isFullscreen = !(stateChange.state.screenMode == WindowState.ScreenMode.DefaultMode),
                    showMoreEpisodesInfo = false,
                )
            }
        }
    }

    fun dispose() {
        // After this, intents sent through sendIntent no longer reach the reducer.
        disposable.dispose()
    }

    fun sendIntent(intent: PlayerAction) {
        intentSubject.onNext(intent)
    }

    override fun getStateSubject(): StateSubject<PlayerViewState> = stateSubject

    fun setFullscreen(isFullscreen: Boolean) {
        fullscreen = isFullscreen
    }

    fun setMobileDataAllowed(isMobileDataAllowed: Boolean) {
        mobileDataAllowed = isMobileDataAllowed
    }

    /**
     * Setting true hides the mobile-data overlay until the store next reports Wifi.
     */
    fun setWifiSwitchPending(wifiSwitchPending: Boolean) {
        this.wifiSwitchPending = wifiSwitchPending
    }
}
