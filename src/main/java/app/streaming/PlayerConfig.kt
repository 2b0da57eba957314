package app.streaming

import asset.model.PlayerListener
import kotlin.time.Duration

/**
 * Playback settings: ad toggle, streaming formats for VOD and live, player listeners
 * and request timeouts.
 */
data class PlayerConfig(
  val enableAds: () -> Boolean,
  val vodFormat: StreamFormat,
  val liveFormat: StreamFormat,
  val listeners: List<PlayerListener>,
  val readTimeout: Duration,
  val connectTimeout: Duration,
) {
  /**
   * App-side format choice. StreamingProviderFactory maps each value to the playback library's
   * StreamingFormat.
   */
  enum class StreamFormat { HLS, DASH }
}
