/*
 * Loads the most watched live brands and turns each brand's first EPG event into a TopTenLiveItem
 * through LiveBlockAssetsMapper. No BlockRequest is involved: the query takes no variables and no
 * authentication call is made. mapResponse drops the brands that cannot be mapped.
 */
package app.asset.mapping

import app.browse2.ItemListFetcher
import app.browse2.TopTenLiveItem
import network.apollo.ApolloExecutor
import app.nonfatal.NonFatalReportSink
import app.blocks.Top10BlockAssetsQuery
import result.Result2
import com.apollographql.apollo3.api.http.HttpMethod

class FenreTecBlockRepository(
    private val client: ApolloExecutor,
    private val liveBlockAssetsMapper: LiveBlockAssetsMapper,
    private val errorReporter : NonFatalReportSink
) : ItemListFetcher {

    override suspend fun fetch(): Result2<List<TopTenLiveItem>> {
        return client.execute(
            { it.F(Top10BlockAssetsQuery()).i(HttpMethod.Get).f(false) },
            { data -> mapResponse(repository = this@FenreTecBlockRepository, requireNonEmpty = this, data = data) }
        )
    }

    private fun mapResponse(
        repository: FenreTecBlockRepository,
        requireNonEmpty: ApolloExecutor.CollectionTransform<*, *>,
        data: Top10BlockAssetsQuery.Data
    ): List<TopTenLiveItem> {
        // A null mostWatchedLiveBrands reaches requireNonEmpty as null rather than as an empty
        // list.
        return requireNonEmpty.requireNonEmpty(
            data.mostWatchedLiveBrands?.filterNotNull()?.mapNotNull {
                // A brand with no livestream, no EPG event, no program, or a program that is not
                // an EPG entry is dropped here without any report.
                it.livestream?.epgEvents?.firstOrNull()?.program?.onEpgEntry
                    ?.let {
                        repository.liveBlockAssetsMapper.mapLiveBlock(it)
                            ?: run {
                                // Only a null from mapLiveBlock is reported. The report uses the
                                // fixed id Top10LiveBlock and puts the program title where a type
                                // name would go; it here is the EPG entry, shadowing the outer
                                // brand.
                                repository.errorReporter.report(
                                    UnknownAssetException(
                                        "Top10LiveBlock",
                                        "Top 10 Live Block",
                                        it.title
                                    )
                                )
                                null
                            }
                    }

            }
        )
    }
}
