/*
 * Loads a grid page for a block by running BlockGridQuery through the Apollo executor.
 * Personalized requests require authentication on the call. The transform fails if the response
 * has no block. It maps each non-null asset through GridItemMapper, reports each unmapped type as
 * a minor non-fatal report and drops it, then wraps the remaining items in a GridPage keyed by
 * block id.
 */
package app.grid2

import app.asset.mapping.requireNonEmpty
import app.blockgrid.BlockGridQuery
import app.nonfatal.NonFatalReport
import app.nonfatal.NonFatalReportSink
import network.apollo.ApolloExecutor
import network.apollo.requireAuthentication
import result.Result2

/**
 * Maps the result from pages in grids.
 * */
internal class NetworkGridPageSource(
    private val client: ApolloExecutor,
    private val assetMapper: GridItemMapper,
    private val nonFatalReporter: NonFatalReportSink,
) : GridPageSource {

    /**
     * The request's limit becomes the query's first argument, alongside the offset.
     */
    override suspend fun load(gridRequest: ContentRequest.BlockRequest):
        Result2<GridPage> = client.execute(
        call = {
            it.query(
                BlockGridQuery(
                    blockId = gridRequest.blockId,
                    isPersonalized = gridRequest.isPersonalized,
                    offset = gridRequest.offset,
                    first = gridRequest.limit,
                )
            ).apply {
                // Authentication is demanded only for personalized grids.
                if (gridRequest.isPersonalized) {
                    requireAuthentication()
                }
            }
        },
        transform = { queryData ->
            val blockId = gridRequest.blockId
            val pageData = checkNotNull(queryData.block) {
                "No block data available for the requested blockId = $blockId"
            }.run {
                // Pages from this source are always keyed by block id, never by path.
                val pageKey = GridPage.GridPageKey.BlockKey(blockId = blockId)
                // map response to our models when available, else send non fatal report.
                val items = assets.filterNotNull().mapNotNull { item ->
                    assetMapper.map(item).also { mapped ->
                        if (mapped == null) {
                            // The typename may be null, in which case the report message reads
                            // "Unknown asset (null) for block (...)".
                            val assetTypeName = item.__typename
                            nonFatalReporter.report(UnknownAssetException(blockId, assetTypeName))
                        }
                    }
                }
                // If all three assets in a block are of unknown types, three reports are sent and
                // an empty list reaches requireNonEmpty.
                GridPage(pageKey, this@execute.requireNonEmpty(items))
            }
            pageData
        }
    )

    /**
     * For a block "b1" with typename "Foo", the message is "Unknown asset (Foo) for block (b1)".
     */
    class UnknownAssetException(blockId: String, assetTypeName: String?) : NonFatalReport.MinorReport(
        "Unknown asset ($assetTypeName) for block ($blockId)"
    )
}
