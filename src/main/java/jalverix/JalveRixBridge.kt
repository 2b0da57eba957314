/*
 * Bridges a video player's callbacks to several tracking back ends. Content, ad, lifecycle and
 * entitlement callbacks arrive through four inner listener objects. Each handler fans the event
 * out to a session tracker, the optional toolkit and Nielsen trackers, and an optional legacy
 * event tracker. attachPlayer registers these listeners and initialises the session tracker, and
 * detachPlayer removes them and resets per-player state. A shared ad-pod flag decides whether
 * content pauses are reported and whether position updates count as ad or content playhead. The
 * entitlement decoded from the latest JWT is kept so that progress and ad reports can carry its
 * id.
 */
package jalverix

import com.velririx.commons.error.ToolkitError
import com.velririx.commons.models.output.AdPod
import com.velririx.commons.models.output.AdUnit
import com.velririx.commons.models.output.ContentInfo
import com.velririx.vvsplayer.player_api.ContentPlayerListener
import com.velririx.vvsplayer.player_api.LifecycleListener
import com.velririx.vvsplayer.player_api.PlayerApiInterface
import com.velririx.vvsplayer.player_api.d_2
import de.renmezo.tracking.model.Entitlement
import app.core2.JwtDecoderImpl
import app.tracking10.LegacyTracker
import logging.Logger
import nielsen.NielsenVideoTracker
import app.tracking2.PlayerTrackingListener
import app.tracking2.JalveRixService
import trackingstate.JsonBuilder2
import app.teaser2.JalveRixMetadata
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Every tracker except the session tracker is nullable, so each call to them goes through a safe
 * call and is skipped when that tracker was not supplied.
 */
internal class JalveRixBridge(
    state: JsonBuilder2?,
    trackers: List<PlayerTrackingListener>,
    private val jalveRixMetadata: JalveRixMetadata,
    private val toolkitVideoTracker: ToolkitVideoTracker?,
    private val nielsenVideoTracker: NielsenVideoTracker?,
    private val tracker: LegacyTracker?,
    private val isMobile: Boolean,
) : VideoTracker {

    /**
     * Set only at the end of attachPlayer and cleared in detachPlayer, so fullscreen changes
     * before attach or after detach are not passed on to any player.
     */
    private var playerApi: PlayerApiInterface? = null
    /**
     * Every listener in the list is passed to JalveRixService individually.
     */
    private val sessionTracker = JalveRixService(jalveRixMetadata, state, *trackers.toTypedArray())
    /**
     * True from the ad-pod start callback until onAdPodCompleted or detachPlayer; while set,
     * content pauses are ignored and position changes feed the Nielsen ad playhead instead of
     * content progress.
     */
    private var adPodActive = false
    /**
     * Written by EntitlementListenerWrapper whenever a new JWT arrives; until then every
     * entitlementId passed to trackers is null.
     */
    private var entitlement: Entitlement? = null

    private val contentListener = ContentListener()

    private val adListener = AdListener()

    private val lifecycleListener = LifecycleHandler()

    private val entitlementListener = EntitlementListenerWrapper()

    private fun sendContentEvent(
        eventName: String,
        contentInfo: ContentInfo?,
    ) {
        // The copy from toMutableMap keeps the player's metadata map unchanged, and the put calls
        // below overwrite any existing "position" or "event" keys. When contentInfo or its
        // metadata is null, the whole expression is null and sendEvent falls back to an empty map.
        val metadata =
            contentInfo?.contentMetadata?.metadata?.toMutableMap()?.apply {
                // TimeUnit conversion truncates, so 1999 ms becomes 1 s, and a missing latest
                // position is reported as 0.
                val position =
                    TimeUnit.MILLISECONDS.toSeconds(
                        contentInfo.latestContentPosition ?: 0,
                    )
                put("position", position)
                put("event", eventName)
            }
        sendEvent(eventName, metadata)
    }

    private fun sendEvent(
        eventName: String,
        metadata: Map<String, Any?>?,
    ) {
        // Does nothing when no legacy tracker was supplied; every sendEvent and sendContentEvent
        // call ends here.
        tracker?.trackLegacyEvent(
            TrackingEvent2(
                eventName = eventName,
                metadataMap = metadata ?: emptyMap(),
            ),
        )
    }

    private fun updatePlaybackPosition(
        positionInSeconds: Int,
        positionWithoutAdsInSeconds: Int,
    ) {
        // The session tracker gets the raw playhead, while Nielsen gets the ad-free value, which
        // callers set to 0 for non-main content.
        sessionTracker.onPlayerProgress(
            playhead = positionInSeconds,
            entitlementId = entitlement?.entitlementId,
        )
        nielsenVideoTracker?.trackContentPlayHead(position = positionWithoutAdsInSeconds)
    }

    /**
     * Converts Milliseconds to Seconds by rounding
     */
    private fun millisToSeconds(millis: Long): Int {
        // Adding 500 before integer division rounds half up: 1499 ms gives 1 s, 1500 ms gives 2 s.
        val toSeconds = millis.plus(500) / 1000
        return toSeconds.toInt()
    }

    override fun updateMetadata(out: JsonBuilder2) {
        sessionTracker.saveState(metadata = out)
    }

    override fun setVideoMode(videoMode: String) {
        sessionTracker.notifyReason(reason = videoMode)
    }

    override fun setConnectionType(connectionType: String) {
        sessionTracker.notifyEvent(event = connectionType)
    }

    override fun setVolume(volume: Int) {
        sessionTracker.setVolume(volume = volume)
    }

    override fun onPlaybackStopped() {
        sessionTracker.notifyViewStart()
    }

    override fun onExitFullscreen() {
        sessionTracker.notifyVideoStart()
        playerApi?.onFullscreenChange(isEnabled = false)
    }

    override fun onPlayerDestroy() {
        sessionTracker.dispose()
        nielsenVideoTracker?.stop()
        sendEvent("joyn_onContentDestroy", null)
    }

    override fun onEnterFullscreen() {
        sessionTracker.notifyAdStart()
        playerApi?.onFullscreenChange(isEnabled = true)
    }

    /**
     * Unregisters all listeners and clears the reference to the playerApi
     */
    override fun detachPlayer(playerApiInterface: PlayerApiInterface) {
        // Removes the same listener instances that attachPlayer added, so the player passed in
        // must be the one that was attached.
        playerApiInterface.removeContentPlayerListener(contentListener)
        playerApiInterface.removeAdEventListener(adListener)
        playerApiInterface.removeLifecycleListener(lifecycleListener)
        playerApiInterface.removeEntitlementListener()
        entitlementListener.setExternalListener(listener = null)

        toolkitVideoTracker?.reset()
        nielsenVideoTracker?.clear()

        // Clears the flag so a pod left open by the previous player does not suppress pauses or
        // position updates for the next one.
        adPodActive = false

        playerApi = null
    }

    /**
     * Registers all necessary listeners, initializes the tracker,
     * and sets a reference to the playerApi
     */
    override fun attachPlayer(
        playerApiInterface: PlayerApiInterface,
        externalEntitlementListener: d_2?,
    ) {
        Logger.tag(WT_PLAYER_CORE_FLOW).info("TrackingBridge -> register contentPlayerListener...")
        // Content, ad and lifecycle listeners are registered before the session tracker is
        // initialised and before playerApi is stored.
        playerApiInterface.addContentPlayerListener(contentListener)
        playerApiInterface.addAdEventListener(adListener)
        playerApiInterface.addLifecycleListener(lifecycleListener)

        // The external listener is stored in the wrapper first, so the wrapper can forward to it
        // as soon as the player has it.
        entitlementListener.setExternalListener(listener = externalEntitlementListener)
        playerApiInterface.setEntitlementListener(entitlementListener)

        sessionTracker.init()
        playerApi = playerApiInterface
    }

    /**
     * Read in onContentBegin to decide whether autoplay handling applies.
     */
    fun fetchVideoMetadata(): JalveRixMetadata {
        return sessionTracker.videoMetadata()
    }

    /**
     * Each ad callback updates the session tracker, the toolkit tracker and Nielsen as its body
     * shows, then sends a legacy event with the ad unit or pod as a map.
     */
    private inner class AdListener : lk.a_2 {
        override fun b(adUnit: AdUnit) {
            sessionTracker.resumeAd()
            // The ad duration is converted to Long for the toolkit tracker and to Int (0 when
            // absent) for Nielsen.
            toolkitVideoTracker?.trackAdEvent(
                "Video Ad Started",
                entitlement?.entitlementId,
                adUnit.assetId,
                adUnit.duration?.toLong(),
                adUnit.type,
                false,
            )
            nielsenVideoTracker?.loadAdMetadata(
                adUnit.duration?.toInt() ?: 0,
                adUnit.assetId,
                adUnit.type,
            )
            sendEvent("joyn_onAdStarted", adUnit.asMap())
        }

        override fun c(adUnit: AdUnit) {
        }

        override fun d(adUnit: AdUnit) {
            toolkitVideoTracker?.trackAdEvent(
                "Video Ad Completed",
                entitlement?.entitlementId,
                adUnit.assetId,
                adUnit.duration?.toLong(),
                adUnit.type,
                false,
            )
            nielsenVideoTracker?.onAdCompleted()
            sendEvent("joyn_onAdCompleted", adUnit.asMap())
        }

        override fun e(adUnit: AdUnit) {
        }

        override fun f(adUnit: AdUnit) {
        }

        /**
         * Sets the shared ad-pod flag, which stays set until onAdPodCompleted or detachPlayer.
         */
        override fun g(adPod: AdPod) {
            adPodActive = true
            sessionTracker.pauseVideo()
            nielsenVideoTracker?.flushPendingStop()
            sendEvent("joyn_onAdPodStarted", adPod.asMap())
        }

        override fun i(adUnit: AdUnit) {
            Logger.debug("onAdOmitted")

            // An omitted ad is reported with an empty asset id when none is set and with no
            // duration.
            toolkitVideoTracker?.trackAdEvent(
                "Video Ad Omitted",
                entitlement?.entitlementId,
                adUnit.assetId ?: "",
                null,
                adUnit.type,
            )

            sendEvent("joyn_onAdOmitted", adUnit.asMap())
        }

        override fun j(reinitAdvised: Boolean) {
        }

        /**
         * Clears the ad-pod flag and resumes video in the session tracker, so later content pauses
         * and positions are handled as content again.
         */
        override fun onAdPodCompleted() {
            adPodActive = false
            sessionTracker.playVideo()
            nielsenVideoTracker?.onAdPodCompleted()
            sendEvent("joyn_onAdPodCompleted", emptyMap())
        }
    }

    private inner class ContentListener : ContentPlayerListener {
        override fun onAdError(
            contentInfo: ContentInfo?,
            toolkitError: ToolkitError,
        ) {
            // Ad errors only reach the toolkit tracker and are always flagged as not recoverable;
            // unlike content errors, they do not abort the session tracker.
            toolkitVideoTracker?.trackError(
                message = toolkitError.devMessage,
                videoId = toolkitError.code,
                videoType = toolkitError.source.name,
                recoverable = false,
            )
        }

        override fun onAssetContentStarted() {
            toolkitVideoTracker?.trackContentStarted(
                entitlementId = entitlement?.entitlementId,
            )
        }

        override fun onContentBegin(contentInfo: ContentInfo?) {
            nielsenVideoTracker?.trackPlay()

            // Autoplay with a resume position above 0 resumes playback; otherwise a fresh playback
            // start is reported. Without autoplay, neither session call is made.
            if (fetchVideoMetadata().isAutoplay) {
                // Autoplay: continue at a resume position, otherwise start the playback
                if ((jalveRixMetadata.resumePosition) > 0L) {
                    sessionTracker.playVideo()
                } else {
                    sessionTracker.startPlayback(false)
                }
            }
            // The begin event is sent only for main content whose content type is not "live".
            if (isMainContent(contentInfo) && !isLiveContent(contentInfo)) {
                sendContentEvent("joyn_onContentBegin", contentInfo)
            }
        }

        override fun onContentBuffering(contentInfo: ContentInfo?) {
            nielsenVideoTracker?.onBuffering()
            sendContentEvent("joyn_onContentBuffering", contentInfo)
        }

        override fun onContentCompleted(contentInfo: ContentInfo?) {
            nielsenVideoTracker?.stop()
            sendContentEvent("joyn_onContentCompleted", contentInfo)
        }

        override fun onContentError(
            contentInfo: ContentInfo?,
            toolkitError: ToolkitError,
        ) {
            toolkitVideoTracker?.trackError(
                message = toolkitError.devMessage,
                videoId = toolkitError.code,
                videoType = toolkitError.source.name,
                recoverable = false,
            )
            val source = buildErrorMessage(toolkitError)

            sessionTracker.abort(errorType = source)
        }

        override fun onContentPause(contentInfo: ContentInfo?) {
            // Pauses during an ad pod are ignored, because the ad-pod start callback has already
            // paused video in the session tracker.
            if (adPodActive) return
            sessionTracker.pauseVideo()
            nielsenVideoTracker?.onPause()
            sendContentEvent("joyn_onContentPause", contentInfo)
        }

        override fun onContentPlay(contentInfo: ContentInfo?) {
            sessionTracker.playVideo()
            nielsenVideoTracker?.onContentPlay()
            if (isMainContent(contentInfo)) {
                // For main content, each play also sends a begin event before the play event.
                sendContentEvent("joyn_onContentBegin", contentInfo)
                sendContentEvent("joyn_onContentPlay", contentInfo)
            }
        }

        override fun onContentPositionChange(contentInfo: ContentInfo?) {
            if (adPodActive) {
                nielsenVideoTracker?.trackAdPlayHead()
            } else {
                val isMainContent = isMainContent(contentInfo)

                // Uses the runtime position with half-up rounding, e.g. 61500 ms becomes 62 s; a
                // missing position counts as 0.
                val positionInSeconds =
                    millisToSeconds(
                        contentInfo
                            ?.runtimeInfo
                            ?.positionMs
                            ?: 0,
                    )
                // Non-main content still advances the session tracker's playhead, but Nielsen
                // receives 0.
                val positionWithoutAdsInSeconds = if (isMainContent) positionInSeconds else 0

                updatePlaybackPosition(
                    positionInSeconds = positionInSeconds,
                    positionWithoutAdsInSeconds = positionWithoutAdsInSeconds,
                )

                if (isMainContent) {
                    sendContentEvent("joyn_onContentPositionChange", contentInfo)
                }
            }
        }

        override fun onContentReady(contentInfo: ContentInfo?) {
            sessionTracker.notifyPaused()
            sendContentEvent("joyn_onContentReady", contentInfo)
            sendContentEvent("joyn_lifecyclestart", contentInfo)
            sendContentEvent("joyn_lifecycleplay", contentInfo)
        }

        override fun onContentSeek(
            contentInfo: ContentInfo?,
            oldPosition: Long,
            newPosition: Long,
        ) {
            sessionTracker.resetOnSeek()
            // Truncates instead of rounding, so a seek to 1999 ms reports playhead 1, not 2.
            val toSeconds = (newPosition / 1000L).toInt()
            sessionTracker.onPlayerProgress(
                playhead = toSeconds,
                entitlementId = entitlement?.entitlementId,
            )

            sendContentEvent("joyn_onContentSeek", contentInfo)
        }

        override fun onFullscreenChange(isEnabled: Boolean) {
            // Not tracked
        }

        override fun onMuteStateChanged(muted: Boolean) {
            sessionTracker.setSystemMuted(isMuted = muted)
        }

        private fun isLiveContent(contentInfo: ContentInfo?): Boolean {
            val metadata = contentInfo?.contentMetadata
            // A null contentInfo or metadata makes this false, so such content is treated as not
            // live.
            return metadata?.contentType == "live"
        }

        /**
         * A missing runtime info counts as not main content, which suppresses the
         * main-content-only events.
         */
        private fun isMainContent(contentInfo: ContentInfo?): Boolean =
            contentInfo?.runtimeInfo?.isMainContent ?: false

        /**
         * Numeric codes in the VAS list give "VAS_<code>_<message>", e.g. "2001" gives "VAS_2001_"
         * followed by the error message. Any other code, including a non-numeric one, gives
         * "Player_<code>_vvsPlayerError". A null code is rendered as "null" in the template.
         */
        private fun buildErrorMessage(toolkitError: ToolkitError): String {
            val code = parseErrorCode(toolkitError)
            return if (code != null && isVasErrorCode(code = code)) {
                "VAS_${toolkitError.code}_${toolkitError.message}"
            } else {
                "Player_${toolkitError.code}_vvsPlayerError"
            }
        }

        private fun parseErrorCode(toolkitError: ToolkitError): Int? {
            // A null code yields null without logging; only a non-numeric code is logged.
            return toolkitError.code?.let {
                try {
                    it.toInt()
                } catch (e: NumberFormatException) {
                    Logger.info("Cannot convert toolkit error code to Integer")
                    null
                }
            }
        }

        /**
         * Error codes that are reported with the VAS prefix
         */
        private fun isVasErrorCode(code: Int): Boolean {
            return when (code) {
                11, 12, 13, 14, 15, 16, 17,
                2001, 2002, 2003,
                3001,
                3003,
                99,
                4003,
                4007,
                1000,
                1001,
                -> true
                else -> false
            }
        }

        /**
         * This overload receives Date positions, and its call has no effect on any tracker.
         */
        override fun onContentSeek(
            contentInfo: ContentInfo?,
            oldPosition: Date?,
            newPosition: Date?,
        ) {
            // Not tracked
        }
    }

    /**
     * Forwards to the external entitlement listener and keeps the decoded entitlement for tracking
     */
    private inner class EntitlementListenerWrapper : d_2 {
        private var externalListener: d_2? = null

        fun setExternalListener(listener: d_2?) {
            externalListener = listener
        }

        override fun a(
            entitlementJwt: String,
            correspondingContentId: String,
        ) {
            // The external listener is called before the entitlement is decoded, so it receives
            // the JWT regardless of what decoding produces.
            externalListener?.a(entitlementJwt, correspondingContentId)
            // Decode the entitlement from the JWT for tracking
            entitlement =
                JwtDecoderImpl.decodeJwt(
                    encodedString = entitlementJwt,
                    Entitlement::class.java,
                )
        }
    }

    private inner class LifecycleHandler : LifecycleListener {
        override fun onLifecycleAbort(
            lifecycleAbortReason: LifecycleListener.LifecycleAbortReason,
            contentInfo: ContentInfo?,
        ) {
            // On mobile an abort only stops Nielsen; elsewhere it also sends the destroy event
            // that onPlayerDestroy sends.
            if (!isMobile) {
                sendEvent("joyn_onContentDestroy", null)
            }
            nielsenVideoTracker?.stop()
        }

        override fun onLifecycleCreate(contentInfo: ContentInfo) {}

        /**
         * Ending a lifecycle finishes the session tracker, while an abort leaves it untouched.
         */
        override fun onLifecycleEnd(contentInfo: ContentInfo?) {
            sessionTracker.finish()
            nielsenVideoTracker?.stop()
        }

        override fun onLifecycleStart(contentInfo: ContentInfo) {
            sessionTracker.onAdStarted()
        }
    }

    companion object {
        @Suppress("ConstPropertyName")
        private const val WT_PLAYER_CORE_FLOW = "PlayerCoreFlow"
    }
}
