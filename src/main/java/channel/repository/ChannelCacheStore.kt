/*
 * Holds two separate channel copies: updateChannels fills a private list whose age, measured by
 * TimeProvider, drives getCachedChannels, while saveChannels publishes to a StateFlow and marks
 * the cache initialised for getCacheStatus. clear resets only the flow and status, leaving the
 * updated list and its timestamp in place.
 */
package channel.repository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import p20.TimeProvider
import app.catalog2.Channel2

class ChannelCacheStore(private val timeProvider: TimeProvider) : ChannelCache {
    private var lastUpdatedMillis: Long = 0
    private var lastSavedMillis: Long = 0
    private val channelList = mutableListOf<Channel2>()
    private val channelsFlow = MutableStateFlow<List<Channel2>>(value = emptyList())
    private var cacheOptional = CacheState.NOT_INITIALIZED

    private fun isExpired(): Boolean {
        // Example: updated at 1,000 and read at 601,000 gives exactly 600,000, which is not over
        // the limit, so the list is still fresh; one millisecond later it is expired.
        return timeProvider.nowMillis() - lastUpdatedMillis > getExpiryMillis()
    }

    override fun clear() {
        channelsFlow.update { emptyList() }
        cacheOptional = CacheState.NOT_INITIALIZED
    }

    override fun updateChannels(updatedChannels: List<Channel2>) {
        lastUpdatedMillis = timeProvider.nowMillis()
        channelList.apply {
            clear()
            addAll(updatedChannels)
        }
    }

    override fun saveChannels(channels: List<Channel2>) {
        lastSavedMillis = timeProvider.nowMillis()
        channelsFlow.update { channels }
        cacheOptional = CacheState.INITIALIZED
    }

    override fun getCachedChannels(): CachedChannels {
        return when {
            // An empty list is reported as Empty before age is checked, and non-empty results are
            // copies.
            channelList.isEmpty() -> CachedChannels.Empty
            isExpired() -> CachedChannels.Expired(channelList.toList())
            else -> CachedChannels.Success(channelList.toList())
        }
    }

    override fun getChannels(): StateFlow<List<Channel2>> {
        return channelsFlow.asStateFlow()
    }

    override fun getCacheStatus(): CacheStatus {
        return when (cacheOptional) {
            CacheState.INITIALIZED -> {
                val channels = channelsFlow.value
                CacheStatus.Cached(channels, lastSavedMillis)
            }
            CacheState.NOT_INITIALIZED -> {
                CacheStatus.Missing
            }
        }
    }

    private enum class CacheState { INITIALIZED, NOT_INITIALIZED }
}
