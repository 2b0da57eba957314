/*
 * Implements Player2 by coordinating a Playback object with the content store, an optional ad
 * manager and several listener dispatchers. A load request clears the stored content, then either
 * resolves a source URL and video source on ioDispatcher (content requests) or takes the source
 * from the request (manifest requests). The result goes into contentResource and contentId, and
 * playContentOrAdBreak then starts a pre-roll session or loads the content. The ad callbacks
 * switch between ads and content through startAdResource and loadContent, which read the same
 * shared contentResource. destroy tears everything down once, guarded by abortRequested, and ends
 * by cancelling scope.
 */
package ads.player

import android.view.SurfaceView
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.SubtitleView
import app.model.ContentErrorCode
import app.model.LoadState
import app.model.MediaEventListener
import app.model.MediaSource2
import app.model.OmniPlayerErrorSource
import app.model.Player2
import app.model.PlayerDependencies
import app.model.PlayerListener
import app.model.SeekTarget
import app.model.PrivoTixError
import app.model.TrackInfoListener
import app.model.featureLogger
import ads4.AdResource
import ads4.VideoFormat
import de.ixviren.omniplayer.api.ContentResource
import de.ixviren.omniplayer.api.VideoMimeType
import de.ixviren.omniplayer.api.VideoSource
import de.ixviren.omniplayer.error.PlayerError
import de.ixviren.omniplayer.player.ui.PlayerView
import player.error.ErrorMessage
import player.error.NonInterruptingErrorNotifier
import player.error.NonInterruptingPlayerError
import player.error.PlayerErrorType
import player.error.TypedPlayerError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import media.playback.payload.ContentPlaybackRequest
import media.playback.payload.CueType
import media.playback.payload.ManifestPlaybackRequest
import media.playback.payload.PlaybackRequest
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.Duration

/**
 * contentResource and contentId are written inside ioDispatcher jobs and in an ad callback, and
 * read by loadContent on mainImmediateDispatcher. Each request cancels playbackJob before writing
 * them.
 */
internal class OmniPlayerImpl(
    private val playerConfiguration: PlayerDependencies,
    private val playback: Playback,
    private val fullscreenCoordinator: AdListenerRegistry,
    private val mediaPlayerEventListenerHolder: PlayerEventDispatcher2,
    private val playerStateListenerHolder: PlaybackCallbackDispatcher,
    private val playerMediaTrackListenerHolder: PlayerEventDispatcher,
    private val mediaEventDispatcher: AdPlaybackTracker,
    private val nonInterruptingErrorReporter: NonInterruptingErrorNotifier?,
    private val scope: CoroutineScope,
    private val mainImmediateDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
    private val concurrentStreamDetectionController: ConcurrentStreamWatcher?,
    private val adManager: AdBreakManager?,
) : Player2 {

    private val logger by featureLogger()
    private var playerView: PlayerView? = null
    /**
     * Holds the latest resolve job. Each content or manifest request cancels it before launching a
     * new one, and releaseResources and cancel also cancel it.
     */
    private var playbackJob: Job? = null
    /**
     * Stays null until a request has resolved its source, and loadContent does nothing while it is
     * null. AdBreakCallback updates its initialPosition before a mid-roll ad.
     */
    private var contentResource: ContentResource? = null
    /**
     * For content requests this is the URL returned by fetchSourceUrl, and for manifest requests
     * it is an empty string. It is passed as the second argument to playback.loadContent.
     */
    private var contentId: String? = null

    /**
     * Becomes true only once, in destroy. After that, further destroy calls only run their
     * callback.
     */
    private var abortRequested: AtomicBoolean = AtomicBoolean(false)
    private val adSessionCallback = AdSessionHandler()
    private val adBreakCallback = AdBreakCallback()
    fun isAbortRequested(): Boolean = abortRequested.get()

    /**
     * Called only from destroyPlayer. It undoes the init block's attach and addListener calls,
     * clears the listener holders, stops any running resolve job and releases the ad manager.
     */
    private fun releaseResources() {
        nonInterruptingErrorReporter?.clearListeners()
        playerStateListenerHolder.clear()
        mediaPlayerEventListenerHolder.clear()
        mediaEventDispatcher.detach()
        concurrentStreamDetectionController?.onPlaybackCompleted()
        playbackJob?.cancel()
        adManager?.release()
    }

    /**
     * Called at the start of load and during destroy, so a pending loadContent finds nothing to
     * play.
     */
    private fun resetContentState() {
        contentResource = null
        contentId = null
    }

    /**
     * PlayerError passes through unchanged. For PrivoTixError, its code and message are kept,
     * and only ENTITLEMENT_TOKEN_MISSING keeps its own
     * type. Every other throwable maps to SOURCE_FETCHER.
     */
    private fun toPlayerError(exception: Throwable): PlayerError {
        return when (exception) {
            is PlayerError -> exception
            is PrivoTixError -> {
                val errorType = when (exception.type) {
                    ContentErrorCode.ENTITLEMENT_TOKEN_MISSING -> PlayerErrorType.ENTITLEMENT_TOKEN_MISSING
                    else -> PlayerErrorType.SOURCE_FETCHER
                }
                TypedPlayerError(
                    type = errorType,
                    code = exception.code,
                    errorMessage = exception.message,
                    errorCause = exception,
                )
            }
            else -> TypedPlayerError(
                type = PlayerErrorType.SOURCE_FETCHER,
                message = exception.message,
                cause = exception
            )
        }
    }

    /**
     * The when is used as an expression with no else branch, so it compiles only while every
     * VideoFormat has a branch here.
     */
    private fun toVideoMimeType(mimeType: VideoFormat): VideoMimeType {
        return when (mimeType) {
            VideoFormat.DASH -> VideoMimeType.DASH
            VideoFormat.HLS -> VideoMimeType.HLS
            VideoFormat.MP4 -> VideoMimeType.MP4
            VideoFormat.WEBM -> VideoMimeType.WEBM
            VideoFormat.HSS -> VideoMimeType.HSS
        }
    }

    /**
     * The AD cue type lets consumers of MediaSource2.Ad tell the ad's video source apart from
     * content sources.
     */
    private fun AdResource.toVideoSource(): VideoSource {
        return VideoSource(
            url = videoSource.url,
            mimeType = toVideoMimeType(videoSource.format),
            sourceType = CueType.AD,
        )
    }

    /**
     * The order matters. The view is unbound and playback destroyed before the content state is
     * cleared, the callback runs before scope.cancel, and scope is cancelled last. After that,
     * nothing launched on scope runs.
     */
    private fun destroyPlayer(abortReason: String?, onDestroyed: (() -> Unit)?) {
        logger.activeSink()?.logWarning(null) { "OmniPlayer DESTROY: $abortReason" }
        fullscreenCoordinator.clearListeners()
        playerView?.omniPlayer = null
        playerView = null
        playback.destroy()
        resetContentState()
        releaseResources()
        onDestroyed?.invoke()
        scope.cancel()
    }

    // Runs the pre-roll ad session first when the ad manager is ready, otherwise starts the content directly
    private fun playContentOrAdBreak() {
        val manager = adManager
        if (manager != null && manager.isPrepared) {
            // The session reports back through adSessionCallback, which calls loadContent when the
            // session starts or fails.
            manager.startPreRollAd(adSessionCallback)
        } else {
            loadContent()
        }
    }

    /**
     * Replaces the playlist's contents. The lambda is how the playlist starts an entry, always
     * through startContentRequest.
     */
    fun startRequests(contentPlaybackRequestList: List<ContentPlaybackRequest>) {
        playback.playlist.setContents(contentPlaybackRequestList) {
            startContentRequest(it)
        }
    }

    private fun startSingleRequest(contentPlaybackRequest: ContentPlaybackRequest) {
        startRequests(listOf(contentPlaybackRequest))
    }

    private fun startContentRequest(contentPlaybackRequest: ContentPlaybackRequest) {
        // Stops current playback and drops the previous item's ad state before the new item is
        // prepared.
        playback.stopPlayback()
        adManager?.release()
        val mediaInfo = contentPlaybackRequest.mediaInfo
        val requestedContentResource = ContentResource(
            contentId = mediaInfo.mediaId,
            streamType = mediaInfo.streamType,
            title = mediaInfo.title,
            initialPosition = contentPlaybackRequest.initialPosition,
        )
        playback.preloadContent(requestedContentResource)

        // Cancelling the old job keeps a slower, older fetch from overwriting contentResource
        // after a newer request has started.
        playbackJob?.cancel()
        playbackJob = scope.launch(ioDispatcher) {
            try {
                // Listeners first see LoadState.Loading, before any network fetch.
                dispatchPlaybackReset()
                val privoTix = playerConfiguration.store
                val resultSourceUrl = privoTix.fetchSourceUrl(mediaInfo)
                // On a failed fetch, the error is reported and the job ends without storing
                // anything or starting playback.
                resultSourceUrl.exceptionOrNull()?.let { throwable ->
                    playback.reportError(toPlayerError(throwable))
                    return@launch
                }

                val url = resultSourceUrl.getOrThrow()
                // This must run before fetchVideoSource, because adManager.contentUrl is passed as
                // linearAdReplacement in the next call.
                adManager?.prepareAdBreak(requestedContentResource, url)

                playerStateListenerHolder.onPlaybackReset()
                val resultVideoResource = privoTix.fetchVideoSource(
                    mediaInfo,
                    entitlementToken = url,
                    linearAdReplacement = adManager?.contentUrl,
                )
                resultVideoResource.exceptionOrNull()?.let { throwable ->
                    playback.reportError(toPlayerError(throwable))
                    return@launch
                }

                val resourceWithVideoUrl = requestedContentResource.copy(
                    source = resultVideoResource.getOrThrow(),
                )
                playerStateListenerHolder.onContentSelected(resourceWithVideoUrl)

                // Both values are stored before playContentOrAdBreak, because loadContent reads
                // them, directly or after the pre-roll session.
                contentResource = resourceWithVideoUrl
                contentId = url

                playContentOrAdBreak()
            } catch (e: Throwable) {
                // A cancellation of this job itself is rethrown here
                if (e is CancellationException) currentCoroutineContext().ensureActive()
                // Any other failure reaches listeners as an INTERNAL error that wraps the original
                // throwable.
                val onPlaybackError = TypedPlayerError(
                    type = PlayerErrorType.INTERNAL,
                    message =
                        ErrorMessage.UnhandledCoroutineMessage("OmniPlayerImpl#setContentResource"),
                    cause = e,
                )
                playback.reportError(onPlaybackError)
                logger.activeSink()?.logInfo(onPlaybackError) { "" }
            }
        }
    }

    private fun loadContent() {
        // Returns without launching when no resolved resource exists, for example before the fetch
        // finishes or after destroy.
        val resource = contentResource ?: return
        scope.launch(mainImmediateDispatcher) {
            dispatchResource(MediaSource2.Content(resource))
            playback.loadContent(resource, contentId)
        }
    }

    private fun startAdResource(adResource: AdResource) {
        scope.launch(mainImmediateDispatcher) {
            // Listeners are told an ad resource was loaded before playback switches to the ad.
            dispatchResource(MediaSource2.Ad(adResource, adResource.toVideoSource()))
            playback.playAd(adResource)
        }
    }

    private fun startManifestRequest(manifestPlaybackRequest: ManifestPlaybackRequest) {
        playback.stopPlayback()
        val mediaInfo = manifestPlaybackRequest.mediaInfo
        val requestedContentResource = ContentResource(
            contentId = mediaInfo.mediaId,
            streamType = mediaInfo.streamType,
            source = manifestPlaybackRequest.source,
            title = mediaInfo.title,
        )
        playback.preloadContent(requestedContentResource)

        playbackJob?.cancel()
        // Manifest requests skip both fetches, because the request already carries the source. The
        // job only prepares ads, stores the resource and starts playback.
        playbackJob = scope.launch(ioDispatcher) {
            adManager?.prepareAdBreak(requestedContentResource, "")
            contentResource = requestedContentResource
            contentId = ""
            playContentOrAdBreak()
        }
    }

    private fun dispatchResource(playbackResource: MediaSource2) {
        playback.onLoadStateChanged(LoadState.ResourceLoaded(playbackResource))
    }

    private fun dispatchPlaybackReset() {
        playback.onLoadStateChanged(LoadState.Loading)
    }

    override fun pause() {
        playback.pause()
    }

    override fun prepare() {
        playback.prepare()
    }

    override fun play() {
        playback.play()
    }

    override fun isPlaying(): Boolean = playback.isPlaying

    override fun seekTo(seekPosition: SeekTarget) {
        playback.seekTo(seekPosition)
    }

    override fun setPlayerView(playerView: PlayerView?) {
        // Passing the view that is already bound does nothing.
        if (this.playerView != playerView) {
            // Releases the current surface before the binding moves to another view or to none.
            playback.detachSurface(releaseSurfaceView = true)
            this.playerView?.omniPlayer = null
            this.playerView = playerView
            // With a null view, apply is skipped and the method returns. The old view stays
            // unbound and nothing is attached.
            playerView?.apply {
                // Detach this view from the player it was bound to before
                omniPlayer?.setPlayerView(null)
                omniPlayer = this@OmniPlayerImpl
                playback.attachPlayerView(this)
            } ?: return
        }
    }

    override fun load(playbackRequest: PlaybackRequest) {
        // Clearing first keeps loadContent from playing the previous item while the new one is
        // still resolving.
        resetContentState()
        when (playbackRequest) {
            is ContentPlaybackRequest -> {
                startSingleRequest(playbackRequest)
            }

            is ManifestPlaybackRequest -> {
                startManifestRequest(playbackRequest)
            }
        }
    }

    override fun loadPlaylist(contentPlaybackRequestList: List<ContentPlaybackRequest>) {
        // Appends to an existing playlist instead of replacing it. An empty playlist is started
        // fresh.
        if (playback.playlist.hasContents()) {
            playback.playlist.addContents(contentPlaybackRequestList) { startContentRequest(it) }
        } else {
            startRequests(contentPlaybackRequestList)
        }
    }

    override fun addPlayerListener(listener: PlayerListener) {
        playerStateListenerHolder.add(listener)
    }

    override fun setMediaEventListener(mediaEventListener: MediaEventListener) {
        mediaPlayerEventListenerHolder.add(mediaEventListener)
    }

    override fun removePlayerListener(listener: PlayerListener) {
        playerStateListenerHolder.remove(listener)
    }

    fun addTrackInfoListener(listener: TrackInfoListener) {
        playerMediaTrackListenerHolder.add(listener)
    }

    /**
     * A null surface finishes playback instead of only detaching the surface.
     */
    override fun setSurfaceView(surfaceView: SurfaceView?) {
        if (surfaceView == null) {
            playback.finish()
        } else {
            playback.attachSurfaceView(surfaceView)
        }
    }

    override fun setSubtitleView(subtitleView: SubtitleView) {
        playback.attachSubtitleView(subtitleView)
    }

    override fun getPosition(): Long = playback.position

    override fun getLiveEdgeOffset(): kotlin.time.Duration? = playback.timeRemaining

    override fun getDuration(): Long = playback.duration

    override fun getExoPlayer(): ExoPlayer = playback.player

    override fun mute() {
        playback.mute()
    }

    override fun unmute() {
        playback.resume()
    }

    /**
     * playback.finish runs on every call. Of concurrent callers, only the one whose compareAndSet
     * succeeds runs destroyPlayer, and later calls just invoke onDestroyed. For example, a second
     * destroy gets its callback at once and tears down nothing.
     */
    override fun destroy(abortReason: String?, onDestroyed: (() -> Unit)?) {
        playback.finish()
        if (isAbortRequested()) {
            onDestroyed?.invoke()
        } else if (abortRequested.compareAndSet(false, true)) {
            destroyPlayer(abortReason, onDestroyed)
        }
    }

    override fun isMuted(): Boolean = playback.isMuted

    /**
     * Runs on ioDispatcher and does nothing without an ad manager. A failed prepareAds is only
     * logged, not reported as a player error.
     */
    override fun release() {
        scope.launch(ioDispatcher) {
            val manager = adManager ?: return@launch
            manager.prepareAds().exceptionOrNull()?.let {
                logger.activeSink()?.logInfo(it) {
                    "Failed to notify ad content metadata change"
                }
            }
        }
    }

    /**
     * Runs after the fields above are set. The attach and addListener here are undone in
     * releaseResources.
     */
    init {
        mediaEventDispatcher.attach()
        concurrentStreamDetectionController?.addListener()
    }

    override fun loadStream(id: String): Any? {
        return playback.resolveStreamUrl(id)
    }

    override fun loadContent(id: String): Any? {
        return playback.resolveAdStreamUrl(id)
    }

    /**
     * Stops the resolve job, ad state, store requests and the current ad. The stored content and
     * the playlist are left as they are.
     */
    override fun cancel() {
        playbackJob?.cancel()
        adManager?.release()
        playerConfiguration.store.cancel()
        playback.skipAd()
    }

    override fun reset() {
        playback.reset()
    }

    /**
     * Receives the pre-roll session's events. Every path ends in loadContent, so content plays
     * whether or not the session succeeds.
     */
    inner class AdSessionHandler : AdSessionCallback {
        override fun onAdResourceReceived(adResource: AdResource) {
            startAdResource(adResource)
        }

        /**
         * Content loads once the session starts, and only then are mid-roll breaks requested
         * through adBreakCallback.
         */
        override fun onSessionStarted() {
            loadContent()
            adManager?.playMidRollAd(adBreakCallback)
        }

        override fun onSessionFailed(reason: AdSessionFailureReason) {
            when (reason) {
                // A fatal failure releases the ad manager and plays content with no mid-rolls. Any
                // other reason continues the same way as a started session.
                AdSessionFailureReason.SESSION_FATAL_ERROR -> {
                    adManager?.release()
                    loadContent()
                }
                else -> {
                    loadContent()
                    adManager?.playMidRollAd(adBreakCallback)
                }
            }
        }
    }

    inner class AdBreakCallback : AdCallback {

        /**
         * True between onAdLoaded's coroutine running and the next onAdFinished.
         */
        private var adBreakStarted = false

        override fun onAdLoaded(adResource: AdResource) {
            scope.launch(mainImmediateDispatcher) {
                // Remember where the content was interrupted so it can resume there after the ad
                if (!playback.isAd && !playback.isLivestream) {
                    // For example, if playback.position is 90000 when the ad loads, the stored
                    // resource gets initialPosition 90000, and the loadContent after onAdFinished
                    // starts there. Livestreams and ads keep their previous value.
                    contentResource = contentResource?.copy(initialPosition = playback.position)
                }
                // Set inside the main-dispatcher coroutine, so it becomes true only once that
                // coroutine runs, not when onAdLoaded returns.
                adBreakStarted = true
                startAdResource(adResource)
            }
        }

        override fun onAdFinished() {
            // A finish without a recorded start is logged and reported as a non-interrupting
            // error. Content still reloads below.
            if (!adBreakStarted) {
                logger.activeSink()?.logWarning(null) {
                    "Ad break is not started yet but onMidRollAdBreakFinished is called"
                }
                nonInterruptingErrorReporter?.dispatchError(
                    NonInterruptingPlayerError(
                        "Ad break is not started yet but onMidRollAdBreakFinished is called",
                        OmniPlayerErrorSource,
                    ),
                )
            }
            // Reset before reloading content so the next break must be loaded again before it
            // counts as started.
            adBreakStarted = false
            loadContent()
        }
    }
}
