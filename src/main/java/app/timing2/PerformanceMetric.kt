/*
 * Declares one singleton per tracked duration, each pairing a tracking key taken from
 * PerformanceMetricsKey with a TimeSheet that holds its measurement. Most objects build their
 * TimeSheet from the key alone and rely on its defaults. The two home page objects pass every
 * argument explicitly and share one reported name, differing only in the cold_boot tag and the
 * fourth argument. Since metric is a var on a singleton object, every part of the process that
 * uses an object sees the same TimeSheet, and any of them can replace it.
 */
package app.timing2

import de.ixviren.benchmarks.stopwatch.metrics.PerformanceMetricsKey
import timesheet.TimeSheet
import tracking.Metric

/**
 * Being sealed, a when over PerformanceMetric can cover these objects exhaustively without an else
 * branch.
 */
sealed class PerformanceMetric : Metric {

    data object AppInitializerMetric : PerformanceMetric() {
        override val key: String = PerformanceMetricsKey.AppInitializerKey.trackingKey
        /**
         * TimeSheet(key) leaves tags, unit and the fourth parameter at the constructor's defaults;
         * each plain metric below follows the same pattern.
         */
        override var metric: TimeSheet = TimeSheet(key)
    }

    data object ApplicationInitMetric : PerformanceMetric() {
        override val key: String = PerformanceMetricsKey.ApplicationInitDurationKey.trackingKey
        override var metric: TimeSheet = TimeSheet(key)
    }

    data object AppSettingsInitializationMetric : PerformanceMetric() {
        override val key: String = PerformanceMetricsKey.AppSettingsInitializationDurationKey.trackingKey
        override var metric: TimeSheet = TimeSheet(key)
    }

    data object LaunchDarklyInitializationMetric : PerformanceMetric() {
        override val key: String = PerformanceMetricsKey.LaunchDarklyInitializationDurationKey.trackingKey
        override var metric: TimeSheet = TimeSheet(key)
    }

    data object AmazonSdkPaymentFetchMetric : PerformanceMetric() {
        override val key: String = PerformanceMetricsKey.AmazonSdkPaymentFetchDuration.trackingKey
        override var metric: TimeSheet = TimeSheet(key)
    }

    data object ActivityInitMetric : PerformanceMetric() {
        override val key: String = PerformanceMetricsKey.ActivityInitDurationKey.trackingKey
        override var metric: TimeSheet = TimeSheet(key)
    }

    data object HomePageLoadingMetric : PerformanceMetric() {
        override val key: String = PerformanceMetricsKey.HomePageLoadingDurationKey.trackingKey
        /**
         * The name is spelled out instead of using key, though it is the same id here; the tag map
         * gives cold_boot to true and the unnamed fourth argument is true.
         */
        override var metric: TimeSheet =
            TimeSheet(
                name = PerformanceMetricsKey.HomePageLoadingDurationKey.trackingKey,
                additionalTrackingInfo = coldBootTags(true),
                unit = MetricUnit.MILLISECOND,
                true,
            )
    }

    data object HomePageWarmLoadingDuration : PerformanceMetric() {
        /**
         * key remains the warm key, so code that looks metrics up by key can still tell this
         * object apart from HomePageLoadingMetric.
         */
        override val key: String = PerformanceMetricsKey.HomePageWarmLoadingDurationKey.trackingKey

        // Reported under the home page loading id; the cold_boot tag tells warm loads apart.
        override var metric: TimeSheet =
            TimeSheet(
                name = PerformanceMetricsKey.HomePageLoadingDurationKey.trackingKey,
                additionalTrackingInfo = coldBootTags(false),
                unit = MetricUnit.MILLISECOND,
                false,
            )
    }

    data object ClickToPlayMetric : PerformanceMetric() {
        override val key: String = PerformanceMetricsKey.ClickToPlayDurationKey.trackingKey
        override var metric: TimeSheet = TimeSheet(key)
    }

    data object TimeToFullDisplay : PerformanceMetric() {
        override val key: String = PerformanceMetricsKey.TTFD.trackingKey
        override var metric: TimeSheet = TimeSheet(key)
    }

    data object OldPlayerTimeToPlaybackReadyMetric : PerformanceMetric() {
        override val key: String = PerformanceMetricsKey.OldPlayerTimeToPlaybackReadyDurationKey.trackingKey
        override var metric: TimeSheet = TimeSheet(key)
    }

    data object EpgChannelSwitchMetric : PerformanceMetric() {
        override val key: String = PerformanceMetricsKey.EpgChannelSwitchDurationKey.trackingKey
        override var metric: TimeSheet = TimeSheet(key)
    }

    companion object {
        /**
         * For example, coldBootTags(false) yields a Map of "cold_boot" to false, whose value is a
         * Boolean rather than a string.
         */
        fun coldBootTags(isColdBoot: Boolean) = mapOf("cold_boot" to isColdBoot)
    }
}
