/*
 * Fetches an interactivity lane with InteractivityBlockQuery and builds an InteractivityBlock with
 * a headline, description, call-to-action label and mapped items. fetch passes a request builder
 * and a mapper to ApolloExecutor.execute; the mapper receives the CollectionTransform used to
 * check the item list. Assets that InteractivityAssetMapper rejects are reported to the non-fatal
 * sink and skipped.
 */
package app.asset.mapping

import app.blocks.InteractivityBlockQuery
import app.browse2.BlockRequest
import app.browse2.InteractivityBlock
import app.browse2.InteractivityBlockRepository as InteractivityBlockSource
import app.nonfatal.NonFatalReportSink
import app.result.Result2
import network.apollo.ApolloExecutor
import network.apollo.ApolloExecutor.CollectionTransform
import network.apollo.requireAuthentication
import ob.a_2
import ob.c_2

class InteractivityBlockRepository(
    private val client: ApolloExecutor,
    private val assetMapper: InteractivityAssetMapper,
    private val nonFatalReporter: NonFatalReportSink,
) : InteractivityBlockSource {
    override suspend fun fetch(
        request: BlockRequest,
    ): Result2<InteractivityBlock> {
        return client.execute(
            { executeInteractivityRequest(request, it) },
            { data -> mapInteractivityData(request, this, data) },
        )
    }

    private fun executeInteractivityRequest(
        request: BlockRequest,
        apolloClient: c_2,
    ): a_2<InteractivityBlockQuery.InteractivityBlockData> {
        // Unlike the other block queries here, no item count is sent, so BlockRequest.itemCount
        // has no effect on this block.
        val result = apolloClient.F(InteractivityBlockQuery(blockId = request.blockId))
        if (request.isPersonalized) {
            result.requireAuthentication()
        }
        return result
    }

    private fun mapInteractivityData(
        request: BlockRequest,
        transform: CollectionTransform<*, *>,
        data: InteractivityBlockQuery.InteractivityBlockData,
    ): InteractivityBlock {
        // Throws IllegalStateException naming the requested id if the block or its
        // onInteractivityLane part is null.
        val lane = checkNotNull(
            value = data.block?.onInteractivityLane,
            lazyMessage = { "No block data available for blockId = ${request.blockId}" },
        )

        // Missing text fields become empty strings, and the headline is kept in a local so the
        // block and every report carry the same value.
        val headline = lane.headline.orEmpty()

        return InteractivityBlock(
            id = request.blockId,
            headline = headline,
            description = lane.description.orEmpty(),
            ctaLabel = lane.ctaCompactTitle.orEmpty(),
            items = transform.requireNonEmpty(
                buildList {
                    // Null assets are dropped without a report; only non-null assets that fail to
                    // map are reported, using typename rather than __typename.
                    lane.assets.filterNotNull().forEach { asset ->
                        val mapped = assetMapper.mapAsset(asset)
                        if (mapped == null) {
                            nonFatalReporter.report(
                                UnknownAssetException(
                                    blockId = request.blockId,
                                    blockHeadline = headline,
                                    assetTypeName = asset.typename,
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
