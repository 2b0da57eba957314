/*
 * Describes the timing measurements taken around playback start, ad SDK decisions and source
 * loading. Each variant of the sealed interface carries a single Long time and reports a
 * millisecond unit along with a fixed name.
 */
package ad.measurement

import app.analytics.events.MetricUnit

sealed interface PerformanceMetric {
  /**
   * Every variant shown returns MILLISECOND here.
   */
  val unit: MetricUnit
  val name: PerformanceMetricName

  /**
   * The value string is the text that ends up as each metric item's name.
   */
  enum class PerformanceMetricName(val value: String) {
    START_PLAYBACK_TO_CONTENT_BEGIN("start_playback_to_content_begin"),
    START_PLAYBACK_TO_AD_BEGIN("start_playback_to_ad_begin"),
    AD_SDK_PREPARE_AD_METADATA("ad_sdk_prepare_ad_metadata"),
    AD_SDK_START_SESSION_TO_AD_DECISION("ad_sdk_start_session_to_ad_decision"),
    AD_SDK_START_SESSION_TO_CONTENT_DECISION("ad_sdk_start_session_to_content_decision"),
    VIDEO_SOURCE_LOAD_TIME("video_source_load_time"),
  }

  /**
   * Unit and name are getters rather than constructor properties, so equals, hashCode and copy
   * depend on time alone; for example, two StartPlaybackToContentBegin(300) instances are equal.
   */
  data class StartPlaybackToContentBegin(
    val time: Long,
  ) : PerformanceMetric {
    override val unit: MetricUnit get() = MetricUnit.MILLISECOND
    override val name: PerformanceMetricName get() = PerformanceMetricName.START_PLAYBACK_TO_CONTENT_BEGIN
  }

  data class StartPlaybackToAdBegin(
    val time: Long,
  ) : PerformanceMetric {
    override val unit: MetricUnit get() = MetricUnit.MILLISECOND
    override val name: PerformanceMetricName get() = PerformanceMetricName.START_PLAYBACK_TO_AD_BEGIN
  }

  data class AdSdkPrepareAdMetadata(
    val time: Long,
  ) : PerformanceMetric {
    override val unit: MetricUnit get() = MetricUnit.MILLISECOND
    override val name: PerformanceMetricName get() = PerformanceMetricName.AD_SDK_PREPARE_AD_METADATA
  }

  data class AdSdkStartSessionToAdDecision(
    val time: Long,
  ) : PerformanceMetric {
    override val unit: MetricUnit get() = MetricUnit.MILLISECOND
    override val name: PerformanceMetricName get() = PerformanceMetricName.AD_SDK_START_SESSION_TO_AD_DECISION
  }

  data class AdSdkStartSessionToContentDecision(
    val time: Long,
  ) : PerformanceMetric {
    override val unit: MetricUnit get() = MetricUnit.MILLISECOND
    override val name: PerformanceMetricName get() = PerformanceMetricName.AD_SDK_START_SESSION_TO_CONTENT_DECISION
  }

  data class VideoSourceLoadTime(
    val time: Long,
  ) : PerformanceMetric {
    override val unit: MetricUnit get() = MetricUnit.MILLISECOND
    override val name: PerformanceMetricName get() = PerformanceMetricName.VIDEO_SOURCE_LOAD_TIME
  }
}
