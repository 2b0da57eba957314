/*
 * Sits between the SDK-facing calls and a PlayerInterface. Commands such as load, play, pause and
 * seek go to contentPlayer, while a PlayerState copy records mute, volume and requested seek
 * targets. Player callbacks become tracking events, lifecycle end or abort notifications, and
 * updates to each ControlsInterface in controlViewList. A seek request is stored in playerState
 * and re-applied by applyPendingSeek on PREPARED or on resume; it is cleared only once prepared is
 * set, by content end, lifecycle end or abort, or a completed seek. onPause saves playWhenReady
 * and resets sourceInitialized, so that onResume can reload currentBundle and restart playback.
 */
package com.velririx.vvsplayer.player_api

import android.content.Context
import android.os.Build
import android.view.Surface
import com.velririx.commons.TrackingParams
import com.velririx.commons.error.ToolkitError
import com.velririx.commons.error.ToolkitErrors.ToolkitErrorCode
import com.velririx.commons.error.ToolkitErrors.ToolkitErrorFactory
import com.velririx.commons.error.isNotToolkitSource
import com.velririx.commons.models.input.VideoSource
import com.velririx.commons.models.output.ContentInfo
import com.velririx.vvsplayer.player.PlayerInterface
import com.velririx.vvsplayer.player.PlayerInterface.PlayerEvent
import com.velririx.vvsplayer.player.PlayerInterface.PlayerStateListener
import com.velririx.vvsplayer.tracking.model.EventName
import com.velririx.vvsplayer.widget.control.ControlsInterface
import com.velririx.vvsplayer.widget.video.SurfaceCallback
import com.velririx.vvsplayer.widget.video.SurfaceSwitcher
import java.util.Date
import logging.Logger
import media.AudioTrack
import app.netstate.NetworkStateReader
import ok.DefaultFallbackDeviceMatcher
import ok.FallbackDeviceMatcher
import ok.PlayerState
import vvs.tracking.TrackerWrapper
import vvs.tracking.TrackingEventDispatcher
import app.player3.DeviceInfoProvider
import util.sanitizeErrorMessage

/**
 * Maps commands to the underlying player and controls and processes all events
 * which are coming from the player.
 */
@SuppressWarnings("SwallowedException", "Deprecation")
internal class PlayerApiStrategy(
    private val context: Context,
    private val contentPlayer: PlayerInterface,
    private val controlViewList: List<ControlsInterface>,
    private val eventTracker: TrackingEventDispatcher,
    private val trackingWrapper: TrackerWrapper?,
    private val lifecycleListenerHolder: LifecycleListenerAdapter,
    private val disableSecurityFallbackBlacklist: Boolean = false,
    private val securityFallback: FallbackDeviceMatcher = DefaultFallbackDeviceMatcher(),
) : PlayerStateListener {
    /**
     * Immutable snapshot replaced through copy() on every change; it holds the mute flag
     * re-applied on PREPARED and the seek target that survives a reload.
     */
    private var playerState: PlayerState = PlayerState()
    /**
     * Created once, so the same callback instance is handed to each SurfaceSwitcher passed to
     * attachVideoModeHandler.
     */
    private val surfaceCallback = createSurfaceCallback(contentPlayer)
    /**
     * Null until attachVideoModeHandler and again after release; while null, switchVideoMode only
     * records the mode and logs a warning.
     */
    private var videoModeHandler: SurfaceSwitcher? = null
    // set to true once initPlayer() has been called, reset when new content has been loaded
    private var sourceInitialized = false
    // set by stopPlayback(); prevents reloading the current bundle on resume
    private var stopped = false
    /**
     * Starts in SHUTTER, so the first switch to CONTENT reaches the controls;
     * attachVideoModeHandler applies this stored mode to a handler attached later.
     */
    private var videoMode = SurfaceSwitcher.VideoMode.SHUTTER
    private var currentBundle: VideoBundle? = null
    /**
     * Non-fatal error from onError, kept until playback starts (reported as a retry success) or a
     * fatal error with the same code arrives (reported as a retry failure).
     */
    private var pendingError: ToolkitError? = null
    /**
     * Guards trackContentBegin so CONTENT_BEGIN is tracked once per load; loadVideoBundle and
     * onPause reset it.
     */
    private var contentBeginSent = false
    /**
     * Set on the first PREPARED event and not reset in this class; until then clearPendingSeek
     * keeps the seek target so it can still be applied.
     */
    private var prepared = false
    /**
     * playWhenReady captured by onPause and read by onResume to decide whether to call play().
     */
    private var playWhenReadySaved = false

    /**
     * Registered at construction, so clearing happens on every lifecycle end or abort sent through
     * lifecycleListenerHolder, including those from trackContentComplete and onError.
     */
    init {
        // Pending seek data is cleared when the content lifecycle ends or is aborted.
        lifecycleListenerHolder.addListener(object : BaseLifecycleListener() {
            override fun onLifecycleAbort(
                lifecycleAbortReason: LifecycleListener.LifecycleAbortReason,
                contentInfo: ContentInfo?
            ) {
                clearPendingSeek()
            }

            override fun onLifecycleEnd(contentInfo: ContentInfo?) {
                clearPendingSeek()
            }
        })
    }

    /**
     * Does nothing while sourceInitialized is true, so repeated calls for one load do not re-init
     * the player; loadVideoBundle and onPause clear the flag first. videoSource and isMainContent
     * must be non-null or the !! throws.
     */
    private fun initPlayer(videoBundle: VideoBundle, forceUseSecurityFallback: Boolean) {
        if (!sourceInitialized) {
            // make sure that video is not displayed while the new source is loaded
            switchVideoMode(SurfaceSwitcher.VideoMode.SHUTTER)
            val useSecurityFallback =
                isSecurityFallbackNeeded(videoBundle, forceUseSecurityFallback)
            if (useSecurityFallback) Logger.instance.debug("Using drm security level fallback for this device.")
            // Both the computed fallback decision and the caller's forced flag are passed, so the
            // player sees whether the fallback applies and whether it was requested.
            contentPlayer.init(
                videoBundle.videoSource!!,
                useSecurityFallback,
                forceUseSecurityFallback,
                videoBundle.isMainContent!!,
                playerState.muted
            )
            sourceInitialized = true
        }
    }

    /**
     * Returns false whenever disableSecurityFallbackBlacklist is set, even when forced. Otherwise
     * a forced request wins. Without a Widevine level on the source, the matcher decides from
     * device, model and videoReference; with a level, only L3 gives true. Example: level L1, not
     * forced, not disabled gives false.
     */
    private fun isSecurityFallbackNeeded(
        videoBundle: VideoBundle,
        forceUseSecurityFallback: Boolean
    ): Boolean {
        if (!disableSecurityFallbackBlacklist && (forceUseSecurityFallback ||
                if (videoBundle.videoSource?.widevineSecurityLevel == null) {
                    securityFallback.shouldFallback(
                        if (Build.DEVICE != null) Build.DEVICE else "not_set",
                        (if (Build.MODEL != null) Build.MODEL else "not_set"),
                        videoBundle.videoReference
                    )
                } else {
                    videoBundle.videoSource?.widevineSecurityLevel == VideoSource.WidevineSecurityLevel.L3
                })
        ) {
            return true
        }
        return false
    }

    /**
     * Acts only when the duration is positive and the position is within 500 of it. Example:
     * duration 60000 and position 59700 leave 300, so the player seeks to 60000; position 59000
     * leaves 1000 and nothing happens.
     */
    private fun forceSeekToEnd() {
        if (contentPlayer.duration > 0 && contentPlayer.currentPosition >= 0 &&
            contentPlayer.duration - contentPlayer.currentPosition < 500
        ) {
            Logger.instance.warn("onPlayerStateChanged: force seekTo end")
            contentPlayer.seekTo(contentPlayer.duration)
        }
    }

    /**
     * Returns early on an unchanged mode, so the controls and handler are notified only on a real
     * change. Controls learn content versus shutter, and the handler also receives isDrm().
     */
    private fun switchVideoMode(mode: SurfaceSwitcher.VideoMode) {
        Logger.instance.debug("switchVideoMode(${mode.name} from ${videoMode.name})")
        if (this.videoMode == mode) return
        videoMode = mode
        controlViewList.forEach { controlsInterface ->
            controlsInterface.switchModeToContent(videoMode != SurfaceSwitcher.VideoMode.SHUTTER)
        }
        videoModeHandler?.switchVideoMode(mode, contentPlayer.isDrm())
            ?: Logger.instance.warn("To be able to display video call setSurfaceContainer() first")
    }

    /**
     * Re-issues at most one stored seek, in priority order: position with the skip-ads flag, plain
     * position, absolute timestamp, then live. Each branch uses the public seek methods, which
     * write the value back into playerState. Returns the playerState object as it was before that
     * seek.
     */
    private fun applyPendingSeek(): PlayerState = playerState.also {
        if (it.position != null && it.skipAdsBeforeSeekPosition != null) {
            seekToPositionSkippingAds(it.position!!, it.skipAdsBeforeSeekPosition!!)
        } else if (it.position != null) {
            seekToPosition(it.position!!)
        } else if (it.absolutePosition != null) {
            seekToTimestamp(it.absolutePosition!!)
        } else if (it.live == true) {
            seekToLive()
        }
    }

    /**
     * Hands each new surface to the player and clears it when the surface is destroyed; installed
     * on the handler by attachVideoModeHandler.
     */
    private fun createSurfaceCallback(contentPlayer: PlayerInterface): SurfaceCallback =
        object : SurfaceCallback {
            override fun onSurfaceCreated(surface: Surface) {
                Logger.instance.debug("surfaceCreated")
                contentPlayer.setSurface(surface)
            }

            override fun onSurfaceDestroyed() {
                Logger.instance.debug("surfaceDestroyed")
                contentPlayer.clearSurface()
            }
        }

    /**
     * Payload for the PlayerRetry, PlayerRetrySuccess and PlayerRetryFail custom events; values
     * may be null.
     */
    private fun errorToMap(error: ToolkitError): Map<String, String?> = mapOf(
        "stack" to error.stack,
        "code" to error.code,
        "devMessage" to error.devMessage
    )

    /**
     * Tracks CONTENT_COMPLETE with the current position, writes duration and position into the
     * bundle's contentInfo, then ends the lifecycle, which also clears the pending seek through
     * the listener added at construction.
     */
    private fun trackContentComplete() {
        val eventData = TrackingEventDispatcher.create(EventName.CONTENT_COMPLETE)
            .withOptionalData(
                "position",
                TrackingParams.convertToSecondsString(contentPlayer.currentPosition)
            )
        eventTracker.track(eventData)

        // Null when there is no bundle or no contentInfo; onLifecycleEnd is still called with null
        // in that case.
        val defaultContent = currentBundle?.contentInfo?.apply {
            runtimeInfo = currentBundle?.updateDurationAndPosition(
                duration = contentPlayer.duration,
                position = contentPlayer.currentPosition
            )!!
        }

        lifecycleListenerHolder.onLifecycleEnd(defaultContent)
    }

    /**
     * Runs on every PLAY event. CONTENT_BEGIN is sent once per load, but the switch to CONTENT and
     * the retry-success report happen each time. A pending non-fatal error means the player
     * recovered, so it is reported and dropped.
     */
    private fun trackContentBegin() {
        if (!contentBeginSent) {
            contentBeginSent = true
            val eventData = TrackingEventDispatcher.create(EventName.CONTENT_BEGIN)
                .withOptionalData(
                    "position",
                    TrackingParams.convertToSecondsString(contentPlayer.currentPosition)
                )
            eventTracker.track(eventData)
        }
        switchVideoMode(SurfaceSwitcher.VideoMode.CONTENT)
        pendingError?.let { error ->
            trackingWrapper?.trackCustomEvent("PlayerRetrySuccess", errorToMap(error), error.cause)
            pendingError = null
        }
    }

    /**
     * Forwards every event, handled or not, to each control's listener after onPlayerEvent has
     * done its own handling.
     */
    private fun dispatchPlayerEvent(event: PlayerEvent) {
        Logger.instance.info("Player event: $event")
        controlViewList.forEach {
            it.playerStateListener?.onPlayerEvent(event)
        }
    }

    /**
     * Clears the pending seek data, but only once the player has been prepared.
     */
    private fun clearPendingSeek() {
        // Before the first PREPARED the target is kept, so the seek still reaches the newly
        // initialized player; skipAdsBeforeSeekPosition and live are not cleared here.
        if (prepared)
            playerState = playerState.copy(position = null, absolutePosition = null)
    }

    // -- vvssdk interface
    fun loadVideoBundle(videoBundle: VideoBundle) {
        // Clearing stopped lets later onResume calls reload this bundle.
        stopped = false

        currentBundle = videoBundle
        contentBeginSent = false
        // Reset just before initPlayer, so the player is always initialized for the new bundle.
        sourceInitialized = false

        initPlayer(videoBundle, false)
    }

    /**
     * Unlike loadVideoBundle, leaves currentBundle, sourceInitialized and contentBeginSent
     * untouched, and ends the tracking session before the switch. forceUseSecurityFallback only
     * feeds the fallback decision and is not passed to the player.
     */
    fun changeSource(
        videoBundle: VideoBundle,
        forceUseSecurityFallback: Boolean,
        isMainContent: Boolean,
    ) {
        trackingWrapper?.stopSession()

        // make sure that video is not displayed when the new source is being loaded
        switchVideoMode(SurfaceSwitcher.VideoMode.SHUTTER)
        val useSecurityFallback = isSecurityFallbackNeeded(videoBundle, forceUseSecurityFallback)
        if (useSecurityFallback) {
            Logger.instance.debug("Using drm security level fallback for this device.")
        }
        contentPlayer.changeSource(
            videoBundle.videoSource!!,
            useSecurityFallback,
            isMainContent,
            playerState.muted
        )
    }

    fun setDucking(shouldDuck: Boolean) {
        // Ducking is skipped while muted.
        if (!playerState.muted) contentPlayer.setDucked(shouldDuck)
    }

    /**
     * Applies the current videoMode immediately, so a handler attached after playback has started
     * shows content at once.
     */
    fun attachVideoModeHandler(videoModeHandler: SurfaceSwitcher) {
        this.videoModeHandler = videoModeHandler.also {
            it.setClearCallback(surfaceCallback)
            it.switchVideoMode(videoMode, contentPlayer.isDrm())
        }
    }

    @Deprecated("Remove check if possible")
    fun isWidevineSupported() =
        DeviceInfoProvider.instance.isAndroidTv(context)

    /**
     * Sets stopped so onResume does not reload currentBundle; only loadVideoBundle clears it.
     */
    fun stopPlayback() {
        contentPlayer.stop()
        stopped = true
    }

    fun release() {
        contentPlayer.release()
        videoModeHandler = null
    }

    fun isPlaying(): Boolean {
        return contentPlayer.isPlaying()
    }

    fun seekToLive() {
        // live is stored so applyPendingSeek returns to the live edge after a reload when no
        // position or timestamp is stored.
        playerState = playerState.copy(live = true)
        contentPlayer.seekToLive()
    }

    fun setMuted(shouldMute: Boolean) {
        // Stored before the call so PREPARED can re-apply it to a freshly initialized player.
        playerState = playerState.copy(muted = shouldMute)
        contentPlayer.mute(shouldMute)
    }

    fun setMuteResetOnVolumeChange(enable: Boolean) {
        playerState = playerState.copy(resetMuteOnVolumeChange = enable)
        contentPlayer.enableMuteResetByVolumeChange(enable)
    }

    fun pause() {
        contentPlayer.playWhenReady = false
    }

    fun play() {
        contentPlayer.playWhenReady = true
        // Shows video right away instead of waiting for the PLAY event.
        switchVideoMode(SurfaceSwitcher.VideoMode.CONTENT)
    }

    /**
     * User-driven seek: notifies the controls and tracking but, unlike seekToPosition, does not
     * store the target, so it is not re-applied after a reload.
     */
    fun seekTo(position: Long) {
        controlViewList.forEach { it.onSeekListener?.onSeekEnded(position) }

        trackingWrapper?.onSeek(position)
        contentPlayer.seekTo(position)
    }

    fun seekToPosition(position: Long) {
        // Stored so the target is re-applied on PREPARED and on resume until clearPendingSeek
        // removes it.
        playerState = playerState.copy(position = position)

        contentPlayer.seekTo(position)
    }

    fun seekToPositionSkippingAds(position: Long, skipAdsBeforeSeekPosition: Boolean) {
        playerState =
            playerState.copy(position = position, skipAdsBeforeSeekPosition = skipAdsBeforeSeekPosition)

        contentPlayer.seekTo(position)
    }

    fun seekToTimestamp(timestamp: Date) {
        playerState = playerState.copy(absolutePosition = timestamp)

        contentPlayer.seekTo(timestamp)
    }

    /**
     * Reported to the tracking wrapper as a non-fatal error; playback state is not changed.
     */
    fun reportJwtRefreshFailure() {
        val errorMessage = ToolkitErrorCode.JWT_REFRESH_FAILED

        Logger.instance.info(
            "Conviva: JWT token could not be refreshed by the application, tracking error '${errorMessage.code}'."
        )

        trackingWrapper?.reportError(
            ToolkitErrorFactory.create(errorMessage),
            isFatal = false
        )
    }

    fun onSeekStarted() {
        controlViewList.forEach {
            it.onSeekListener?.onSeekStarted()
        }
    }

    fun onSeekProgress(position: Long) {
        controlViewList.forEach {
            it.onSeekListener?.onSeekProgress(position)
        }
    }

    /**
     * Reloads the current bundle when the check passes and playback was not stopped, resumes the
     * playback if it was playing before [onPause] and re-applies the pending seek data.
     * @param continuePlayback - if true the playback is resumed when it was playing before
     *   pausing.
     */
    fun onResume(continuePlayback: Boolean) {
        // Nothing happens without a current bundle. The seek re-apply depends only on the device
        // check, not on stopped or continuePlayback.
        currentBundle?.let { bundle ->
            if (isWidevineSupported() && !stopped) {
                loadVideoBundle(bundle)
            }

            if (continuePlayback && playWhenReadySaved) {
                play()
            }

            if (isWidevineSupported()) {
                applyPendingSeek()
            }
        }
    }

    /**
     * Saves the playback's pause/play state, pauses the playback and marks the source to be
     * initialized again on the next load.
     */
    fun onPause() {
        // Must be read before pause(), which sets playWhenReady to false.
        playWhenReadySaved = contentPlayer.playWhenReady
        pause()
        contentBeginSent = false
        // Lets the next load call initPlayer again and send CONTENT_BEGIN again.
        sourceInitialized = false
    }

    fun toggleMute() {
        setMuted(!playerState.muted)
    }

    override fun onVideoSizeChanged(width: Int, height: Int) {
        // A zero height gives 1.0 instead of dividing by zero; for example, 1920 by 1080 gives
        // about 1.78.
        val aspectRatio = if (height == 0) {
            1.0f
        } else {
            width.toFloat() / height.toFloat()
        }

        videoModeHandler?.surfaceContainer?.setAspectRatio(aspectRatio)
    }

    override fun onPlayerVolumeChanged(level: Float) {
        playerState = playerState.copy(playerVolume = level)
    }

    override fun onContentSet(video: VideoSource) {
        // currently not needed as we don't support playlists
    }

    /**
     * Updates state without calling the player, since the change is reported by the player itself.
     */
    override fun onMute(isMuted: Boolean) {
        // it can be called from the player callbacks
        playerState = playerState.copy(muted = isMuted)
        controlViewList.forEach {
            it.playerStateListener?.onMute(isMuted)
        }
    }

    override fun onPlayerEvent(event: PlayerEvent) {
        Logger.instance.debug("playerApiStrategy:onPlayerEvent $event")

        // Marks the events after which the pending seek may be cleared: PREPARED and
        // CONTENT_ENDED. Controls are notified first, and clearing happens last.
        var prepare = false

        when (event) {
            PlayerEvent.PREPARING -> {
                switchVideoMode(SurfaceSwitcher.VideoMode.CONTENT)
            }
            PlayerEvent.PLAY -> trackContentBegin()
            PlayerEvent.CONTENT_ENDED -> {
                trackContentComplete()
                prepare = true // pending seek data is cleared also at the end of the content
            }
            PlayerEvent.PREPARED -> {
                // Runs before prepared becomes true, so on the first preparation no clearing
                // triggered meanwhile can drop the target; it is cleared at the end of this
                // method.
                applyPendingSeek()

                // re-apply the mute settings to the player
                setMuted(playerState.muted)
                // Re-applied only when a value was set earlier; null leaves the player's default.
                playerState.resetMuteOnVolumeChange?.let {
                    setMuteResetOnVolumeChange(it)
                }
                prepared = true
                prepare = true
            }
            PlayerEvent.STOPPED -> switchVideoMode(SurfaceSwitcher.VideoMode.SHUTTER)
            PlayerEvent.BUFFERING -> {
                currentBundle?.let {
                    if (it.hasVideoId()) {
                        forceSeekToEnd()
                    }
                }
            }
            else -> Logger.instance.debug("Unhandled player event case: $event")
        }

        dispatchPlayerEvent(event)

        // pending seek data is only cleared after the player got prepared or the content ended
        if (!prepare) {
            return
        }

        clearPendingSeek()
    }

    /**
     * Fatal errors report a matching pending retry as failed, track an ERROR event, and abort the
     * lifecycle only for toolkit-sourced errors; others wait for the error to arrive again.
     * Non-fatal errors are stored as pending and reported as PlayerRetry.
     */
    override fun onError(e: ToolkitError, fatalError: Boolean) {
        if (fatalError) {
            Logger.instance.tag("PlayerCoreFlow").info("PlayerApiStrategy -> onError (fatal!)")

            pendingError?.takeIf { it.code == e.code }?.let {
                trackingWrapper?.trackCustomEvent("PlayerRetryFail", errorToMap(e), e.cause)
            }

            pendingError = null

            if (e.code == "INVALID_JWT") {
                Logger.instance.info("Conviva: not tracking error with code '${e.code}', waiting for application to refresh token.")
            }

            eventTracker.track(
                TrackingEventDispatcher.create(EventName.ERROR)
                    .withOptionalData("errorType", "contentMediaPlayer")
                    .withOptionalData("errorCode", e.code ?: "")
                    .withOptionalData(
                        "errorMessage",
                        e.toString()
                    )
                    .withOptionalData(
                        "position",
                        TrackingParams.convertToSecondsString(contentPlayer.currentPosition)
                    )
            )

            currentBundle?.updateDurationAndPosition(
                duration = contentPlayer.duration,
                position = contentPlayer.currentPosition
            )

            if (e.isNotToolkitSource()) {
                Logger.instance.tag("PlayerCoreFlow")
                    .info("PlayerApiStrategy -> onError abort lifecycle not called as we wait for toolkit to bubble this error again!")
            } else {
                lifecycleListenerHolder.onLifecycleAbort(
                    lifecycleAbortReason = LifecycleListener.LifecycleAbortReason.CONTENT_ERROR,
                    currentBundle?.contentInfo
                )
            }
        } else {
            Logger.instance.tag("PlayerCoreFlow").info("PlayerApiStrategy -> onError (non-fatal) retry case")

            pendingError = e
            trackingWrapper?.trackCustomEvent("PlayerRetry", errorToMap(e), e.cause)
        }
    }

    override fun onAdError(e: ToolkitError) = Unit

    /**
     * Tracks a quality switch with the position, the format and the current network connection,
     * each string passed through sanitizeErrorMessage.
     */
    override fun onVideoInputFormatChanged(format: AudioTrack) {
        val networkInfo = NetworkStateReader.readConnectionInfo(context)
        eventTracker.track(
            TrackingEventDispatcher.create(EventName.QUALITY_SWITCH)
                .withOptionalData(
                    "position",
                    TrackingParams.convertToSecondsString(contentPlayer.currentPosition)
                )
                .withOptionalData(
                    "format",
                    sanitizeErrorMessage(format.toString())
                )
                .withOptionalData(
                    "networkConnection",
                    sanitizeErrorMessage(networkInfo.toString())
                )
        )
    }

    /**
     * A completed seek clears the stored target (once prepared), so it is not re-applied later,
     * then informs the controls.
     */
    override fun onSeekTo(from: Long, to: Long) {
        clearPendingSeek()

        controlViewList.forEach {
            it.playerStateListener?.onSeekTo(from, to)
        }
    }

    /**
     * Timestamp variant of the seek callback, with the same clearing and forwarding.
     */
    override fun onSeekTo(from: Date, to: Date) {
        clearPendingSeek()

        controlViewList.forEach {
            it.playerStateListener?.onSeekTo(from, to)
        }
    }
}
