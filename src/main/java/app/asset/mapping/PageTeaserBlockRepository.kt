/*
 * Fetches a collection lane block and maps its assets into PageTeaser items for a CarouselBlock.
 * mapAsset chooses between two teaser fragments on each asset. mapResponse reports and drops the
 * assets it cannot map, so the carousel still builds from the rest.
 */
package app.asset.mapping

import app.browse2.BlockRequest
import app.browse2.CarouselBlock
import app.browse2.CarouselBlockSource
import app.catalog2.PageTeaser
import app.graphql.mapper.ShareMapper
import network.apollo.ApolloExecutor
import network.apollo.requireAuthentication
import app.nonfatal.NonFatalReportSink
import app.blocks.CollectionLaneBlockQuery
import result.Result2

class PageTeaserBlockRepository(
    private val client: ApolloExecutor,
    private val pageTeaserMapper: ShareMapper,
    private val nonFatalReporter: NonFatalReportSink
) : CarouselBlockSource {

    override suspend fun fetch(request: BlockRequest): Result2<CarouselBlock> {
        return client.execute(
            { it.F(CollectionLaneBlockQuery(blockId = request.blockId, itemsCount = request.itemCount)).apply { if (request.isPersonalized) requireAuthentication() } },
            { data -> mapResponse(request = request, repository = this@PageTeaserBlockRepository, requireNonEmpty = this, data = data) }
        )
    }

    private fun mapAsset(asset: CollectionLaneBlockQuery.Asset): PageTeaser? {
        // The plain page teaser fragment takes precedence. The on-teaser variant goes through
        // mapShareLink only when the first is absent.
        if (asset.pageTeaserFragment != null) {
            return pageTeaserMapper.mapShare(asset.pageTeaserFragment)
        }
        if (asset.pageTeaserOnTeaserFragment != null) {
            return pageTeaserMapper.mapShareLink(asset.pageTeaserOnTeaserFragment)
        }
        // With neither fragment present, mapResponse treats the asset as unknown.
        return null
    }

    private fun mapResponse(
        request: BlockRequest,
        repository: PageTeaserBlockRepository,
        requireNonEmpty: ApolloExecutor.CollectionTransform<*, *>,
        data: CollectionLaneBlockQuery.Data
    ): CarouselBlock {
        val block = data.block ?: error("No block data available for blockId = ${request.blockId}")
        // The block id here comes from the response rather than the request, and the reports carry
        // the same id.
        return CarouselBlock(
            headline = block.headline.orEmpty(),
            id = block.id,
            items = requireNonEmpty.requireNonEmpty(block.assets
                .mapNotNull {
                    // A null asset gives null through ?.let and is dropped without a report. A
                    // non-null asset that maps to nothing is reported with its __typename.
                    it?.let { asset ->
                        repository.mapAsset(asset)
                            ?: run {
                                repository.nonFatalReporter.report(UnknownAssetException(block.id, block.headline.orEmpty(), asset.__typename))
                                null
                            }
                    }
                })
        )
    }
}
