/*
 * Wraps one media player instance behind PlayerInterface, swapping between ad and main-content
 * sources, tracking playback state and turning player callbacks into listener events. init
 * prepares a first source and recreates the player only when the source type changes or a rebuild
 * is forced. changeSource then moves between ads and content, either by rebuilding the player or
 * by reusing a cached content media source and resume position. Media sources are built on the IO
 * dispatcher and applied on the main dispatcher, so each load finishes after the calling method
 * has returned. The inner PlayerListener updates the shared state flags and runs the DRM and
 * behind-live-window retry paths, which call back into the load methods.
 */
package com.velririx.vvsplayer.player

import android.content.Context
import android.view.Surface
import anomaly.Anomaly
import anomaly.AnomalyClassification
import com.velririx.commons.models.input.DeviceType
import com.velririx.commons.models.input.VideoSource
import com.velririx.vvsplayer.player.PlayerInterface.PlayerEvent
import com.velririx.vvsplayer.player.PlayerInterface.PlayerStateListener
import com.velririx.vvsplayer.player_api.FeatureToggleHelper
import com.velririx.vvsplayer.player_api.SubtitleListener
import errors.isDrmError
import errors.toToolkitError
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.math.abs
import playback.AnalyticsListener
import ok.PlayerEventAdapter
import ok.PlayerState
import ok.PlayerStateRetryPolicy
import ok.VideoMediaSourceFactory
import playback.VolumeReceiver
import app.nonfatal.ErrorReportRegistry
import app.nonfatal.ReporterType
import vvs.tracking.TrackerWrapper
import vn.p_2
import vn.u0_2
import vn.v1_2
import vn.y1_2
import vp.z_2
import yo.r_2
import yo.u_2
import java.util.Date

/**
 * This is old implementation of player interface.
 */
class ContentPlayerImpl(
    private val context: Context,
    private val playerName: String,
    private val featureToggleHelper: FeatureToggleHelper,
    private val deviceType: DeviceType,
    private val adPodTimeLimitInSeconds: Int,
    webviewUserAgent: String?
) : PlayerInterface {

    private var analyticsListener: AnalyticsListener? = null
    /**
     * Null until initPlayer runs and again after releasePlayer, so every player call below uses a
     * safe call or returns early.
     */
    private var player: v1_2? = null
    private val playerListener = PlayerListener()
    /**
     * The retry policy reads playbackState through a lambda, so it always sees the latest value
     * written by onPlayerStateChanged.
     */
    private val mediaSourceFactory = VideoMediaSourceFactory(
        playerListener,
        context,
        PlayerStateRetryPolicy { playbackState },
        webviewUserAgent
    )

    /**
     * Cached main-content media source, stored by loadSource only when the
     * RELEASE_PLAYER_ON_SWITCH_TO_CONTENT toggle is off; changeSource puts it back on the player
     * when returning from an ad instead of rebuilding it. init clears it.
     */
    private var mediaSource: u_2? = null
    /**
     * Content position saved when an ad source replaces cached content; changeSource seeks back to
     * it and checkSourcePosition compares new start times against it.
     */
    private var resumePosition: Long? = null
    /**
     * False while an ad plays: isPlayingAd is its negation, and the ended state of an ad switches
     * it back to true.
     */
    private var mainContentActive = false
    /**
     * Set when changeSource loads main content, so a repeated changeSource for main content
     * returns early instead of reloading.
     */
    private var mainContentLoaded = false
    /**
     * Counts DRM errors on main content; the first retry keeps the current security level and
     * later ones switch to the fallback. Reset on ready-and-playing, non-DRM errors and each
     * changeSource.
     */
    private var errorRetryCount = 0
    private var useSecurityFallback = false
    private var convivaTracker: TrackerWrapper? = null
    private var surface: Surface? = null
    /**
     * Last play/pause request from the caller, kept so it can be applied once a surface exists
     * (setSurface) or a new player is built (initPlayer).
     */
    private var playWhenReadyRequested = false
    private var droppedFrames = 0
    /**
     * Last playback state reported by the player, starting at 1 (idle); the listener compares it
     * with the new state to detect transitions.
     */
    private var playbackState: Int = 1
    private var subtitleListener: SubtitleListener? = null
    /**
     * Newest-first text of dropped-frame reports, capped at 150 characters by onDroppedFrames.
     */
    private var droppedFramesLog = ""
    /**
     * Describes a seek in flight; set by the seekTo variants and seekToLive, reported and cleared
     * by PlayerListener.k0.
     */
    private var pendingSeek: PendingSeekInfo? = null
    private var muteResetByVolume = true
    private var loadControl: BufferingLoadControl? = null
    /**
     * adPodStarted and contentStarted make AD_POD_STARTED and ASSET_CONTENT_STARTED fire at most
     * once per source; prepared does the same for PREPARED.
     */
    private var adPodStarted = false
    private var contentStarted = false
    private var prepared = false

    private val exceptionHandler = ErrorHandler(CoroutineExceptionHandler)

    /**
     * SupervisorJob keeps one failed media-source build from cancelling the scope, so later loads
     * can still launch; failures go to exceptionHandler.
     */
    private val scope =
        CoroutineScope(SupervisorJob() + exceptionHandler)

    private val listenerManager = ListenerBroadcaster(playerName)

    private var currentSource: CurrentSource? = null

    /**
     * On TV only, and only while muteResetByVolume is true, a system volume of 0 mutes the player
     * and any other level unmutes it.
     */
    private val volumeObserver = object : VolumeReceiver(VOLUME_STEPS) {
        override fun onVolumeChanged(ratio: Float) {
            if (muteResetByVolume && deviceType == DeviceType.TV) {
                mute(if (ratio == 0f) true else false)
            }
        }
    }.apply { register(context) }

    private val listeners: Collection<PlayerStateListener> = listenerManager.listeners()

    /**
     * Raises an AD_TO_CONTENT_TRANSITION anomaly when the source's start time is more than 1500 ms
     * from the saved resume position. Example: resume 60000, start 62000 gives a 2000 ms gap,
     * which is reported; start 61000 is not. Does nothing when either value is null.
     */
    private fun checkSourcePosition(videoSource: VideoSource) {
        val resumePosition = resumePosition ?: return
        val contentStartPosition = videoSource.startTimeMillis ?: return
        if (contentStartPosition > resumePosition + 1500 ||
            contentStartPosition < resumePosition - 1500
        ) {
            listenerManager.onAnomaly(
                Anomaly(
                    message = "changeSource[content=${videoSource.contentSourceId}]: Toolkit pos: $contentStartPosition vs. Saved internal pos: $resumePosition",
                    contentId = videoSource.contentSourceId,
                    classification = AnomalyClassification.AD_TO_CONTENT_TRANSITION
                )
            )
        }
    }

    override fun addPlayerStateListener(playerStateListener: PlayerStateListener) {
        listenerManager.addListener(playerStateListener)
    }

    fun setSubtitleListener(listener: SubtitleListener?) {
        subtitleListener = listener
    }

    /**
     * Attaches the player at once when one exists; initPlayer and changeSource call this again
     * after building a new player so the tracker follows it.
     */
    fun setConvivaTracker(trackingWrapper: TrackerWrapper) {
        convivaTracker = trackingWrapper
        player?.let {
            br0.a_2.a("setConvivaTrackerPlayer player : $it to $trackingWrapper")
            trackingWrapper.setPlayer(it)
        }
    }

    /**
     * Switches between ad and main content on a player that init has already set up, keeping the
     * same PlayerInterface session.
     */
    override fun changeSource(
        contentVideo: VideoSource,
        useSecurityLevelFallback: Boolean,
        isMainContent: Boolean,
        shouldMute: Boolean
    ) {
        // Reset states for new source
        useSecurityFallback = false
        // These resets run before the early return below, so even an ignored repeat call clears
        // the retry and fallback state.
        errorRetryCount = 0
        adPodStarted = false

        if (isMainContent && mainContentLoaded) return

        br0.a_2.a("changeSource(videoSource = $contentVideo, useSecurityLevelFallback = $useSecurityLevelFallback, isMainContent= $isMainContent)")

        fun loadMediaSource() {
            br0.a_2.a("changeSource: loading new media source")
            loadSourceWithoutPrepare(contentVideo, useSecurityLevelFallback, isMainContent)
        }

        // isInitialLoad = false makes reloadSource use loadSourceWithoutPrepare for this source
        // instead of prepareSource.
        currentSource = com.velririx.vvsplayer.player.CurrentSource(
            source = contentVideo,
            isMainContent = isMainContent,
            isInitialLoad = false
        )

        checkSourcePosition(contentVideo)

        if (isMainContent) {
            contentStarted = false
            mainContentLoaded = true
            if (featureToggleHelper.isFeatureEnabled("RELEASE_PLAYER_ON_SWITCH_TO_CONTENT")) {
                // releasePlayer goes through clearSurface, which nulls surface; holding it here
                // lets initPlayer attach the same surface to the new player.
                val heldSurface = surface
                releasePlayer()
                surface = heldSurface
                initPlayer(shouldMute)
                convivaTracker?.let { setConvivaTracker(it) }
            } else {
                // With a cached content source, playback resumes without a new load: prepared is
                // cleared so PREPARED fires again, the cached source goes back on the player, and
                // the saved resume position is applied with the duration check skipped.
                mediaSource?.let {
                    br0.a_2.a("changeSource: switching back to content media source at resume position $resumePosition")
                    prepared = false
                    player?.x0(it)
                    resumePosition?.let { position ->
                        seekInternal(position, true)
                    }
                    player?.setPlayWhenReady(true)
                    return
                }
            }
        } else {
            mainContentLoaded = false
            // Saving the position only when a cached content source exists and the toggle is off
            // keeps resumePosition tied to the source that will be reused.
            if (mediaSource != null) {
                if (!featureToggleHelper.isFeatureEnabled("RELEASE_PLAYER_ON_SWITCH_TO_CONTENT")) {
                    resumePosition = player?.contentPosition
                }
            }
        }
        // Reached for ad sources, for main content on a rebuilt player, and for main content
        // without a cached source.
        loadMediaSource()
    }

    override fun clearListeners() {
        listenerManager.clearListeners()
    }

    /**
     * Pauses the player before dropping the surface reference; n0 is called afterwards on the
     * player. setPlayWhenReady will not resume playback until setSurface provides a surface again.
     */
    override fun clearSurface() {
        br0.a_2.a("clearSurface")
        player?.setPlayWhenReady(false)
        surface = null
        player?.n0()
    }

    /**
     * No effect until initPlayer has created a BufferingLoadControl.
     */
    override fun enableBuffering(isEnabled: Boolean) {
        loadControl?.setBufferingEnabled(isEnabled)
    }

    override fun enableMuteResetByVolumeChange(enable: Boolean) {
        muteResetByVolume = enable
    }

    override val allListeners: Collection<PlayerStateListener>
        get() = listeners

    override val audioTracks: List<Track2>
        get() = getTracks(1)

    override val bufferPercentage: Int
        get() = player?.t() ?: 0

    override val bufferPosition: Long
        get() = player?.bufferedPosition ?: 0L

    /**
     * Falls back to EMPTY_STATE's position, 0, when there is no player.
     */
    override val currentPosition: Long
        get() = player?.currentPosition ?: EMPTY_STATE.position!!

    override val currentTimestamp: Date?
        get() {
            // Returns the current window's start time (windowStartTime, as seekTo(Date) names
            // window.f) plus the player position. Returns null without a player, with a negative
            // window index, or when reading the timeline throws.
            val player = player ?: return null
            val windowIndex = player.h()
            if (windowIndex < 0) return null
            return try {
                val timeline = player.currentTimeline
                val window = timeline.n(windowIndex, y1_2.c_2())
                Date(window.f + player.currentPosition)
            } catch (exception: Exception) {
                null
            }
        }

    override val distanceToLive: Long?
        get() {
            // Window duration minus player position. Example: a 120000 ms window with the player
            // at 90000 gives 30000. Returns null in the same cases as currentTimestamp.
            val player = player ?: return null
            val windowIndex = player.h()
            if (windowIndex < 0) return null
            return try {
                val timeline = player.currentTimeline
                val window = timeline.n(windowIndex, y1_2.c_2())
                window.d() - player.currentPosition
            } catch (exception: Exception) {
                null
            }
        }

    override val droppedFramesHistory: String
        get() = droppedFramesLog

    override val droppedFramesTotal: Int
        get() = droppedFrames

    override val duration: Long
        get() {
            val player = player
            val timeline = player?.currentTimeline
            // For a non-empty timeline whose current window has i set, the current period's h() is
            // returned instead of the player duration. Otherwise the player duration is used, or
            // the constant the code treats as undefined when there is no player.
            if (player != null && timeline != null && timeline.p() > 0) {
                val windowIndex = player.h()
                val window = timeline.n(windowIndex, y1_2.c_2())
                if (window.i) {
                    val periodIndex = player.currentPeriodIndex
                    val period = timeline.f(periodIndex, y1_2.b_2())
                    return period.h()
                }
            }
            return player?.duration ?: -9223372036854775807L
        }

    override val playWhenReady: Boolean
        get() = player?.playWhenReady ?: false

    override val subtitleTracks: List<Track2>
        get() = getTracks(3)

    override val totalBufferedDuration: Long?
        get() = player?.totalBufferedDuration

    override val videoFormat: u0_2?
        get() = player?.s0()

    /**
     * Entry point for a new playback session. It resets the per-source flags and the cached
     * content source, and reuses the existing player when the source type matches.
     */
    override fun init(
        videoSource: VideoSource,
        shouldUseSecurityLevelFallback: Boolean,
        shouldForceRecreatePlayer: Boolean,
        isMainContent: Boolean,
        shouldMute: Boolean
    ) {
        br0.a_2.a("CSAI init(videoSource = $videoSource, shouldUseSecurityLevelFallback = $shouldUseSecurityLevelFallback, shouldForceRecreatePlayer = $shouldForceRecreatePlayer, isMainContent = $isMainContent)")

        mainContentLoaded = false
        contentStarted = false
        adPodStarted = false
        mediaSource = null
        mainContentActive = isMainContent
        droppedFrames = 0
        // Must run before currentSource is replaced below, because isSourceChanged compares
        // against the previous source.
        val sourceChanged = isSourceChanged(videoSource)

        // isInitialLoad = true makes a later reloadSource use prepareSource, which repeats the
        // start-time seek and the listener notifications.
        currentSource = com.velririx.vvsplayer.player.CurrentSource(
            source = videoSource,
            isMainContent = isMainContent,
            isInitialLoad = true
        )

        if (sourceChanged || shouldForceRecreatePlayer) initPlayer(shouldMute)
        prepared = false
        prepareSource(videoSource, shouldUseSecurityLevelFallback, isMainContent)
    }

    override val isDrm: Boolean
        get() = currentSource?.source?.drmContainer != null

    /**
     * True only when the player exists and its volume is exactly 0; volumes set by setDucked (0.3)
     * count as not muted.
     */
    override val isMuted: Boolean
        get() = player?.t0() == 0.0f

    override val isPlaying: Boolean
        get() = player?.isPlaying ?: false

    override val isPlayingAd: Boolean
        get() = !mainContentActive

    override fun mute(shouldMute: Boolean) {
        br0.a_2.a("$playerName mute: $shouldMute")
        listenerManager.onMute(shouldMute)
        setPlayerVolume(if (shouldMute) 0.0f else 1.0f)
    }

    /**
     * Full teardown: stops volume observation, releases the player, sends RELEASED while listeners
     * are still registered, then removes them.
     */
    override fun release() {
        volumeObserver.unregister(context)
        br0.a_2.a("$playerName release: ")
        releasePlayer()
        listenerManager.onPlayerEvent(PlayerEvent.RELEASED)
        clearListeners()
        subtitleListener = null
    }

    /**
     * Keeps the listenerManager listeners and the cached media source, so initPlayer can build a
     * new player afterwards.
     */
    override fun releasePlayer() {
        br0.a_2.a("$playerName releasePlayer: ")
        clearSurface()
        player?.z0()
        player?.k(playerListener)
        player = null
    }

    override fun removePlayerStateListener(playerStateListener: PlayerStateListener) {
        listenerManager.removeListener(playerStateListener)
    }

    /**
     * Records the start position so the listener can report from/to once the seek completes.
     */
    override fun seekTo(position: Long) {
        pendingSeek = PendingSeekInfo(
            isSeekInLivestream = false,
            positionFrom = currentPosition,
            positionTo = null,
            timestampFrom = null,
            timestampTo = null
        )
        seekInternal(position, false)
    }

    /**
     * Converts a wall-clock time into a position inside the current window by subtracting the
     * window start time. Example: window start 1,000,000 and target 1,045,000 give a seek to
     * 45000. Does nothing without a player, without a valid window, or when the start time equals
     * the constant the code treats as undefined.
     */
    override fun seekTo(timestamp: Date) {
        val player = player ?: return
        val windowIndex = player.h()
        if (windowIndex < 0) return
        val window = try {
            player.currentTimeline.n(windowIndex, y1_2.c_2())
        } catch (exception: Exception) {
            return
        }
        val windowStartTime = window.f
        if (windowStartTime != -9223372036854775807L) {
            val positionInWindow = timestamp.time - windowStartTime
            val currentPosition = player.currentPosition
            val windowPositionInFirstPeriod = Date(window.e())
            val windowDuration = window.d()
            br0.a_2.a("SeekToTimestamp: ---")
            br0.a_2.a("SeekToTimestamp: windowStartTime = ${Date(windowStartTime)}")
            br0.a_2.a("SeekToTimestamp: windowPositionInFirstPeriod = $windowPositionInFirstPeriod")
            br0.a_2.a("SeekToTimestamp: playerPosition = $currentPosition")
            br0.a_2.a("SeekToTimestamp: windowDuration = $windowDuration")
            br0.a_2.a("SeekToTimestamp: seek position = $positionInWindow")
            pendingSeek = PendingSeekInfo(
                isSeekInLivestream = true,
                positionFrom = null,
                positionTo = null,
                timestampFrom = currentTimestamp,
                timestampTo = null
            )
            // ignoreDuration is false here, so targets past the player duration are rejected by
            // seekInternal.
            seekInternal(positionInWindow, false)
        }
    }

    /**
     * Records the current timestamp for seek reporting and then calls z on the player. The
     * computed newPosition is only logged.
     */
    override fun seekToLive() {
        val player = player ?: return
        val playerPosition = player.currentPosition
        val newPosition = distanceToLive ?: 0L
        br0.a_2.a("seekToLive: ---")
        br0.a_2.a("SeekToTimestamp: playerPosition = $playerPosition")
        br0.a_2.a("SeekToTimestamp: seek position = $newPosition")
        pendingSeek = PendingSeekInfo(
            isSeekInLivestream = true,
            positionFrom = null,
            positionTo = null,
            timestampFrom = currentTimestamp,
            timestampTo = null
        )
        player.z()
    }

    override fun setAudioTrack(track: Track2?) {
        findTrackSelectionTarget(track, 1)
    }

    /**
     * Ducking lowers the volume to 0.3 and un-ducking restores 1.0, overriding any mute; listeners
     * get onPlayerVolumeChanged but not onMute.
     */
    override fun setDucked(isDucked: Boolean) {
        setPlayerVolume(if (isDucked) 0.3f else 1.0f)
    }

    /**
     * The request is always remembered, but it only reaches the player while a surface is
     * attached.
     */
    override fun setPlayWhenReady(playWhenReady: Boolean) {
        br0.a_2.a("$playerName setPlayWhenReady: $playWhenReady ${if (surface != null) " (surface ready)" else " (surface cleared)"}")
        playWhenReadyRequested = playWhenReady
        if (surface != null) player?.setPlayWhenReady(playWhenReady)
    }

    override fun setSubtitleTrack(track: Track2?) {
        findTrackSelectionTarget(track, 3)
    }

    /**
     * Attaching a surface also applies the last play/pause request, so playback can start as soon
     * as a surface exists.
     */
    override fun setSurface(surface: Surface) {
        br0.a_2.a("$playerName setSurface: $surface")
        this.surface = surface
        player?.O0(surface)
        player?.setPlayWhenReady(playWhenReadyRequested)
    }

    /**
     * Clears prepared so the next READY after buffering emits PREPARED again, then pauses and
     * calls B() and y(0), the same y call seekInternal uses to change position.
     */
    override fun stop() {
        br0.a_2.a("$playerName stop: ")
        prepared = false
        listenerManager.onPlayerEvent(PlayerEvent.STOPPED)
        player?.setPlayWhenReady(false)
        player?.B()
        player?.y(0)
    }

    /**
     * Builds a fresh player and carries over the previous player's play/pause flag, or the last
     * request when there was none. The old player's position is read only for the log line.
     */
    private fun initPlayer(shouldMute: Boolean) {
        val playWhenReady =
            player?.getPlayWhenReady() ?: playWhenReadyRequested
        val startPosition = player?.getCurrentPosition()
        player?.n0()
        player?.z0()
        br0.a_2.a("initPlayer: playWhenReady=$playWhenReady startPosition=$startPosition")
        // A new BufferingLoadControl is created for every player, so enableBuffering always
        // targets the current instance and a new player starts with buffering enabled.
        val newLoadControl = BufferingLoadControl()
        loadControl = newLoadControl
        player = v1_2.b_2(context)
            .z(mediaSourceFactory.getLoadControl())
            .y(newLoadControl)
            .x()
        analyticsListener = AnalyticsListener(
            playerName,
            mediaSourceFactory.getLoadControl()
        )
        player?.apply {
            q(playerListener)
            mute(shouldMute)
            analyticsListener?.let {
                q(it)
                h0(playerListener)
            }
            setPlayWhenReady(playWhenReady)

            // content type 3, usage 1
            val audioAttributes = xn.d_2.b_2()
                .b(3)
                .c(1)
                .a()
            I0(audioAttributes, false)

            // Reattaches the surface stored on this object, if any, so a rebuilt player keeps
            // rendering to it.
            this@ContentPlayerImpl.surface?.let { O0(it) }
        }
        convivaTracker?.let { setConvivaTracker(it) }
    }

    /**
     * Initial-load path: loads the source, seeks main content to its start time, and announces the
     * content and PREPARING to listeners.
     */
    private fun prepareSource(
        videoSource: VideoSource,
        shouldUseSecurityLevelFallback: Boolean,
        isMainContent: Boolean
    ) {
        loadSource(videoSource, shouldUseSecurityLevelFallback, isMainContent)
        if (isMainContent) {
            seekToStartTime(videoSource.startTimeMillis)
        }
        listenerManager.onContentSet(videoSource)
        listenerManager.onPlayerEvent(PlayerEvent.PREPARING)
    }

    /**
     * Asynchronous: the media source is built on the IO dispatcher and applied on the main
     * dispatcher, so this returns before the player receives the new source, and callers'
     * following steps run first. A build failure goes to ErrorHandler and the player keeps its
     * previous source.
     */
    private fun loadSource(
        videoSource: VideoSource,
        useSecurityLevelFallback: Boolean,
        isMainContent: Boolean
    ) {
        // Stored before the coroutine starts, so the build and any later reloadSource use the same
        // security-level choice.
        useSecurityFallback = useSecurityLevelFallback
        scope.launch(Dispatchers.Main) {
            val mediaSource = withContext(Dispatchers.IO) {
                // isPlayingAd reads mainContentActive when the coroutine runs, not when loadSource
                // was called.
                if (isPlayingAd) {
                    val mediaSource = mediaSourceFactory.createMediaSource(videoSource, useSecurityFallback)
                    // A limit of 0 or more wraps the ad source with yo.e_2, passing the limit in
                    // microseconds; for example 30 seconds becomes 30 * 1000 * 1000 = 30,000,000.
                    // A negative limit leaves the source unwrapped.
                    if (adPodTimeLimitInSeconds >= 0) {
                        br0.a_2.a("Limiting all ad pods to $adPodTimeLimitInSeconds seconds!")
                        yo.e_2(
                            mediaSource,
                            adPodTimeLimitInSeconds * 1000.toLong() * 1000L // microseconds
                        )
                    } else {
                        mediaSource
                    }
                } else {
                    mediaSourceFactory.createMediaSource(videoSource, useSecurityFallback)
                }
            }

            // Only the source is updated, so the isMainContent and isInitialLoad flags set by init
            // or changeSource are kept; nothing happens when currentSource is null.
            currentSource = currentSource?.copy(source = videoSource)

            player?.J0(mediaSource)
            player?.prepare()
            // Only main content loaded with the toggle off is cached, which is the case
            // changeSource handles by reusing mediaSource.
            if (isMainContent && !featureToggleHelper.isFeatureEnabled("RELEASE_PLAYER_ON_SWITCH_TO_CONTENT")) {
                this@ContentPlayerImpl.mediaSource = mediaSource
            }
        }
    }

    /**
     * Mid-session path used by changeSource and reloadSource. Unlike prepareSource, it sends no
     * content-set or PREPARING events, updates mainContentActive and always starts playback.
     */
    private fun loadSourceWithoutPrepare(
        videoSource: VideoSource,
        useSecurityLevelFallback: Boolean,
        isMainContent: Boolean
    ) {
        loadSource(videoSource, useSecurityLevelFallback, isMainContent)
        mainContentActive = isMainContent
        if (isMainContent) {
            seekToStartTime(videoSource.startTimeMillis)
        }
        player?.setPlayWhenReady(true)
    }

    /**
     * Zero, negative or null start times leave the player at its default start position.
     */
    private fun seekToStartTime(startTime: Long?) {
        if (startTime != null && startTime > 0) {
            seekInternal(startTime, true)
        }
    }

    /**
     * With ignoreDuration false, targets past the duration are logged and dropped; when the
     * duration is the undefined constant, every such target is greater, so these seeks are all
     * rejected.
     */
    private fun seekInternal(positionTo: Long, ignoreDuration: Boolean = false) {
        val player = player ?: return
        val currentPosition = player.currentPosition
        val duration = player.duration
        if (!ignoreDuration && positionTo > duration) {
            val durationText = if (duration == -9223372036854775807L) "UNDEFINED" else "$duration"
            br0.a_2.r("Can't seekTo $positionTo. Value is larger than video duration = $durationText")
            return
        }
        // Seeking to (almost) the end counts as the content having ended
        if (abs(currentPosition - positionTo) < 1000L && duration - positionTo < 1000L) {
            handleContentEnded(playbackState)
        }
        br0.a_2.a("$playerName seekTo: from=$currentPosition to=$positionTo duration=$duration")
        player.y(positionTo)
    }

    /**
     * Installed in scope with the standard CoroutineExceptionHandler key, so uncaught failures
     * from loadSource and the behind-live-window reload are logged and reported with the
     * CRASHLYTICS reporter type instead of crashing.
     */
    private class ErrorHandler(key: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            br0.a_2.c("OLD_PLAYER:: Error while build MediaSource, message = '${exception.message}'")
            ErrorReportRegistry.report(
                throwable = exception,
                types = arrayOf(ReporterType.CRASHLYTICS)
            )
        }
    }

    /**
     * Uses only the first renderer whose type matches trackType (1 for audio tracks, 3 for
     * subtitle tracks in the properties above). Returns an empty list when there is no track info
     * or no matching renderer.
     */
    private fun getTracks(trackType: Int): List<Track2> {
        val trackInfo = mediaSourceFactory.getLoadControl().g() ?: return emptyList()
        for (i in 0 until trackInfo.c()) {
            if (trackInfo.d(i) == trackType) {
                val trackGroups = trackInfo.e(i)
                return buildTrackList(trackGroups, i)
            }
        }
        return emptyList()
    }

    /**
     * Each group is described by its first format only, and groups whose language is null are
     * skipped. A track is marked selected when the renderer's override exists and its a field
     * equals the group index.
     */
    private fun buildTrackList(
        trackGroup: yo.u0_2,
        rendererIndex: Int
    ): List<Track2> {
        val list = mutableListOf<Track2>()
        for (index in 0 until trackGroup.a) {
            val override = mediaSourceFactory.getLoadControl().u().k(rendererIndex, trackGroup)
            val selected = override?.a == index
            val format = trackGroup.a(index).a(0)
            val language = format.c
            if (language != null) {
                list.add(
                    Track2(
                        language = language,
                        role = Track2.Role.fromFlag(format.e),
                        isSelected = selected
                    )
                )
            }
        }
        return list
    }

    /**
     * Applies the choice to every renderer of the given type on one parameters builder, then hands
     * the builder back with K in a single update. Returns without changes when there is no track
     * info.
     */
    private fun findTrackSelectionTarget(
        track: Track2?,
        trackType: Int
    ) {
        val info = mediaSourceFactory.getLoadControl().g() ?: return
        val parameters: rp.f_2.e_2 = mediaSourceFactory.getLoadControl().u().h()

        for (rendererIndex in 0 until info.c()) {
            if (info.d(rendererIndex) == trackType) {
                applyTrackSelection(track, parameters, rendererIndex, info)
            }
        }
        mediaSourceFactory.getLoadControl().K(parameters)
    }

    private fun applyTrackSelection(
        selectedTrack: Track2?,
        parameters: rp.f_2.e_2,
        rendererIndex: Int,
        trackInfo: rp.i_2.a_2
    ) {
        // e(rendererIndex) is always called before the lookup, so a null track or an unmatched
        // language still changes the parameters even though no new override is set.
        parameters.e(rendererIndex)
        val trackGroup = trackInfo.e(rendererIndex)
        val targetTrackIndex = findTrackIndex(selectedTrack, trackGroup)
        if (targetTrackIndex != null) {
            parameters.i(rendererIndex, trackInfo.e(rendererIndex), rp.f_2.f_3(targetTrackIndex, 0))
        }
    }

    /**
     * Returns the index of the first group whose first format has the same language and role flag
     * as the track, or null when the track or its language is null or empty, or when nothing
     * matches.
     */
    private fun findTrackIndex(
        track: Track2?,
        trackGroups: yo.u0_2
    ): Int? {
        if (track?.language.isNullOrEmpty()) {
            return null
        }

        for (groupIndex in 0 until trackGroups.a) {
            val trackGroup = trackGroups.a(groupIndex)
            val format = trackGroup.a(0)
            if (format.c == track?.language && track?.role?.flag == format.e) {
                return groupIndex
            }
        }
        return null
    }

    /**
     * The ended event is skipped when the player was already ended or idle, so a repeated end
     * report sends AD_POD_ENDED only once.
     */
    private fun handleAdPodEnded(previousPlaybackState: Int) {
        // 4 = ended, 1 = idle
        val playbackEnded = previousPlaybackState == 4 || previousPlaybackState == 1
        if (!playbackEnded) {
            listenerManager.onPlayerEvent(PlayerEvent.AD_POD_ENDED)
        }
    }

    /**
     * Same guard as handleAdPodEnded, but prepared is always cleared, so the next ready transition
     * emits PREPARED again.
     */
    private fun handleContentEnded(previousPlaybackState: Int) {
        // 4 = ended, 1 = idle
        val playbackEnded = previousPlaybackState == 4 || previousPlaybackState == 1
        if (!playbackEnded) {
            listenerManager.onPlayerEvent(PlayerEvent.CONTENT_ENDED)
        }
        prepared = false
    }

    /**
     * Reloads the current source from the player's position when it is above 0. Example: at 42000
     * ms the copy gets startTimeMillis = 42000 and the start-time seek resumes there for main
     * content. The isInitialLoad flag decides between the init path and the changeSource path.
     */
    private fun reloadSource() {
        val currentPosition: Long? = player?.getCurrentPosition()
        val currentSource: com.velririx.vvsplayer.player.CurrentSource =
            currentSource ?: return
        val source = if (currentPosition != null && currentPosition > 0) {
            currentSource.source.copy(startTimeMillis = currentPosition)
        } else {
            currentSource.source
        }
        if (currentSource.isInitialLoad) {
            prepareSource(source, useSecurityFallback, currentSource.isMainContent)
        } else {
            loadSourceWithoutPrepare(source, useSecurityFallback, currentSource.isMainContent)
        }
    }

    /**
     * True when there is no player or previous source, or when the protocol, mime type or DRM
     * container differs. A mime type set on only one side counts as a change. Example: old source
     * with DRM and new without returns true through the elvis branch; both without DRM returns
     * false.
     */
    private fun isSourceChanged(contentVideo: VideoSource?): Boolean {
        if (player == null) return true

        val currentSource: VideoSource = currentSource?.source ?: return true
        if (contentVideo == null) return true
        if (contentVideo.videoProtocol != currentSource.videoProtocol) return true

        val mimeType = currentSource.mimeType
        val newMimeType = contentVideo.mimeType
        if (newMimeType != null && newMimeType != mimeType) return true
        if (mimeType != null && mimeType != newMimeType) return true

        val drmContainer = currentSource.drmContainer
        val newDrmContainer = contentVideo.drmContainer ?: return drmContainer != null
        if (newDrmContainer != drmContainer) return true

        return false
    }

    /**
     * Every volume change reaches listeners, including ducking.
     */
    private fun setPlayerVolume(volume: Float) {
        player?.Q0(volume)
        listenerManager.onPlayerVolumeChanged(volume)
    }

    /**
     * positionTo and timestampTo are never set by this code; the listener reports the current
     * position or timestamp as the seek target.
     */
    data class PendingSeekInfo(
        val isSeekInLivestream: Boolean,
        val positionFrom: Long? = null,
        val positionTo: Long? = null,
        val timestampFrom: Date? = null,
        val timestampTo: Date? = null
    )

    /**
     * Translates player callbacks into listenerManager events and updates the outer class's state;
     * playStarted prevents a PAUSE event before any PLAY.
     */
    inner class PlayerListener : PlayerEventAdapter() {
        private var playStarted: Boolean = false

        override fun G0(
            windowIndex: Int,
            mediaPeriodId: u_2.a_2?,
            mediaLoadData: r_2
        ) {
            val format = mediaLoadData.c
            if (format != null) listenerManager.onDownstreamFormatChanged(format)
        }

        /**
         * Reports the first size field scaled by the pixel aspect ratio and truncated to Int,
         * along with the b field. Example: 720 with ratio 1.5 gives 1080.
         */
        override fun b(videoSize: z_2) {
            super.b(videoSize)
            val pixelWidthHeightRatio = videoSize.d
            val diff = (videoSize.a * pixelWidthHeightRatio).toInt()
            listenerManager.onVideoSizeChanged(diff, videoSize.b)
        }

        /**
         * Reports the pending seek once, as timestamps for livestream seeks or positions for
         * position seeks, then clears it so the same seek is not reported twice.
         */
        override fun k0() {
            super.k0()
            pendingSeek?.let { info ->
                if (info.isSeekInLivestream) {
                    listenerManager.onSeekTo(
                        info.timestampFrom,
                        currentTimestamp
                    )
                } else {
                    listenerManager.onSeekTo(info.positionFrom ?: 0L, currentPosition)
                }
                pendingSeek = null
            }
        }

        override fun onCues(cues: List<hp.a_2>) {
            super.onCues(cues)
            subtitleListener?.onSubtitlesChanged(cues)
        }

        override fun onDrmSessionManagerError(
            windowIndex: Int,
            mediaPeriodId: u_2.a_2?,
            error: Exception
        ) {
            br0.a_2.r("onDrmSessionManagerError: $error")
            listenerManager.onDrmSessionManagerError(windowIndex, mediaPeriodId, error)
            super.onDrmSessionManagerError(windowIndex, mediaPeriodId, error)
        }

        /**
         * Keeps a running total and prepends each report to the log, so the newest entries survive
         * the 150-character trim.
         */
        override fun onDroppedFrames(count: Int, elapsedMs: Long) {
            super.onDroppedFrames(count, elapsedMs)
            droppedFrames += count
            droppedFramesLog = "$count ($elapsedMs ms)\n$droppedFramesLog"
            droppedFramesLog = droppedFramesLog.take(150)
        }

        /**
         * DRM errors on main content are retried while the fallback is off. Example: the first
         * error reloads with fallback false, and the second, with errorRetryCount at 1, reloads
         * with fallback true. A later DRM error then falls through to the checks below. Listeners
         * get onError with false on each retry.
         */
        override fun p(error: p_2) {
            val toToolkitError = error.toToolkitError()
            if (mainContentActive && !useSecurityFallback && toToolkitError.code.isDrmError()) {
                val retryCount = errorRetryCount
                errorRetryCount = retryCount + 1
                useSecurityFallback = retryCount > 0
                br0.a_2.a("PT-179: reloadPlayer()")
                reloadSource()
                listenerManager.onError(toToolkitError, false)
                return
            }

            // Re-prepare the current source
            val isBehindLiveWindow = error.cause is yo.b_2
            if (isBehindLiveWindow) {
                errorRetryCount = 0
                currentSource?.source?.let { source ->
                    scope.launch(Dispatchers.Main) {
                        val mediaSource = withContext(Dispatchers.IO) {
                            mediaSourceFactory.createMediaSource(
                                source,
                                useSecurityFallback
                            )
                        }
                        prepared = false
                        player?.J0(mediaSource)
                        player?.prepare()
                        listenerManager.onPlayerEvent(PlayerEvent.PREPARING)
                    }
                }
                return
            }

            br0.a_2.v("PlayerCoreFlow").j("ExoPlayerInterfaceImpl -> onPlayerError: $error")
            // Any other error resets the retry count and goes to onAdError while an ad plays, or
            // to onError for content.
            errorRetryCount = 0
            if (isPlayingAd) {
                listenerManager.onAdError(toToolkitError)
            } else {
                listenerManager.onError(toToolkitError)
            }
        }

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            super.onPlayerStateChanged(playWhenReady, playbackState)
            br0.a_2.a("$playerName onPlayerStateChanged: playWhenReady:$playWhenReady playbackState: before=${this@ContentPlayerImpl.playbackState} after=$playbackState position=$currentPosition duration=$duration")
            // The previous state is captured before overwriting so each branch can react to the
            // transition rather than the state alone.
            val prevPlaybackState = this@ContentPlayerImpl.playbackState
            this@ContentPlayerImpl.playbackState = playbackState
            // 1 = idle, 2 = buffering, 3 = ready, 4 = ended
            when (playbackState) {
                1 -> prepared = false
                // BUFFERING fires only when entering state 2, not on repeated buffering reports.
                2 -> if (prevPlaybackState != 2) listenerManager.onPlayerEvent(
                    PlayerEvent.BUFFERING
                )

                3 -> {
                    // PREPARED, READY and the started events come only from a buffering-to-ready
                    // transition; a ready report caused by a play/pause change only produces PLAY
                    // or PAUSE.
                    if (prevPlaybackState == 2) {
                        if (!prepared) {
                            prepared = true
                            listenerManager.onPlayerEvent(PlayerEvent.PREPARED)
                        }
                        listenerManager.onPlayerEvent(PlayerEvent.READY)
                        if (isPlayingAd) {
                            if (!adPodStarted) {
                                adPodStarted = true
                                listenerManager.onPlayerEvent(PlayerEvent.AD_POD_STARTED)
                            }
                        } else {
                            if (!contentStarted) {
                                contentStarted = true
                                listenerManager.onPlayerEvent(PlayerEvent.ASSET_CONTENT_STARTED)
                            }
                        }
                    }

                    // Reaching ready while playing clears the DRM retry count, so a later DRM
                    // error again starts with a retry at the current security level.
                    if (playWhenReady) {
                        errorRetryCount = 0
                        listenerManager.onPlayerEvent(PlayerEvent.PLAY)
                        playStarted = true
                    } else {
                        if (playStarted) listenerManager.onPlayerEvent(PlayerEvent.PAUSE)
                    }
                }

                // When an ad ends, mainContentActive becomes true so later loads and errors are
                // treated as content.
                4 -> if (isPlayingAd) {
                    handleAdPodEnded(prevPlaybackState)
                    mainContentActive = true
                } else {
                    handleContentEnded(prevPlaybackState)
                }
            }
        }

        override fun onVideoInputFormatChanged(format: u0_2) {
            super.onVideoInputFormatChanged(format)
            listenerManager.onVideoInputFormatChanged(format)
        }
    }

    /**
     * Adds an on/off switch to the base load control; with buffering disabled no further loading
     * is requested, whatever the base class decides.
     */
    private class BufferingLoadControl : vn.l_2(
        tp.n_2(true, 65536),
        50000,
        180000,
        2500,
        5000,
        -1,
        false,
        0,
        false
    ) {
        private var bufferingEnabled = true

        fun setBufferingEnabled(enabled: Boolean) {
            bufferingEnabled = enabled
        }

        override fun shouldContinueLoading(
            playbackPositionUs: Long,
            bufferedDurationUs: Long,
            playbackSpeed: Float
        ): Boolean {
            return bufferingEnabled && super.shouldContinueLoading(
                playbackPositionUs,
                bufferedDurationUs,
                playbackSpeed
            )
        }
    }

    companion object {
        private const val VOLUME_STEPS = 3
        /**
         * Used only as the 0 fallback for currentPosition when no player exists.
         */
        private val EMPTY_STATE = PlayerState(
            position = 0L,
            isLive = false,
            isPlaying = false,
            isMuted = false
        )
    }
}
