package continuewatching

import app.continuewatching.ContinueWatchingItem
import app.continuewatching.ContinueWatchingQuery
import app.continuewatching.ContinueWatchingSource
import app.graphql.mapper.ImageMapper
import graphql.ApiResult
import graphql.ApolloClient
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
            apiCall = ::queryContinueWatching,
            responseMapper = { response -> mapResponse(response) },
        )
    }

    private fun queryContinueWatching(apolloClient: ApolloClient): ApiResult {
        return apolloClient
            .query(ContinueWatchingQuery())
            .requireAuthentication()
    }

    private fun mapResponse(response: ContinueWatchingQuery.Data): List<ContinueWatchingItem> {
        // Null entries are dropped, and an item whose asset has no playable image is skipped
        // entirely rather than kept without a picture.
        return response.resumeList.filterNotNull().mapNotNull {
            val playableVodAssetFragment = it.asset?.playableVodAssetFragment
            // The timestamp is read as epoch milliseconds, for example 1000 becomes one second
            // after the epoch; a missing timestamp stays null.
            ContinueWatchingItem(
                image = playableVodAssetFragment?.let { fragment -> playableVodAssetMapper.mapImage(fragment) }
                    ?: return@mapNotNull null,
                position = it.position,
                timestamp = it.timestamp?.let { timestamp ->
                    Instant.ofEpochMilli(timestamp.toLong())
                }
            )
        }
    }
}
