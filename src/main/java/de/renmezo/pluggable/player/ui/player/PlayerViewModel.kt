/*
 * Turns player UI actions into a stream of PlayerViewState for the screen. Actions sent through
 * sendIntent fan out from one subject into four chains: player tasks run through playerStore, seek
 * requests, Back as a configuration request, and fullscreen toggles run through windowStore. The
 * merged changes are folded by reduceState from an Idle seed, filtered for duplicates, then
 * published to both the LiveData and stateSubject. reduceState also pushes tasks back into
 * playerStore, and those results return later as PlayerStateChange. The outside flags are plain
 * setters, and of them only wifiSwitchPending affects reduction.
 */
package de.renmezo.pluggable.player.ui.player

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.velririx.commons.error.ToolkitError
import app.connectivity.model.ConnectivityType
import app.errors3.MobileDataNotActivatedException
import app.events3.ScreenEvent
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import logging.Logger
import app.nonfatal.NoInternetConnectionException
import app.orientation2.ScreenAction
import app.orientation2.WindowState
import app.player2.PlaybackIcon as PlayerTask
import app.player2.PlaybackState2
import app.player2.PlayerState
import app.prefs.AppPreferences
import app.rx.SinkTransformer
import app.tracking10.LegacyTracker

/**
 * Builds and subscribes the whole pipeline in init, so it is live from construction until dispose
 * is called.
 */
@Suppress("TooManyFunctions")
internal class PlayerViewModel(
    private val playerStore: SinkTransformer<PlayerTask, PlayerState>,
    windowStore: SinkTransformer<ScreenAction, WindowState>,
    private val devicePreferences: AppPreferences,
    private val tracker: LegacyTracker,
) : PlayerViewStateProvider {

    /**
     * Each chain subscribes to this subject itself, and a PublishSubject replays nothing, so one
     * intent can reach several chains.
     */
    private val intentSubject: PublishSubject<PlayerAction> = PublishSubject.create()

    /**
     * A BehaviorSubject hands its latest state to each new subscriber, and it ends for good once
     * the pipeline reports an error.
     */
    override val stateSubject: BehaviorSubject<PlayerViewState> = BehaviorSubject.create()

    private val mutableState = MutableLiveData<PlayerViewState>()

    /**
     * Assigned once in init, so dispose can always reach it.
     */
    private lateinit var disposable: Disposable

    /**
     * Times from PlayerState are read as milliseconds and truncated to whole seconds, e.g. 90500
     * becomes 90.
     */
    private val timeUnit = TimeUnit.MILLISECONDS

    private var fullscreen: Boolean = false
    private var mobileDataAllowed: Boolean = false
    /**
     * While true, a playing mobile connection does not raise the mobile-network flag. A Wifi state
     * clears it.
     */
    private var wifiSwitchPending = false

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

        // Tasks the reducer sends to playerStore come back along this path as new
        // PlayerStateChange values.
        val playbackPlayerChanges: Observable<PlayerChange> = playerStates
            .map { value: PlayerState -> PlayerChange.PlayerStateChange(state = value) }

        // Back always asks for the mobile-data configuration with true, which enables the regwall
        // preference and retries or resumes.
        val controllerPlayerChanges: Observable<PlayerChange> = intentSubject
            .ofType(PlayerAction.Back::class.java)
            .map { PlayerChange.PlayerUserConfigurationChangeRequested(true) }

        val playerStateChanges: Observable<PlayerChange> = intentSubject
            .publish { actions: Observable<PlayerAction> ->
                actions.playerActionsToChanges()
            }

        // The window store's WindowState decides isFullscreen in the reducer.
        val windowStateChanges: Observable<PlayerChange> = intentSubject
            .ofType(PlayerAction.ToggleFullscreen::class.java)
            .map { ScreenAction.TogglePlayerFullscreen(it.orientation) }
            .compose(windowStore)
            .map { PlayerChange.PlayerWindowStateChanged(state = it) }

        val changes = Observable.merge<PlayerChange>(
            playbackPlayerChanges,
            playerStateChanges,
            controllerPlayerChanges,
            windowStateChanges,
        )

        // scan emits its Idle seed first, so subscribers get a state before any action arrives.
        disposable = changes.scan(
            PlayerViewState(playbackState = PlaybackState2.Idle),
            ::reduceState,
        ).distinctUntilChanged { viewStateNew, viewState ->
            // states carrying one of these errors are never dropped as duplicates
            !(viewStateNew.error?.throwable is MobileDataNotActivatedException ||
                viewStateNew.error?.throwable is NoInternetConnectionException ||
                viewStateNew.error?.isTimeoutError() == true) &&
                viewStateNew == viewState
        }.subscribe({ state ->
            mutableState.value = state
            // LiveData.setValue is only allowed on the main thread, and this chain does not switch
            // threads itself.
            stateSubject.onNext(state)
        }, { t ->
            Logger.d(t)
            // After an error the scan stops, so no later action produces a state.
            stateSubject.onError(t)
        })
    }

    override val state: LiveData<PlayerViewState> get() = mutableState

    override val isFullscreen get() = fullscreen
    override val isMobileDataAllowed get() = mobileDataAllowed

    /**
     * Each subtype has exactly one branch in reduceState.
     */
    private sealed class PlayerChange {
        data class PlayerStateChange(val state: PlayerState) : PlayerChange()
        data class PlayerUserConfigurationChangeRequested(val mobileDataActivated: Boolean) : PlayerChange()
        data class PlayerWindowStateChanged(val state: WindowState) : PlayerChange()

        data class UserSeeking(val position: Int) : PlayerChange()
        data object UserSeekingFinished : PlayerChange()
    }

    /**
     * Only these six actions reach playerStore straight from intents. Retry here uses the default
     * argument, unlike the Retry(true) the reducer sends.
     */
    private fun Observable<PlayerAction>.playerActionsToTasks(): ObservableSource<PlayerTask> =
        Observable.mergeArray<PlayerTask>(
            ofType(PlayerAction.ToggleMute::class.java).map { PlayerTask.ToggleMute },
            ofType(PlayerAction.Play::class.java).map { PlayerTask.Resume },
            ofType(PlayerAction.Pause::class.java).map { PlayerTask.Pause },
            ofType(PlayerAction.Replay::class.java).map { PlayerTask.Replay },
            ofType(PlayerAction.Retry::class.java).map { PlayerTask.Retry() },
            ofType(PlayerAction.Stop::class.java).map { PlayerTask.Stop },
        )

    /**
     * Seek actions never reach playerStore here. reduceState turns a finished seek into a
     * SeekToPosition task.
     */
    private fun Observable<PlayerAction>.playerActionsToChanges(): ObservableSource<PlayerChange> =
        Observable.mergeArray<PlayerChange>(
            ofType(PlayerAction.Seeking::class.java)
                .map {
                    PlayerChange.UserSeeking(it.position)
                },
            ofType(PlayerAction.StopSeeking::class.java)
                .map {
                    PlayerChange.UserSeekingFinished
                },
        )

    /**
     * Folds one change into the previous view state. Besides building the next state, it may write
     * preferences, send tracking events or send tasks to playerStore.
     */
    private fun reduceState(state: PlayerViewState, stateChange: PlayerChange): PlayerViewState {
        return when (stateChange) {
            is PlayerChange.PlayerUserConfigurationChangeRequested -> {
                // Stores the requested flag before deciding which tasks to send.
                devicePreferences.setRegwallEnabled(stateChange.mobileDataActivated)
                // The onDemandError check below needs both a config and a VAS id whose isLive is
                // false.
                val podcast = state.playbackConfig
                val trackData = podcast?.vasId
                // True only when a config exists and its VAS id reports isLive == false.
                val onDemandError =
                    podcast?.let { trackData?.isLive?.not() == true } == true
                // A paused player only needs a resume, not a retry.
                val activatorTypeNone = state.playbackState is PlaybackState2.Paused

                when {
                    // An on-demand config that failed, or that carries a ToolkitError, gets a
                    // forced retry with no ClearError. A live config that failed falls to else:
                    // ClearError, then Retry(true).
                    onDemandError && (state.playbackState is PlaybackState2.Failed ||
                        state.error?.throwable is ToolkitError) -> {
                        playerStore.accept(PlayerTask.Retry(true))
                        // Every branch returns the state unchanged, and the store's reply arrives
                        // later as a PlayerStateChange.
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
                // The seek target is clamped to the duration. With duration 120 a request
                // for 150 gives 120; a request for 90 gives 90.
                if (state.playbackState.isSeekable) {
                    // isUserSeeking freezes position and bufferedPosition in the PlayerStateChange
                    // branch while the user drags.
                    state.copy(
                        isUserSeeking = true,
                        seekHeadPosition = stateChange.position.coerceAtMost(state.duration),
                    )
                } else {
                    // Seek requests on a non-seekable playback are ignored.
                    state
                }
            }
            is PlayerChange.UserSeekingFinished -> {
                if (state.playbackState.isSeekable) {
                    // seekHeadPosition is kept in seconds, so the task gives SECONDS as its unit.
                    playerStore.accept(PlayerTask.SeekToPosition(state.seekHeadPosition.toLong(), TimeUnit.SECONDS))
                    // Shows Buffering with the old isPlaying value until the store reports the
                    // real state after the seek.
                    state.copy(
                        isUserSeeking = false,
                        playbackState = PlaybackState2.Buffering(state.playbackState.isPlaying),
                    )
                } else {
                    // A finished seek on a non-seekable playback leaves isUserSeeking unchanged.
                    state
                }
            }
            is PlayerChange.PlayerStateChange -> {
                val newState = stateChange.state
                // A network error event is tracked only when playback failed while offline.
                if (newState.playbackState.isFailed() && newState.connectivity == ConnectivityType.Offline) {
                    tracker.track(
                        ScreenEvent("Error", "network error"),
                    )
                }

                // True only when playing on a mobile connection with no Wifi switch pending.
                val present3G4GNotification = newState.connectivity.isMobile &&
                    newState.playbackState.isPlaying && !wifiSwitchPending
                // With no playback item, video and the next-asset fields become null.
                val item = newState.playbackItem
                val viewState = state.copy(
                    playbackState = newState.playbackState,
                    playbackConfig = newState.playbackConfig,
                    video = item?.video,
                    bufferedPosition = when {
                        // Keeps the frozen value during a user seek so the UI does not jump back.
                        state.isUserSeeking -> {
                            state.bufferedPosition
                        }
                        else -> {
                            // A missing buffered position counts as 0.
                            timeUnit.toSeconds(newState.bufferedPosition ?: 0L).toInt()
                        }
                    },
                    duration = timeUnit.toSeconds(newState.duration).toInt(),
                    position = when {
                        // Same freeze as bufferedPosition, so the seek head stays where the user
                        // left it.
                        state.isUserSeeking -> {
                            state.position
                        }
                        else -> {
                            timeUnit.toSeconds(newState.position).toInt()
                        }
                    },
                    isMuted = newState.isMuted,
                    playerVolume = newState.playerVolume,
                    isControlsViewVisible = newState.isControlsViewVisible,
                    isLandscape = newState.isLandscape,
                    error = newState.error,
                    playingAdBreak = newState.playingAdBreak,
                    nextAsset = item?.nextAsset,
                    highlightsAsset = item?.highlights,
                    nextRecommended = item?.postRollRecommendations?.firstOrNull(),
                    nextOdcAsset = item?.odcWatchNextItems,
                    totalBufferedDuration = newState.totalBufferedDuration,
                    droppedFrames = newState.droppedFrames,
                    videoFormatString = newState.videoFormatString,
                    isStreamingOnMobileNetwork = present3G4GNotification,
                    audioTracks = newState.audioTracks,
                    subtitleTracks = newState.subtitleTracks,
                    showTrackSelection = newState.showTrackSelection,
                    channelAlsaLorData = newState.channelAlsaLorData,
                    currentAdditionalInfoLabel = if (!newState.hasPlayingAdBreak) newState.currentAdditionalInfoPlaceholder else null,
                    extraMetadata = newState.vodExtraMetadata ?: newState.liveExtraMetadata,
                    eventIsOver = newState.eventIsOver,
                    isPlayingAssetContent = newState.isPlayingAssetContent,
                    isEpgListShown = newState.isEpgVisible,
                    isOffline = newState.connectivity == ConnectivityType.Offline,
                    isConnectedToWifi = newState.connectivity == ConnectivityType.Wifi,
                )
                // Cleared after the flag above is computed. On Wifi, isMobile is false, so the
                // order does not change this result.
                if (newState.connectivity == ConnectivityType.Wifi) {
                    wifiSwitchPending = false
                }
                viewState
            }
            is PlayerChange.PlayerWindowStateChanged -> {
                // Any screen mode other than Default counts as fullscreen.
                state.copy(
                    isFullscreen = !(stateChange.state.screenMode == WindowState.ScreenMode.Default),
                )
            }
        }
    }

    /**
     * Ends the subscription. stateSubject is not completed, so its observers get no terminal
     * event.
     */
    fun dispose() {
        disposable.dispose()
    }

    override fun sendIntent(intent: PlayerAction) {
        // Intents sent after dispose are dropped, because nothing is subscribed any more.
        intentSubject.onNext(intent)
    }

    override fun setFullscreen(isFullscreen: Boolean) {
        // Only read through isFullscreen. The reducer takes fullscreen from the window store
        // instead.
        fullscreen = isFullscreen
    }

    override fun setMobileDataAllowed(isMobileDataAllowed: Boolean) {
        // Only read through isMobileDataAllowed. It does not feed reduceState.
        mobileDataAllowed = isMobileDataAllowed
    }

    override fun setWifiSwitchPending(wifiSwitchPending: Boolean) {
        // Read on the next PlayerStateChange when isStreamingOnMobileNetwork is computed.
        this.wifiSwitchPending = wifiSwitchPending
    }
}
