/*
 * Fetches channel collections with a GraphQL query and maps the grid assets of the landing page's
 * first block into ChannelCollection objects. fetchChannels hands client.execute two lambdas, one
 * that issues the query and one that maps its data, and returns the executor's Result2.
 */
package app.configremote

import app.catalog2.ChannelCollection
import app.channel.ChannelCollectionQuery
import app.graphql.mapper.BrandMapper
import network.apollo.ApolloExecutor
import app.asset.mapping.requireNonEmpty
import ob.c_2
import result.Result2

public class ChannelCollectionRemoteSource(
    private val client: ApolloExecutor,
    private val channelCollectionMapper: BrandMapper,
) {
    private fun c_2.executeChannelQuery() = F(ChannelCollectionQuery())

    // Only the assets of the first block's grid are mapped.
    private fun ApolloExecutor.CollectionTransform<*, *>.mapChannelCollections(data: ChannelCollectionQuery.Data): List<ChannelCollection> =
        requireNonEmpty(data.page?.onLandingPage?.blocks?.firstOrNull()?.onGrid?.assets?.mapNotNull {
            val asset = it?.brandFragment
            if (asset != null) {
                channelCollectionMapper.mapBrand(asset)
            } else {
                null
            }
        })

    public suspend fun fetchChannels(): Result2<out List<ChannelCollection>> {
        return client.execute(
            { it.executeChannelQuery() },
            { mapChannelCollections(it) }
        )
    }
}
