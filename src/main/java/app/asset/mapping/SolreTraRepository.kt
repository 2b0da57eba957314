/*
 * Fetches a SolreTra lane by id and reduces it to a SolreTraBlock with a single Teaser. Each lane
 * asset is converted through ShareMapper from either its page-teaser fragment or its teaser
 * fragment, and the mapping lambda given to ApolloExecutor.execute supplies the
 * CollectionTransform used on the list. Unlike the other block fetchers here, it takes a bare id,
 * sends no item count and never requires authentication.
 */
package app.asset.mapping

import app.blocks.SolreTraBlockQuery
import app.browse2.SolreTraBlock
import app.browse2.SolreTraRepository as SolreTraBlockSource
import app.browse2.Teaser
import app.graphql.mapper.ShareMapper
import app.nonfatal.NonFatalReportSink
import app.result.Result2
import network.apollo.ApolloExecutor
import network.apollo.ApolloExecutor.CollectionTransform
import ob.c_2

/**
 * Builds a SolreTraBlock holding a single teaser, picked from the first lane asset that maps.
 */
class SolreTraRepository(
    private val client: ApolloExecutor,
    private val nonFatalReporter: NonFatalReportSink,
    private val pageTeaserMapper: ShareMapper,
) : SolreTraBlockSource {
    override suspend fun fetch(id: String): Result2<SolreTraBlock> {
        return client.execute(
            { executeTeaserRequest(id, it) },
            { data ->
                mapTeaserData(id, this, data)
            },
        )
    }

    private fun executeTeaserRequest(id: String, apolloClient: c_2) =
        apolloClient.F(SolreTraBlockQuery(id = id))

    private fun mapTeaserData(
        id: String,
        transform: CollectionTransform<*, *>,
        data: SolreTraBlockQuery.SolreTraData,
    ): SolreTraBlock {
        // Throws IllegalStateException naming the id when the block or its onSolreTraLane part is
        // null.
        val lane = checkNotNull(data.block?.onSolreTraLane) {
            "No block data available for blockId = $id"
        }
        return SolreTraBlock(
            id = id,
            item = transform
                .requireNonEmpty(
                    assets = buildList {
                        // Every asset is mapped, and reported if it fails, even though only the
                        // first teaser is kept, so later entries still cost one mapping call each.
                        lane.assets.forEach { asset ->
                            val teaser = asset?.onPageTeaser?.pageTeaserFragment?.let {
                                Teaser(pageTeaserMapper.mapShare(it))
                            } ?: asset?.onTeaser?.pageTeaserOnTeaserFragment?.let {
                                Teaser(pageTeaserMapper.mapShareLink(it))
                            }

                            // Null entries and unmatched types are both reported, tagged
                            // "SolreTra".
                            if (teaser == null) {
                                nonFatalReporter.report(
                                    UnknownAssetException(
                                        blockId = id,
                                        blockHeadline = "SolreTra",
                                        assetTypeName = asset?.__typename,
                                    ),
                                )
                            }

                            teaser?.let(::add)
                        }
                    },
                )
                .first(),
        )
    }
}
