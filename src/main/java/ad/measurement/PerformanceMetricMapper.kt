/*
 * Converts PerformanceMetric values into one MetricEvent, with one MetricItem for each metric, in
 * the order given.
 */
package ad.measurement

import ad.measurement.PerformanceMetric.AdSdkPrepareAdMetadata
import ad.measurement.PerformanceMetric.AdSdkStartSessionToAdDecision
import ad.measurement.PerformanceMetric.AdSdkStartSessionToContentDecision
import ad.measurement.PerformanceMetric.StartPlaybackToAdBegin
import ad.measurement.PerformanceMetric.StartPlaybackToContentBegin
import ad.measurement.PerformanceMetric.VideoSourceLoadTime
import app.analytics.events.MetricEvent
import app.analytics.events.MetricEvent.MetricItem

class PerformanceMetricMapper {
  private fun toMetricEntry(performanceMetric: PerformanceMetric): MetricItem {
    // The when has no else branch, so it must cover every variant of the sealed interface; adding
    // a variant without a branch here fails to compile.
    val value =
      when (performanceMetric) {
        is StartPlaybackToAdBegin -> performanceMetric.time
        is StartPlaybackToContentBegin -> performanceMetric.time
        is AdSdkStartSessionToContentDecision -> performanceMetric.time
        is AdSdkStartSessionToAdDecision -> performanceMetric.time
        is AdSdkPrepareAdMetadata -> performanceMetric.time
        is VideoSourceLoadTime -> performanceMetric.time
      }
    // For example, StartPlaybackToAdBegin(1250) becomes MetricItem("start_playback_to_ad_begin",
    // "1250", MILLISECOND).
    return MetricItem(performanceMetric.name.value, value.toString(), performanceMetric.unit)
  }

  /**
   * An empty list yields an event with an empty item list.
   */
  fun toPerformanceMetrics(metrics: List<PerformanceMetric>): MetricEvent = MetricEvent(metrics.map { toMetricEntry(it) })
}
