/*
 * Fetches a grid block and maps its assets into a GridBlock. fetch hands execute a lambda that
 * builds the GridBlockQuery and a transform that maps the response. The transform runs with a
 * CollectionTransform receiver, whose requireNonEmpty wraps the mapped list. Assets that
 * GridItemMapper cannot handle are left out and reported as non-fatal UnknownAssetException
 * values.
 */
package app.asset.mapping

import app.blocks.GridBlockQuery
import app.browse2.BlockRequest
import app.browse2.GridBlock
import app.browse2.GridBlockFetcher
import app.result.Result2
import app.nonfatal.NonFatalReportSink
import network.apollo.ApolloExecutor
import network.apollo.requireAuthentication
import ob.a_2
import ob.c_2

class GridBlockRepository(
    private val client: ApolloExecutor,
    private val assetMapper: GridItemMapper,
    private val nonFatalReporter: NonFatalReportSink
) : GridBlockFetcher {
    override suspend fun fetch(request: BlockRequest): Result2<GridBlock> {
        return client.execute(
            { executeGridBlock(request, it) },
            transform = { data ->
                mapGridBlock(request, this@GridBlockRepository, this, data)
            }
        )
    }

    private fun executeGridBlock(
        request: BlockRequest,
        apolloClient: c_2
    ): a_2<GridBlockQuery.GridBlockData> {
        // The block id and item count go into the query, and requireAuthentication is called on
        // the result only for personalized requests.
        return apolloClient.F(
            GridBlockQuery(request.blockId, request.itemCount),
        ).also { result ->
            if (request.isPersonalized) result.requireAuthentication()
        }
    }

    private fun mapGridBlock(
        request: BlockRequest,
        repository: GridBlockRepository,
        transform: ApolloExecutor.CollectionTransform<*, *>,
        data: GridBlockQuery.GridBlockData,
    ): GridBlock {
        // A missing block makes error throw an IllegalStateException with the requested block id.
        return data.block?.run {
            // The GridBlock takes its id from the response block, not from request.blockId.
            val id = this.id

            val assetItems = assets.mapNotNull { item ->
                val mappedAsset = item?.let { repository.assetMapper.mapGridItem(it) }
                if (mappedAsset == null) {
                    repository.nonFatalReporter.report(
                        UnknownAssetException(
                            blockId = request.blockId,
                            blockHeadline = "GridBlock",
                            assetTypeName = item?.typename
                        )
                    )
                }

                mappedAsset
            }
            GridBlock(id, transform.requireNonEmpty(assetItems))
        } ?: error("No block data available for blockId = ${request.blockId}")
    }
}
