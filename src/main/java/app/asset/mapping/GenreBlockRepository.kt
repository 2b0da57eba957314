/*
 * Fetches a genre block and maps it into a GenreBlock. fetch passes execute a query builder and a
 * transform. The transform runs with a CollectionTransform receiver that wraps the mapped list
 * through requireNonEmpty. Assets that GenreAssetMapper cannot map are left out and reported as
 * non-fatal UnknownAssetException values.
 */
package app.asset.mapping

import app.blocks.GenreBlockQuery
import app.browse2.BlockRequest
import app.browse2.GenreBlock
import app.browse2.GenreBlockSource
import app.result.Result2
import app.nonfatal.NonFatalReportSink
import network.apollo.ApolloExecutor
import network.apollo.requireAuthentication
import ob.a_2
import ob.c_2

class GenreBlockRepository(
    private val client: ApolloExecutor,
    private val assetMapper: GenreAssetMapper,
    private val nonFatalReporter: NonFatalReportSink,
) : GenreBlockSource {
    override suspend fun fetch(blockRequest: BlockRequest): Result2<GenreBlock> {
        return client.execute(
            { executeGenreBlock(blockRequest, it) },
            transform = { data ->
                mapGenreBlock(blockRequest, this@GenreBlockRepository, this, data)
            }
        )
    }

    private fun executeGenreBlock(
        request: BlockRequest,
        apolloClient: c_2
    ): a_2<GenreBlockQuery.Data> {
        // Only the block id is sent, because this query takes no item count. requireAuthentication
        // is called on the result for personalized requests.
        return apolloClient.F(
            GenreBlockQuery(request.blockId),
        ).also { result ->
            if (request.isPersonalized) result.requireAuthentication()
        }
    }

    private fun mapGenreBlock(
        request: BlockRequest,
        repository: GenreBlockRepository,
        transform: ApolloExecutor.CollectionTransform<*, *>,
        data: GenreBlockQuery.Data,
    ): GenreBlock {
        // A missing block makes error throw an IllegalStateException that names the block id.
        return data.block?.run {
            val headline = this.headline.orEmpty()
            val assetItems = assets
                .filterNotNull()
                .mapNotNull { item ->
                    val mappedAsset = repository.assetMapper.mapGenre(item)
                    if (mappedAsset == null) {
                        repository.nonFatalReporter.report(
                            UnknownAssetException(
                                blockId = request.blockId,
                                blockHeadline = this.headline,
                                assetTypeName = item.__typename,
                            )
                        )
                    }

                    mappedAsset
                }
            GenreBlock(request.blockId, headline, transform.requireNonEmpty(assetItems))
        } ?: error("No block data available for blockId = ${request.blockId}")
    }
}
