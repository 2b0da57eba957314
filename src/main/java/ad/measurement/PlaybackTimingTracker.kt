/*
 * Measures start-up durations by taking TimeProvider's time when a start action or event arrives
 * and, on the matching end event, reporting the elapsed time as a PerformanceMetric. Each
 * AtomicLong field holds one pending start time, where 0 means none is pending. The callbacks set
 * these timestamps, the flush methods take and clear them, and dispatchMetrics maps the metric
 * through PerformanceMetricMapper and sends it to the EventTracker. Flushing resets the start to 0
 * before measuring, so each start is reported at most once.
 */
package ad.measurement

import tracking.EventTracker
import media.playback.payload.AdEvent
import media.playback.payload.MediaEventPayload
import media.playback.payload.PlayerEvent2
import asset.model.PlayerAction
import app.model.omniPlayerLogger
import app.time.TimeProvider
import java.util.concurrent.atomic.AtomicLong

@Suppress("MagicNumber")
class PlaybackTimingTracker internal constructor(
    private val unifiedTracker: EventTracker,
    private val performanceMetricMapper: PerformanceMetricMapper,
    private val timeProvider: TimeProvider,
) : PlayerTrackerDelegate {
    /**
     * Set by StartPlayback or PreparePlayback and consumed by whichever of AD_BEGIN or
     * CONTENT_BEGIN comes first; AD_ERROR or a late Play clears it.
     */
    private val lastActionTime = AtomicLong(0L)
    private val adMetadataStartTime =  AtomicLong(0L)
    private val sessionStartTime =  AtomicLong(0L)
    private val sourceLoadStartTime = AtomicLong(0L)
    private val logger by omniPlayerLogger()

    private fun flushContentStartMetric(isContent: Boolean) {
        val startTime = lastActionTime.getAndSet(0L)
        if (startTime > 0) {
            // With a pre-roll, AD_BEGIN takes the start time and reports the ad metric, so the
            // later CONTENT_BEGIN finds 0 and reports nothing.
            val metric = if (isContent) PerformanceMetric.StartPlaybackToContentBegin(timeProvider.now() - startTime) else PerformanceMetric.StartPlaybackToAdBegin(timeProvider.now() - startTime)
            dispatchMetrics(listOf(metric))
        }
    }

    private fun flushSourceLoadMetric() {
        val startTime = sourceLoadStartTime.getAndSet(0L)
        if (startTime > 0) {
            dispatchMetrics(listOf(PerformanceMetric.VideoSourceLoadTime(timeProvider.now() - startTime)))
        }
    }

    private fun flushSessionStartMetric(isContent: Boolean) {
        val startTime = sessionStartTime.getAndSet(0L)
        if (startTime > 0) {
            // PROCEED_WITH_CONTENT yields the content-decision metric and AD_LOADING the
            // ad-decision one; only the first of them after a session start reports.
            val metric = if (isContent) PerformanceMetric.AdSdkStartSessionToContentDecision(timeProvider.now() - startTime) else PerformanceMetric.AdSdkStartSessionToAdDecision(timeProvider.now() - startTime)
            dispatchMetrics(listOf(metric))
        }
    }

    private fun flushAdMetadataMetric() {
        val startTime = adMetadataStartTime.getAndSet(0L)
        if (startTime > 0) {
            dispatchMetrics(listOf(PerformanceMetric.AdSdkPrepareAdMetadata(timeProvider.now() - startTime)))
        }
    }

    private fun dispatchMetrics(performanceMetrics: List<PerformanceMetric>) {
        val event = performanceMetricMapper.toPerformanceMetrics(performanceMetrics)
        unifiedTracker.track(event)
        logger.warn { "Track metric event >> event: $event" }
    }

    override fun onAction(action: PlayerAction) {
        when (action) {
            is PlayerAction.StartPlayback,
            is PlayerAction.PreparePlayback,
            -> lastActionTime.set(timeProvider.now())

            is PlayerAction.Play -> {
                val startTime = lastActionTime.get()
                // Example: a start at 5000 and Play at 5800 gives 800, within the limit, so the
                // start is kept; Play at 6500 gives 1500, and the start is cleared. When no start
                // was recorded, the delta is the whole clock value, and the check below skips it.
                val isInitialPlay = timeProvider.now() - startTime <= MAX_START_DELTA

                // A play action long after the start request no longer counts towards start-up timing
                if (startTime != 0L && !isInitialPlay) {
                    lastActionTime.set(0L)
                }
            }

            else -> {}
        }
    }

    override fun onPlayerEvent(
        event: AdEvent,
        payload: MediaEventPayload,
    ) {
        when (event) {
            AdEvent.AD_METADATA_PREPARATION_STARTED -> adMetadataStartTime.set(timeProvider.now())
            AdEvent.AD_METADATA_PREPARATION_ENDED -> flushAdMetadataMetric()
            AdEvent.AD_SESSION_START_TRIGGERED -> sessionStartTime.set(timeProvider.now())
            AdEvent.PROCEED_WITH_CONTENT -> flushSessionStartMetric(true)
            AdEvent.AD_LOADING -> flushSessionStartMetric(false)
            AdEvent.AD_BEGIN -> flushContentStartMetric(false)
            // Dropping the pending start means this attempt sends no start-to-begin metric.
            AdEvent.AD_ERROR -> lastActionTime.set(0)
            else -> {}
        }
    }

    override fun onContentEvent(
        event: PlayerEvent2,
        payload: MediaEventPayload,
    ) {
        when (event) {
            PlayerEvent2.CONTENT_BEGIN -> flushContentStartMetric(true)
            PlayerEvent2.VIDEO_SOURCE_LOAD_STARTED -> sourceLoadStartTime.set(timeProvider.now())
            PlayerEvent2.VIDEO_SOURCE_LOADED -> flushSourceLoadMetric()
            else -> {}
        }
    }

    companion object {
        /**
         * Upper bound on the gap between the start request and Play, in the units
         * TimeProvider.now() returns.
         */
        private const val MAX_START_DELTA = 1000
    }
}
