/*
 * Loads a radio channel block and turns it into a RadioChannelBlock. fetch gives execute two
 * lambdas: one builds and sends the RadioChannelBlockQuery, and the other maps the returned data.
 * The mapping lambda runs with a CollectionTransform receiver, and that receiver's requireNonEmpty
 * wraps the list of channels. Each asset that RadioChannelMapper cannot map is dropped and
 * reported as a non-fatal UnknownAssetException, so one bad entry does not fail the whole block.
 */
package app.asset.mapping

import app.blocks.RadioChannelBlockQuery
import app.browse2.BlockRequest
import app.browse2.RadioChannelBlock
import app.browse2.RadioChannelBlockSource
import app.result.Result2
import app.nonfatal.NonFatalReportSink
import network.apollo.ApolloExecutor
import network.apollo.requireAuthentication
import ob.a_2
import ob.c_2

class BrandBlockRepository2(
    private val client: ApolloExecutor,
    private val assetMapper: RadioChannelMapper,
    private val reporter: NonFatalReportSink
) : RadioChannelBlockSource {
    override suspend fun fetch(request: BlockRequest): Result2<RadioChannelBlock> {
        return client.execute(
            { executeBrandBlock(request, it) },
            transform = { data ->
                mapBrandBlock(request, this@BrandBlockRepository2, this, data)
            }
        )
    }

    private fun executeBrandBlock(
        request: BlockRequest,
        apolloClient: c_2
    ): a_2<RadioChannelBlockQuery.Data> {
        // The block id and item count go into the query, and requireAuthentication is called on
        // the result only when the request is personalized.
        return apolloClient.F(
            RadioChannelBlockQuery(request.blockId, request.itemCount),
        ).also { result ->
            if (request.isPersonalized) result.requireAuthentication()
        }
    }

    private fun mapBrandBlock(
        request: BlockRequest,
        repository: BrandBlockRepository2,
        transform: ApolloExecutor.CollectionTransform<*, *>,
        data: RadioChannelBlockQuery.Data,
    ): RadioChannelBlock {
        // A null block makes error throw an IllegalStateException whose message names the block
        // id.
        return data.block?.run {
            val headline = this.headline.orEmpty()
            val assetItems = assets
                .mapNotNull { item ->
                    val mappedAsset = item?.let { repository.assetMapper.mapRadioChannel(it.onBrand) }
                    if (mappedAsset == null) {
                        repository.reporter.report(
                            UnknownAssetException(
                                blockId = request.blockId,
                                blockHeadline = this.headline.orEmpty(),
                                assetTypeName = "Brand",
                            )
                        )
                    }

                    mappedAsset
                }
            RadioChannelBlock(request.blockId, headline, transform.requireNonEmpty(assetItems))
        } ?: error("No block data available for blockId = ${request.blockId}")
    }
}
