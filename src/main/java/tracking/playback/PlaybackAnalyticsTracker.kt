/*
 * Routes playback telemetry to several sinks. Firebase event logging can also produce a sampled
 * performance metric. Click, screen, content-start, channel-switch and error events go to the
 * legacy tracker, ad playback signals go to the nonce client, and a Nielsen session is created for
 * each piece of metadata. Until setMetadata has run, every Nielsen call is silently skipped
 * through the null-safe field. A later setMetadata swaps in a new session without ending the old
 * one, so callers end or stop the session first.
 */
package tracking.playback

import android.os.Bundle
import ads.nonce.AdNonceTracker
import ads.nonce.AdPlayerEvent
import analytics5.VideoContentStartedEvent
import app.analytics.events.MetricEvent
import app.analytics.events.MetricUnit
import app.analytics.events2.ChannelSwitchedEvent
import app.core2.isNotNullOrBlank
import app.error2.ErrorDetail
import app.error2.ErrorEvent
import app.error2.ErrorType
import app.error2.ScreenName
import app.events3.ScreenEvent
import app.analytics.AnalyticsEvent as TrackingEvent3
import app.tracking.events.LaneClickEvent
import app.tracking.screen.TrackingKey
import app.tracking10.LegacyTracker
import com.google.firebase.analytics.FirebaseAnalytics
import de.ixviren.benchmarks.stopwatch.metrics.PerformanceMetricsKey
import de.renmezo.tracking.event.playback.LiveStreamPlaybackRequestedEvent
import performance.metrics.PerformanceMetricsReporter
import java.util.concurrent.TimeUnit

class PlaybackAnalyticsTracker(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val tracker: LegacyTracker,
    private val nielsenTrackerProvider: (TrackingMetadata) -> NielsenSessionTracker,
    private val performanceMetricsReporter: PerformanceMetricsReporter,
    private val nonceClient: AdNonceTracker
) {

    /**
     * Replaced on each setMetadata and never set back to null.
     */
    private var nielsenTracker: NielsenSessionTracker? = null

    fun logEvent(
        eventName: String,
        longProperties: Map<String, Long>,
        stringProperties: Map<String, String>,
        bundle: Bundle = Bundle(),
    ) {
        // A single invalid measurement drops the whole event
        for ((key, value) in longProperties) {
            // Returns before Firebase and the metric reporter run, but entries already copied stay
            // in a caller-supplied bundle.
            if (isInvalidMeasurement(value)) return
            bundle.putLong(key, value)
        }

        // String properties never enter the bundle; they only reach the performance metric.
        firebaseAnalytics.logEvent(eventName, bundle)

        // Only event names that map to a metric name are reported, and the reporter decides the
        // sampling.
        PerformanceMetricsKey.getMetricName(eventName)?.let { metricName ->
            performanceMetricsReporter.submitIfSampled(
                metricName = metricName,
                metric = buildMeasurement(
                    metricName = eventName,
                    completeDuration = longProperties["complete_interaction_ms"],
                    technicalDurations = longProperties.filterKeys {
                        // The complete duration is left out here because buildMeasurement puts it
                        // first under the event's own name.
                        it != "complete_interaction_ms"
                    },
                    stringDimensions = stringProperties,
                ),
            )
        }
    }

    private fun buildMeasurement(
        metricName: String,
        completeDuration: Long?,
        technicalDurations: Map<String, Long>,
        stringDimensions: Map<String, String>
    ): MetricEvent {
        // For complete_interaction_ms=850, decode_ms=120 and network=wifi, the items are
        // (eventName,"850",ms), (decode_ms,"120",ms) and (network,"wifi",string).
        val items = mutableListOf<MetricEvent.MetricItem>()
        items.add(
            MetricEvent.MetricItem(
                name = metricName,
                value = (completeDuration ?: 0L).toString(),
                metricUnit = MetricUnit.MILLISECOND,
            )
        )
        technicalDurations.forEach { (name, value) ->
            items.add(
                MetricEvent.MetricItem(
                    name = name,
                    value = value.toString(),
                    metricUnit = MetricUnit.MILLISECOND,
                )
            )
        }
        stringDimensions.forEach { (key, value) ->
            items.add(
                MetricEvent.MetricItem(
                    name = key,
                    value = value,
                    metricUnit = MetricUnit.STRING,
                )
            )
        }
        return MetricEvent(items.toList())
    }

    private fun isInvalidMeasurement(measurement: Any?): Boolean {
        // Negative durations count as invalid, so any negative long property cancels the event.
        return measurement !is Long || measurement < 0
    }

    fun startPlaybackSession() {
        nielsenTracker?.start()
        // The nonce client is notified even when no Nielsen session exists.
        nonceClient.onEvent(AdPlayerEvent.PlaybackStart)
    }

    fun endPlaybackSession() {
        // Only ends the Nielsen session and keeps the play-event flag; stopPlaybackSession resets
        // fully and also signals playback end to the nonce client.
        nielsenTracker?.endSession()
    }

    fun stopPlaybackSession() {
        nielsenTracker?.reset()
        nonceClient.onEvent(AdPlayerEvent.PlaybackEnd)
    }

    fun setMetadata(metadata: TrackingMetadata) {
        nielsenTracker = nielsenTrackerProvider(metadata)
    }

    fun updatePosition(position: Float) {
        // Truncates toward zero, so 12.9f becomes 12, and nearby float positions collapse to one
        // event.
        nielsenTracker?.updatePosition(position.toLong())
    }

    fun startAd(rollName: String?, adId: String?, adDuration: Long?) =
        nielsenTracker?.startAd(rollName, adId, adDuration)

    fun endAd() = nielsenTracker?.endAd()

    fun stopAd() = nielsenTracker?.stopAd()

    /**
     * Clears the ad flag without the stop event that stopAd sends.
     */
    fun suspendAd() = nielsenTracker?.clearAdActive()

    fun notifyNonceRefresh() {
        // A nonce refresh is signalled with the same playback-end event that stopPlaybackSession
        // uses.
        nonceClient.onEvent(AdPlayerEvent.PlaybackEnd)
    }

    fun requestNonce() {
        nonceClient.onEvent(AdPlayerEvent.AdClick)
    }

    fun pausePlayback() {
        nielsenTracker?.pause()
    }

    fun resumePlayback() {
        nielsenTracker?.resume()
    }

    fun trackEvent(event: TrackingEvent3) {
        tracker.track(event)
    }

    fun trackLaneClick(
        assetId: String?,
        mediaId: String?,
        tvShowId: String?,
        element: String?,
        elementType: String?,
        elementText: String?,
        laneItemPosition: Int?,
        laneLength: Int?,
        lanePosition: Int?,
        laneType: String?,
        isOnDemandChannel: Boolean,
    ) {
        // The media id is only reported for on-demand channels.
        val videoId = if (isOnDemandChannel) mediaId else null
        // Turns the zero-based lane index into a one-based number: 0 becomes 1, and null stays
        // null.
        val itemNumber = laneItemPosition?.plus(1)
        val event = LaneClickEvent(
            brandMainTitle = tvShowId,
            videoId = videoId,
            assetId = assetId,
            category = element,
            eventLabel = elementType,
            eventAction = elementText,
            horizontalTotal = laneLength,
            verticalIndex = lanePosition,
            homeFilter = laneType,
            gaAction = itemNumber,
        )
        tracker.trackClick(event)
    }

    fun trackScreenView(
        name: String,
        screenName: String,
        agofCode: TrackingKey,
    ) {
        tracker.trackScreen(
            ScreenEvent(
                page = name,
                pageTitle = screenName,
                agofVodCode = agofCode,
            )
        )
    }

    fun trackEpisodeEvent(
        brandMainTitle: String?,
        assetTitle: String?,
        assetId: String?,
        duration: Long?,
        seasonNumber: Int?,
        episodeNumber: Int?,
        entitlementId: String
    ) {
        val event = VideoContentStartedEvent(
            brandMainTitle = brandMainTitle,
            freeToPlayCandidate = null,
            kind = "livestream",
            videoId = assetId,
            videoLength = duration?.let { TimeUnit.MILLISECONDS.toSeconds(it) },
            videoName = assetTitle,
            videoNumber = episodeNumber,
            videoResolution = null,
            videoSeason = seasonNumber,
            contentType = null,
            entitlementId = entitlementId,
        )
        tracker.trackEvent(event)
    }

    fun trackLivePlaybackRequested(
        brandMainTitle: String?,
        assetTitle: String?,
        assetId: String?,
        trackingListName: String?,
        listPosition: Int,
        listType: String,
        mediaId: String?,
        tvShowId: String?
    ) {
        val event = LiveStreamPlaybackRequestedEvent(
            kind = "livestream",
            brandMainTitle = brandMainTitle.orEmpty(),
            videoName = assetTitle,
            videoId = assetId,
            collectionApiUrl = trackingListName,
            categoryGridPosition = listPosition,
            categoryGridSection = listType,
            gaLabel = "Live",
            finalPlayable = tvShowId,
        )
        tracker.trackEvent(event)
    }

    fun trackChannelSwitch(currentChannel: String, nextChannel: String, entitlementId: String) {
        val event = ChannelSwitchedEvent(currentChannel, nextChannel, entitlementId)
        tracker.trackEvent(event)
    }

    /**
     * notifyResume and notifyPause reach the same Nielsen methods as resumePlayback and
     * pausePlayback.
     */
    fun notifyResume() = nielsenTracker?.onResume()

    fun notifyPause() = nielsenTracker?.onPause()

    fun trackPlaybackError(
        errorCode: String,
        errorMessage: String,
        errorDetails: String?,
        assetId: String?,
        assetType: String?,
        assetTitle: String?,
        liveStream: Boolean,
    ) {
        val screen = ScreenName.currentScreen()
        val label = if (liveStream) TrackingLabels.liveLabel else TrackingLabels.vodLabel
        // For code "playback" with message "timeout", the detail is "playback_timeout" and the
        // message field takes errorDetails instead. Any other code is used alone and keeps
        // errorMessage.
        val detail = ErrorDetail.wrap(
            if (errorCode == "playback" && isNotNullOrBlank(errorMessage)) {
                "${errorCode}_$errorMessage"
            } else {
                errorCode
            }
        )
        val message = if (errorCode == "playback") errorDetails else errorMessage
        val event = ErrorEvent(
            screen = screen,
            label = label,
            detail = detail,
            message = message,
            errorType = ErrorType.VIDEO_PLAYBACK_ERROR,
            properties = buildMap {
                // Null asset fields are left out of the property map rather than stored as nulls.
                assetId?.let { this["assetId"] = it }
                assetType?.let { this["assetType"] = it }
                assetTitle?.let { this["assetTitle"] = it }
            },
        )
        tracker.track(event)
    }
}
