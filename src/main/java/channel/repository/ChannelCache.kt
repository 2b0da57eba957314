/*
 * Declares a channel cache with a list read through getCachedChannels, and an observable list with
 * a status.
 */
package channel.repository

import kotlinx.coroutines.flow.StateFlow
import app.catalog2.Channel2

interface ChannelCache {
    fun clear()
    fun updateChannels(updatedChannels: List<Channel2>)
    fun saveChannels(channels: List<Channel2>)
    fun getCachedChannels(): CachedChannels
    fun getChannels(): StateFlow<List<Channel2>>
    fun getCacheStatus(): CacheStatus
}
