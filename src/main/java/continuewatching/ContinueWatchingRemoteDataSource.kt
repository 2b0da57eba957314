/*
 * Loads the user's resume list through an authenticated GraphQL query and maps it into
 * ContinueWatchingItem values. fetchItems gives the executor queryContinueWatching as the call and
 * mapResponse as the transform for the response data.
 */
package continuewatching

import app.continuewatching.ContinueWatchingItem
import app.continuewatching.ContinueWatchingQuery
import app.continuewatching.ContinueWatchingSource
import app.graphql.mapper.ImageMapper
import apollo.ApiResult
import apollo.ApolloClient
import java.time.Instant
import network.apollo.ApolloExecutor
import network.apollo.requireAuthentication
import result.Result2

class ContinueWatchingRemoteDataSource(
    private val client: ApolloExecutor,
    private val playableVodAssetMapper: ImageMapper,
) : ContinueWatchingSource {
    override suspend fun fetchItems(): Result2<List<ContinueWatchingItem>> {
        return client.execute(
            call = ::queryContinueWatching,
            transform = { response -> mapResponse(response) },
        )
    }

    private fun queryContinueWatching(apolloClient: ApolloClient): ApiResult<ContinueWatchingQuery.Data> {
        return apolloClient
            .query(ContinueWatchingQuery())
            .requireAuthentication()
    }

    private fun mapResponse(response: ContinueWatchingQuery.Data): List<ContinueWatchingItem> {
        // Null entries are dropped. The labelled return also skips any entry whose asset lacks the
        // playable VOD fragment or whose mapped image is null.
        return response.resumeList.filterNotNull().mapNotNull {
            val playableVodAssetFragment = it.asset?.playableVodAssetFragment
            // The timestamp is read as epoch milliseconds, so 1500 becomes 1.5 seconds after the
            // epoch. A missing timestamp leaves lastEngagement null.
            ContinueWatchingItem(
                asset = playableVodAssetFragment?.let { fragment -> playableVodAssetMapper.mapImage(fragment) }
                    ?: return@mapNotNull null,
                positionSeconds = it.position,
                lastEngagement = it.timestamp?.let { timestamp ->
                    Instant.ofEpochMilli(timestamp.toLong())
                }
            )
        }
    }
}
