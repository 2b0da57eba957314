/*
 * Fetches a playlist block and maps it into a PlaylistBlock. fetch gives execute a query builder
 * and a transform with a CollectionTransform receiver. That receiver's requireNonEmpty wraps the
 * mapped list. Unmappable assets are reported as non-fatal UnknownAssetException values and
 * dropped, so the block builds from whatever maps.
 */
package app.asset.mapping

import app.blocks.PlaylistBlockQuery
import app.browse2.BlockRequest
import app.browse2.PlaylistBlock
import app.browse2.PlaylistBlockSource
import app.result.Result2
import app.nonfatal.NonFatalReportSink
import network.apollo.ApolloExecutor
import network.apollo.requireAuthentication
import ob.a_2
import ob.c_2

class VodBlockRepository(
    private val client: ApolloExecutor,
    private val assetMapper: VodAssetMapper,
    private val nonFatalReporter: NonFatalReportSink
) : PlaylistBlockSource {
    override suspend fun fetch(blockRequest: BlockRequest): Result2<PlaylistBlock> {
        return client.execute(
            { executeVodBlock(blockRequest, it) },
            transform = { data ->
                mapVodBlock(blockRequest, this@VodBlockRepository, this, data)
            }
        )
    }

    private fun executeVodBlock(
        request: BlockRequest,
        apolloClient: c_2
    ): a_2<PlaylistBlockQuery.Data> {
        // The block id and item count go into the query, and requireAuthentication is called on
        // the result only for personalized requests.
        return apolloClient.F(
            PlaylistBlockQuery(request.blockId, request.itemCount),
        ).also { result ->
            if (request.isPersonalized) result.requireAuthentication()
        }
    }

    private fun mapVodBlock(
        request: BlockRequest,
        repository: VodBlockRepository,
        transform: ApolloExecutor.CollectionTransform<*, *>,
        data: PlaylistBlockQuery.Data,
    ): PlaylistBlock {
        // A missing block makes error throw an IllegalStateException naming the block id.
        return data.block?.run {
            val headline = this.headline.orEmpty()
            val assetItems = assets.mapNotNull { item ->
                item?.let { repository.assetMapper.mapAsset(it) }.also { asset ->
                    if (asset == null) {
                        repository.nonFatalReporter.report(
                            UnknownAssetException(
                                blockId = request.blockId,
                                blockHeadline = headline,
                                assetTypeName = item?.typename
                            )
                        )
                    }
                }
            }
            PlaylistBlock(request.blockId, headline, transform.requireNonEmpty(assetItems))
        } ?: error("No block data available for blockId = ${request.blockId}")
    }
}
