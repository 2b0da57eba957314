/*
 * Fetches a channel block and maps each asset's brand fragment through BrandMapper.mapBrand into a
 * ChannelBlock. fetch runs the query and mapResponse reads the block. Every asset it cannot map is
 * reported to the non-fatal sink and left out of the items.
 */
package app.asset.mapping

import app.browse2.BlockRequest
import app.browse2.ChannelBlock
import app.browse2.ChannelBlockSource
import app.graphql.mapper.BrandMapper
import network.apollo.ApolloExecutor
import network.apollo.requireAuthentication
import app.nonfatal.NonFatalReportSink
import app.blocks.ChannelBlockQuery
import result.Result2

class BrandBlockRepository(
    private val client: ApolloExecutor,
    private val channelCollectionMapper: BrandMapper,
    private val reporter: NonFatalReportSink
) : ChannelBlockSource {

    override suspend fun fetch(request: BlockRequest): Result2<ChannelBlock> =
        client.execute(
            { it.F(ChannelBlockQuery(id = request.blockId, itemsCount = request.itemCount)).apply { if (request.isPersonalized) requireAuthentication() } },
            { data -> mapResponse(request = request, repository = this@BrandBlockRepository, requireNonEmpty = this, data = data) }
        )

    private fun mapResponse(
        request: BlockRequest,
        repository: BrandBlockRepository,
        requireNonEmpty: ApolloExecutor.CollectionTransform<*, *>,
        data: ChannelBlockQuery.Data
    ): ChannelBlock {
        // Missing block data throws IllegalStateException with the requested block id.
        val block = data.block ?: error("No block data available for blockId = ${request.blockId}")
        return ChannelBlock(
            headline = block.headline.orEmpty(),
            id = request.blockId,
            items = requireNonEmpty.requireNonEmpty(block.assets
                .mapNotNull {
                    // A null asset, an asset that is not a brand, or a brand without brandFragment
                    // all fall through to the report branch. Example: assets [brand, null, brand]
                    // give two items and one report.
                    it?.onBrand?.brandFragment
                        ?.let(repository.channelCollectionMapper::mapBrand)
                        ?: run {
                            // The type name is always the fixed string Brand rather than the
                            // asset's __typename, so these cases look alike in the report.
                            repository.reporter.report(UnknownAssetException(request.blockId, block.headline.orEmpty(), "Brand"))
                            null
                        }
                })
        )
    }
}
