/*
 * Forwards player actions, ad events and content events to an NPAW analytics adapter, which
 * reports ad breaks, quartiles, errors and content playback. onExoPlayerChanged creates the
 * adapter for each new player. Until then, every adapter call is skipped through the nullable
 * session. Starting or preparing playback stores the playback id, relaunches a coroutine that
 * pushes the user context into the adapter on each session-state change, and then initializes the
 * adapter. The isPlayingAd flag, set during an ad roll, decides whether pause and resume reach the
 * ad session. The stored playback id decides which content end stops monitoring.
 */
package ad.measurement

import androidx.media3.exoplayer.ExoPlayer
import app.coroutines.atomicBooleanDelegate
import app.logging.logWarning
import app.logging.untaggedDelegate
import app.session2.StringProvider
import app.session2.UserSessionManager
import app.session2.UserState
import asset.model.PlaybackProperties
import asset.model.PlayerAction
import ads4.AdBreakPosition
import media.playback.payload.AdEvent
import media.playback.payload.MediaEventPayload
import media.playback.payload.PlayerEvent2
import npaw.analytics.AdPosition
import npaw.analytics.AdapterFactory
import npaw.analytics.NpawPlaybackData
import npaw.analytics.NpawPlayerAdapter
import npaw.analytics.NpawUserContext
import player.error.PlayerErrorType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class NpawPlayerTracker(
    private val proxyFactory: AdapterFactory,
    private val userSessionManager: UserSessionManager,
    private val userIdProvider: StringProvider,
    private val ioScope: CoroutineScope,
) : PlayerTrackerDelegate {
    /**
     * Null until onExoPlayerChanged runs; every use goes through a safe call, so events before
     * that are dropped.
     */
    private var session: NpawPlayerAdapter? = null
    /**
     * At most one collector is kept here; launchStateCollector cancels the previous job, and
     * Destroy cancels and clears it.
     */
    private var collectJob: Job? = null
    /**
     * Content id taken from the last Start or PreparePlayback request; it is "" when the property
     * is absent or not a String, and null after the matching content ends.
     */
    private var playbackId: String? = null

    private val logger by untaggedDelegate()
    /**
     * True from AD_ROLL_START until AD_ROLL_END or PROCEED_WITH_CONTENT; PAUSE and RESUME are
     * forwarded to the ad session only while it is set.
     */
    private var isPlayingAd by atomicBooleanDelegate()

    /**
     * Runs on each Start or PreparePlayback; it restarts the user-context collector, then
     * initializes whichever adapter is current, if any.
     */
    private fun restartSession() {
        launchStateCollector()
        session?.initialize()
    }

    /**
     * A null message or stack trace counts as not containing the text; a match in either one
     * suppresses reporting of the error.
     */
    private fun isDetachSurfaceTimeout(
        errorMessage: String?,
        errorStacktrace: String?,
    ): Boolean {
        val surfaceIssuePresent =
            errorMessage?.contains("Detaching surface timed out") ?: false ||
                errorStacktrace?.contains("Detaching surface timed out") ?: false
        return surfaceIssuePresent
    }

    /**
     * Null or any position other than the three listed maps to UNKNOWN.
     */
    private fun AdBreakPosition?.toAdPosition(): AdPosition {
        return when (this) {
            AdBreakPosition.PreRoll -> AdPosition.PRE_ROLL
            AdBreakPosition.MidRoll -> AdPosition.MID_ROLL
            AdBreakPosition.PostRoll -> AdPosition.POST_ROLL
            else -> AdPosition.UNKNOWN
        }
    }

    /**
     * Registered users get their email and a "plus" or "free" label, e.g. a registered user with
     * hasPlus false gives (id, email, "free"); any other state gets no email and "anonymous".
     */
    private fun createSessionUser(user: UserState): NpawUserContext {
        return when (user) {
            is UserState.RegisteredState -> {
                NpawUserContext(userIdProvider.get(), user.email, if (user.hasPlus) "plus" else "free")
            }
            else -> NpawUserContext(userIdProvider.get(), null, "anonymous")
        }
    }

    private fun launchStateCollector() {
        collectJob?.cancel()
        collectJob =
            ioScope.launch {
                // collectLatest drops handling of an older state when a newer one arrives; session
                // is read on each emission, so a replaced adapter receives later contexts.
                userSessionManager.getStateFlow().collectLatest { user ->
                    val sessionUser = createSessionUser(user)
                    session?.setUserContext(sessionUser)
                }
            }
    }

    override fun onPlayerEvent(
        event: AdEvent,
        payload: MediaEventPayload,
    ) {
        session?.getSession()?.let { session ->
            logger.logWarning { "Received AdEvent: $event" }
            when (event) {
                AdEvent.AD_ROLL_START -> {
                    isPlayingAd = true
                    val inferredAdType = payload.adInfoPayload?.adLoad?.breakType
                    session.setAdType(inferredAdType.toAdPosition())
                    session.adBreakStart()
                }
                AdEvent.AD_BEGIN -> {
                    // Adapter monitoring is reset before each individual ad starts.
                    this@NpawPlayerTracker.session?.resetMonitoring()
                    val adName = payload.adInfoPayload?.adLoad?.adLoadName ?: "unknown"
                    val playerId = payload.playerInfoPayload.durationMs?.div(1000)?.toDouble() ?: 0.0
                    session.setAdBreakInfo(adName, playerId)
                    session.adStart()
                }
                AdEvent.AD_IMPRESSION -> {
                    session.join()
                }
                AdEvent.AD_FIRST_QUARTILE -> {
                    session.reportQuartile(1)
                }
                AdEvent.AD_MIDPOINT -> {
                    session.reportQuartile(2)
                }
                AdEvent.AD_THIRD_QUARTILE -> {
                    session.reportQuartile(3)
                }
                AdEvent.AD_COMPLETE -> {
                    session.stop()
                }
                AdEvent.AD_ROLL_END -> {
                    session.adBreakStop()
                    isPlayingAd = false
                }
                AdEvent.AD_OMIT -> {
                    session.skip()
                }
                AdEvent.AD_LOADING -> {
                    session.adInit()
                }
                AdEvent.PROCEED_WITH_CONTENT -> {
                    session.stop()
                    // Stops the ad session, resumes adapter monitoring for content, and clears the
                    // ad flag so later PAUSE or RESUME events skip the ad session.
                    this@NpawPlayerTracker.session?.startMonitoring()
                    isPlayingAd = false
                }
                AdEvent.AD_ERROR -> {
                    // Missing error data falls back to fixed placeholder strings, so reportError
                    // always receives non-null values.
                    val errorCode = payload.adInfoPayload?.adError?.errorCode?.value ?: "Unknown Error"
                    val errorMessage = payload.adInfoPayload?.adError?.message ?: "No error message provided"
                    session.reportError(errorCode, errorMessage)
                }
                else -> Unit
            }
        }
    }

    override fun onAction(action: PlayerAction) {
        logger.logWarning { "onPlayerAction $action" }
        when (action) {
            is PlayerAction.StartPlayback -> {
                // This value is compared with the content id in onContentEvent to decide when
                // monitoring stops.
                playbackId =
                    action.request.properties.getProperty(
                        PlaybackProperties.PlayerProperty.PLAYBACK_ID,
                    ) as? String ?: ""
                restartSession()
            }
            is PlayerAction.PreparePlayback -> {
                playbackId =
                    action.request.properties.getProperty(
                        PlaybackProperties.PlayerProperty.PLAYBACK_ID,
                    ) as? String ?: ""
                restartSession()
            }
            is PlayerAction.Stop ->
                {
                    logger.logWarning { "Destroying NPAW Video Session from STOP" }
                    // Only monitoring stops here; the adapter stays, so a later StartPlayback can
                    // initialize it again.
                    session?.stopMonitoring()
                }
            is PlayerAction.Destroy ->
                {
                    logger.logWarning { "Destroying NPAW Proxy from DESTROY" }
                    session?.destroy()
                    // Cancelling the collector keeps it from pushing user contexts to the
                    // destroyed adapter.
                    collectJob?.cancel()
                    collectJob = null
                }
            else -> {
            }
        }
    }

    override fun onExoPlayerChanged(exoPlayer: ExoPlayer) {
        // A new adapter is created per player; it is initialized only on the next Start or
        // PreparePlayback.
        session = proxyFactory.createAdapter(exoPlayer)
    }

    override fun onContentEvent(
        event: PlayerEvent2,
        payload: MediaEventPayload,
    ) {
        when (event) {
            PlayerEvent2.LIFECYCLE_START -> {
                // Playback data is sent only when a content resource is present; isLiveStream is
                // false when the flag is missing.
                payload.contentInfoPayload?.contentResource?.let { content ->
                    logger.logWarning { "Sending LIFECYCLE_START" }
                    session?.setPlaybackData(
                        NpawPlaybackData(
                            title = content.title,
                            videoId = content.contentId,
                            cdn = content.source?.cdn,
                            isLiveStream = payload.contentInfoPayload?.isLivestream == true,
                        ),
                    )
                }
            }
            PlayerEvent2.CONTENT_COMPLETE,
            PlayerEvent2.STOP,
            PlayerEvent2.CONTENT_SWITCH,
            -> {
                // Only the content matching the stored id stops monitoring. A null playbackId and
                // a null content id also compare equal, so that case stops monitoring too.
                if (playbackId == payload.contentInfoPayload?.contentResource?.contentId) {
                    logger.logWarning { "Destroying NPAW Video Session" }
                    session?.stopMonitoring()
                    playbackId = null
                }
            }
            PlayerEvent2.ERROR -> {
                // Only INTERNAL, PLAYBACK and PLAYBACK_DRM errors are reported, and among those,
                // detach-surface timeouts are skipped.
                payload.contentInfoPayload?.errorPayload?.let { errorPayload ->
                    if (errorPayload.errorType == PlayerErrorType.INTERNAL ||
                        errorPayload.errorType == PlayerErrorType.PLAYBACK ||
                        errorPayload.errorType == PlayerErrorType.PLAYBACK_DRM
                    ) {
                        logger.logWarning { "Reporting playback related error: $errorPayload" }
                        logger.logWarning { "Sending Error {$event}" }
                        if (!isDetachSurfaceTimeout(errorPayload.errorMessage, errorPayload.errorStacktrace)) {
                            session?.reportError(errorPayload.errorCode,
                                errorPayload.errorMessage, errorPayload.errorStacktrace,)
                        }
                    } else {
                        logger.logWarning { "Ignoring reporting of error type ${errorPayload.errorType}" }
                    }
                }
            }
            PlayerEvent2.PAUSE -> {
                // Pause and resume reach only the ad session; content pauses are not forwarded
                // here.
                if (isPlayingAd) {
                    session?.getSession()?.pause()
                }
            }
            PlayerEvent2.RESUME -> {
                if (isPlayingAd) {
                    session?.getSession()?.resume()
                }
            }
            else -> {
            }
        }
    }

}
