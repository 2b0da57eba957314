/*
 * Fetches a featured block and maps its assets into a FeaturedBlock. fetch gives execute a query
 * builder and a transform that runs with a CollectionTransform receiver. That receiver's
 * requireNonEmpty wraps the mapped list. Each asset that AssetMapper returns null for is dropped
 * and reported as a non-fatal UnknownAssetException, so the block still builds from the remaining
 * assets.
 */
package app.asset.mapping

import app.blocks.FeaturedBlockQuery
import app.browse2.BlockRequest
import app.browse2.FeaturedBlock
import app.browse2.FeaturedBlockSource
import app.result.Result2
import app.nonfatal.NonFatalReportSink
import network.apollo.ApolloExecutor
import network.apollo.requireAuthentication
import ob.a_2
import ob.c_2

class ItemBlockRepository2(
    private val client: ApolloExecutor,
    private val assetMapper: AssetMapper,
    private val nonFatalReporter: NonFatalReportSink,
) : FeaturedBlockSource {
    override suspend fun fetch(request: BlockRequest): Result2<FeaturedBlock> {
        return client.execute(
            { executeItemBlock(request, it) },
            transform = { data -> mapItemBlock(request, this@ItemBlockRepository2, this, data) }
        )
    }

    private fun executeItemBlock(
        request: BlockRequest,
        apolloClient: c_2
    ): a_2<FeaturedBlockQuery.Data> {
        // The block id and item count go into the query, and requireAuthentication is called on
        // the result only when the request is personalized.
        return apolloClient.F(
            FeaturedBlockQuery(request.blockId, request.itemCount),
        ).also { result ->
            if (request.isPersonalized) result.requireAuthentication()
        }
    }

    private fun mapItemBlock(
        request: BlockRequest,
        repository: ItemBlockRepository2,
        transform: ApolloExecutor.CollectionTransform<*, *>,
        data: FeaturedBlockQuery.Data,
    ): FeaturedBlock {
        // A null block and a block that is not a featured lane both end in an
        // IllegalStateException. In either case the message says there is no block data for the
        // id.
        return data.block?.onFeaturedLane?.run {
            val headline = this.headline.orEmpty()
            val assets = this.assets
                .mapNotNull { assetFragment ->
                    val mappedAsset = assetFragment
                        ?.let { repository.assetMapper.mapAsset(it) }

                    if (mappedAsset == null) {
                        repository.nonFatalReporter.report(
                            UnknownAssetException(
                                blockId = request.blockId,
                                blockHeadline = this.headline.orEmpty(),
                                assetTypeName = assetFragment?.__typename
                            )
                        )
                    }

                    mappedAsset
                }
            FeaturedBlock(request.blockId, headline, transform.requireNonEmpty(assets))
        } ?: error("No block data available for blockId = ${request.blockId}")
    }
}
