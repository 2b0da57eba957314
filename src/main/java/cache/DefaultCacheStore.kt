/*
 * Lazily creates one cache record and returns that same record on later calls, even if they pass a
 * different configuration; clear ignores any failure.
 */
package cache

import de.ixviren.networking.graphql.ApolloCacheConfiguration as ApolloCacheConfig
import cachecore.CacheRecord

class DefaultCacheStore : CacheStore, CacheManager {
    private var cache: CacheRecord? = null

    @Synchronized
    override fun openCache(configuration: ApolloCacheConfig): CacheRecord {
        // Synchronized, so racing first calls build one record; 50 megabytes becomes 50,000,000
        // bytes.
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
