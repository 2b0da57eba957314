/*
 * Reports the stored channel list as empty, older than the expiry window, or fresh.
 */
package channel.repository

import app.catalog2.Channel2

sealed interface CachedChannels {
    data object Empty : CachedChannels
    data class Expired(
        val channels: List<Channel2>,
    ) : CachedChannels
    data class Success(
        val channels: List<Channel2>,
    ) : CachedChannels
}
