/*
 * Fetches a teaser block by id and builds a TeaserBlock whose header comes from the first asset's
 * page header fragment, mapped by ViewMapper.mapView. It sends no item count and reports nothing;
 * instead it fails when no header can be built.
 */
package app.asset.mapping

import app.browse2.BlockRequest
import app.browse2.TeaserBlock
import app.browse2.TeaserBlockFetcher
import app.graphql.mapper.ViewMapper
import network.apollo.ApolloExecutor
import network.apollo.requireAuthentication
import app.blocks.TeaserBlockQuery
import result.Result2

class PageHeaderBlockRepository(
    private val client: ApolloExecutor,
    private val pageHeaderMapper: ViewMapper
) : TeaserBlockFetcher {

    override suspend fun fetch(request: BlockRequest): Result2<TeaserBlock> {
        return client.execute(
            { it.F(TeaserBlockQuery(blockId = request.blockId)).apply { if (request.isPersonalized) requireAuthentication() } },
            { data -> mapResponse(request = request, repository = this@PageHeaderBlockRepository, requireNonEmpty = this, data = data) }
        )
    }

    private fun mapResponse(
        request: BlockRequest,
        repository: PageHeaderBlockRepository,
        requireNonEmpty: ApolloExecutor.CollectionTransform<*, *>,
        data: TeaserBlockQuery.Data
    ): TeaserBlock {
        // Any break in the chain throws IllegalStateException: a null block or asset list, an
        // empty list, or a first asset that is not a teaser or lacks the fragment. Assets after
        // the first are never read.
        return TeaserBlock(
            id = request.blockId,
            header = data.block?.assets?.firstOrNull()?.onTeaser?.pageHeaderFragment
                ?.let(repository.pageHeaderMapper::mapView)
                ?: error("No block data available for blockId = ${request.blockId}")
        )
    }
}
