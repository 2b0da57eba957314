package app.stopwatch

import app.metrics3.MetricTracker
import java.util.concurrent.CopyOnWriteArrayList
import metrics.MetricReport

/**
 * Hands every finished metric report of [MetricTracker] on to its subscribers. The first
 * subscription makes this the tracker's reporter, which also reports the metrics that ended
 * before anyone listened.
 */
object StopWatchEvents {
    private val subscribers = CopyOnWriteArrayList<(MetricReport) -> Unit>()

    fun subscribe(subscriber: (MetricReport) -> Unit) {
        subscribers.add(subscriber)
        if (MetricTracker.reporter == null) {
            MetricTracker.reporter = ::publish
        }
    }

    private fun publish(report: MetricReport) {
        subscribers.forEach { subscriber -> subscriber(report) }
    }
}
