/*
 * Fetches download availability for a list of ids from a GraphQL service. checkLanletra hands the
 * executor a call that builds an authenticated LanletraStatusQuery, and a transform that turns the
 * returned data into LanletraStatus values with null entries dropped.
 */
package app.download2

import apollo.ApolloClient as ApiClient
import apollo.ApiResult
import app.download.LanletraChecker
import app.download.LanletraStatus
import lanletra.LanletraStatusQuery
import network.apollo.ApolloExecutor
import network.apollo.requireAuthentication
import result.Result2

internal class RemoteItemRepository(
    private val client: ApolloExecutor,
    private val mapper: ItemMapper,
) : LanletraChecker {

    /**
     * The [buildRequest] function prepare the authenticated request of LanletraStatus
     */
    private fun buildRequest(
        ids: List<String>,
        apolloClient: ApiClient,
    ): ApiResult<LanletraStatusQuery.Data> {
        val query = LanletraStatusQuery(ids)

        return apolloClient
            .query(query)
            .requireAuthentication()
    }

    /**
     * The [mapResponse] function transforms raw query data into a domain model
     */
    private fun mapResponse(data: LanletraStatusQuery.Data): List<LanletraStatus> = data
        .isDownloadable
        ?.mapNotNull(mapper::map)
        .orEmpty()

    /**
     * The executor supplies its client to the call lambda and wraps the outcome in Result2, and a
     * null isDownloadable list in the data yields an empty list.
     */
    override suspend fun checkLanletra(ids: List<String>): Result2<out List<LanletraStatus>> = client.execute(
        call = {
            buildRequest(ids, it)
        },
        transform = { data -> mapResponse(data) },
    )
}
