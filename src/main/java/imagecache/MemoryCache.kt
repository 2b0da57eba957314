package imagecache

import coil3.Image

/**
 * The memory cache's key, and what a lookup of it yields: the image with the extras stored beside it.
 */
interface MemoryCache {

    /** Identifies a cached image by its request [key]; equal keys find the same entries. */
    data class CacheKey(val key: String)

    class CacheResult(val image: Image, val extras: Map<String, Any>)
}
