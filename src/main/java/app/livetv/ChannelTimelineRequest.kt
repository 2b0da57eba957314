/*
 * Names a channel, a result limit and an optional start instant, which defaults to null.
 */
package app.livetv

import java.time.Instant

data class ChannelTimelineRequest(
  val channelId: String,
  val limit: Int,
  val from: Instant? = null,
)
