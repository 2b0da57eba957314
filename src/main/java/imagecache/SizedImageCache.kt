package imagecache

import imagecache.MemoryCache.CacheKey
import imagecache.MemoryCache.CacheResult
import app.imageloader.CachedImage

/**
 * Cache variant that reports its current size and can be trimmed to a target size.
 */
interface SizedImageCache {

    fun getCurrentSize(): Long

    fun get(key: CacheKey): CacheResult?

    fun put(key: CacheKey, image: CachedImage, extras: Map<String, Any>, size: Long)

    fun clear()

    fun trimToSize(size: Long)

    fun remove(key: CacheKey): Boolean
}
