/*
 * Loads a standard block with StandardBlockQuery and builds a StandardBlock of AssetRefs using
 * ContentAssetMapper. fetch gives ApolloExecutor.execute a request builder and a mapper whose
 * CollectionTransform receiver checks the final item list. Each asset that is null or matches none
 * of the movie, series and compilation fragments is reported to the non-fatal sink and left out.
 */
package app.asset.mapping

import app.blocks.StandardBlockQuery
import app.browse2.BlockRequest
import app.browse2.StandardBlock
import app.browse2.UnitFetcher
import app.nonfatal.NonFatalReportSink
import app.result.Result2
import network.apollo.ApolloExecutor
import network.apollo.ApolloExecutor.CollectionTransform
import network.apollo.requireAuthentication
import ob.a_2
import ob.c_2

class ListBlockRepository(
    private val client: ApolloExecutor,
    private val assetMapper: ContentAssetMapper,
    private val nonFatalReporter: NonFatalReportSink,
) : UnitFetcher {
    override suspend fun fetch(request: BlockRequest): Result2<StandardBlock> {
        return client.execute(
            { executeBrandBlock(request, it) },
            { data ->
                mapListData(request, this, data)
            },
        )
    }

    private fun executeBrandBlock(
        request: BlockRequest,
        apolloClient: c_2,
    ): a_2<StandardBlockQuery.Data> {
        val result = apolloClient
            .F(
                StandardBlockQuery(
                    blockId = request.blockId,
                    itemsCount = request.itemCount,
                ),
            )
        // Personalized blocks require authentication on the response; other requests are sent
        // without that requirement.
        if (request.isPersonalized) {
            result.requireAuthentication()
        }
        return result
    }

    private fun mapListData(
        request: BlockRequest,
        transform: CollectionTransform<*, *>,
        data: StandardBlockQuery.Data,
    ): StandardBlock {
        // Throws IllegalStateException with the requested id when the response has no block.
        val block = checkNotNull(
            value = data.block,
            lazyMessage = { "No block data available for blockId = ${request.blockId}" },
        )

        val headline = block.headline.orEmpty()

        return StandardBlock(
            id = block.id,
            headline = headline,
            items = transform.requireNonEmpty(
                buildList {
                    // For example, three assets of which one is null and one has an unmatched type
                    // yield one item and two reports.
                    block.assets.forEach { asset ->
                        val mapped = asset?.let(assetMapper::mapAsset)

                        if (mapped == null) {
                            nonFatalReporter.report(
                                UnknownAssetException(
                                    blockId = request.blockId,
                                    blockHeadline = headline,
                                    assetTypeName = asset?.__typename,
                                ),
                            )
                        }
                        mapped?.let(::add)
                    }
                },
            ),
        )
    }
}
