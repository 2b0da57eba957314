/*
 * Fetches a live block and turns the response into a LiveBlock. fetch builds the query from the
 * wrapped BlockRequest plus the request's program count, then hands the response data to
 * mapResponse. mapResponse maps each asset through LandscapeAssetMapper, and any asset the mapper
 * cannot handle is reported to the non-fatal sink and left out, so one unknown asset does not fail
 * the block.
 */
package app.asset.mapping

import app.browse2.BlockRequest
import app.browse2.LiveBlock
import app.browse2.LiveBlockFetcher
import app.browse2.LiveBlockRequest
import network.apollo.ApolloExecutor
import network.apollo.requireAuthentication
import app.nonfatal.NonFatalReportSink
import app.blocks.LiveBlockQuery
import result.Result2

class BlockAssetsRepository(
    private val client: ApolloExecutor,
    private val assetMapper: LandscapeAssetMapper,
    private val nonFatalReporter: NonFatalReportSink
) : LiveBlockFetcher {

    override suspend fun fetch(request: LiveBlockRequest): Result2<LiveBlock> {
        // requireAuthentication is applied to the call only for personalized blocks. Inside the
        // second lambda, this is the executor's CollectionTransform, so the repository is passed
        // explicitly as this@BlockAssetsRepository.
        return client.execute(
            { it.F(LiveBlockQuery(id = request.block.blockId, itemsCount = request.block.itemCount, programCount = request.programCount)).apply { if (request.block.isPersonalized) requireAuthentication() } },
            { data -> mapResponse(blockRequest = request.block, repository = this@BlockAssetsRepository, requireNonEmpty = this, data = data) }
        )
    }

    private fun mapResponse(
        blockRequest: BlockRequest,
        repository: BlockAssetsRepository,
        requireNonEmpty: ApolloExecutor.CollectionTransform<*, *>,
        data: LiveBlockQuery.Data
    ): LiveBlock {
        // A response without a block throws IllegalStateException naming the requested block id.
        val block = data.block ?: error("No block data available for blockId = ${blockRequest.blockId}")
        return LiveBlock(
            id = blockRequest.blockId,
            headline = block.headline.orEmpty(),
            items = requireNonEmpty.requireNonEmpty(block.assets
                .filterNotNull()
                .mapNotNull {
                    // Example: three non-null assets where one maps to null give two items and one
                    // UnknownAssetException carrying that asset's __typename. Null assets were
                    // already removed and are never reported.
                    repository.assetMapper.mapAsset(it)
                        ?: run {
                            repository.nonFatalReporter.report(
                                UnknownAssetException(
                                    blockRequest.blockId,
                                    block.headline.orEmpty(),
                                    it.__typename
                                )
                            )
                            null
                        }
                })
        )
    }
}
