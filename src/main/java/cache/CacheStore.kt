package cache

import cachecore.CacheRecord
import de.ixviren.networking.graphql.ApolloCacheConfiguration

/** Opens the GraphQL response cache that [configuration] describes. */
interface CacheStore {
    fun openCache(configuration: ApolloCacheConfiguration): CacheRecord
}
