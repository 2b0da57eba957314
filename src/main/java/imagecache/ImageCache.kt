package imagecache

import imagecache.MemoryCache.CacheKey
import imagecache.MemoryCache.CacheResult
import app.imageloader.CachedImage

/**
 * Key-based image store; put carries each entry's size and extras.
 */
interface ImageCache {
    fun get2(key: CacheKey): CacheResult?

    fun put(key: CacheKey, image: CachedImage, extras: Map<String, Any>, size: Long)

    fun clear()

    fun remove(key: CacheKey): Boolean
}
