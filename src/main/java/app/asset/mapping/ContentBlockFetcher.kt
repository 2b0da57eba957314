/*
 * Fetches a resume block by running ResumeBlockQuery through the ApolloExecutor and mapping the
 * returned block into a ResumeBlock. fetch hands execute two lambdas: one builds the request, and
 * the other maps the data with a CollectionTransform receiver that mapBlockData uses to check the
 * item list. Assets that ResumableAssetMapper cannot map are reported to the non-fatal sink and
 * dropped rather than failing the whole block.
 */
package app.asset.mapping

import app.blocks.ResumeBlockQuery
import app.browse2.BlockRequest
import app.browse2.ResumeBlock
import app.browse2.ResumeBlockSource
import app.nonfatal.NonFatalReportSink
import app.result.Result2
import network.apollo.ApolloExecutor
import network.apollo.ApolloExecutor.CollectionTransform
import network.apollo.requireAuthentication
import ob.a_2
import ob.c_2

class ContentBlockFetcher(
    private val client: ApolloExecutor,
    private val assetMapper: ResumableAssetMapper,
    private val nonFatalReporter: NonFatalReportSink,
) : ResumeBlockSource {
    override suspend fun fetch(
        request: BlockRequest,
    ): Result2<ResumeBlock> {
        return client.execute(
            { executeBlockRequest(request, it) },
            { data ->
                mapBlockData(request, this, data)
            },
        )
    }

    private fun executeBlockRequest(
        request: BlockRequest,
        apolloClient: c_2,
    ): a_2<ResumeBlockQuery.Data> {
        val response = apolloClient
            .F(ResumeBlockQuery(blockId = request.blockId, itemsCount = request.itemCount))
        // Authentication is required on the response only for personalized requests; other blocks
        // are fetched without that requirement.
        if (request.isPersonalized) {
            response.requireAuthentication()
        }
        return response
    }

    private fun mapBlockData(
        request: BlockRequest,
        transform: CollectionTransform<*, *>,
        data: ResumeBlockQuery.Data,
    ): ResumeBlock {
        // A missing block throws IllegalStateException naming the requested blockId.
        val blockData = checkNotNull(data.block) {
            "No block data available for blockId = ${request.blockId}"
        }

        val headline = blockData.headline.orEmpty()
        val assets = buildList {
            // Null entries are discarded before mapping, so unlike the list and bookmark
            // repositories they are never reported; only non-null assets that fail to map produce
            // a report.
            blockData.assets.filterNotNull().forEach { asset ->
                val mapped = assetMapper.mapAsset(asset)

                if (mapped == null) {
                    nonFatalReporter.report(
                        UnknownAssetException(
                            blockId = blockData.id,
                            blockHeadline = headline,
                            assetTypeName = asset.__typename,
                        ),
                    )
                }

                mapped?.let { add(it) }
            }
        }

        return ResumeBlock(
            id = blockData.id,
            headline = headline,
            items = transform.requireNonEmpty(assets),
        )
    }
}
