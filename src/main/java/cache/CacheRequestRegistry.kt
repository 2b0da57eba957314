/*
 * Maps request IDs to cache keys; each lookup, register and removal locks on the map, so
 * concurrent calls run one at a time.
 */
package cache

class CacheRequestRegistry {
    private val cacheKeys = mutableMapOf<String, String>()

    fun getCacheKey(requestId: String): String? = synchronized(cacheKeys) {
        cacheKeys[requestId]
    }

    fun register(requestId: String, cacheKey: String) {
        synchronized(cacheKeys) {
            cacheKeys[requestId] = cacheKey
        }
    }

    fun unregister(requestId: String) {
        synchronized(cacheKeys) {
            cacheKeys.remove(requestId)
        }
    }
}
