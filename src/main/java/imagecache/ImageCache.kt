/*
 * Defines a keyed image store. It can look up an image, add one with extras and a size, remove a
 * single key or clear everything; get2 returns null on a miss.
 */
package imagecache

import imagecache.MemoryCache.CacheKey
import imagecache.MemoryCache.CacheResult
import coil3.Image

interface ImageCache {
    fun get2(key: CacheKey): CacheResult?

    fun put(key: CacheKey, image: Image, extras: Map<String, Any>, size: Long)

    fun clear()

    fun remove(key: CacheKey): Boolean
}
