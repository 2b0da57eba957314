/*
 * Common type for playback content tied to a channel, so code can read the channel without knowing
 * whether it is live or on demand.
 */
package cast.request

import app.catalog2.Channel2

sealed interface ChannelPlaybackContent : PlaybackContent {
    val channel: Channel2
}
