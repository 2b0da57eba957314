package cache

import network.apollo.ApolloCacheConfig
import cachecore.CacheManager
import cachecore.CacheRecord
import cachecore.CacheStore

class DefaultCacheStore : CacheStore, CacheManager {
    private var cache: CacheRecord? = null

    @Synchronized
    override fun openCache(configuration: ApolloCacheConfig): CacheRecord {
        // Created once and then reused, so later calls ignore any change in configuration.
        return cache ?: CacheRecord.create(
            dir = configuration.dir,
            maxSizeBytes = configuration.sizeInMegabytes * 1000000L
        ).also {
            cache = it
        }
    }

    override fun clear() {
        runCatching {
            cache?.clear()
        }
    }
}
