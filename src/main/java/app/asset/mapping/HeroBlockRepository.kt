/*
 * Loads the hero lane of a block through HeroBlockQuery and turns its assets into a HeroBlock via
 * AssetItemMapper. The query asks for clips according to AssetConfig, and the personalized flag
 * decides whether authentication is required. Null or unmappable assets are reported as non-fatal
 * and left out, and the remaining list goes through the transform's requireNonEmpty.
 */
package app.asset.mapping

import app.blocks.HeroBlockQuery
import app.browse2.BlockRequest
import app.browse2.HeroBlock
import app.browse2.TopTenLiveRepository
import app.catalog2.AssetConfig
import app.nonfatal.NonFatalReportSink
import app.result.Result2
import network.apollo.ApolloExecutor
import network.apollo.ApolloExecutor.CollectionTransform
import network.apollo.requireAuthentication
import ob.a_2
import ob.c_2

internal class HeroBlockRepository(
    private val client: ApolloExecutor,
    private val assetMapper: AssetItemMapper,
    private val assetConfig: AssetConfig,
    private val nonFatalReporter: NonFatalReportSink,
) : TopTenLiveRepository {
    override suspend fun fetch(request: BlockRequest): Result2<HeroBlock> {
        return client.execute(
            { executeHeroRequest(request, it) },
            { data -> mapHeroData(request, this, data) },
        )
    }

    private fun executeHeroRequest(
        request: BlockRequest,
        apolloClient: c_2,
    ): a_2<HeroBlockQuery.Data> {
        val response = apolloClient.F(
            HeroBlockQuery(
                blockId = request.blockId,
                itemsCount = request.itemCount,
                includeClips = assetConfig.clipsEnabled(),
            ),
        )
        if (request.isPersonalized) {
            response.requireAuthentication()
        }
        return response
    }

    private fun mapHeroData(
        request: BlockRequest,
        transform: CollectionTransform<*, *>,
        data: HeroBlockQuery.Data,
    ): HeroBlock {
        // Fails with IllegalStateException naming the requested id when the block is absent or its
        // onHeroLane part is null.
        val heroLane = checkNotNull(
            value = data.block?.onHeroLane,
            lazyMessage = { "No block data available for blockId = ${request.blockId}" },
        )

        return HeroBlock(
            id = request.blockId,
            items = transform.requireNonEmpty(
                buildList {
                    // Null entries stay in the loop, so they are reported too, with a null type
                    // name.
                    heroLane.assets.forEach { asset ->
                        val mapped = asset?.let(assetMapper::map)

                        if (mapped == null) {
                            nonFatalReporter.report(
                                UnknownAssetException(
                                    blockId = request.blockId,
                                    blockHeadline = "Hero",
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
