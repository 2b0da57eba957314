/*
 * Describes an image cache that tracks its total size. Besides get, put, remove and clear, it
 * reports its current size and can be trimmed down to a given size.
 */
package imagecache

import imagecache.MemoryCache.CacheKey
import imagecache.MemoryCache.CacheResult
import coil3.Image

interface SizedImageCache {

    fun getCurrentSize(): Long

    fun get(key: CacheKey): CacheResult?

    fun put(key: CacheKey, image: Image, extras: Map<String, Any>, size: Long)

    fun clear()

    fun trimToSize(size: Long)

    fun remove(key: CacheKey): Boolean
}
