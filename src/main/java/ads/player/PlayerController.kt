/*
 * Wraps an AdPlayer, built in init over the supplied ExoPlayer, and routes ad and content loads to
 * it through the Playback interface. playAd and loadContent set currentSource, start the
 * checkpoint timer and stop the player. They then announce the new resource to the callback
 * dispatcher and call load; any load failure becomes a reported PlayerError. Two inner listeners,
 * registered with the dispatchers in init, turn state, seek, volume, progress, track and error
 * callbacks into PlayerEvent2 or PlayerChange events on the AdEventListener. currentSource is the
 * shared state that buildSourceInfo reads whenever the error reporter asks what was playing.
 */
package ads.player

import android.util.Size
import android.view.SurfaceView
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.SubtitleView
import app.logging.Logger
import app.model.AudioTrackInfo
import app.model.LoadState
import app.model.MediaSource2
import app.model.MetadataPlayerError
import app.model.PlaybackContent
import app.model.PlaybackFlows
import app.model.PlaybackMetadata
import app.model.PlaybackState
import app.model.PlayerChange
import app.model.PlayerEvent2
import app.model.PlayerListener
import app.model.SeekTarget
import app.model.SubtitleInfo
import app.model.TrackInfoListener
import app.model.featureLogger
import ads4.AdResource
import ads4.VideoFormat
import de.ixviren.omniplayer.api.ContentResource
import de.ixviren.omniplayer.api.VideoMimeType
import de.ixviren.omniplayer.api.VideoSource
import de.ixviren.omniplayer.error.PlayerError
import de.ixviren.omniplayer.player.ui.PlayerView
import java.lang.ref.WeakReference
import java.time.Instant
import java.util.concurrent.CancellationException
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import media.playback.payload.ContentPlaybackRequest
import media.playback.payload.CueType
import player.error.NonInterruptingErrorNotifier
import player.error.PlayerErrorType
import player.error.TypedPlayerError

/**
 * The three defaulted factories decide which AdPlayer, view attacher and error reporter get built;
 * nonInterruptingErrorReporter may be null and is passed unchanged to the AdPlayer.
 */
internal class PlayerController(
    private val playerEventProvider: PlaybackFlows,
    private val playerEventUpdater: AdEventListener,
    private val exoPlayer: ExoPlayer,
    private val tracksManager: TrackSelectionApi,
    private val mediaSourceBuilder: VideoMediaSourceFactory,
    private val playerStateListenerHolder: PlaybackCallbackDispatcher,
    private val playerMediaTrackListenerHolder: PlayerEventDispatcher,
    private val nonInterruptingErrorReporter: NonInterruptingErrorNotifier?,
    private val media3InterfaceProvider: AdPlayerFactory = DefaultPlayerSessionFactory(),
    private val videoPlayerViewHandlerFactory: ViewAttacherFactory = DefaultViewAttacherFactory(),
    private val errorReporterProvider: PlayerControllerFactory = PlayerSessionFactory(),
    playlistControllerProvider: ContentPlaylistFactory = ContentPlaylistFactoryImpl(),
) : Playback {
    /**
     * Answered by the AdPlayer, not derived from currentSource.
     */
    override val isAd: Boolean
        get() = mediaPlayer.isAd()

    private val logger: Logger by featureLogger()
    private val playerListener = PlayerStateListener()
    private val trackListener = TrackSelectionListener()
    /**
     * Held weakly so this controller does not keep the view alive; replaced on every attach and
     * set to null on detach and destroy.
     */
    private var playerViewRef: WeakReference<PlayerView?> = WeakReference(null)
    /**
     * Stays null until the first attachPlayerView, so detachSurface and releaseResources skip all
     * view work before then.
     */
    private var viewHandler: PlayerViewAttacher? = null
    private val playlistController = playlistControllerProvider.createContentPlaylist(playerStateListenerHolder)
    private val checkpointTracker = CheckpointTracker()
    private val mediaPlayer: AdPlayer
    /**
     * Written by playAd, loadContent and preloadContent, set back to None only by stopPlayback,
     * and read by buildSourceInfo.
     */
    private var currentSource: MediaSource2 = MediaSource2.None
    private val errorReporter: PlayerErrorReporter

    /**
     * createMediaPlayer passes errorReporter into the AdPlayer, so errorReporter must be assigned
     * first; reversing these two steps would hand over an unassigned field.
     */
    init {
        // Passed as a function reference, so each report reads currentSource at report time rather
        // than its value at construction.
        errorReporter = errorReporterProvider.createController(
            playerStateListenerHolder,
            ::buildSourceInfo
        )

        mediaPlayer = createMediaPlayer()

        // Registered once here; releaseResources clears both holders, which removes these
        // listeners as well.
        playerStateListenerHolder.add(playerListener)
        playerMediaTrackListenerHolder.add(trackListener)
    }

    /**
     * Measures wall-clock time from start() to each checkpoint; e.g. start at epoch 1000 ms and
     * checkpoint at 1250 ms logs "CHECKPOINT x: 250 ms". start() is called when a load begins, and
     * reset() is called on the first Playing state or on an error.
     */
    private inner class CheckpointTracker {
        /**
         * Uses the wall clock, so a system clock change between start and checkpoint shifts the
         * logged value.
         */
        private fun getNowMillis(): Long {
            return Instant.now().toEpochMilli()
        }

        private var startTime: Long = 0

        fun start() {
            startTime = getNowMillis()
        }

        fun checkpoint(entryPoint: String) {
            // Zero means no load is being timed, so checkpoints outside a load stay silent.
            if (startTime != 0L) {
                logger.logWarning { "CHECKPOINT $entryPoint: ${getNowMillis() - startTime} ms" }
            }
        }

        fun reset() {
            startTime = 0
        }
    }

    /**
     * Tags the source as an ad and maps the ad's VideoFormat to the player's mime type.
     */
    private fun createAdVideoSource(adResource: AdResource) = VideoSource(
        url = adResource.videoSource.url,
        mimeType = adResource.videoSource.format.toVideoMimeType(),
        sourceType = CueType.AD,
    )

    /**
     * Used when a content resource has no source; reportError also moves the player into the Error
     * state.
     */
    private fun reportMissingSource() {
        val source = TypedPlayerError(
            type = PlayerErrorType.PLAYBACK_NO_SOURCE_PROVIDED,
            message = "VideoSource must be provided and cannot be null",
        )
        logger.logDebug(source) { "" }
        reportError(source)
    }

    /**
     * Builds its own VideoSource from the resource instead of reusing the one playAd stored in
     * currentSource, and announces it with no playlist info.
     */
    private fun loadAd(adResource: AdResource) {
        logger.logWarning { "loading ad source: ${adResource.videoSource}" }
        val source = createAdVideoSource(adResource)
        // Listeners are told about the new resource before load is called.
        playerStateListenerHolder.onPlaybackResourceChanged(
            MediaSource2.Ad(
                adResource = adResource,
                videoSource = source
            ),
            playlistInfo = null,
        )
        replaceVideoSource(
            videoSource = source
        )
    }

    /**
     * playlistInfo is left at null by loadContent, the only caller shown.
     */
    private fun loadContentSource(
        contentResource: ContentResource,
        entitlementToken: String? = null,
        playlistInfo: AdPlaybackDefaults? = null
    ) {
        logger.logWarning { "loading content source: ${contentResource.source}, initialPosition: ${contentResource.initialPosition}" }

        playerStateListenerHolder.onPlaybackResourceChanged(
            MediaSource2.Content(
                contentResource = contentResource,
                entitlementToken = entitlementToken
            ),
            playlistInfo = playlistInfo,
        )

        // With a null source nothing is loaded, but the resource change has already been announced
        // above.
        contentResource.source?.let {
            replaceVideoSource(
                videoSource = it,
                initialPositionMs = contentResource.initialPosition,
            )
        } ?: reportMissingSource()
    }

    private fun replaceVideoSource(
        videoSource: VideoSource,
        initialPositionMs: Long? = null
    ) {
        checkpointTracker.checkpoint("Replacing Video Source")
        // runCatching catches every Throwable thrown by load, coroutine cancellation included.
        runCatching {
            mediaPlayer.load(
                videoSource = videoSource,
                initialPositionMs = initialPositionMs,
            )
        }.getOrElse {
            // Cancellation is only logged, never reported. A PlayerError is reported as is.
            // Anything else is wrapped as a PLAYBACK error that keeps the original as its cause.
            when (it) {
                is CancellationException -> {
                    // A null message is logged as the text "null".
                    logger.logError { it.message.toString() }
                }

                is PlayerError -> {
                    logger.logDebug(it) { "" }
                    reportError(it)
                }

                else -> {
                    logger.logDebug(it) { "" }
                    reportError(TypedPlayerError(
                        type = PlayerErrorType.PLAYBACK,
                        message = it.message,
                        cause = it,
                    ))
                }
            }
        }
    }

    /**
     * The when has no else branch, so a new VideoFormat value will not compile until it is mapped
     * here.
     */
    private fun VideoFormat.toVideoMimeType(): VideoMimeType {
        return when (this) {
            VideoFormat.DASH -> VideoMimeType.DASH
            VideoFormat.HLS -> VideoMimeType.HLS
            VideoFormat.MP4 -> VideoMimeType.MP4
            VideoFormat.WEBM -> VideoMimeType.WEBM
            VideoFormat.HSS -> VideoMimeType.HSS
        }
    }

    /**
     * SupervisorJob keeps one failing child coroutine from cancelling its siblings. Background
     * work runs on Dispatchers.Default, and main-thread work runs on Main.immediate, which skips
     * re-dispatch when the caller is already on the main thread.
     */
    private fun createMediaPlayer(): AdPlayer {
        return media3InterfaceProvider.createAdPlayer(
            defaultScope = CoroutineScope(SupervisorJob() + Dispatchers.Default),
            mainImmediateDispatcher = Dispatchers.Main.immediate,
            exoPlayer = exoPlayer,
            tracksManager = tracksManager,
            mediaSourceBuilder = mediaSourceBuilder,
            playerStateListener = playerStateListenerHolder,
            playerMediaTrackListener = playerMediaTrackListenerHolder,
            errorReporter = errorReporter,
            nonInterruptingErrorReporter = nonInterruptingErrorReporter
        )
    }

    /**
     * An Ad source yields AD; Content and None both yield CONTENT. The url comes from the content
     * resource's source and falls back to the ad's video source url when that is null.
     */
    private fun buildSourceInfo(): PlaybackMetadata {
        val playbackMode = when (currentSource) {
            is MediaSource2.Ad -> CueType.AD
            else -> CueType.CONTENT
        }

        return PlaybackMetadata(
            resourceType = playbackMode,
            contentId = currentSource.contentResourceOrNull?.contentId,
            streamType = currentSource.contentResourceOrNull?.streamType,
            url =
            currentSource.contentResourceOrNull?.source?.url
                ?: currentSource.adResourceOrNull?.videoSource?.url
        )
    }

    /**
     * The view attacher is reset before the player is released, and the dispatchers are cleared
     * last.
     */
    private fun releaseResources() {
        viewHandler?.reset()
        mediaPlayer.release()
        playerMediaTrackListenerHolder.clear()
        playerStateListenerHolder.clear()
    }

    private fun setPlayerView(playerView: PlayerView?) {
        playerViewRef = WeakReference(playerView)
    }

    override fun resolveStreamUrl(id: String): Any? {
        return mediaPlayer.resolveStreamUrl(id)
    }

    /**
     * Calls the AdPlayer's play; play() below only sets playWhenReady.
     */
    override fun prepare() {
        mediaPlayer.play()
    }

    override fun resolveAdStreamUrl(id: String): Any? {
        return mediaPlayer.resolveAdStreamUrl(id)
    }

    override fun skipAd() {
        mediaPlayer.pause()
    }

    /**
     * After this the listeners added in init are gone, so no further events reach the
     * AdEventListener.
     */
    override fun destroy() {
        logger.logWarning { "Playback DESTROY" }
        releaseResources()
        setPlayerView(null)
    }

    override fun seekTo(seekPosition: SeekTarget) {
        logger.logWarning { "seekTo: seekPosition = $seekPosition" }
        mediaPlayer.seekTo(seekPosition = seekPosition)
    }


    override fun attachSubtitleView(subtitleView: SubtitleView?) {
        mediaPlayer.attachSubtitleView(subtitleView)
    }


    override val timeRemaining: Duration?
        get() = mediaPlayer.getTimeRemaining()

    /**
     * A null duration from the AdPlayer is reported as 0.
     */
    override val duration: Long
        get() = mediaPlayer.getDuration() ?: 0

    override val surfaceSize: Size
        get() = mediaPlayer.getSurfaceSize()


    override val videoSize: Size
        get() = mediaPlayer.getVideoSize()

    override val volume: Float
        get() = mediaPlayer.getVolume()

    override val player: ExoPlayer
        get() = exoPlayer

    /**
     * The weak reference is cleared even when no attacher exists, in which case the detach call is
     * skipped.
     */
    override fun detachSurface(releaseSurfaceView: Boolean) {
        setPlayerView(null)
        viewHandler?.detach(mediaPlayer, releaseSurfaceView)
    }

    override val isLivestream: Boolean
        get() = mediaPlayer.isLivestream()

    override val isMuted: Boolean
        get() = mediaPlayer.isMuted()


    override fun attachSurfaceView(surfaceView: SurfaceView) {
        return mediaPlayer.attachSurfaceView(surfaceView)
    }

    override fun finish() {
        mediaPlayer.detachSurface()
    }

    override fun resume() {
        logger.logWarning { "unMute()" }
        mediaPlayer.mute(false)
    }

    override fun onLoadStateChanged(metadataEvent: LoadState) {
        playerEventUpdater.onAdError(metadataEvent)
    }

    override fun mute() {
        logger.logWarning { "mute()" }
        mediaPlayer.mute(true)
    }

    /**
     * The state is set to Error before reporting; PlayerStateListener forwards no event for Error,
     * so the reporter is the only outlet for this failure.
     */
    override fun reportError(playerError: PlayerError) {
        mediaPlayer.setPlayerState(PlaybackState.Error)
        errorReporter.reportError(playerError)
    }

    /**
     * currentSource is set before stop and load, so any error reported during them is described by
     * buildSourceInfo as this ad.
     */
    override fun playAd(adResource: AdResource) {
        logger.logWarning { "setAd: adResource = $adResource" }
        val source = createAdVideoSource(adResource)
        currentSource = MediaSource2.Ad(adResource, source)
        checkpointTracker.start()
        mediaPlayer.stop()
        loadAd(adResource)
    }

    /**
     * Unlike reset, this also clears currentSource, so later reports describe no source.
     */
    override fun stopPlayback() {
        currentSource = MediaSource2.None
        mediaPlayer.stop()
    }

    override fun pause() {
        logger.logWarning { "pause()" }
        mediaPlayer.setPlayWhenReady(false)
    }

    override fun play() {
        logger.logWarning { "play()" }
        mediaPlayer.setPlayWhenReady(true)
    }

    /**
     * Keeps currentSource, so errors reported afterwards still describe the previous source.
     */
    override fun reset() {
        logger.logWarning { "resetPlayback()" }
        mediaPlayer.stop()
    }

    /**
     * The attacher is created once and reused for every later view.
     */
    override fun attachPlayerView(playerView: PlayerView, releasePreviousSurfaceView: Boolean) {
        setPlayerView(playerView)
        viewHandler = viewHandler ?: videoPlayerViewHandlerFactory.create()
        viewHandler?.attach(playerView, mediaPlayer, releasePreviousSurfaceView)
    }

    override val position: Long
        get() = mediaPlayer.getCurrentPosition()

    /**
     * Read straight from ExoPlayer rather than through the AdPlayer.
     */
    override val isPlaying: Boolean
        get() = exoPlayer.isPlaying

    override val playlist: ContentPlaylist
        get() = playlistController

    /**
     * The timer starts before anything else, so the checkpoints logged during stop and load
     * measure from this call.
     */
    override fun loadContent(
        contentResource: ContentResource,
        entitlementToken: String?,
    ) {
        checkpointTracker.start()
        logger.logWarning { "setContent: contentResource = $contentResource" }
        currentSource = MediaSource2.Content(contentResource, entitlementToken)
        mediaPlayer.stop()
        loadContentSource(contentResource, entitlementToken)
    }

    /**
     * Nothing is loaded here: the source is recorded, the dispatcher hears that the content was
     * released, and the player is put into Idle.
     */
    override fun preloadContent(contentResource: ContentResource) {
        currentSource = MediaSource2.Content(contentResource)
        playerStateListenerHolder.onContentReleased(contentResource)
        mediaPlayer.setPlayerState(PlaybackState.Idle)
    }

    /**
     * Wraps subtitle and audio track info as PlayerChange values and passes them on through
     * onAdStarted.
     */
    inner class TrackSelectionListener : TrackInfoListener {
        override fun onSubtitleInfo(subtitleInfo: SubtitleInfo) {
            playerEventUpdater.onAdStarted(PlayerChange.SubtitleChange(subtitleInfo))
        }

        override fun onAudioTrackInfo(audioTrackInfo: AudioTrackInfo) {
            playerEventUpdater.onAdStarted(PlayerChange.AudioTrackChange(audioTrackInfo))
        }
    }

    /**
     * Translates dispatcher callbacks into PlayerEvent2 values, all sent through onAdCompleted,
     * and logs load timing checkpoints along the way.
     */
    inner class PlayerStateListener : PlayerListener {
        /**
         * Keeps at most the first three frames and stops early when there are fewer; a two-frame
         * trace yields the header and two "- " lines, then breaks at index 2.
         */
        private fun buildStackTrace(cause: Throwable): String {
            val stackTrace = cause.stackTrace
            val trace = buildString {
                append("Stacktrace:\n")
                for (i in 0..2) {
                    stackTrace.getOrNull(i)?.also {
                        append("- ")
                        append(it)
                        append("\n")
                    } ?: break
                }
            }
            return trace
        }

        /**
         * Idle, Buffering and Preparing log elapsed time. Playing logs once and then resets, so
         * only the first Play after a load is timed.
         */
        override fun onStateChanged(state: PlaybackState) {
            logger.logWarning { "onLifecycleStateChanged: $state" }

            when (state) {
                PlaybackState.Idle -> {
                    checkpointTracker.checkpoint("player on idle state")
                    playerEventUpdater.onAdCompleted(PlayerEvent2.Idle)
                }

                PlaybackState.Buffering -> {
                    checkpointTracker.checkpoint("initial buffering")
                    playerEventUpdater.onAdCompleted(PlayerEvent2.Buffering)
                }

                PlaybackState.ContentPreparing -> {
                    checkpointTracker.checkpoint("player preparing (source fetched)")
                    playerEventUpdater.onAdCompleted(PlayerEvent2.Preparing)
                }

                // ContentLoading reaches listeners as Ready.
                PlaybackState.ContentLoading -> {
                    playerEventUpdater.onAdCompleted(PlayerEvent2.Ready)
                }

                PlaybackState.Paused -> {
                    playerEventUpdater.onAdCompleted(PlayerEvent2.Pause)
                }

                PlaybackState.Playing -> {
                    checkpointTracker.checkpoint("Initial Play")
                    checkpointTracker.reset()
                    playerEventUpdater.onAdCompleted(PlayerEvent2.Play)
                }

                PlaybackState.Ended -> {
                    // Read from the AdPlayer when the end arrives, so the check reflects the
                    // source that just finished.
                    val isAd = mediaPlayer.isAd()
                    playerEventUpdater.onAdCompleted(PlayerEvent2.Ended(isAd))

                    // The playlist advances only when content ends, never after an ad.
                    if (playlistController.hasContents() && !isAd) {
                        playlistController.playNext()
                    }
                }

                PlaybackState.Released -> {
                    playerEventUpdater.onAdCompleted(PlayerEvent2.Released)
                }

                PlaybackState.Error -> {
                    // no event is forwarded for this state
                }
            }
        }

        /**
         * Live window moves are forwarded as instant-based seeks.
         */
        override fun onLiveWindowChanged(from: Instant, to: Instant) {
            logger.logWarning { "onSeekTo: from = $from, to = $to" }
            playerEventUpdater.onAdCompleted(PlayerEvent2.SeekToInstant(from, to))
        }

        override fun onContentChanged(content: PlaybackContent) {
            checkpointTracker.checkpoint("player prepared (source loaded)")
            playerEventUpdater.onAdCompleted(PlayerEvent2.Prepared(content))
        }

        /**
         * Forwarded to listeners as Play.
         */
        override fun onPlaybackEnded() {
            checkpointTracker.checkpoint("player ready (buffered enough to play)")
            playerEventUpdater.onAdCompleted(PlayerEvent2.Play)
        }


        override fun onPlaylistChanged(playlistIndex: Int, playlist: List<ContentPlaybackRequest>) {
            logger.logWarning { "onPlaylistIndexChanged: playlistIndex = $playlistIndex, playlist = $playlist" }
            playerEventUpdater.onAdCompleted(PlayerEvent2.PlaylistIndexChange(playlistIndex, playlist))
        }


        /**
         * deviceVolume is logged but not included in the forwarded event.
         */
        override fun onVolumeChanged(playerVolume: Float, deviceVolume: Int, isMuted: Boolean) {
            logger.logWarning { "onVolumeChanged: playerVolume = $playerVolume, deviceVolume= $deviceVolume, isMuted = $isMuted" }
            playerEventUpdater.onAdCompleted(PlayerEvent2.VolumeChange(playerVolume = playerVolume, isMuted = isMuted))
        }


        override fun onProgressChanged(progress: Long) {
            logger.logWarning { "onProgressChanged: progress = $progress" }
            playerEventUpdater.onAdCompleted(PlayerEvent2.ProgressChange(progress))
        }


        override fun onSeekTo(from: Long, to: Long) {
            logger.logWarning { "onSeekTo: from = $from, to = $to" }
            playerEventUpdater.onAdCompleted(PlayerEvent2.SeekToPosition(from, to))

        }

        /**
         * The event is forwarded first; the timer is then logged and reset, so timing resumes only
         * on the next load.
         */
        override fun onError(error: MetadataPlayerError) {
            playerEventUpdater.onAdCompleted(PlayerEvent2.Error(error))
            checkpointTracker.checkpoint("Player Error")
            checkpointTracker.reset()
            var cause: Throwable? = error.cause
            while (cause != null) {
                val result = cause.message
                cause = cause.cause
            }
            // Builds stack trace text for each cause
            cause = error.cause
            while (cause != null) {
                val trace = buildStackTrace(cause)
                cause = cause.cause
            }
            // Logs the error object with its throwable for debugging.
            logger.logDebug(error) { "onPlayerError" }
        }
    }
}
