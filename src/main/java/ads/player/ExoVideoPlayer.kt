/*
 * Adapts a Media3 ExoPlayer to the AdPlayer interface: it loads a VideoSource, handles seeks,
 * volume, surfaces and subtitle views, and turns ExoPlayer callbacks into PlaybackState changes
 * and PlaybackCallbacks events. Control flows from load into ExoPlayer preparation, and from there
 * the inner PlayerEventListener drives state through setPlayerState, which is the only place
 * lifecycleState changes. The ready flag, videoSource and progressJob are shared between the
 * public methods and the listener, so stop, error handling and reloads must keep them in step.
 * Playback errors go either to a retry that reloads the same source or to a reported fatal error
 * that resets playback.
 */
package ads.player

import android.util.Size
import android.view.Surface
import android.view.SurfaceView
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.CueGroup
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.ui.SubtitleView
import app.logging.Logger
import app.model.ErrorCode
import app.model.NetworkErrorChecker
import app.model.OmniPlayerErrorSource
import app.model.PlaybackContent
import app.model.PlaybackState
import app.model.SeekTarget
import app.model.TrackInfoListener
import app.model.featureLogger
import de.ixviren.omniplayer.api.VideoSource
import de.ixviren.omniplayer.error.PlayerError
import java.io.IOException
import java.time.Instant
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext
import media.playback.payload.CueType
import media.playback.payload.StreamType
import player.error.NonInterruptingErrorNotifier
import player.error.NonInterruptingPlayerError
import player.error.PlayerErrorType
import player.error.TypedPlayerError

/**
 * Registers itself on the given ExoPlayer at construction and owns it until release, which
 * releases the player and cancels the given scope, so neither can be reused afterwards.
 */
class ExoVideoPlayer internal constructor(
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val player: ExoPlayer,
    private val mediaSourceBuilder: VideoMediaSourceFactory,
    private val playerStateListener: PlaybackCallbacks,
    private val mediaTrackListener: TrackInfoListener,
    private val errorReporter: PlayerErrorReporter,
    private val tracksManager: TrackSelectionApi,
    private val nonInterruptingErrorReporter: NonInterruptingErrorNotifier?,
    private val errorRecoveryManager: ErrorRetryLimiter,
    private val progressUpdateInterval: Duration = 1.seconds
) : AdPlayer {

    /**
     * Used for warning-level tracing of every public call and listener event, and for error logs
     * on rejected seeks and state changes.
     */
    private val logger: Logger by featureLogger()

    /**
     * Holds the volume from just before the first mute, so repeated mutes keep the original level
     * rather than 0.
     */
    private var savedVolume: Float? = null
    /**
     * False from load until the first STATE_READY, so onContentChanged fires once per load, and
     * resetPlayback reports completion only when content got this far.
     */
    private var ready: Boolean = false
    /**
     * Non-null while content is loaded; setPlayerState refuses Idle while it is set, and error
     * retries reload from it.
     */
    private var videoSource: VideoSource? = null
    private var subtitleView: SubtitleView? = null
    private var attachedSurface: Surface? = null

    /**
     * Non-null only while the player is playing; when it is null, a READY-but-paused transition
     * sends a single progress update instead.
     */
    private var progressJob: Job? = null

    private var seekInstant: Instant? = null

    private val playerListener = PlayerEventListener()

    /**
     * Starts as Idle in init, and is then changed only through setPlayerState, which drops
     * repeated states.
     */
    private var lifecycleState: PlaybackState

    companion object {}

    init {
        // Both listener kinds are needed: Player events drive state, and analytics events supply
        // the bandwidth estimate.
        player.addListener(playerListener)
        player.addAnalyticsListener(playerListener)
        // The false second argument tells ExoPlayer not to manage audio focus itself.
        player.setAudioAttributes(
            AudioAttributes.Builder()
                .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
                .setUsage(C.USAGE_MEDIA)
                .build(),
            false
        )
        playerStateListener.onPlayerAttached(player)
        lifecycleState = PlaybackState.Idle
    }

    /**
     * Progress is sent only when the position differs from the last one sent by this job, so a
     * stalled or paused position is not reported again on every tick.
     */
    private fun startProgressUpdates(): Job {
        // Each run of progress updates starts without a known last position
        var lastPosition: Long? = null
        // Runs the block every progressUpdateInterval, which is one second by default; the
        // returned Job is kept in progressJob so it can be cancelled.
        return scope.periodicCoroutine(progressUpdateInterval.inWholeMilliseconds) {
            // Position is read on the given dispatcher because ExoPlayer getters must be called on
            // the player's thread.
            withContext(dispatcher) {
                val positionMs = getPositionMs()

                if (lastPosition == null || positionMs != lastPosition) {
                    lastPosition = positionMs
                    playerStateListener.onProgressChanged(positionMs)
                }
            }
        }
    }

    /**
     * For live items this gives a wall-clock epoch position: window start 10_000 plus stream
     * position 2_500 gives 12_500. It returns C.TIME_UNSET for non-live items, when there is no
     * window, or when the window has no start time.
     */
    private fun getWindowPositionMs(): Long {
        if (!isCurrentItemLive())
            return C.TIME_UNSET

        val currentWindow = getCurrentWindow() ?: return C.TIME_UNSET
        val streamPosition = player.currentPosition
        val windowStartTimeMs = currentWindow.windowStartTimeMs
        return when (windowStartTimeMs) {
            C.TIME_UNSET -> C.TIME_UNSET
            else -> windowStartTimeMs + streamPosition
        }
    }

    /**
     * Gives epoch milliseconds for live items and milliseconds from the start of the media for
     * everything else, so callers must know which kind is current.
     */
    private fun getPositionMs(): Long {
        return if (isCurrentItemLive()) {
            getWindowPositionMs()
        } else {
            player.currentPosition
        }
    }

    /**
     * Returns null when there is no current item (index below 0), and runCatching turns a failed
     * timeline lookup into null.
     */
    private fun getCurrentWindow(): Timeline.Window? {
        val currentWindowIndex = player.currentMediaItemIndex
        if (currentWindowIndex < 0)
            return null

        return runCatching {
            player.currentTimeline.getWindow(
                currentWindowIndex,
                Timeline.Window()
            )
        }.getOrNull()
    }

    private fun getDeviceVolumeLevel(): Int =
        player.deviceVolume

    /**
     * Called on every isPlaying change; starting creates a fresh progress job, while stopping
     * cancels the current one and clears the field.
     */
    private fun setPlayingState(playing: Boolean) {
        progressJob = if (playing) {
            startProgressUpdates()
        } else {
            progressJob?.cancel()
            null
        }
    }

    private fun isCurrentItemLive(): Boolean {
        // Checks the command is available first, since isCurrentMediaItemLive is only meaningful
        // when it is.
        return player.availableCommands.contains(Player.COMMAND_GET_CURRENT_MEDIA_ITEM) &&
                player.isCurrentMediaItemLive
    }

    /**
     * Network failures get the shared network error code; every other failure gets MEDIA3_ plus
     * the exception's code name, for example MEDIA3_ERROR_CODE_IO_UNSPECIFIED.
     */
    private fun createPlayerError(exception: PlaybackException): PlayerError {
        val errorCode = when {
            NetworkErrorChecker.isNetworkError(exception) -> ErrorCode.NETWORK_ERROR.code
            else -> "MEDIA3_${exception.errorCodeName}"
        }

        return TypedPlayerError(
            type = PlayerErrorType.PLAYBACK,
            code = errorCode,
            errorMessage = exception.message,
            errorCause = exception
        )
    }

    /**
     * Reports first, then resets with state Error, which setPlayerState protects against being
     * overwritten by a later Idle.
     */
    private fun handleError(playerError: PlayerError) {
        errorReporter.reportError(playerError)
        resetPlayback(PlaybackState.Error)
    }

    private fun notifyVolume(playerVolume: Float, deviceVolume: Int) {
        playerStateListener.onVolumeChanged(playerVolume, deviceVolume, isMuted())
    }

    /**
     * C.TIME_UNSET is a very large negative number, so while the duration is unknown every target
     * is larger than it and the seek is logged and dropped.
     */
    private fun seekToPosition(positionTo: Long) {
        val currentPosition = player.currentPosition
        val duration = player.duration
        when {
            positionTo > duration -> {
                val durationText = if (duration == C.TIME_UNSET) "UNDEFINED" else "$duration"
                logger.logError {
                    "Cannot seekTo $positionTo. Value is larger than video duration = $durationText"
                }
            }

            else -> {
                logger.logWarning { "seekTo: from=$currentPosition to=$positionTo duration=$duration" }
                player.seekTo(positionTo)
            }
        }
    }

    /**
     * Converts a wall-clock instant into a stream offset. With window start 1_000_000, instant
     * 1_030_000, a current time after that, and duration 50_000, it seeks to 30_000. Instants
     * before the window start or in the future are rejected.
     */
    private fun seekToLivePosition(instant: Instant) {
        if (!isCurrentItemLive()) {
            logger.logError { "seekTo called but the current MediaItem is not live" }
            return
        }

        val windowIndex = player.currentMediaItemIndex
        if (windowIndex < 0) {
            logger.logError { "seekTo called but window index is invalid: $windowIndex" }
            return
        }

        val timeline = player.currentTimeline
        val dvrSeekWindow = Timeline.Window()
        timeline.getWindow(windowIndex, dvrSeekWindow)

        val windowStartTimeMs = dvrSeekWindow.windowStartTimeMs
        val duration = player.duration

        if (duration == C.TIME_UNSET) {
            logger.logError { "Cannot seekTo $instant, duration is not valid" }
            return
        }

        val instantMs = instant.toEpochMilli()
        if (instantMs !in windowStartTimeMs..Instant.now().toEpochMilli()) {
            logger.logError { "Cannot seekTo $instant, it is out of bounds of the live window" }
            return
        }

        // The offset is capped at the duration so a target near the current time cannot pass the
        // end of the available window.
        val positionInStream = (instantMs - windowStartTimeMs).coerceAtMost(duration)
        player.seekTo(positionInStream)
    }

    private fun seekToDefault() {
        player.seekToDefaultPosition()
    }

    /**
     * stoppingContent is computed before videoSource is cleared. Clearing it before setPlayerState
     * lets an Idle transition pass the video-source check.
     */
    private fun resetPlayback(playerState: PlaybackState) {
        val stoppingContent = videoSource != null && ready
        videoSource = null

        setPlayerState(playerState)
        if (stoppingContent) {
            // Sent only if a loaded source had reached READY, so stopping during loading reports
            // no completion.
            playerStateListener.onPlaybackCompleted()
        }

        // player.stop makes ExoPlayer report STATE_IDLE; the listener passes that on as Idle,
        // which setPlayerState rejects after an Error.
        player.stop()

        // Reset the error recovery manager
        errorRecoveryManager.reset()
    }

    /**
     * Clamps to 0..1, so 1.4 becomes 1.0 and -0.2 becomes 0.0, then reports the new volume
     * together with the device level and mute flag.
     */
    fun setVolume(volume: Float) {
        val validVolume = volume.coerceIn(0f, 1f)
        logger.logWarning { "setVolume: $validVolume (param volume: $volume)" }

        player.volume = validVolume
        notifyVolume(validVolume, getDeviceVolumeLevel())
    }

    /**
     * Forwards the id to the track manager's audio-track selection and returns its result.
     */
    override fun resolveStreamUrl(id: String) = tracksManager.selectAudioTrack(id)

    /**
     * Only clears the subtitle override in the track manager; it does not touch playWhenReady.
     */
    override fun play() {
        tracksManager.clearSubtitleOverride()
    }

    /**
     * Forwards the id to the track manager's subtitle-track selection and returns its result.
     */
    override fun resolveAdStreamUrl(id: String) = tracksManager.selectSubtitleTrack(id)

    /**
     * Clears attachedSurface too, so a later assignment of the same Surface is not skipped as
     * unchanged.
     */
    override fun clearSurface() {
        logger.logWarning { "clearSurface" }
        attachedSurface = null
        player.clearVideoSurface()
    }

    /**
     * Blanks the current subtitle view's cues and detaches it; playback itself is not paused here.
     */
    override fun pause() {
        logger.logWarning { "Detaching subtitle view" }
        subtitleView?.setCues(null)
        subtitleView = null
    }

    override fun seekTo(seekPosition: SeekTarget) {
        when (seekPosition) {
            is SeekTarget.SeekToPosition -> seekToPosition(seekPosition.position)
            is SeekTarget.SeekToLive -> seekToLivePosition(seekPosition.instant)
            is SeekTarget.SeekToDefault -> seekToDefault()
        }
    }

    /**
     * Re-attaching the same view does nothing. Otherwise, the old view is blanked and detached,
     * and the new one is filled with the current cues right away instead of waiting for the next
     * onCues.
     */
    override fun attachSubtitleView(subtitleView: SubtitleView?) {
        if (this.subtitleView == subtitleView) {
            logger.logWarning { "Subtitle view is already attached" }
            return
        }

        pause()

        logger.logWarning { "Attaching subtitle view" }
        this.subtitleView = subtitleView

        if (subtitleView != null) {
            subtitleView.setCues(player.currentCues.cues)
        }
    }

    /**
     * Returns the time since the current window's start (now minus windowStartTimeMs), so a window
     * that began 60 seconds ago gives 60 seconds. Returns null when there is no current window.
     */
    override fun getTimeRemaining(): Duration? {
            val currentWindow = getCurrentWindow()
                return if (currentWindow != null) {
                    (Instant.now().toEpochMilli() - currentWindow.windowStartTimeMs)
                        .toDuration(DurationUnit.MILLISECONDS)
                } else {
                    null
                }
        }

    override fun getCurrentPosition(): Long = getPositionMs()

    /**
     * Null for live items and while ExoPlayer has no known duration.
     */
    override fun getDuration(): Long? {
            if(isCurrentItemLive()) return null
            return player.duration.takeUnless { it == C.TIME_UNSET }
        }

    /**
     * Reads return the last Surface passed in, and writes go through applySurface.
     */
    override var surface: Surface?
        get() = attachedSurface
        set(value) = applySurface(value)

    override fun getSurfaceSize(): Size = player.surfaceSize.let { Size(it.width, it.height) }

    override fun getVideoSize(): Size = player.videoSize.let { Size(it.width, it.height) }

    override fun getVolume(): Float = player.volume

    /**
     * True only when the current item's tag equals CueType.AD; items without a local configuration
     * count as not an ad.
     */
    override fun isAd(): Boolean = player.currentMediaItem?.localConfiguration?.tag == CueType.AD

    override fun isLivestream(): Boolean = isCurrentItemLive()

    /**
     * Muted means either the player volume or the device volume is zero.
     */
    override fun isMuted(): Boolean = player.volume == 0f || player.deviceVolume == 0

    override fun attachSurfaceView(surfaceView: SurfaceView) {
        player.setVideoSurfaceView(surfaceView)
    }

    override fun detachSurface() {
        player.setVideoSurfaceView(null)
    }

    /**
     * Sets state to ContentLoading and clears ready before the new source is installed, so the
     * next STATE_READY triggers a fresh onContentChanged.
     */
    override fun load(videoSource: VideoSource, initialPositionMs: Long?) {
        logger.logWarning { "setVideoSource: $videoSource" }

        ready = false
        setPlayerState(PlaybackState.ContentLoading)

        // The listener is handed to the factory along with the source.
        val mediaSource = mediaSourceBuilder.createMediaSource3(videoSource, playerListener)

        this.videoSource = videoSource

        // The true argument resets the position; an initial position is then applied by the seek
        // before prepare.
        player.setMediaSource(mediaSource, true)

        if (initialPositionMs != null) {
            player.seekTo(initialPositionMs)
        }

        player.prepare()
    }

    override fun isBuffering(): Boolean {
        // Returns the source's hasTimeShift flag, and false when nothing is loaded.
        return videoSource?.hasTimeShift ?: false
    }

    /**
     * Example: at volume 0.6, mute saves 0.6 and sets 0; a second mute keeps 0.6; unmute restores
     * 0.6 and clears the saved value.
     */
    override fun mute(shouldMute: Boolean) {
        if (shouldMute) {
            // The volume before muting is saved so unmute can restore it. Unmuting without a saved
            // value goes to full volume (1f).
            savedVolume = savedVolume ?: player.volume

            setVolume(0f)
        } else {
            setVolume(savedVolume ?: 1f)
            savedVolume = null
        }
    }

    /**
     * The same state is ignored. Idle cannot replace ContentLoading, ContentPreparing or Error,
     * and cannot be entered while a video source is set; any other change is stored and reported.
     */
    override fun setPlayerState(state: PlaybackState) {
        if (lifecycleState != state) {
            if (state is PlaybackState.Idle) {
                if (lifecycleState == PlaybackState.ContentLoading ||
                        lifecycleState == PlaybackState.ContentPreparing ||
                        lifecycleState == PlaybackState.Error) {
                    logger.logError { "$lifecycleState can not be overridden from $state" }
                    return
                }
                if (videoSource != null) {
                    logger.logError { "Can't transition to $state because there is already a video source set up: $videoSource" }
                    return
                }
            }
            lifecycleState = state
            playerStateListener.onStateChanged(state)
            logger.logWarning { "Player lifecycle state changed: $state" }
        }
    }

    /**
     * Listeners are removed before the player is released so no callbacks arrive during teardown.
     * Released is then reported directly, and the scope is cancelled last, ending any periodic
     * work.
     */
    override fun release() {
        logger.logWarning { "release" }
        progressJob?.cancel()

        stop()
        pause()

        player.clearMediaItems()
        player.removeListener(playerListener)
        player.removeAnalyticsListener(playerListener)
        player.release()

        setPlayerState(PlaybackState.Released)

        scope.cancel()
    }

    override fun setPlayWhenReady(playWhenReady: Boolean) {
        player.playWhenReady = playWhenReady
    }

    /**
     * Setting the same Surface again is ignored; otherwise the new one (or null) goes to ExoPlayer
     * and the current playWhenReady value is reapplied.
     */
    private fun applySurface(surface: Surface?) {
        logger.logWarning { "setSurface: $surface" }
        if (surface == attachedSurface) {
            return
        }
        if (attachedSurface != null) {
            logger.logWarning { "Applying a surface change in ExoPlayer!" }
        }
        attachedSurface = surface
        player.setVideoSurface(surface)
        setPlayWhenReady(player.playWhenReady)
    }

    /**
     * Resets with Idle, which may be rejected if the state is ContentLoading, ContentPreparing or
     * Error.
     */
    override fun stop() {
        logger.logWarning { "stop" }
        resetPlayback(PlaybackState.Idle)
    }

    /**
     * Keeps its own copy of ExoPlayer's playback state so each callback can compare the previous
     * and new state.
     */
    internal inner class PlayerEventListener : AbstractPlayerListener() {
        private var playbackState = Player.STATE_IDLE

        private fun Int.stateName() = when (this) {
            Player.STATE_READY -> "READY"
            Player.STATE_IDLE -> "IDLE"
            Player.STATE_BUFFERING -> "BUFFERING"
            Player.STATE_ENDED -> "ENDED"
            else -> "UNKNOWN"
        }

        override fun onBandwidthEstimate(
            eventTime: AnalyticsListener.EventTime,
            totalLoadTimeMs: Int,
            totalBytesLoaded: Long,
            bitrateEstimate: Long
        ) {
            super.onBandwidthEstimate(eventTime, totalLoadTimeMs, totalBytesLoaded, bitrateEstimate)
            // Passes ExoPlayer's bitrate estimate on unchanged.
            playerStateListener.onBitrateChanged(bitrateEstimate)
        }

        override fun onCues(cueGroup: CueGroup) {
            logger.logWarning { "onCues called" }
            // Cues go only to an attached view; without one they are dropped.
            subtitleView?.setCues(cueGroup.cues)
        }

        override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
            super.onDeviceVolumeChanged(volume, muted)
            logger.logWarning { "onDeviceVolumeChanged: volume=$volume" }
            // The player volume is read again so listeners get both levels together.
            notifyVolume(getVolume(), volume)
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            super.onIsPlayingChanged(isPlaying)
            logger.logWarning { "isPlayingChanged: $isPlaying" }
            // Starting or stopping periodic progress follows isPlaying directly; Playing is
            // reported only when READY.
            setPlayingState(isPlaying)
            if (playbackState == Player.STATE_READY && isPlaying) {
                setPlayerState(PlaybackState.Playing)
            }
        }

        override fun onLoadError(
            windowIndex: Int,
            mediaPeriodId: MediaSource.MediaPeriodId?,
            loadEventInfo: LoadEventInfo,
            mediaLoadData: MediaLoadData,
            error: IOException,
            wasCanceled: Boolean
        ) {
            super.onLoadError(windowIndex, mediaPeriodId, loadEventInfo, mediaLoadData, error, wasCanceled)
            logger.logWarning { "Load error received: ${error.message}" }
        }

        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            super.onPlayWhenReadyChanged(playWhenReady, reason)
            logger.logWarning { "onPlayWhenReadyChanged: playWhenReady: $playWhenReady, reason=$reason" }

            playerStateListener.onPlayWhenReadyChanged(playWhenReady)

            // Playing or Paused is set only in READY, so a play or pause request during buffering
            // or loading leaves that state in place.
            if (playbackState == Player.STATE_READY) {
                if (playWhenReady) {
                    setPlayerState(PlaybackState.Playing)
                } else {
                    setPlayerState(PlaybackState.Paused)
                }
            }
        }

        /**
         * Updates the stored state first, so every later check in this callback compares the
         * previous state with the new one.
         */
        override fun onPlaybackStateChanged(state: Int) {
            super.onPlaybackStateChanged(state)
            val previousState = playbackState
            playbackState = state

            logger.logWarning { "onPlaybackStateChanged from: ${previousState.stateName()} to: ${playbackState.stateName()}" }

            if (previousState == Player.STATE_BUFFERING && playbackState != Player.STATE_BUFFERING) {
                seekInstant = null
            }

            when (state) {
                Player.STATE_READY -> {
                    val positionMs = getPositionMs()

                    // onContentChanged
                    if (!ready) {
                        ready = true

                        val isLive = isCurrentItemLive()
                        val isAdContent = isAd()
                        val duration = getDuration()
                        val isMuted = isMuted()
                        val playerVolume = getVolume()
                        val deviceVolume = getDeviceVolumeLevel()
                        val mimeType = videoSource?.mimeType

                        val content =
                            PlaybackContent(
                                currentPosition = positionMs,
                                duration = duration,
                                isLiveStream = isLive,
                                isAd = isAdContent,
                                isMuted = isMuted,
                                playerVolume = playerVolume,
                                deviceVolume = deviceVolume,
                                mimeType = mimeType
                            )

                        playerStateListener.onContentChanged(content)
                    }

                    // onPlaybackEnded
                    if (previousState == Player.STATE_BUFFERING) {
                        playerStateListener.onPlaybackEnded()
                    }

                    if (player.playWhenReady) {
                        setPlayerState(PlaybackState.Playing)
                    } else {
                        setPlayerState(PlaybackState.Paused)

                        // A paused READY with no running progress job gets one immediate progress
                        // report, so listeners see the current position.
                        val progressJob = progressJob
                        // onProgressChanged
                        if (progressJob == null) {
                            playerStateListener.onProgressChanged(getPositionMs())
                        }
                    }
                }

                Player.STATE_IDLE -> {
                    setPlayerState(PlaybackState.Idle)
                }

                Player.STATE_BUFFERING -> {
                    setPlayerState(PlaybackState.Buffering)
                }

                Player.STATE_ENDED -> {
                    // Reports Ended only from an active state, so repeated ENDED events or ENDED
                    // after IDLE do not report it twice. Progress is first moved to the full
                    // duration when that duration is known and positive.
                    if (previousState != Player.STATE_ENDED && previousState != Player.STATE_IDLE) {
                        val duration = getDuration()
                        if (duration != null && duration > 0) {
                            // onProgressChanged
                            playerStateListener.onProgressChanged(duration)
                        }
                        setPlayerState(PlaybackState.Ended)
                    }
                }
            }
        }

        /**
         * The retry limiter decides per error. A retry sends a non-interrupting error and reloads
         * the same source from its default position; otherwise the error becomes a fatal
         * PlayerError and playback is reset.
         */
        override fun onPlayerError(error: PlaybackException) {
            super.onPlayerError(error)
            logger.logWarning {
                "onPlayerError called -> errorCode:${error.errorCode}, " +
                        "errorMessage:${error.message}"
            }

            // Create error context for recovery decision
            val context = PlaybackErrorContext(
                error = error,
                streamType = if (isCurrentItemLive()) StreamType.Live else StreamType.OnDemand,
                videoUrl = videoSource?.url ?: ""
            )

            // Check if we should retry based on error type
            if (errorRecoveryManager.shouldRetry(context)) {
                logger.logWarning { "onPlayerError retrying for error -> errorCode:${error.errorCode}" }
                // Report error via non-interrupting error reporter
                nonInterruptingErrorReporter?.dispatchError(
                    NonInterruptingPlayerError(
                        message = error.message.orEmpty(),
                        source = OmniPlayerErrorSource,
                        code = "MEDIA3_${error.errorCodeName}",
                        cause = error.cause
                    )
                )
                // A reload goes through load, so state returns to ContentLoading and
                // onContentChanged fires again when READY is reached.
                videoSource?.let { load(it, null) }
                return
            }

            // If we shouldn't retry, proceed with normal error handling
            logger.logWarning { "onPlayerError fatal error -> errorCode:${error.errorCode}" }
            handleError(createPlayerError(error))
        }


        override fun onPositionDiscontinuity(
            oldPosition: Player.PositionInfo,
            newPosition: Player.PositionInfo,
            reason: Int
        ) {
            super.onPositionDiscontinuity(oldPosition, newPosition, reason)
            // Automatic transitions and removals are not user seeks and are ignored.
            if (reason == Player.DISCONTINUITY_REASON_REMOVE || reason == Player.DISCONTINUITY_REASON_AUTO_TRANSITION)
                return

            if (!isCurrentItemLive()) {
                playerStateListener.onSeekTo(oldPosition.positionMs, newPosition.positionMs)
                return
            }
            val currentWindow = getCurrentWindow() ?: return
            val initialTimeMillis = currentWindow.windowStartTimeMs
            if (initialTimeMillis == C.TIME_UNSET) {
                return
            }
            // Live positions become wall-clock instants: window start 50_000 with old position
            // 1_000 and new position 4_000 reports 51_000 to 54_000.
            val oldInstant = Instant.ofEpochMilli((initialTimeMillis + oldPosition.positionMs))
            val currentInstant = Instant.ofEpochMilli((currentWindow.windowStartTimeMs + newPosition.positionMs))
            if (oldInstant != currentInstant) {
                playerStateListener.onLiveWindowChanged(oldInstant, currentInstant)
            }
        }

        override fun onVideoSizeChanged(videoSize: VideoSize) {
            super.onVideoSizeChanged(videoSize)
            logger.logWarning { "onVideoSizeChanged: videoSize=$videoSize" }
            // The width is scaled by the pixel aspect ratio and truncated, so 720 wide at a ratio
            // of 1.5 is reported as 1080.
            playerStateListener.onVideoSizeChanged(
                (videoSize.width * videoSize.pixelWidthHeightRatio).toInt(),
                videoSize.height
            )
        }

        override fun onTracksChanged(tracks: Tracks) {

            // Audio and subtitle lists are rebuilt from the same Tracks snapshot and forwarded
            // separately on each change.
            val audioTrackInfo = tracksManager.buildAudioTrackList(tracks)
            logger.logWarning { "onAudioTracksChanged: audio tracks = $audioTrackInfo" }
            mediaTrackListener.onAudioTrackInfo(audioTrackInfo)

            val subtitleList = tracksManager.buildSubtitleTrackList(tracks)
            logger.logWarning { "onSubtitlesChanged: subtitles = $subtitleList" }
            mediaTrackListener.onSubtitleInfo(subtitleList)

        }
    }
}
