/*
 * Listens for stopwatch reports, turns each one whose name matches a known metric key into a
 * MetricEvent, and tracks it only when a random percentage roll passes that key's sample rate.
 * Subscribing in init means reporting starts as soon as an instance is built. Each report is
 * handled in its own coroutine on the IO dispatcher inside one supervised scope, and uncaught
 * failures go to the logger. Rates come from runtime overrides first, then per-key defaults, then
 * 1.
 */
package performance.metrics

import app.analytics.events.MetricEvent
import app.analytics.events.MetricUnit
import tracking.EventTracker
import app.core2.filterNullKeys
import app.coroutines.DispatcherProvider
import app.logging.loggerFor
import metrics.MetricReport
import app.stopwatch.StopWatchEvents
import app.timing2.MetricUnit as StopWatchUnit
import de.ixviren.benchmarks.stopwatch.metrics.PerformanceMetricsKey
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.random.Random
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class PerformanceMetricsReporter(
    private val tracker: EventTracker,
    private val randomizer: Random,
    dispatchers: DispatcherProvider,
) {
    /**
     * Replaced as a whole by setRateOverrides and consulted before defaultRates.
     */
    private var rateOverrides: Map<PerformanceMetricsKey, Int> = mapOf()
    /**
     * Used when a key has neither an override nor a default, so about one roll in a hundred
     * passes.
     */
    private val defaultRate: Int = 1
    private val defaultRates: Map<PerformanceMetricsKey, Int> = mapOf(
        PerformanceMetricsKey.AppInitializerKey to 50,
        PerformanceMetricsKey.TTFD to 50,
    )
    private val logger by loggerFor("PerformanceMetrics")
    private val exceptionHandler = PerformanceExceptionHandler(CoroutineExceptionHandler, this)
    private val scope = CoroutineScope(
        dispatchers.ioDispatcher() + SupervisorJob() + exceptionHandler
    )

    init {
        StopWatchEvents.subscribe { stopWatchEvent -> onStopWatchEvent(dispatchers, stopWatchEvent) }
    }

    private fun onStopWatchEvent(dispatchers: DispatcherProvider, stopWatchEvent: MetricReport) {
        // Reports whose name maps to no key are dropped before any event is built.
        PerformanceMetricsKey.findByMetricName(stopWatchEvent.name)?.let { key ->
            scope.launch(dispatchers.ioDispatcher()) {
                submitIfSampled(key, buildEvent(stopWatchEvent))
            }
        }
    }

    private fun IntRange.randomInRange(): Int {
        return random(randomizer)
    }

    private fun toValueType(event: MetricReport): MetricUnit {
        return when (event.unit) {
            StopWatchUnit.MILLISECOND -> MetricUnit.MILLISECOND
            StopWatchUnit.STRING -> MetricUnit.STRING
        }
    }

    /**
     * The first item holds the report's name, duration and unit, and each additional tracking
     * entry adds a STRING item, so one extra entry gives two items.
     */
    private fun buildEvent(stopWatchEvent: MetricReport): MetricEvent {
        val metricItems: MutableList<MetricEvent.MetricItem> = mutableListOf()
        val metricItem = MetricEvent.MetricItem(
            key = stopWatchEvent.name,
            value = stopWatchEvent.duration.toString(),
            unit = toValueType(stopWatchEvent),
        )
        metricItems.add(metricItem)

        stopWatchEvent.additionalTrackingInfo.forEach { (key, value) ->
            metricItems.add(
                MetricEvent.MetricItem(
                    key = key,
                    value = value.toString(),
                    unit = MetricUnit.STRING,
                )
            )
        }

        return MetricEvent(metricItems.toList())
    }

    // Rates are percentages: the event is tracked when a roll in 1..100 falls within the rate.
    fun submitIfSampled(key: PerformanceMetricsKey, event: MetricEvent) {
        // TTFD with no override gets rate 50, so a roll of 37 is tracked and 51 is not. A rate of
        // 100 or more always passes, and 0 or less never does.
        val sampleRate = rateOverrides[key] ?: defaultRates[key] ?: defaultRate

        if ((1..100).randomInRange() <= sampleRate) {
            tracker.track(event)
        }
    }

    fun setRateOverrides(rates: Map<String, Int>) {
        rateOverrides = rates
            .mapKeys { (key) -> PerformanceMetricsKey.findByTrackingKey(key) }
            .filterNullKeys()
    }

    /**
     * Supplies the message passed with each logged coroutine failure.
     */
    class EmptyStringSupplier : () -> String {
        override fun invoke(): String = ""
    }

    class PerformanceExceptionHandler(
        key: CoroutineExceptionHandler.Key,
        private val reporter: PerformanceMetricsReporter,
    ) : AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // The safe call means nothing is logged when activeSink returns null.
            reporter.logger.activeSink()?.logInfo(
                throwable = exception,
                message = EmptyStringSupplier()
            )
        }
    }
}
