/*
 * Tracks how long a view's initial network resources take to finish, measured from the view
 * creation timestamp. onViewCreated sets that timestamp and resets the counters. onResourceStarted
 * marks the resources the identifier accepts as initial and pending. onResourceStopped and
 * onResourceDropped remove them, and a stop also updates the longest duration seen. settledTime
 * and buildSettledMetric report that duration only once a view exists and no initial resource is
 * pending; otherwise they report a counter-based state. After stop, every event is ignored and
 * settledTime returns the value cached by its last read.
 */
package app.metrics2

import app.download.model.InternalLogger
import java.util.concurrent.atomic.AtomicInteger
import telemetry.MetricStates.NetworkSettledState
import telemetry.MetricType
import telemetry.NetworkSettledMetric
import resources.ResourceEvent
import resources.ResourceIdentifier
import resources.TimeBasedResourceIdentifier

internal class ViewNetworkSettledMetric(
    private val initialResourceIdentifier: ResourceIdentifier,
    private val internalLogger: InternalLogger
) {
    /**
     * Event counts for the current view; the whole object is replaced on each onViewCreated.
     */
    private class Counters(
        val started: AtomicInteger = AtomicInteger(0),
        val initial: AtomicInteger = AtomicInteger(0),
        val stopped: AtomicInteger = AtomicInteger(0),
        val dropped: AtomicInteger = AtomicInteger(0)
    ) {
        val settledState: NetworkSettledState
            get() {
                val startedTotal = started.get()
                val initialTotal = initial.get()
                val droppedTotal = dropped.get()
                val stoppedTotal = stopped.get()

                // Checks run in order and the first match wins. For example, started 5, initial 3,
                // stopped 1, dropped 1 gives 3 > 2, which is NOT_SETTLED_YET; with stopped 2 and
                // dropped 1 it falls through to UNKNOWN.
                return when {
                    startedTotal == 0 -> NetworkSettledState.NO_RESOURCES
                    initialTotal == 0 -> NetworkSettledState.NO_INITIAL_RESOURCES
                    initialTotal > droppedTotal + stoppedTotal -> NetworkSettledState.NOT_SETTLED_YET
                    else -> NetworkSettledState.UNKNOWN
                }
            }
    }

    /**
     * Largest stop time minus view creation time among initial resources; it stays null until one
     * such resource stops after a view exists.
     */
    @Volatile private var maxDuration: Long? = null
    @Volatile private var firstEventTimestamp: Long? = null
    @Volatile private var settledTimeCache: Long? = null
    @Volatile private var stopped = false

    /**
     * Ids of initial resources still waiting for a stop or drop; every access synchronizes on the
     * set itself.
     */
    private val pendingResourceIds = HashSet<String>()

    @Volatile private var counters: Counters = Counters()

    /**
     * While running, each read recomputes the value and caches it. Once stopped, only the cache is
     * returned, so it is null if it was never read before stop.
     */
    val settledTime: Long?
        get() = if (stopped) {
            settledTimeCache
        } else {
            computeMaxDuration().also { settledTimeCache = it }
        }

    fun buildSettledMetric(): NetworkSettledMetric {
        val settledMetric = settledTime
        return NetworkSettledMetric(
            duration = settledMetric,
            type = resolveType(initialResourceIdentifier),
            state = if (settledMetric == null) counters.settledState else null
        )
    }

    fun onResourceDropped(resourceId: String) {
        if (stopped) return
        // Only a resource that was counted as initial and is still pending raises the dropped
        // count.
        if (synchronized(pendingResourceIds) { pendingResourceIds.remove(resourceId) }) {
            counters.dropped.incrementAndGet()
        }
    }

    fun onResourceStarted(context: InternalResourceContext) {
        if (stopped) return
        counters.started.incrementAndGet()
        // Every started resource is counted, but only those the identifier accepts join the
        // pending set; firstEventTimestamp is null here if no view has been created yet.
        val isInitial = initialResourceIdentifier.accepts(
            ResourceEvent(
                resourceId = context.resourceId,
                eventCreatedAtNanos = context.eventCreatedAtNanos,
                viewCreationTimestampNanos = firstEventTimestamp
            )
        )
        if (isInitial) {
            counters.initial.incrementAndGet()
            synchronized(pendingResourceIds) { pendingResourceIds.add(context.resourceId) }
        }
    }

    fun onResourceStopped(context: InternalResourceContext) {
        if (stopped) return
        val startTimestamp = firstEventTimestamp
        val initialMaxDuration = maxDuration ?: 0L
        val wasPending = synchronized(pendingResourceIds) { pendingResourceIds.remove(context.resourceId) }
        // A stop counts only for a pending initial resource after a view exists. For example, a
        // view at 1000 and a stop at 5000 give 4000, which is kept if it is above the current
        // maximum.
        if (startTimestamp != null && wasPending) {
            counters.stopped.incrementAndGet()
            val duration = context.eventCreatedAtNanos - startTimestamp
            if (duration > initialMaxDuration) {
                maxDuration = duration
            }
        }
    }

    fun onViewCreated(eventTimestampInNanos: Long) {
        firstEventTimestamp = eventTimestampInNanos
        // Only the counters are reset; pending ids and maxDuration carry over to the new view.
        counters = Counters()
    }

    fun stop() {
        stopped = true
        synchronized(pendingResourceIds) { pendingResourceIds.clear() }
    }

    private fun computeMaxDuration(): Long? {
        if (firstEventTimestamp == null) {
            internalLogger.log(
                level = InternalLogger.LogLevel.DEBUG,
                target = InternalLogger.LogTarget.MAINTAINER,
                messageBuilder = {
                    "[ViewNetworkSettledMetric] There was no view created yet for this resource"
                }
            )
            return null
        }
        // Any initial resource not yet stopped or dropped means the view has not settled, so no
        // duration is given.
        if (synchronized(pendingResourceIds) { pendingResourceIds.size } > 0) {
            internalLogger.log(
                level = InternalLogger.LogLevel.DEBUG,
                target = InternalLogger.LogTarget.MAINTAINER,
                messageBuilder = {
                    "[ViewNetworkSettledMetric] Not all the initial resources were stopped for this view"
                }
            )
            return null
        }
        // Still null when no initial resource has stopped after the view was created.
        return maxDuration
    }

    companion object {
        /**
         * Default time-based identifiers map to TIME_BASED_DEFAULT, other time-based ones to
         * TIME_BASED_CUSTOM, and anything else to CUSTOM.
         */
        private fun resolveType(identifier: ResourceIdentifier): MetricType = when {
            identifier is TimeBasedResourceIdentifier -> if (identifier.isDefault()) {
                MetricType.TIME_BASED_DEFAULT
            } else {
                MetricType.TIME_BASED_CUSTOM
            }

            else -> MetricType.CUSTOM
        }
    }
}
