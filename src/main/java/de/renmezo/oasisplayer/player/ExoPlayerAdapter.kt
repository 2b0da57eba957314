/*
 * Wraps one ExoPlayer instance behind PlayerOutput. It turns the adapter's calls into player
 * operations and turns the player's callbacks into events sent through PlayerEventBroadcaster.
 * setContent builds a media source with PlayerMediaSourceFactory and creates the player on first
 * use through initPlayer. The adapter keeps the surface, subtitle view, repeat mode and requested
 * playWhenReady itself, so that initPlayer can apply them to a fresh instance. Until
 * PlayerEventListener sees the first STATE_READY, `ready` stays false: mute requests are queued in
 * pendingState and seeks are dropped. Each seek stores a PendingSeek, which the next seek
 * discontinuity turns into a seek event and then clears.
 */
package de.renmezo.oasisplayer.player

import android.content.Context
import android.media.AudioManager
import android.view.Surface
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.Metadata
import androidx.media3.common.MimeTypes
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.TrackGroup
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.source.BehindLiveWindowException
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import androidx.media3.extractor.metadata.emsg.EventMessage
import androidx.media3.ui.SubtitleView
import corelog.CoreLog
import corelog.toOasisError
import de.renmezo.oasisplayer.error.OasisError
import de.renmezo.oasisplayer.json.JsonFactory
import de.renmezo.oasisplayer.player.PlayerOutput.PlayerEvent
import de.renmezo.oasisplayer.player.PlayerOutput.PlayerStateListener
import errors2.ErrorCode
import java.io.IOException
import java.util.Date
import kotlin.math.max
import kotlinx.serialization.decodeFromString
import app.net.NetworkStatus
import app.net.NetworkStatus.SpeedProfile
import garbezo.SourceOrigin
import playback.BasePlayerListener
import playback.PlayerStats
import playback.VolumeController

/**
 * context is used to build the player and bandwidth meter and to attach the volume controller.
 * playerName only labels log lines and the stats collector.
 */
class ExoPlayerAdapter(
    private val context: Context,
    private val playerName: String,
) : PlayerOutput {

    /**
     * Every field is nullable, and null means no request was queued, so applyPendingPlayerState
     * skips that field.
     */
    data class PlayerState(
        val muted: Boolean? = null,
        val volume: Float? = null,
        val origin: String? = null,
    )

    /**
     * Seeks by position fill positionFrom. Live and timestamp seeks fill timestampFrom.
     * onPositionDiscontinuity chooses which seek event to report from isSeekInLivestream and
     * timestampFrom.
     */
    data class PendingSeek(
        val isSeekInLivestream: Boolean,
        val positionFrom: Long? = null,
        val positionTo: Long? = null,
        val timestampFrom: Date? = null,
        val timestampTo: Date? = null,
    ) {
        /**
         * Prints all five fields under the label PendingSeekInfo.
         */
        override fun toString(): String {
            return "PendingSeekInfo(" +
                "isSeekInLivestream=$isSeekInLivestream, " +
                "positionFrom=$positionFrom, " +
                "positionTo=$positionTo, " +
                "timestampFrom=$timestampFrom, " +
                "timestampTo=$timestampTo" +
                ")"
        }
    }

    // The actual player instance.
    private var player: ExoPlayer? = null

    // The current source of the content to be played.
    private var jsSource: JSSource? = null

    // Determines whether the player instance is fully loaded.
    private var loaded: Boolean = false

    // The current surface to use for rendering the video.
    private var surface: Surface? = null

    // The current subtitle view (if any).
    private var subtitleView: SubtitleView? = null

    // The current subtitle listener (if any).
    private var subtitleListener: Player.Listener? = null

    // The current player state.
    private var apiMuted = false
    /**
     * Effective mute flag: setMuted makes it true when either the request or apiMuted is true.
     */
    private var muted: Boolean = false

    /**
     * Set by the first non-fatal load error while buffering, and cleared when the tracked state
     * leaves STATE_BUFFERING. onLoadError measures the retry window from this time.
     */
    private var retryStartTime: Date? = null

    /**
     * False from setContent, stop, STATE_IDLE, STATE_ENDED and the re-prepare after
     * BehindLiveWindowException, until the next STATE_READY. While false, seekToPosition does
     * nothing and setMuted also queues into pendingState.
     */
    private var ready: Boolean = false
    /**
     * The last requested value. It is kept even when there is no surface and the content is not
     * loaded yet, so that setSurface and initPlayer can apply it later.
     */
    private var playWhenReady: Boolean = false

    /**
     * Non-null from a seek request until a seek discontinuity, setContent or stop. hasPendingSeek
     * reports exactly this.
     */
    private var pendingSeek: PendingSeek? = null
    /**
     * For audio-only content without a window start time, the wall-clock ms that position 0 maps
     * to. Captured once per content and reset in setContent.
     */
    private var liveStartOffset: Long? = null

    // The current repeat mode.
    private var repeatMode: Int = Player.REPEAT_MODE_OFF

    // The stats collector.
    private var statsCollector: PlayerStats? = null

    // The listeners and listener helpers...
    private val playerListener = PlayerEventListener()
    /**
     * Forwards video format and size changes to the dispatcher.
     */
    private val analyticsListener = AnalyticsCallbacks()

    // The media source factory.
    private val mediaSourceFactory = PlayerMediaSourceFactory(playerListener, context)

    // Event dispatcher.
    private val eventDispatcher = PlayerEventBroadcaster()

    /**
     * Returns null when there is no player, no current item (negative index) or the lookup throws.
     */
    private fun getCurrentWindow(): Timeline.Window? {
        val player = player ?: return null
        val windowIndex = player.currentMediaItemIndex

        // The current timeline may have changed since the last event, so a failing
        // window lookup is ignored.
        if (windowIndex >= 0) {
            try {
                return player.currentTimeline.getWindow(windowIndex, Timeline.Window())
            } catch (e: Exception) {
            }
        }
        return null
    }

    /**
     * Returns all formats of this track group.
     */
    private fun TrackGroup.getFormats(): List<Format> {
        // Example: a group of length 3 yields the formats at indices 0, 1 and 2.
        return (0 until length).map { getFormat(it) }
    }

    /**
     * An unset sample rate is negative, so a format with no audio fields counts as not audio.
     */
    private fun Format.hasAudio(): Boolean {
        return sampleRate > 0
    }

    /**
     * Any one positive frame rate, width or height is enough to count as video.
     */
    private fun Format.hasVideo(): Boolean {
        return frameRate > 0.0f || width > 0 || height > 0
    }

    /**
     * Builds the player with the factory's track selector, so language preferences set through
     * that selector survive a rebuild.
     */
    private fun initPlayer() {
        // Read from the previous instance before it is released, or from the last request when
        // there is none. Only playWhenReady is carried over; startPosition is only logged, so the
        // new player starts without the old position.
        val playWhenReady = this.player?.playWhenReady ?: (this.playWhenReady && (surface != null || loaded))
        val startPosition = this.player?.currentPosition

        // The surface is detached before release so the old instance no longer renders into it.
        this.player?.clearVideoSurface()
        this.player?.release()

        CoreLog.d("initPlayer: playWhenReady=$playWhenReady startPosition=$startPosition")

        player = ExoPlayer.Builder(context)
            .setTrackSelector(mediaSourceFactory.trackSelector)
            .setLoadControl(DefaultLoadControl())
            .setBandwidthMeter(createBandwidthMeter())
            .build().apply {
                // The field is set here already, so helpers called later in this block that read
                // `player` see the new instance.
                player = this

                // Create a new stats collector for the new player instance.
                statsCollector = PlayerStats(playerName, mediaSourceFactory.trackSelector)

                // Listeners...
                addListener(playerListener)
                addAnalyticsListener(analyticsListener)

                // Update volume settings...
                val volume = volumeController.currentVolume(context)
                // A queued mute request takes priority over the stored flag.
                val isMuted = pendingState.muted ?: muted
                // Reports the current system volume with the chosen mute state and no origin.
                dispatchVolumeChange(volume, isMuted, null)

                // Register helpers...
                statsCollector?.let {
                    addListener(it)
                    addAnalyticsListener(it)
                }

                // Apply state...
                this.playWhenReady = playWhenReady == true
                // The `true` argument lets the player handle audio focus itself.
                setAudioAttributes(AudioAttributes.Builder()
                    .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
                    .setUsage(C.USAGE_MEDIA)
                    .build(), true)

                // Reapplies the surface kept from an earlier setSurface, if any.
                surface?.let { setVideoSurface(it) }

                // Apply a pending subtitle view, if available.
                subtitleView?.let { subtitleView ->
                    detachSubtitleView()
                    attachSubtitleView(subtitleView, this)
                }

                // Apply repeat mode
                this.repeatMode = this@ExoPlayerAdapter.repeatMode
            }
    }

    /**
     * Example: duration 60_000 and target 61_000 logs a warning and does not seek. A target of
     * 30_000 seeks. Callers store pendingSeek before calling, so that record stays even when this
     * returns early.
     */
    private fun seekToPosition(positionMs: Long) {
        // Bail out if the player is not yet ready for the operation.
        if (!ready || player == null) return

        player?.let { player ->
            val seekTo: Long = positionMs
            val currentPosition = player.currentPosition
            val duration = player.duration

            // A target beyond a known duration is skipped. C.TIME_UNSET marks an unknown duration,
            // for which the seek goes ahead.
            if (duration != C.TIME_UNSET && seekTo > duration) {
                val durationText = if (duration == C.TIME_UNSET) "UNDEFINED" else "$duration"
                CoreLog.w("Cannot seekTo $seekTo. Value is larger than video duration = $durationText")
                return
            }

            CoreLog.d("$playerName seekTo: from=$currentPosition to=$seekTo duration=$duration")
            player.seekTo(seekTo)
        }
    }

    /**
     * Volume is applied before mute. A positive volume calls setMuted(false), and the queued mute
     * read next then decides the final state. The reset afterwards is needed because setVolume
     * writes into pendingState even when ready.
     */
    private fun applyPendingPlayerState() {
        CoreLog.d("applyPendingPlayerState = $pendingState")
        pendingState.volume?.let { setVolume(it, pendingState.origin) }
        pendingState.muted?.let { setMuted(it, pendingState.origin) }
        pendingState = PlayerState()
    }

    /**
     * Jumps to the live default position when the current date (epoch ms) is earlier than the
     * start of the seekable range. Nothing happens when either value is unknown.
     */
    private fun seekToLiveIfBehind() {
        val currentTime = getCurrentDate()?.time?.toDouble()
        val seekableRange = getSeekableRange()
        val start = seekableRange?.firstOrNull()

        if (currentTime != null && start != null && currentTime < start) {
            seekToLive()
        }
    }

    /**
     * The listener is stored even when player is null, so a later detach or initPlayer can find
     * it. It is only registered on a player that exists.
     */
    private fun attachSubtitleView(subtitleView: SubtitleView, player: ExoPlayer?) {
        val listener = SubtitleCueListener(subtitleView)
        player?.addListener(listener)
        subtitleListener = listener
    }

    /**
     * Clears the cues shown on the current view before unhooking the listener.
     */
    private fun detachSubtitleView() {
        subtitleView?.setCues(null)
        subtitleListener?.let {
            player?.removeListener(it)
            subtitleListener = null
        }
    }

    /**
     * Sets the initial bandwidth estimate in bits per second from the connection's speed profile.
     * Example: MEDIUM and UNKNOWN both give 800_000, and HIGH gives 1_500_000. ExoPlayer uses this
     * estimate for its first track choices.
     */
    private fun createBandwidthMeter(): DefaultBandwidthMeter {
        val networkConnectionInfo = NetworkStatus.getConnectionInfo(context)
        val adaptedDefaultMaxInitialBitrate = when(networkConnectionInfo.speedProfile) {
            SpeedProfile.UNSUPPORTED_TOO_LOW -> 100_000
            SpeedProfile.LOW -> 100_000
            SpeedProfile.MEDIUM -> 800_000
            SpeedProfile.UNKNOWN -> 800_000
            SpeedProfile.HIGH -> 1_500_000
            SpeedProfile.ULTRA_HIGH -> 30_000_000
        }
        CoreLog.d("networkConnectionInfo : $networkConnectionInfo")
        CoreLog.d("adaptedDefaultMaxInitialBitrate : $adaptedDefaultMaxInitialBitrate")
        return DefaultBandwidthMeter.Builder(context).apply {
            setInitialBitrateEstimate(adaptedDefaultMaxInitialBitrate.toLong())
        }.build()
    }

    /**
     * pendingState lives in the companion object, so one queued state is shared by every adapter
     * instance, not kept per player.
     */
    companion object {
        private val DEFAULT_STATE = PlayerState(muted = false, volume = 1f, origin = null)
        private var pendingState: PlayerState = PlayerState()
    }

    /**
     * Changes to the system music-stream volume are routed into setVolume with the USER origin.
     * The controller is attached at construction and unregistered in release.
     */
    private val volumeController = object : VolumeController(AudioManager.STREAM_MUSIC) {
        override fun onVolumeChanged(volume: Float) {
            setVolume(volume, SourceOrigin.USER.value)
        }
    }.apply {
        attach(context)
    }

    private fun dispatchVolumeChange(volume: Float, isMuted: Boolean, origin: String?) {
        eventDispatcher.onVolumeChanged(volume, isMuted, origin)
    }

    // player property getters/setters ____________________________________________________________

    override val isLoaded: Boolean
        get() = loaded

    /**
     * Returns 0 when no player exists.
     */
    override fun getBufferedPosition(): Long {
        val player = player ?: return 0
        return player.bufferedPosition
    }

    override fun getCurrentPosition(): Long {
        val player = player ?: return 0
        return player.currentPosition
    }

    /**
     * Example: windowStartTimeMs 10_000 and position 2_500 give Date(12_500). If the window start
     * is unset, audio-only content uses liveStartOffset plus the position. Video with an unset
     * start returns null.
     */
    override fun getCurrentDate(): Date? {
        val player = player ?: return null
        val timeline = getCurrentWindow() ?: return null

        val currentPositionMs = player.currentPosition
        // isAudioOnly is nullable, so it is compared with true. The offset is captured only once
        // per content, so later dates advance with the playback position.
        if (isAudioOnly() == true && liveStartOffset == null) {
            liveStartOffset = System.currentTimeMillis() - currentPositionMs
        }

        return when (timeline.windowStartTimeMs) {
            C.TIME_UNSET -> if (isAudioOnly() == true) {
                Date((liveStartOffset ?: 0) + currentPositionMs)
            } else {
                null
            }
            else -> Date(timeline.windowStartTimeMs + currentPositionMs)
        }
    }

    override fun getVolume(): Float {
        return volumeController.currentVolume(context)
    }

    /**
     * Example: window duration 60_000 and position 45_000 give 15_000. Returns null when there is
     * no player, no current item or the window lookup throws.
     */
    override fun getRemainingDuration(): Long? {
        val player = player ?: return null
        val windowIndex = player.currentMediaItemIndex
        return if (windowIndex < 0) {
            null
        } else {
            val timeline = try {
                player.currentTimeline.getWindow(windowIndex, Timeline.Window())
            } catch (e: Exception) {
                return null
            }
            timeline.durationMs - player.currentPosition
        }
    }

    /**
     * Live windows and an unknown (C.TIME_UNSET) duration both give null, which getSeekableRange
     * treats as a live case.
     */
    override fun getDuration(): Long? {
        val player = player ?: return null
        val timeline = getCurrentWindow()
        if (timeline != null && timeline.isLive) return null

        return when (val duration = player.duration) {
            C.TIME_UNSET -> null
            else -> duration
        }
    }

    /**
     * Returns the adapter's requested value, not the player's own flag. The two differ while
     * setPlayWhenReady is holding back for a surface.
     */
    override fun isPlayWhenReady(): Boolean {
        return playWhenReady
    }

    /**
     * With a positive duration the range is [0, duration], for example [0.0, 120000.0]. Otherwise
     * it comes from the live window: windowStart 10_000 with defaultPositionMs 30_000 gives
     * [10000.0, 40000.0].
     */
    override fun getSeekableRange(): DoubleArray? {
        val duration = getDuration()
        if (duration != null && duration > 0L) {
            return doubleArrayOf(0.0, duration.toDouble())
        }
        val player = player ?: return null
        val windowIndex = player.currentMediaItemIndex
        return if (windowIndex < 0) {
            null
        } else {
            val timeline = try {
                player.currentTimeline.getWindow(windowIndex, Timeline.Window())
            } catch (e: Exception) {
                return null
            }

            // Clamp an unset window start time (C.TIME_UNSET) to a fixed lower bound.
            val liveStartRangeMs = max(timeline.windowStartTimeMs, -9_223_372_036_854_775_000)

            doubleArrayOf(
                liveStartRangeMs.toDouble(),
                (liveStartRangeMs + timeline.defaultPositionMs).toDouble()
            )
        }
    }

    override fun isMutedByApi(): Boolean {
        return apiMuted
    }

    /**
     * Returns null without a player. It checks for video in all formats first, so any video format
     * gives false whatever the group order. If there is no video, one audio format gives true.
     * Empty groups give false.
     */
    fun isAudioOnly(): Boolean? {
        val isAudio = player?.currentTracks?.groups ?: return null
        if (isAudio.isNotEmpty()) {
            isAudio.forEach { trackGroupInfo ->
                trackGroupInfo.mediaTrackGroup.getFormats().forEach { format ->
                    if (format.hasVideo()) return false
                }
            }
        }

        if (isAudio.isNotEmpty()) {
            isAudio.forEach { trackGroupInfo ->
                trackGroupInfo.mediaTrackGroup.getFormats().forEach { format ->
                    if (format.hasAudio()) return true
                }
            }
        }
        return false
    }

    fun isMuted(): Boolean {
        return muted
    }

    override fun hasPendingSeek(): Boolean {
        return pendingSeek != null
    }

    override fun isBuffering(): Boolean {
        return player?.playbackState == Player.STATE_BUFFERING
    }

    // player methods _____________________________________________________________________________

    override fun setMuted(shouldMute: Boolean, origin: String?) {
        // Because of the OR, an unmute request cannot lift an API mute. Example: apiMuted true
        // with shouldMute false still leaves muted true.
        muted = shouldMute || isMutedByApi()

        CoreLog.d("$playerName mute: $shouldMute")
        // The request is queued for the first READY and is also applied at once below if a player
        // exists.
        if (!ready) {
            pendingState = pendingState.copy(
                muted = muted,
                origin = origin
            )
        }
        // Only the player's own gain switches between 0 and 1. The system volume reported by
        // getVolume is left alone.
        if (muted) {
            player?.volume = 0f
        } else {
            player?.volume = 1f
        }

        CoreLog.d("volume: shouldMute=$shouldMute isMuted=$muted volume=${getVolume()}")

        dispatchVolumeChange(getVolume(), muted, origin)
    }

    /**
     * Order matters: listeners still receive RELEASED because clearListeners runs last.
     */
    override fun release() {
        volumeController.unregister(context)
        CoreLog.d("$playerName release: ")
        releasePlayer()
        eventDispatcher.dispatchEvent(PlayerEvent.RELEASED)
        clearListeners()
    }

    /**
     * After this call the adapter can be reused: setContent calls initPlayer when player is null.
     * The surface and subtitle view are dropped here and must be set again.
     */
    override fun releasePlayer() {
        CoreLog.d("$playerName releasePlayer: $player")
        detachSubtitleView()
        subtitleView = null
        clearSurface()
        player?.apply {
            removeListener(playerListener)
            removeAnalyticsListener(analyticsListener)
            statsCollector?.let {
                removeListener(it)
                removeAnalyticsListener(it)
            }
            release()
        }
        player = null
    }

    override fun removeListener(playerStateListener: PlayerStateListener) {
        eventDispatcher.removeListener(playerStateListener)
    }

    /**
     * The origin is recorded before seeking, so the SEEK discontinuity can report the move from
     * positionFrom to the new position.
     */
    override fun seekTo(positionTo: Long) {
        pendingSeek = PendingSeek(isSeekInLivestream = false, positionFrom = getCurrentPosition())
        seekToPosition(positionTo)
    }

    /**
     * The target is the timestamp minus the window start. Example: window start 10_000 and
     * timestamp 25_000 seek to 15_000. It returns without recording a seek when there is no
     * player, no current item, a failing lookup or an unset window start.
     */
    override fun seekToTimestamp(timestamp: Date) {
        val player = player ?: return
        val windowIndex = player.currentMediaItemIndex
        if (windowIndex < 0) return

        // The current timeline may have changed since the last event, so a failing
        // window lookup aborts the seek.
        val timeline = try {
            player.currentTimeline.getWindow(windowIndex, Timeline.Window())
        } catch (e: Exception) {
            return
        }

        val windowStartTime = timeline.windowStartTimeMs
        if (windowStartTime == C.TIME_UNSET) return

        val playerPosition = player.currentPosition
        // Used only for the log lines below.
        val windowPositionInFirstPeriod = Date(timeline.positionInFirstPeriodMs)
        val windowDuration = timeline.durationMs

        CoreLog.d("SeekToTimestamp: ---")
        CoreLog.d("SeekToTimestamp: windowStartTime = ${Date(windowStartTime)}")
        CoreLog.d("SeekToTimestamp: windowPositionInFirstPeriod = $windowPositionInFirstPeriod")
        CoreLog.d("SeekToTimestamp: playerPosition = $playerPosition")
        CoreLog.d("SeekToTimestamp: windowDuration = $windowDuration")
        val seekPosition = timestamp.time - windowStartTime
        CoreLog.d("SeekToTimestamp: seek position = $seekPosition")

        // The pre-seek date is stored so the discontinuity can report a date-to-date seek.
        pendingSeek = PendingSeek(
            isSeekInLivestream = true,
            timestampFrom = getCurrentDate()
        )
        seekToPosition(timestamp.time - windowStartTime)
    }

    /**
     * Setting the same view again is ignored. Otherwise the old view's cues are cleared and the
     * listener moves to the new view.
     */
    override fun setSubtitleView(subtitleView: SubtitleView?) {
        if (this.subtitleView == subtitleView) return

        detachSubtitleView()

        // Configure the new view.
        subtitleView?.let { attachSubtitleView(it, player) }
        this.subtitleView = subtitleView
    }

    /**
     * Uses the player's default position, which is the live edge for live windows. The remaining
     * duration is computed only for logging.
     */
    override fun seekToLive() {
        val player = player ?: return
        val playerPosition = player.currentPosition
        val seekPosition = getRemainingDuration() ?: 0

        CoreLog.d("seekToLive: ---")
        CoreLog.d("SeekToTimestamp: playerPosition = $playerPosition")
        CoreLog.d("SeekToTimestamp: seek position = $seekPosition")

        pendingSeek = PendingSeek(isSeekInLivestream = true, timestampFrom = getCurrentDate())
        player.seekToDefaultPosition()
    }

    /**
     * Only the preferred language is set, so the track selector picks among matching tracks. The
     * track's label plays no part.
     */
    fun selectAudioTrack(audioTrack: OasisAudioTrack) {
        mediaSourceFactory.trackSelector.apply {
            setParameters(buildUponParameters().apply {
                setPreferredAudioLanguage(audioTrack.language)
            }.build())
        }
    }

    /**
     * Matches by language against the current tracks and returns the matched entry with its own
     * label. If nothing matches, the selector is left unchanged and null is returned.
     */
    override fun selectSubtitleTrack(subtitle: Subtitle): Subtitle? {
        val foundSubtitle = findMatchingSubtitle(subtitle)

        if (foundSubtitle != null) {
            mediaSourceFactory.trackSelector.apply {
                setParameters(buildUponParameters().apply {
                    setPreferredTextLanguage(foundSubtitle.language)
                }.build())
            }
            return foundSubtitle
        }

        return null
    }

    private fun findMatchingSubtitle(subtitle: Subtitle): Subtitle? {
        val tracks = player?.currentTracks ?: return null
        return buildSubtitleTracks(tracks).find { it.language == subtitle.language }
    }

    /**
     * The adapter's requested playWhenReady is kept, so a later setSurface can restore playback.
     */
    override fun clearSurface() {
        CoreLog.d("clearSurface")
        // Stop playing before removing the surface.
        player?.playWhenReady = false
        surface = null
        player?.clearVideoSurface()
    }

    /**
     * When true, setPlayWhenReady reaches the player even with no surface.
     */
    override fun setLoaded(value: Boolean) {
        loaded = value
    }

    /**
     * Per-content state is reset first. `ready` is cleared so that mute requests queue until the
     * new READY. When no initial position is given, setMediaSource resets to the default position.
     * Otherwise the explicit seek that follows sets the start. PREPARING is sent before prepare
     * and the source change after it.
     */
    override fun setContent(jsSource: JSSource, initialPositionMs: Long?) {
        CoreLog.d("setContent: $playerName | $jsSource")
        liveStartOffset = null
        pendingSeek = null
        val mediaSource = mediaSourceFactory.createMediaSource(jsSource)
        if (player == null) initPlayer()
        ready = false
        this.jsSource = jsSource
        player?.setMediaSource(mediaSource, initialPositionMs == null)
        initialPositionMs?.let { player?.seekTo(it) }
        eventDispatcher.dispatchEvent(PlayerEvent.PREPARING)
        player?.prepare()
        eventDispatcher.onSourceChanged(jsSource)
    }

    /**
     * The request always updates the stored flag, but it reaches the player only when a surface
     * exists or the content is marked loaded. The live-behind check runs on every call.
     */
    override fun setPlayWhenReady(newValue: Boolean) {
        CoreLog.d("$playerName setPlayWhenReady: $newValue ${if (surface != null) " (surface ready)" else " (surface cleared)"}")
        if (surface != null || isLoaded) {
            player?.playWhenReady = newValue
        }
        seekToLiveIfBehind()
        playWhenReady = newValue
    }

    /**
     * Repeating the current value does nothing, which avoids a duplicate volume event.
     */
    override fun setApiMuted(newValue: Boolean) {
        if (newValue == apiMuted) return
        // setMuted reads apiMuted, so it is updated first.
        apiMuted = newValue
        setMuted(newValue, SourceOrigin.API.value)
    }

    override fun getSurface(): Surface? {
        return surface
    }

    /**
     * Clearing jsSource makes onPlaybackStateChanged ignore the state changes that stop causes.
     * The position is also reset to 0.
     */
    override fun stop() {
        CoreLog.d("$playerName stop: ")
        jsSource = null
        ready = false
        pendingSeek = null
        player?.playWhenReady = false
        player?.stop()
        player?.seekTo(0)
    }

    /**
     * Every call records the volume in the shared pendingState. A positive volume also unmutes
     * through setMuted, but an API mute still holds. The volume passed here is dispatched, and it
     * can differ from the system value getVolume returns.
     */
    override fun setVolume(volume: Float, origin: String?) {
        pendingState = pendingState.copy(
            volume = volume,
            origin = origin
        )

        if (volume > 0f) {
            setMuted(false, "user")
        }

        dispatchVolumeChange(volume, muted, origin)
    }

    override fun addListener(playerStateListener: PlayerStateListener) {
        eventDispatcher.addListener(playerStateListener)
    }

    /**
     * A repeated surface is ignored. Inside apply, setPlayWhenReady resolves to the player's own
     * setter, so the stored request goes straight to the player without the adapter's surface
     * check or live-behind check.
     */
    override fun setSurface(surface: Surface) {
        CoreLog.d("$playerName setSurface: $surface")
        if (surface != this.surface) {
            val current = this.surface
            this.surface = surface
            if (current != null) CoreLog.i("Applying a surface change in ExoPlayer!")
            player?.apply {
                setVideoSurface(surface)
                setPlayWhenReady(isPlayWhenReady())
            }
        }
    }

    /**
     * Clearing the preference lets the track selector fall back to its default text-track choice.
     */
    override fun clearPreferredTextLanguage() {
        mediaSourceFactory.trackSelector.apply {
            setParameters(buildUponParameters().apply {
                setPreferredTextLanguage(null)
            }.build())
        }
    }

    override fun clearListeners() {
        eventDispatcher.clearListeners()
    }

    // Player events ______________________________________________________________________________

    inner class AnalyticsCallbacks : AnalyticsListener {

        /**
         * Every video input format change is forwarded, including the first one.
         */
        override fun onVideoInputFormatChanged(
            eventTime: AnalyticsListener.EventTime,
            format: Format,
            decoderReuseEvaluation: DecoderReuseEvaluation?
        ) {
            super.onVideoInputFormatChanged(eventTime, format, decoderReuseEvaluation)
            eventDispatcher.onFormatChanged(format)
        }

        override fun onVideoSizeChanged(
            eventTime: AnalyticsListener.EventTime,
            videoSize: VideoSize
        ) {
            super.onVideoSizeChanged(eventTime, videoSize)

            // Width is scaled by the pixel aspect ratio to get display size. Example: 720 × 1.5
            // gives 1080 wide with the height unchanged.
            val dWidth = (videoSize.width * videoSize.pixelWidthHeightRatio).toInt()
            val dHeight = videoSize.height
            eventDispatcher.onVideoSizeChanged(dWidth, dHeight)
        }
    }

    /**
     * Keeps its own copy of the playback state for load-error and play/pause decisions. wasPlaying
     * makes sure PAUSE is only sent after a PLAY.
     */
    inner class PlayerEventListener : BasePlayerListener() {
        private var playbackState: Int = Player.STATE_IDLE
        private var wasPlaying: Boolean = false

        /**
         * While buffering within 500 ms of a known end, the player jumps to the end. Example:
         * duration 60_000 and position 59_700 leave 300, so it seeks to 60_000.
         */
        private fun checkForceSeekToEnd() {
            val duration = getDuration()
            if (duration != null && duration > 0L && getCurrentPosition() >= 0L && (duration - getCurrentPosition()) < 500) {
                CoreLog.e("onPlayerStateChanged: force seekTo end")
                player?.seekTo(duration)
            }
        }

        /**
         * An unknown or zero duration counts as before the end. Otherwise the position must be
         * more than 2 ms short of the end. Example: duration 10_000 with position 9_998 returns
         * false.
         */
        private fun isBeforeEnd(position: Long, duration: Long?): Boolean {
            return when {
                duration == 0L -> true
                duration == null -> true
                else -> position < (duration - 2L)
            }
        }

        /**
         * For a non-fatal error while buffering, the first error starts the timer and later errors
         * are ignored for up to 30_000 ms. Example: a second error 31_000 ms after the first is
         * reported. Errors in READY or ENDED are ignored. In IDLE the error is reported at once,
         * and playback stops.
         */
        override fun onLoadError(
            windowIndex: Int,
            mediaPeriodId: MediaSource.MediaPeriodId?,
            loadEventInfo: LoadEventInfo,
            mediaLoadData: MediaLoadData,
            error: IOException,
            wasCanceled: Boolean
        ) {
            super.onLoadError(
                windowIndex,
                mediaPeriodId,
                loadEventInfo,
                mediaLoadData,
                error,
                wasCanceled
            )

            // Errors this policy treats as fatal are reported at once and stop playback.
            if (PlayerLoadErrorPolicy.isFatal(error)) {
                val oasisError = OasisError(errorCode = ErrorCode.PLAYBACK, cause = error)
                eventDispatcher.onError(oasisError)
                player?.stop()
            } else {
                when (playbackState) {
                    Player.STATE_BUFFERING -> {
                        retryStartTime.let {
                            if (it == null) {
                                retryStartTime = Date()
                                return
                            } else {
                                val duration = Date().time - it.time
                                CoreLog.w("Playback error: retry duration = $duration")

                                if (duration <= 30000) return
                            }
                        }
                    }
                    Player.STATE_READY -> return
                    Player.STATE_ENDED -> return
                }

                val errorCode = ErrorCode.PLAYBACK_NETWORK_CONNECTION_PROBLEM
                // The non-fatal path passes the IOException's cause, while the fatal path passes
                // the exception itself.
                val oasisError = OasisError(errorCode = errorCode, cause = error.cause)
                eventDispatcher.onError(oasisError)
                player?.stop()
            }
        }

        /**
         * Each EventMessage payload is decoded as UTF-8 JSON into a map and sent as an EMSG custom
         * event. A payload that fails to parse is logged and skipped. Other entry types are
         * ignored.
         */
        override fun onMetadata(metadata: Metadata) {
            super.onMetadata(metadata)
            CoreLog.d("onMetadata $metadata")

            (0 until metadata.length()).map {
                metadata.get(it)
            }.forEach { meta: Metadata.Entry ->
                when (meta) {
                    is EventMessage -> {
                        try {
                            val data: Map<String, Any?> = JsonFactory.create()
                                .decodeFromString(
                                    meta.messageData.toString(Charsets.UTF_8)
                                ) ?: throw Exception("Cannot parse data")

                            eventDispatcher.onCustomEvent("EMSG", data)
                        } catch (e: Exception) {
                            CoreLog.e("Error parsing metadata event: $e")
                        }
                    }
                }
            }
        }

        /**
         * Acts only in STATE_READY. true sends PLAY, and false sends PAUSE only if PLAY was sent
         * before.
         */
        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            super.onPlayWhenReadyChanged(playWhenReady, reason)
            CoreLog.d("$playerName onPlayWhenReadyChanged: playWhenReady: $playWhenReady, reason=$reason")

            when (playbackState) {
                Player.STATE_READY -> when {
                    playWhenReady -> {
                        eventDispatcher.dispatchEvent(PlayerEvent.PLAY)
                        wasPlaying = true
                    }
                    wasPlaying -> eventDispatcher.dispatchEvent(PlayerEvent.PAUSE)
                }
                else -> return
            }
        }

        /**
         * Returns before updating the tracked state when no source is set, so after stop the
         * stored state keeps its last value.
         */
        override fun onPlaybackStateChanged(nextPlaybackState: Int) {
            super.onPlaybackStateChanged(nextPlaybackState)
            val jsSource = jsSource ?: return

            CoreLog.d("$playerName onPlaybackStateChanged: playWhenReady: ${isPlayWhenReady()} playbackState: before=$playbackState, after=$nextPlaybackState, position=${getCurrentPosition()}, duration= ${getDuration()}")
            val previousState = playbackState
            playbackState = nextPlaybackState

            // Clean up retry timer.
            if (previousState == Player.STATE_BUFFERING && nextPlaybackState != Player.STATE_BUFFERING) {
                retryStartTime = null
            }

            when (nextPlaybackState) {
                Player.STATE_IDLE -> {
                    ready = false
                }
                // BUFFERING is sent once per entry into the state, but the near-end check runs on
                // every buffering callback.
                Player.STATE_BUFFERING -> {
                    if (previousState != Player.STATE_BUFFERING) {
                        eventDispatcher.dispatchEvent(PlayerEvent.BUFFERING)
                    }

                    checkForceSeekToEnd()
                }
                Player.STATE_READY -> {
                    // The first READY after setContent sends PREPARED and then applies the queued
                    // volume and mute.
                    if (!ready) {
                        ready = true
                        eventDispatcher.dispatchEvent(PlayerEvent.PREPARED)
                        applyPendingPlayerState()
                    }

                    // Report a READY event (if we were buffering so far).
                    if (previousState == Player.STATE_BUFFERING) {
                        eventDispatcher.dispatchEvent(PlayerEvent.READY)
                    }

                    // Report PLAY or PAUSE according to the current play-when-ready state.
                    if (isPlayWhenReady() && isBeforeEnd(getCurrentPosition(), getDuration())) {
                        eventDispatcher.dispatchEvent(PlayerEvent.PLAY)
                        wasPlaying = true
                    } else {
                        if (wasPlaying) {
                            eventDispatcher.dispatchEvent(PlayerEvent.PAUSE)
                        }
                    }
                }
                Player.STATE_ENDED -> {
                    // Report ENDED only when coming from an active state.
                    if (previousState != Player.STATE_ENDED && previousState != Player.STATE_IDLE) {
                        eventDispatcher.dispatchEvent(PlayerEvent.ENDED)
                    }
                    ready = false
                }
            }
        }

        /**
         * The error is always reported first. BehindLiveWindowException rebuilds the source from
         * the stored jsSource and prepares again. The single-argument setMediaSource resets to the
         * default position, which for a live window is the live edge. Any other error stops the
         * player.
         */
        override fun onPlayerError(error: PlaybackException) {
            super.onPlayerError(error)

            val throwable = error.cause
            val oasisError = error.toOasisError()
            eventDispatcher.onError(oasisError)

            if (throwable is BehindLiveWindowException) {
                CoreLog.w("BehindLiveWindowException -> re-preparing media source")

                jsSource?.let {
                    val mediaSource = mediaSourceFactory.createMediaSource(it)
                    ready = false
                    eventDispatcher.dispatchEvent(PlayerEvent.PREPARING)
                    player?.setMediaSource(mediaSource)
                    player?.prepare()
                }
            } else {
                player?.stop()
            }
        }

        /**
         * Only seek discontinuities are handled. A live seek with a stored date reports dates, if
         * the current date is known. Otherwise positions are reported, with 0 used when
         * positionFrom is missing. The pending seek is cleared even when no event is sent.
         */
        override fun onPositionDiscontinuity(
            oldPosition: Player.PositionInfo,
            newPosition: Player.PositionInfo,
            reason: Int
        ) {
            super.onPositionDiscontinuity(oldPosition, newPosition, reason)

            when (reason) {
                Player.DISCONTINUITY_REASON_SEEK -> {
                    pendingSeek?.let {
                        val timestampFrom = it.timestampFrom
                        if (it.isSeekInLivestream && timestampFrom != null) {
                            getCurrentDate()?.let { newDate ->
                                eventDispatcher.onSeekTo(timestampFrom, newDate)
                            }
                        } else {
                            eventDispatcher.onSeekTo(it.positionFrom ?: 0, getCurrentPosition())
                        }
                    }
                    pendingSeek = null
                }
            }
        }

        /**
         * Empty lists are not sent, so listeners keep the previous subtitle or audio lists.
         */
        override fun onTracksChanged(tracks: Tracks) {
            val subtitleTracks = buildSubtitleTracks(tracks)
            if (subtitleTracks.isNotEmpty()) {
                eventDispatcher.onSubtitlesChanged(subtitleTracks)
            }

            val audioTracks = buildAudioTracks(tracks)
            if (audioTracks.isNotEmpty()) {
                eventDispatcher.onAudioTracksChanged(audioTracks)
            }
        }
    }

    /**
     * Forwards every cue update to the attached view. Detaching the view clears its cues
     * separately.
     */
    private class SubtitleCueListener(
        private val view: SubtitleView
    ) : Player.Listener {
        override fun onCues(cues: MutableList<Cue>) {
            view.setCues(cues)
        }
    }

    /**
     * One entry per group, taken from the group's first format, and only for audio MIME types with
     * a language. The label falls back to the language. Example: two equal groups labelled English
     * give "English" and "English (Alternative)".
     */
    private fun buildAudioTracks(tracks: Tracks): List<OasisAudioTrack> {
        val audioTracks: MutableList<OasisAudioTrack> = ArrayList()

        for (trackGroup in tracks.groups) {
            var audioTrack: OasisAudioTrack? = null

            if (trackGroup.length > 0) {
                val format = trackGroup.getTrackFormat(0)
                if (MimeTypes.getTrackType(format.sampleMimeType) == C.TRACK_TYPE_AUDIO) {
                    if (format.language != null) {
                        val label = format.label ?: format.language
                        audioTrack = OasisAudioTrack(label, format.language!!)

                        // Give a duplicate entry a distinct label.
                        if (audioTracks.contains(audioTrack)) {
                            audioTrack = audioTrack.copy(label = "${audioTrack.label} (Alternative)")
                        }
                    }
                }
            }

            audioTrack?.let { audioTracks.add(it) }
        }

        return audioTracks
    }

    /**
     * Like buildAudioTracks, but for text tracks. The label may be null and duplicates are kept.
     */
    private fun buildSubtitleTracks(tracks: Tracks): List<Subtitle> {
        val subtitles: MutableList<Subtitle> = ArrayList()

        for (trackGroup in tracks.groups) {
            var subtitle: Subtitle? = null

            if (trackGroup.length > 0) {
                val format = trackGroup.getTrackFormat(0)
                if (MimeTypes.getTrackType(format.sampleMimeType) == C.TRACK_TYPE_TEXT) {
                    if (format.language != null) {
                        subtitle = Subtitle(format.label, format.language!!)
                    }
                }
            }

            subtitle?.let { subtitles.add(it) }
        }

        return subtitles
    }
}
