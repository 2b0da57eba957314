package channel.repository

import app.catalog2.Channel2

/** Whether the favourite channels were saved to the cache, and if so which and when (epoch ms). */
sealed interface CacheStatus {
    data class Cached(val channels: List<Channel2>, val timestamp: Long) : CacheStatus

    data object Missing : CacheStatus
}
