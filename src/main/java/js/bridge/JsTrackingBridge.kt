package js.bridge

import de.ixviren.player.core.models.ContentType.*
import de.ixviren.player.core.models.PlayerEvent
import de.ixviren.player.core.models.js.tracking.JsTrackingEventName
import de.ixviren.player.core.models.js.tracking.JsTrackingEventName.*
import de.ixviren.player.core.models.js.tracking.JsTrackingPayload
import de.renmezo.oasisjsbridge.JsonObjectWrapper
import jsonutil.OasisJson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.Log
import analytics4.PlayerStateHub
import app.tracking8.PlayerSourceTrackerWrapper
import app.tracking8.PlayerTrackingHub
import trackingevent.PlayerTrackingEvent

/**
 * Serves as a two-argument callback taking the event name and payload as JSON wrappers; each call
 * is handed to dispatchEvent.
 */
class JsTrackingBridge(
    private val scope: CoroutineScope,
    private val store: PlayerStateHub,
    private val trackingEventCollector: PlayerTrackingHub,
    private val sourcePlayerEventCollector: PlayerSourceTrackerWrapper
) : (JsonObjectWrapper, JsonObjectWrapper) -> Unit {

    /**
     * Carries over between events: it is only replaced when a later payload brings a non-empty id,
     * so events without one reuse the last id seen.
     */
    private var entitlementId: String? = null

    fun dispatchEvent(
        event: JsonObjectWrapper,
        payload: JsonObjectWrapper
    ) {
        // Each event is handled in its own coroutine on the given scope, so the caller returns
        // without waiting for parsing or dispatch.
        scope.launch {
            handleEvent(event, payload)
        }
    }

    /**
     * Both parameters are passed the same payload at every call site here. A null or unlisted
     * content type yields the literal "Not set" rather than null.
     */
    private fun resolveContentId(payload: JsTrackingPayload, trackingPayload: JsTrackingPayload): String? {
        return when (payload.content?.resource?.contentType) {
            ShortForm, Movie, Live, Series, SportsMatch, Compilation -> payload.content.resource.id
            // Live on-demand picks the resource at the runtime playlist index, falling back to 0
            // when the index is missing. An index outside the list yields null, e.g. index 3 with
            // two resources.
            LiveOdc -> {
                val resources = trackingPayload.content?.resource?.onDemandContentResources
                val channelIndex = trackingPayload.runtime?.onDemandChannelPlaylistIndex ?: 0
                resources?.getOrNull(channelIndex)?.id
            }
            else -> "Not set"
        }
    }

    /**
     * The brand name is the fallback for short-form and movie titles. Live and live on-demand
     * titles are built from it, e.g. brand "X" gives "livestream|X", and no brand gives
     * "livestream|Not set".
     */
    private fun resolveTitle(payload: JsTrackingPayload, brandName: String?): String? {
        return when (payload.content?.resource?.contentType) {
            // Short form tries series, then compilation, then competition title, and only then the
            // brand name.
            ShortForm -> payload.content.resource.seriesTitle
                ?: payload.content.resource.parentCompilationTitle
                ?: payload.content.resource.sportsCompetitionTitle
                ?: brandName

            Series -> payload.content.resource.seriesTitle

            Live -> "livestream|${brandName ?: "Not set"}"
            Movie -> payload.content.resource.title ?: brandName
            Compilation -> payload.content.resource.parentCompilationTitle
            SportsMatch -> payload.content.resource.sportsCompetitionTitle
            LiveOdc -> "liveOnDemandStream|${brandName ?: "Not set"}"
            else -> "Not set"
        }
    }

    private suspend fun handleEvent(
        event: JsonObjectWrapper,
        payload: JsonObjectWrapper
    ) {
        // Handle event
        val bridgeEvent = OasisJson.safeParse<JsTrackingEventName>(event.jsonString) ?: UNKNOWN
        Log.d("JSTrackingBridge") { "jsTracking: ${event.jsonString} with payload ${payload.jsonString}" }
        // The source tracker gets the raw payload before the payload is parsed, so it sees every
        // event, including ones whose payload fails to parse below.
        sourcePlayerEventCollector.trackEvent(bridgeEvent.jsName, payload.jsonString)
        // Handle payload
        val trackingPayload = OasisJson.safeParse<JsTrackingPayload>(payload.jsonString) ?: return
        Log.d("JSTrackingBridge") { "trackingEvent: $bridgeEvent" }
        Log.d("JSTrackingBridge") { "trackingPayload: $trackingPayload" }
        // Position changes are kept out of the store event stream, and the when below does nothing
        // for them either.
        if (bridgeEvent != POSITION_CHANGE) {
            store.emitEvent(
                PlayerEvent.JsToNativePlayerEvent.TrackingEvent(
                    bridgeEvent,
                    trackingPayload,
                    event.jsonString,
                    payload.jsonString
                )
            )
        }
        // The entitlement id is updated before the when, so lifecycle and content-begin events
        // built from this same payload already carry its id.
        val playerEvent = trackingPayload.content?.entitlementTokenPayload?.entitlementPayload?.entitlementId
        if(!playerEvent.isNullOrEmpty()) {
            entitlementId = playerEvent
        }

        val trackingPayloadRuntime = trackingPayload.runtime
        val trackingPayloadContent = trackingPayload.content

        when (bridgeEvent) {
            LIFECYCLE_CREATE -> {
                // The brand name serves as both channel name and title fallback.
                val assetId = trackingPayload.content?.resource?.brandName
                Log.d("JSTrackingBridge") { "dispatching $bridgeEvent" }
                trackingEventCollector.dispatchEvent(
                    PlayerTrackingEvent.LifecycleCreateEvent(
                        isShortForm = trackingPayload.content?.resource?.contentType == ShortForm,
                        isLive = trackingPayload.content?.resource?.contentType == Live,
                        contentAssetId = trackingPayload.content?.resource?.id,
                        streamAssetId = resolveContentId(trackingPayload, trackingPayload),
                        contentTitle = resolveTitle(trackingPayload, assetId) ?: "Not set",
                        seriesTitle =  (trackingPayload.content?.resource?.title ?: trackingPayload.content?.resource?.sportsMatchTitle),
                        contentDuration = (trackingPayload.content?.resource?.duration ?: 0L).toString(),
                        channelName = assetId,
                        moleculeId = trackingPayload.content?.resource?.externalTrackingId,
                        contentRowId = trackingPayload.content?.resource?.infOnlineCode,
                        mediaType = trackingPayload.runtime?.mediaType,
                        isLiveOdc = trackingPayload.content?.resource?.contentType == LiveOdc,
                        entitlementId = entitlementId,
                        tvShowId = trackingPayload.content?.resource?.tvShowId ?: trackingPayload.content?.resource?.parentCompilationId
                    )
                )
            }

            LIFECYCLE_START -> {
                val assetId = trackingPayload.content?.resource?.brandName
                Log.d("JSTrackingBridge") { "dispatching $bridgeEvent" }
                trackingEventCollector.dispatchEvent(
                    PlayerTrackingEvent.LifecycleStartEvent(
                        isShortForm = trackingPayload.content?.resource?.contentType == ShortForm,
                        isLive = trackingPayload.content?.resource?.contentType == Live,
                        contentAssetId = trackingPayload.content?.resource?.id,
                        streamAssetId = resolveContentId(trackingPayload, trackingPayload),
                        contentTitle = resolveTitle(trackingPayload, assetId) ?: "Not set",
                        seriesTitle =  trackingPayload.content?.resource?.title,
                        contentDuration = (trackingPayload.content?.resource?.duration ?: 0L).toString(),
                        channelName = assetId,
                        moleculeId = trackingPayload.content?.resource?.externalTrackingId,
                        contentRowId = trackingPayload.content?.resource?.infOnlineCode,
                        mediaType = trackingPayload.runtime?.mediaType,
                        isLiveOdc = trackingPayload.content?.resource?.contentType == LiveOdc,
                        entitlementId = entitlementId,
                        tvShowId = trackingPayload.content?.resource?.tvShowId
                    )
                )
            }

            ACTION_REQUIRED -> {
                val assetId = trackingPayload.content?.resource?.brandName
                Log.d("JSTrackingBridge") { "dispatching $bridgeEvent" }
                trackingEventCollector.dispatchEvent(
                    PlayerTrackingEvent.ActionRequiredEvent(
                        isShortForm = trackingPayload.content?.resource?.contentType == ShortForm,
                        isLive = trackingPayload.content?.resource?.contentType == Live,
                        contentAssetId = trackingPayload.content?.resource?.id,
                        streamAssetId = resolveContentId(trackingPayload, trackingPayload),
                        contentTitle = resolveTitle(trackingPayload, assetId) ?: "Not set",
                        seriesTitle = trackingPayload.content?.resource?.title,
                        contentDuration = (trackingPayload.content?.resource?.duration ?: 0L).toString(),
                        channelName = assetId,
                        moleculeId = trackingPayload.content?.resource?.externalTrackingId,
                        contentRowId = trackingPayload.content?.resource?.infOnlineCode,
                        mediaType = trackingPayload.runtime?.mediaType,
                        isLiveOdc = trackingPayload.content?.resource?.contentType == LiveOdc,
                        entitlementId = entitlementId,
                        tvShowId = trackingPayload.content?.resource?.tvShowId
                    )
                )
            }

            // AD
            AD_BEGIN -> trackingEventCollector.dispatchEvent(
                PlayerTrackingEvent.AdBeginEvent(
                    adRollName = trackingPayload.ad?.rollName,
                    id = trackingPayload.ad?.id,
                    duration = trackingPayload.runtime?.duration
                )
            )
            AD_ROLL_START -> trackingEventCollector.dispatchEvent(
                PlayerTrackingEvent.AdRollStartEvent(
                    contentType = trackingPayload.content?.resource?.contentType,
                    contentId = trackingPayload.content?.resource?.id,
                    position = trackingPayload.runtime?.position,
                    mediaType = trackingPayload.runtime?.mediaType
                )
            )
            AD_ROLL_END -> trackingEventCollector.dispatchEvent(
                PlayerTrackingEvent.AdRollEndEvent(
                    adRollName = trackingPayload.ad?.rollName,
                    id = trackingPayload.ad?.id
                )
            )
            AD_CLICK_THROUGH -> trackingEventCollector.dispatchEvent(PlayerTrackingEvent.AdClickThroughEvent)

            AD_ERROR -> trackingEventCollector.dispatchEvent(PlayerTrackingEvent.AdErrorEvent)
            AD_COMPLETE -> trackingEventCollector.dispatchEvent(PlayerTrackingEvent.AdCompleteEvent)
            ERROR -> {
                Log.d("JSTrackingBridge") { "dispatching $bridgeEvent" }
                trackingEventCollector.dispatchEvent(
                    PlayerTrackingEvent.ErrorEvent(
                        errorType = trackingPayloadRuntime?.errorType,
                        errorMessage = trackingPayloadRuntime?.errorMessage,
                        currentContentId = trackingPayloadContent?.resource?.id,
                        currentContentType = trackingPayloadContent?.resource?.contentType.toString()
                            .lowercase(),
                        currentContentTitle = trackingPayloadContent?.resource?.title,
                        currentContentDuration = trackingPayloadContent?.resource?.duration,
                        isLive = trackingPayloadRuntime?.isLivestream ?: false,
                        errorDetails = trackingPayloadRuntime?.errorDetails,
                    )
                )
            }
            CONTENT_BEGIN -> {
                Log.d("JSTrackingBridge") { "dispatching $bridgeEvent" }
                trackingEventCollector.dispatchEvent(
                PlayerTrackingEvent.ContentBeginEvent(
                        isLive = trackingPayloadContent?.resource?.contentType == Live,
                        isLiveOdc = trackingPayloadContent?.resource?.contentType == LiveOdc,
                        contentAssetId = trackingPayloadContent?.resource?.id,
                        title = trackingPayloadContent?.resource?.title,
                        contentDuration = trackingPayloadContent?.resource?.duration,
                        channelName = trackingPayloadContent?.resource?.brandName,
                        seasonNumber = trackingPayloadContent?.resource?.seasonNumber,
                        episodeNumber = trackingPayloadContent?.resource?.episodeNumber,
                        entitlementId = entitlementId
                    )
                )
            }
            CONTENT_COMPLETE -> trackingEventCollector.dispatchEvent(
                PlayerTrackingEvent.ContentCompleteEvent(
                    contentType = trackingPayloadContent?.resource?.contentType,
                    contentId = trackingPayloadContent?.resource?.id,
                    position = trackingPayloadRuntime?.position,
                    mediaType = trackingPayloadRuntime?.mediaType
                )
            )
            LIFECYCLE_ABORT -> trackingEventCollector.dispatchEvent(
                PlayerTrackingEvent.LifecycleAbortEvent(
                    contentType = trackingPayloadContent?.resource?.contentType,
                    contentId = trackingPayloadContent?.resource?.id,
                    position = trackingPayloadRuntime?.position,
                    mediaType = trackingPayloadRuntime?.mediaType
                )
            )
            LIFECYCLE_END -> {
                Log.d("JSTrackingBridge") { "dispatching $bridgeEvent" }
                trackingEventCollector.dispatchEvent(
                    PlayerTrackingEvent.LifecycleEndEvent(
                        contentId = trackingPayloadContent?.resource?.id,
                        position = trackingPayloadRuntime?.position,
                        duration = trackingPayloadContent?.resource?.duration
                    )
                )
            }
            POSITION_CHANGE -> {}
            // A seek is only reported when both the start and target positions are present;
            // otherwise nothing is dispatched.
            POSITION_SEEK -> if (trackingPayload.runtime?.fromPosition != null && trackingPayload.runtime.position != null) {
                trackingEventCollector.dispatchEvent(
                    PlayerTrackingEvent.PositionSeekEvent(
                        from = trackingPayload.runtime.fromPosition.toFloat(),
                        to = trackingPayload.runtime.position.toFloat()
                    )
                )
            }

            RESUME -> trackingEventCollector.dispatchEvent(PlayerTrackingEvent.ResumeEvent)
            STALL_STARTED -> trackingEventCollector.dispatchEvent(PlayerTrackingEvent.StallStartedEvent)
            STALL_ENDED -> trackingEventCollector.dispatchEvent(PlayerTrackingEvent.StallEndedEvent)
            // other
            APP_BACKGROUNDED -> trackingEventCollector.dispatchEvent(
                PlayerTrackingEvent.AppBackgroundedEvent(
                    contentAssetId = trackingPayloadContent?.resource?.id,
                    contentRowId = trackingPayloadContent?.resource?.infOnlineCode,
                    mediaType = trackingPayloadRuntime?.mediaType
                )
            )
            APP_FOREGROUNDED -> trackingEventCollector.dispatchEvent(
                PlayerTrackingEvent.AppForegroundedEvent(
                    contentAssetId = trackingPayloadContent?.resource?.id,
                    contentRowId = trackingPayloadContent?.resource?.infOnlineCode,
                    mediaType = trackingPayloadRuntime?.mediaType
                )
            )
            PAUSE -> {
                Log.d("JSTrackingBridge") { "dispatching $bridgeEvent" }
                trackingEventCollector.dispatchEvent(
                    PlayerTrackingEvent.PauseEvent(
                        contentType = trackingPayloadContent?.resource?.contentType,
                        contentId = trackingPayloadContent?.resource?.id,
                        position = trackingPayloadRuntime?.position,
                        mediaType = trackingPayloadRuntime?.mediaType
                    )
                )
            }
            else -> {}
        }
    }

    /**
     * Delegates to dispatchEvent, so a call through the function type is handled the same way as a
     * direct call.
     */
    override fun invoke(
        p1: JsonObjectWrapper,
        p2: JsonObjectWrapper
    ) {
        dispatchEvent(p1, p2)
    }

    companion object
}
