/*
 * Holds the GraphQL client settings; a null cache configuration makes provideApolloClient build a
 * client without any cache.
 */
package data.graphql

import app.version.AppVersion
import de.ixviren.networking.graphql.ApolloCacheConfiguration as ApolloCacheConfig

data class GraphQlConfig(
    val baseUrl: String,
    val platform: String,
    val apiKey: String,
    val version: AppVersion,
    val cacheConfiguration: ApolloCacheConfig?,
)
