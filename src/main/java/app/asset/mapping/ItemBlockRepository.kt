/*
 * Loads a bookmark block through BookmarkBlockQuery and converts it into a BookmarkBlock of
 * BlockItems via StandardAssetMapper. The query carries the block id and item count, and
 * authentication is required only for personalized requests. During mapping each asset is either
 * added or reported as non-fatal, and the resulting list passes through the transform's
 * requireNonEmpty.
 */
package app.asset.mapping

import app.blocks.BookmarkBlockQuery
import app.browse2.BlockRequest
import app.browse2.BookmarkBlock
import app.browse2.BookmarkBlockFetcher
import app.nonfatal.NonFatalReportSink
import app.result.Result2
import network.apollo.ApolloExecutor
import network.apollo.ApolloExecutor.CollectionTransform
import network.apollo.requireAuthentication
import ob.a_2
import ob.c_2

class ItemBlockRepository(
    private val client: ApolloExecutor,
    private val assetMapper: StandardAssetMapper,
    private val nonFatalReporter: NonFatalReportSink,
) : BookmarkBlockFetcher {
    override suspend fun fetch(request: BlockRequest): Result2<BookmarkBlock> {
        return client.execute(
            { executeItemRequest(request, it) },
            { data ->
                mapItemData(request, this, data)
            },
        )
    }

    private fun executeItemRequest(
        request: BlockRequest,
        apolloClient: c_2,
    ): a_2<BookmarkBlockQuery.BookmarkData> {
        val result = apolloClient
            .F(
                BookmarkBlockQuery(
                    blockId = request.blockId,
                    itemsCount = request.itemCount,
                ),
            )
        if (request.isPersonalized) {
            result.requireAuthentication()
        }
        return result
    }

    private fun mapItemData(
        request: BlockRequest,
        transform: CollectionTransform<*, *>,
        data: BookmarkBlockQuery.BookmarkData,
    ): BookmarkBlock {
        // A null block throws IllegalStateException naming the requested id.
        val block = checkNotNull(
            value = data.block,
            lazyMessage = { "No block data available for blockId = ${request.blockId}" },
        )

        // The headline defaults to empty and is shared by the block and its reports.
        val headline = block.headline.orEmpty()

        return BookmarkBlock(
            id = block.id,
            headline = headline,
            items = transform.requireNonEmpty(
                buildList {
                    // Null entries are reported with a null type name, so every gap is logged and
                    // the item list can be shorter than the asset list.
                    block.assets.forEach { asset ->
                        val mapped = asset?.let(assetMapper::mapAsset)
                        if (mapped == null) {
                            nonFatalReporter.report(
                                UnknownAssetException(
                                    blockId = request.blockId,
                                    blockHeadline = headline,
                                    assetTypeName = asset?.__typename,
                                ),
                            )
                        }

                        mapped?.let(::add)
                    }
                },
            ),
        )
    }
}
