/*
 * Forwards player source events and player events to the AnalyticsSink as AnalyticsEvents,
 * tracking one event per matching input and keeping no state between calls. Lifecycle create,
 * start and action-required events copy the same asset fields. The start and action-required
 * events also pass the season id. Other matching events either copy a few fields or send a fixed
 * event. Unlisted source events are ignored, position updates are tracked as floats, and the
 * destroy event resets the sink instead of tracking anything.
 */
package player.listeners

import de.ixviren.player.core.models.PlayerEvent
import de.ixviren.player.core.models.js.JsMediaType
import player.tracking.AnalyticsSink
import player.events.AnalyticsEvent
import player.events.PlayerEvent2
import player.events.PlayerEventBase
import player.events.ViewabilityEvent

/**
 * Mapper of [PlayerEventBase] source events and [PlayerEvent]s to [AnalyticsEvent]s.
 */
internal class TrackingPlayerListener(private val tracker: AnalyticsSink) : PlayerEventListener {
    override fun onSourceEvent(sourceEvent: PlayerEventBase) {
        // The when has no else branch, so any source event type not named here passes through
        // without being tracked.
        when (sourceEvent) {
            is PlayerEvent2.LifecycleCreateEvent -> {
                // isTrailer is passed by position as the first argument. isContent is true only
                // when the media type equals JsMediaType.CONTENT; every other value gives false.
                tracker.track(
                    AnalyticsEvent.LifecycleCreate(
                        sourceEvent.isTrailer,
                        isLiveStream = sourceEvent.isLiveStream,
                        isOnDemandChannel = sourceEvent.isOnDemandChannel,
                        assetId = sourceEvent.clipId,
                        seriesId = sourceEvent.assetId,
                        sourceType = sourceEvent.formatName,
                        title = sourceEvent.videoName,
                        length = sourceEvent.length,
                        tvBrand = sourceEvent.tvBrand,
                        proMamsContentId = sourceEvent.proMamsContentId,
                        agofCode = sourceEvent.agofCode,
                        isContent = sourceEvent.mediaType == JsMediaType.CONTENT,
                        entitlementId = sourceEvent.entitlementId,
                    ),
                )
            }

            is PlayerEvent2.LifecycleStartEvent -> {
                // Same mapping as the create event, plus seasonId taken from tvShowId.
                tracker.track(
                    AnalyticsEvent.LifecycleStart(
                        sourceEvent.isTrailer,
                        isLiveStream = sourceEvent.isLiveStream,
                        isOnDemandChannel = sourceEvent.isOnDemandChannel,
                        assetId = sourceEvent.clipId,
                        seriesId = sourceEvent.assetId,
                        sourceType = sourceEvent.formatName,
                        title = sourceEvent.videoName,
                        length = sourceEvent.length,
                        tvBrand = sourceEvent.tvBrand,
                        proMamsContentId = sourceEvent.proMamsContentId,
                        agofCode = sourceEvent.agofCode,
                        isContent = sourceEvent.mediaType == JsMediaType.CONTENT,
                        entitlementId = sourceEvent.entitlementId,
                        seasonId = sourceEvent.tvShowId,
                    ),
                )
            }

            is PlayerEvent2.ActionRequiredEvent -> {
                // Uses the same field mapping as the start event, including seasonId from
                // tvShowId.
                tracker.track(
                    AnalyticsEvent.ActionRequired(
                        sourceEvent.isTrailer,
                        isLiveStream = sourceEvent.isLiveStream,
                        isOnDemandChannel = sourceEvent.isOnDemandChannel,
                        assetId = sourceEvent.clipId,
                        seriesId = sourceEvent.assetId,
                        sourceType = sourceEvent.formatName,
                        title = sourceEvent.videoName,
                        length = sourceEvent.length,
                        tvBrand = sourceEvent.tvBrand,
                        proMamsContentId = sourceEvent.proMamsContentId,
                        agofCode = sourceEvent.agofCode,
                        isContent = sourceEvent.mediaType == JsMediaType.CONTENT,
                        entitlementId = sourceEvent.entitlementId,
                        seasonId = sourceEvent.tvShowId,
                    ),
                )
            }

            is PlayerEvent2.LifecycleEndEvent -> {
                // End and abort carry no data; the sink receives the fixed event object.
                tracker.track(AnalyticsEvent.LifecycleEnd)
            }

            is PlayerEvent2.LifecycleAbortEvent -> {
                tracker.track(AnalyticsEvent.LifecycleAbort)
            }

            is PlayerEvent2.ContentBeginEvent -> {
                // Only the listed fields are forwarded: duration, season and episode numbers are
                // included, but length and the content flag are not.
                tracker.track(
                    AnalyticsEvent.ContentBegin(
                        isLiveStream = sourceEvent.isLiveStream,
                        isOnDemandChannel = sourceEvent.isOnDemandChannel,
                        assetType = sourceEvent.clipId,
                        title = sourceEvent.videoName,
                        tvBrand = sourceEvent.tvBrand,
                        duration = sourceEvent.duration,
                        seasonNumber = sourceEvent.seasonNumber,
                        episodeNumber = sourceEvent.episodeNumber,
                        entitlementId = sourceEvent.entitlementId,
                    ),
                )
            }

            is PlayerEvent2.AdBeginEvent -> {
                // The roll name is passed by position as the first argument.
                tracker.track(
                    AnalyticsEvent.AdBegin(
                        sourceEvent.rollName,
                        adId = sourceEvent.adId,
                        contentPosition = sourceEvent.adDuration,
                    ),
                )
            }

            is PlayerEvent2.ReadyEvent -> {
                // Ready, stop request, ad roll end, collapse, pause, skip ad, fullscreen, mute and
                // content complete each send a fixed event with no fields.
                tracker.track(AnalyticsEvent.Ready)
            }

            is PlayerEvent2.StopRequestEvent -> {
                tracker.track(AnalyticsEvent.StopRequest)
            }

            is PlayerEvent2.AdRollEndEvent -> {
                tracker.track(AnalyticsEvent.AdRollEnd)
            }

            is ViewabilityEvent.CollapseEvent -> {
                // Collapse is the only ViewabilityEvent handled here; it is matched in the same
                // when as the PlayerEvent2 cases.
                tracker.track(AnalyticsEvent.Collapse)
            }

            is PlayerEvent2.PositionSeekEvent -> {
                // Both positions are passed through as given; for example, a seek from 30 to 95 is
                // tracked with from 30 and to 95.
                tracker.track(
                    AnalyticsEvent.PositionSeek(
                        from = sourceEvent.fromPosition,
                        to = sourceEvent.toPosition,
                    ),
                )
            }

            is PlayerEvent2.PauseEvent -> {
                tracker.track(AnalyticsEvent.Pause)
            }

            is PlayerEvent2.SkipAdEvent -> {
                tracker.track(AnalyticsEvent.SkipAd)
            }

            is PlayerEvent2.FullscreenEvent -> {
                tracker.track(AnalyticsEvent.Fullscreen)
            }

            is PlayerEvent2.MuteEvent -> {
                tracker.track(AnalyticsEvent.Mute)
            }

            is PlayerEvent2.ContentCompleteEvent -> {
                tracker.track(AnalyticsEvent.ContentComplete)
            }
        }
    }

    override fun onEvent(event: PlayerEvent) {
        // Only position updates and destroy are handled here; all other player events fall to the
        // empty else.
        when (event) {
            is PlayerEvent.BeldaToPlayerEvent.PositionUpdate -> {
                // newPosition is converted to Float for contentPosition; for example, 125 becomes
                // 125.0.
                tracker.track(
                    AnalyticsEvent.Position(
                        contentPosition = event.newPosition.toFloat(),
                    ),
                )
            }

            is PlayerEvent.JsToNativePlayerEvent.Destroy -> {
                // Destroy tracks no event; it only calls reset on the sink.
                tracker.reset()
            }

            else -> {}
        }
    }
}
