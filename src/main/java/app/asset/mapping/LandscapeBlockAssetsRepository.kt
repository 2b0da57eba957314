/*
 * Fetches a landscape block and maps its assets through PlayableAssetMapper into a LandscapeBlock.
 * fetch uses isPersonalized both as a query variable and as the trigger for requireAuthentication.
 * mapResponse then removes null assets, maps the rest and reports each asset the mapper rejects.
 */
package app.asset.mapping

import app.browse2.BlockFetcher
import app.browse2.BlockRequest
import app.browse2.LandscapeBlock
import network.apollo.ApolloExecutor
import network.apollo.requireAuthentication
import app.nonfatal.NonFatalReportSink
import app.blocks.LandscapeBlockQuery
import result.Result2

class LandscapeBlockAssetsRepository(
    private val client: ApolloExecutor,
    private val landscapeBlockAssetMapper: PlayableAssetMapper,
    private val nonFatalReporter: NonFatalReportSink
) : BlockFetcher {

    override suspend fun fetch(request: BlockRequest): Result2<LandscapeBlock> {
        // Inside the mapping lambda, this is the executor's CollectionTransform, so the repository
        // is passed explicitly to reach its private mapper and reporter.
        return client.execute(
            { it.F(LandscapeBlockQuery(blockId = request.blockId, itemsCount = request.itemCount, isPersonalized = request.isPersonalized)).apply { if (request.isPersonalized) requireAuthentication() } },
            { data -> mapResponse(request = request, repository = this@LandscapeBlockAssetsRepository, requireNonEmpty = this, data = data) }
        )
    }

    private fun mapResponse(
        request: BlockRequest,
        repository: LandscapeBlockAssetsRepository,
        requireNonEmpty: ApolloExecutor.CollectionTransform<*, *>,
        data: LandscapeBlockQuery.Data
    ): LandscapeBlock {
        // A response with no block throws IllegalStateException carrying the requested id.
        val block = data.block ?: error("No block data available for blockId = ${request.blockId}")
        // The block id is taken from the request, and a null headline becomes an empty string.
        return LandscapeBlock(
            headline = block.headline.orEmpty(),
            id = request.blockId,
            items = requireNonEmpty.requireNonEmpty(
                block.assets
                    .filterNotNull()
                    .mapNotNull {
                        // Null assets were removed by filterNotNull and are never reported; only
                        // non-null assets that map to null are. Example: [A, null, X] with X
                        // unknown gives items [A] and one report naming X's __typename.
                        repository.landscapeBlockAssetMapper.mapPlayableAsset(it)
                            ?: run {
                                repository.nonFatalReporter.report(
                                    UnknownAssetException(
                                        request.blockId,
                                        block.headline.orEmpty(),
                                        it.__typename
                                    )
                                )
                                null
                            }
                    }
            )
        )
    }
}
