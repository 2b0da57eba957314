package diskcache

import okio.FileSystem

// Holds the lazily built default disk cache.
internal object DefaultCacheHolder {

    /**
     * The default lazy mode is synchronized, so the cache is built at most once, even on
     * concurrent first access.
     */
    private val lazyCache = lazy { buildDefaultCache() }

    private val defaultCache: Cache2 get() = lazyCache.value

    private fun buildDefaultCache(): Cache2 {
        return Cache2.Builder()
            .directory(FileSystem.SYSTEM_TEMPORARY_DIRECTORY.p("coil3_disk_cache"))
            .build()
    }

    // Returns the default disk cache instance (creating it if necessary).
    val default
        get() = defaultCache
}
