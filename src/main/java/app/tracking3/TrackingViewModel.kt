/*
 * Forwards analytics events to an EventTracker after a one-second debounce, so only the last event
 * of a burst is tracked. track pushes non-null events into a shared flow. The init block collects
 * that flow on the IO dispatcher for as long as the given scope is active.
 */
package app.tracking3

import tracking.EventTracker
import app.analytics.AnalyticsEvent as AssetType
import app.logging.loggerFor
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

class TrackingViewModel(
    viewModelScope: CoroutineScope,
    private val tracker: EventTracker,
    ioDispatcher: CoroutineDispatcher
) {
    interface Factory {
        fun create(viewModelScope: CoroutineScope): TrackingViewModel
    }

    private val logger by loggerFor("TrackingViewModel")
    /**
     * A replay of one keeps the latest event for a collector that subscribes after track is first
     * called.
     */
    private val eventFlow = MutableSharedFlow<AssetType>(
        replay = 1,
        extraBufferCapacity = 1
    )

    init {
        viewModelScope.launch(ioDispatcher) {
            // Events at 0 s and 0.5 s with none after them produce one tracked call, for the
            // second event, at about 1.5 s.
            eventFlow.debounce(1.seconds).collect(TrackingCollector())
        }
    }

    private inner class TrackingCollector : FlowCollector<AssetType> {
        override suspend fun emit(value: AssetType) = trackEvent(value)

        suspend fun trackEvent(event: AssetType) {
            logger.logWarning { "Tracking ${event.name} to Unified Tracker" }
            tracker.track(event)
        }
    }

    fun track(event: AssetType?) {
        event?.let { eventFlow.tryEmit(it) }
    }
}
