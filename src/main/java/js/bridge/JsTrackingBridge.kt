/*
 * Turns tracking events from the JavaScript side, each a pair of JSON wrappers holding an event
 * name and a payload, into native player events. Each call is launched as a coroutine on the
 * injected scope. The handler forwards the raw strings to the source tracker, parses the payload,
 * and publishes a TrackingEvent to the state hub for every event except position changes. It then
 * maps the event to a typed PlayerEvent2 and sends it to the tracking hub. The only state kept
 * between calls is the last non-empty entitlement ID, which the lifecycle, action-required and
 * content-begin events carry.
 */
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
import logging.Logger
import analytics4.PlayerStateHub
import app.tracking8.PlayerSourceTrackerWrapper
import app.tracking8.PlayerTrackingHub
import player.events.PlayerEvent2

/**
 * Implementing the two-argument function type lets an instance be passed wherever a callback of
 * that shape is expected; invoke simply forwards to dispatchEvent.
 */
class JsTrackingBridge(
    private val scope: CoroutineScope,
    private val store: PlayerStateHub,
    private val trackingEventCollector: PlayerTrackingHub,
    private val sourcePlayerEventCollector: PlayerSourceTrackerWrapper
) : (JsonObjectWrapper, JsonObjectWrapper) -> Unit {

    /**
     * Written only when a parsed payload carries a non-empty entitlement ID and never cleared, so
     * later events without one keep reporting the previous value.
     */
    private var entitlementId: String? = null

    /**
     * Returns at once; parsing and dispatch run in a coroutine on the injected scope, and the code
     * itself places no ordering between separately launched events.
     */
    fun dispatchEvent(
        event: JsonObjectWrapper,
        payload: JsonObjectWrapper
    ) {
        scope.launch {
            handleEvent(event, payload)
        }
    }

    /**
     * Callers pass the same payload for both parameters. For the six standard content types this
     * returns the resource ID. For LiveOdc it picks the on-demand resource at the runtime playlist
     * index, defaulting to index 0; an index of 2 with three resources yields the third ID, while
     * an out-of-range index or a missing list yields null. A null or unlisted content type yields
     * "Not set".
     */
    private fun resolveContentId(payload: JsTrackingPayload, trackingPayload: JsTrackingPayload): String? {
        return when (payload.content?.resource?.contentType) {
            // Inside these branches content and resource are smart-cast to non-null because a
            // non-null content type was matched through them.
            ShortForm, Movie, Live, Series, SportsMatch, Compilation -> payload.content.resource.id
            LiveOdc -> {
                val resources = trackingPayload.content?.resource?.onDemandContentResources
                val channelIndex = trackingPayload.runtime?.onDemandChannelPlaylistIndex ?: 0
                resources?.getOrNull(channelIndex)?.id
            }
            else -> "Not set"
        }
    }

    /**
     * Builds the format name, with brandName as a fallback for some types. A Live item with brand
     * "Alpha" yields "livestream|Alpha", and with no brand yields "livestream|Not set". An
     * unmatched or missing content type yields "Not set".
     */
    private fun resolveTitle(payload: JsTrackingPayload, brandName: String?): String? {
        return when (payload.content?.resource?.contentType) {
            // Short-form items try series, parent compilation and sports competition titles in
            // that order before falling back to the brand.
            ShortForm -> payload.content.resource.seriesTitle
                ?: payload.content.resource.parentCompilationTitle
                ?: payload.content.resource.sportsCompetitionTitle
                ?: brandName

            // No brand fallback here, so a missing series title returns null; the callers then
            // substitute "Not set".
            Series -> payload.content.resource.seriesTitle

            Live -> "livestream|${brandName ?: "Not set"}"
            Movie -> payload.content.resource.title ?: brandName
            Compilation -> payload.content.resource.parentCompilationTitle
            SportsMatch -> payload.content.resource.sportsCompetitionTitle
            LiveOdc -> "liveOnDemandStream|${brandName ?: "Not set"}"
            else -> "Not set"
        }
    }

    /**
     * Runs each incoming event through forwarding, publishing, entitlement update and typed
     * dispatch, in that order.
     */
    private suspend fun handleEvent(
        event: JsonObjectWrapper,
        payload: JsonObjectWrapper
    ) {
        // Handle event
        val bridgeEvent = OasisJson.safeParse<JsTrackingEventName>(event.jsonString) ?: UNKNOWN
        Logger.d("JSTrackingBridge") { "jsTracking: ${event.jsonString} with payload ${payload.jsonString}" }
        // The source tracker gets the raw payload before payload parsing, so it also records
        // events whose payload fails to parse.
        sourcePlayerEventCollector.trackEvent(bridgeEvent.jsName, payload.jsonString)
        // Handle payload
        val trackingPayload = OasisJson.safeParse<JsTrackingPayload>(payload.jsonString) ?: return
        Logger.d("JSTrackingBridge") { "trackingEvent: $bridgeEvent" }
        Logger.d("JSTrackingBridge") { "trackingPayload: $trackingPayload" }
        // Position changes are left out of the state hub, and their branch below dispatches
        // nothing, so only the source tracker sees them.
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
        // This runs before the event mapping, so an entitlement ID arriving with this very event
        // is already included in the event built from it.
        val playerEvent = trackingPayload.content?.entitlementTokenPayload?.entitlementPayload?.entitlementId
        if(!playerEvent.isNullOrEmpty()) {
            entitlementId = playerEvent
        }

        val trackingPayloadRuntime = trackingPayload.runtime
        val trackingPayloadContent = trackingPayload.content

        when (bridgeEvent) {
            // The local assetId holds the brand name, used as the title fallback and as tvBrand,
            // while the event's assetId field comes from resolveContentId. Only this branch falls
            // back to sportsMatchTitle for videoName and to parentCompilationId for tvShowId. A
            // missing duration becomes the string "0".
            LIFECYCLE_CREATE -> {
                val assetId = trackingPayload.content?.resource?.brandName
                Logger.d("JSTrackingBridge") { "dispatching $bridgeEvent" }
                trackingEventCollector.dispatchSourceTrackingEvent(
                    PlayerEvent2.LifecycleCreateEvent(
                        isTrailer = trackingPayload.content?.resource?.contentType == ShortForm,
                        isLiveStream = trackingPayload.content?.resource?.contentType == Live,
                        clipId = trackingPayload.content?.resource?.id,
                        assetId = resolveContentId(trackingPayload, trackingPayload),
                        formatName = resolveTitle(trackingPayload, assetId) ?: "Not set",
                        videoName =  (trackingPayload.content?.resource?.title ?: trackingPayload.content?.resource?.sportsMatchTitle),
                        length = (trackingPayload.content?.resource?.duration ?: 0L).toString(),
                        tvBrand = assetId,
                        proMamsContentId = trackingPayload.content?.resource?.externalTrackingId,
                        agofCode = trackingPayload.content?.resource?.infOnlineCode,
                        mediaType = trackingPayload.runtime?.mediaType,
                        isOnDemandChannel = trackingPayload.content?.resource?.contentType == LiveOdc,
                        entitlementId = entitlementId,
                        tvShowId = trackingPayload.content?.resource?.tvShowId ?: trackingPayload.content?.resource?.parentCompilationId
                    )
                )
            }

            // Uses the same mapping as LIFECYCLE_CREATE except that videoName and tvShowId have no
            // fallbacks.
            LIFECYCLE_START -> {
                val assetId = trackingPayload.content?.resource?.brandName
                Logger.d("JSTrackingBridge") { "dispatching $bridgeEvent" }
                trackingEventCollector.dispatchSourceTrackingEvent(
                    PlayerEvent2.LifecycleStartEvent(
                        isTrailer = trackingPayload.content?.resource?.contentType == ShortForm,
                        isLiveStream = trackingPayload.content?.resource?.contentType == Live,
                        clipId = trackingPayload.content?.resource?.id,
                        assetId = resolveContentId(trackingPayload, trackingPayload),
                        formatName = resolveTitle(trackingPayload, assetId) ?: "Not set",
                        videoName =  trackingPayload.content?.resource?.title,
                        length = (trackingPayload.content?.resource?.duration ?: 0L).toString(),
                        tvBrand = assetId,
                        proMamsContentId = trackingPayload.content?.resource?.externalTrackingId,
                        agofCode = trackingPayload.content?.resource?.infOnlineCode,
                        mediaType = trackingPayload.runtime?.mediaType,
                        isOnDemandChannel = trackingPayload.content?.resource?.contentType == LiveOdc,
                        entitlementId = entitlementId,
                        tvShowId = trackingPayload.content?.resource?.tvShowId
                    )
                )
            }

            // Same field mapping as LIFECYCLE_START, wrapped in an ActionRequiredEvent.
            ACTION_REQUIRED -> {
                val assetId = trackingPayload.content?.resource?.brandName
                Logger.d("JSTrackingBridge") { "dispatching $bridgeEvent" }
                trackingEventCollector.dispatchSourceTrackingEvent(
                    PlayerEvent2.ActionRequiredEvent(
                        isTrailer = trackingPayload.content?.resource?.contentType == ShortForm,
                        isLiveStream = trackingPayload.content?.resource?.contentType == Live,
                        clipId = trackingPayload.content?.resource?.id,
                        assetId = resolveContentId(trackingPayload, trackingPayload),
                        formatName = resolveTitle(trackingPayload, assetId) ?: "Not set",
                        videoName = trackingPayload.content?.resource?.title,
                        length = (trackingPayload.content?.resource?.duration ?: 0L).toString(),
                        tvBrand = assetId,
                        proMamsContentId = trackingPayload.content?.resource?.externalTrackingId,
                        agofCode = trackingPayload.content?.resource?.infOnlineCode,
                        mediaType = trackingPayload.runtime?.mediaType,
                        isOnDemandChannel = trackingPayload.content?.resource?.contentType == LiveOdc,
                        entitlementId = entitlementId,
                        tvShowId = trackingPayload.content?.resource?.tvShowId
                    )
                )
            }

            // AD
            AD_BEGIN -> trackingEventCollector.dispatchSourceTrackingEvent(
                PlayerEvent2.AdBeginEvent(
                    rollName = trackingPayload.ad?.rollName?.name,
                    adId = trackingPayload.ad?.id,
                    adDuration = trackingPayload.runtime?.duration
                )
            )
            // Positions are converted to Float; a missing position stays null rather than
            // defaulting to zero.
            AD_ROLL_START -> trackingEventCollector.dispatchSourceTrackingEvent(
                PlayerEvent2.AdRollStartEvent(
                    contentType = trackingPayload.content?.resource?.contentType,
                    videoId = trackingPayload.content?.resource?.id,
                    position = trackingPayload.runtime?.position?.toFloat(),
                    mediaType = trackingPayload.runtime?.mediaType
                )
            )
            // The roll is reported by its enum constant name, as in AD_BEGIN.
            AD_ROLL_END -> trackingEventCollector.dispatchSourceTrackingEvent(
                PlayerEvent2.AdRollEndEvent(
                    rollName = trackingPayload.ad?.rollName?.name,
                    adId = trackingPayload.ad?.id
                )
            )
            // These ad events are singletons and carry no payload data.
            AD_CLICK_THROUGH -> trackingEventCollector.dispatchSourceTrackingEvent(PlayerEvent2.AdClickThroughEvent)

            AD_ERROR -> trackingEventCollector.dispatchSourceTrackingEvent(PlayerEvent2.AdErrorEvent)
            AD_COMPLETE -> trackingEventCollector.dispatchSourceTrackingEvent(PlayerEvent2.AdCompleteEvent)
            // The asset type is the lowercased string form of the content type. isLiveStream comes
            // from the runtime flag and defaults to false, unlike the other branches, which
            // compare the content type with Live.
            ERROR -> {
                Logger.d("JSTrackingBridge") { "dispatching $bridgeEvent" }
                trackingEventCollector.dispatchSourceTrackingEvent(
                    PlayerEvent2.ErrorEvent(
                        errorType = trackingPayloadRuntime?.errorType,
                        errorMessage = trackingPayloadRuntime?.errorMessage,
                        assetId = trackingPayloadContent?.resource?.id,
                        assetType = trackingPayloadContent?.resource?.contentType?.toString()
                            ?.lowercase(),
                        assetTitle = trackingPayloadContent?.resource?.title,
                        assetLength = trackingPayloadContent?.resource?.duration,
                        isLiveStream = trackingPayloadRuntime?.isLivestream ?: false,
                        errorDetails = trackingPayloadRuntime?.errorDetails,
                    )
                )
            }
            // tvBrand is the raw brand name here, with no resolution, and the stored entitlement
            // ID is attached.
            CONTENT_BEGIN -> {
                Logger.d("JSTrackingBridge") { "dispatching $bridgeEvent" }
                trackingEventCollector.dispatchSourceTrackingEvent(
                PlayerEvent2.ContentBeginEvent(
                        isLiveStream = trackingPayloadContent?.resource?.contentType == Live,
                        isOnDemandChannel = trackingPayloadContent?.resource?.contentType == LiveOdc,
                        clipId = trackingPayloadContent?.resource?.id,
                        videoName = trackingPayloadContent?.resource?.title,
                        duration = trackingPayloadContent?.resource?.duration,
                        tvBrand = trackingPayloadContent?.resource?.brandName,
                        seasonNumber = trackingPayloadContent?.resource?.seasonNumber,
                        episodeNumber = trackingPayloadContent?.resource?.episodeNumber,
                        entitlementId = entitlementId
                    )
                )
            }
            // CONTENT_COMPLETE, LIFECYCLE_ABORT and PAUSE share one shape: content type, video ID,
            // Float position and media type.
            CONTENT_COMPLETE -> trackingEventCollector.dispatchSourceTrackingEvent(
                PlayerEvent2.ContentCompleteEvent(
                    contentType = trackingPayloadContent?.resource?.contentType,
                    videoId = trackingPayloadContent?.resource?.id,
                    position = trackingPayloadRuntime?.position?.toFloat(),
                    mediaType = trackingPayloadRuntime?.mediaType
                )
            )
            // Same fields as CONTENT_COMPLETE, reported as an abort.
            LIFECYCLE_ABORT -> trackingEventCollector.dispatchSourceTrackingEvent(
                PlayerEvent2.LifecycleAbortEvent(
                    contentType = trackingPayloadContent?.resource?.contentType,
                    videoId = trackingPayloadContent?.resource?.id,
                    position = trackingPayloadRuntime?.position?.toFloat(),
                    mediaType = trackingPayloadRuntime?.mediaType
                )
            )
            // Reports only the video ID, the Float position and the content duration.
            LIFECYCLE_END -> {
                Logger.d("JSTrackingBridge") { "dispatching $bridgeEvent" }
                trackingEventCollector.dispatchSourceTrackingEvent(
                    PlayerEvent2.LifecycleEndEvent(
                        videoId = trackingPayloadContent?.resource?.id,
                        position = trackingPayloadRuntime?.position?.toFloat(),
                        duration = trackingPayloadContent?.resource?.duration
                    )
                )
            }
            // Deliberately empty. Together with the check before the state-hub emit, this makes
            // position changes reach only the source tracker.
            POSITION_CHANGE -> {}
            // A seek is dispatched only when both positions are present. The null checks let the
            // following lines read them without safe calls, and a seek missing either position is
            // dropped silently.
            POSITION_SEEK -> if (trackingPayload.runtime?.fromPosition != null && trackingPayload.runtime.position != null) {
                trackingEventCollector.dispatchSourceTrackingEvent(
                    PlayerEvent2.PositionSeekEvent(
                        fromPosition = trackingPayload.runtime.fromPosition.toFloat(),
                        toPosition = trackingPayload.runtime.position.toFloat()
                    )
                )
            }

            // Resume and stall events carry no payload data.
            RESUME -> trackingEventCollector.dispatchSourceTrackingEvent(PlayerEvent2.ResumeEvent)
            STALL_STARTED -> trackingEventCollector.dispatchSourceTrackingEvent(PlayerEvent2.StallStartedEvent)
            STALL_ENDED -> trackingEventCollector.dispatchSourceTrackingEvent(PlayerEvent2.StallEndedEvent)
            // other
            APP_BACKGROUNDED -> trackingEventCollector.dispatchSourceTrackingEvent(
                PlayerEvent2.AppBackgroundedEvent(
                    assetId = trackingPayloadContent?.resource?.id,
                    agofCode = trackingPayloadContent?.resource?.infOnlineCode,
                    mediaType = trackingPayloadRuntime?.mediaType
                )
            )
            // Mirrors APP_BACKGROUNDED with the same three fields.
            APP_FOREGROUNDED -> trackingEventCollector.dispatchSourceTrackingEvent(
                PlayerEvent2.AppForegroundedEvent(
                    assetId = trackingPayloadContent?.resource?.id,
                    agofCode = trackingPayloadContent?.resource?.infOnlineCode,
                    mediaType = trackingPayloadRuntime?.mediaType
                )
            )
            // Logged before dispatch, like the other branches that build events from content data.
            PAUSE -> {
                Logger.d("JSTrackingBridge") { "dispatching $bridgeEvent" }
                trackingEventCollector.dispatchSourceTrackingEvent(
                    PlayerEvent2.PauseEvent(
                        contentType = trackingPayloadContent?.resource?.contentType,
                        videoId = trackingPayloadContent?.resource?.id,
                        position = trackingPayloadRuntime?.position?.toFloat(),
                        mediaType = trackingPayloadRuntime?.mediaType
                    )
                )
            }
            else -> {}
        }
    }

    /**
     * The first argument is the event name and the second the payload, matching dispatchEvent's
     * order.
     */
    override fun invoke(
        p1: JsonObjectWrapper,
        p2: JsonObjectWrapper
    ) {
        dispatchEvent(p1, p2)
    }

    companion object
}
