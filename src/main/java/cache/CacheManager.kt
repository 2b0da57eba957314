package cache

/** Clears the GraphQL response cache, so that the next requests go to the server. */
interface CacheManager {
    fun clear()
}
