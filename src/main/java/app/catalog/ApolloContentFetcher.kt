/*
 * Fetches entitlement info for one content item with an authenticated GraphQL query on the IO
 * dispatcher, and returns it as a Result instead of throwing. A missing payload or one the mapper
 * cannot map becomes a GraphQlException failure.
 */
package app.catalog

import app.coroutines.DispatcherProvider
import app.graphql.EntitlementInfoContentType
import app.graphql.query.GetEntitlementInfoQuery
import app.mapper.EntitlementMapper
import data.graphql.GraphQlException
import app.model2.EntitlementInfo
import app.model2.StreamType
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import network.apollo.requireAuthentication
import ob.ApolloClient
import java.util.concurrent.CancellationException

/**
 * Implementation of ContentFetcher that uses Apollo GraphQL client
 * to fetch entitlement information.
 */
class ApolloContentFetcher(
    private val apolloClient: ApolloClient,
    private val dispatchers: DispatcherProvider,
) : ContentFetcher {

    override suspend fun fetchContent(contentId: String, contentType: StreamType): Result<EntitlementInfo> =
        withContext(dispatchers.ioDispatcher()) {
            try {
                val response = apolloClient.query(
                    GetEntitlementInfoQuery(
                        contentId = contentId,
                        contentType = contentType.toGraphQL()
                    )
                )
                    .requireAuthentication()
                    .execute()

                // A null data or null entitlementInfo, such as an errors-only response, throws
                // GraphQlException, and the catch below turns it into a failed Result.
                val entitlementInfo = response.data?.entitlementInfo ?: throw GraphQlException()
                Result.success(EntitlementMapper.map(entitlementInfo) ?: throw GraphQlException())
            } catch (throwable: Throwable) {
                // Rethrow only if the cancellation came from this coroutine being cancelled
                if (throwable is CancellationException) {
                    // A CancellationException raised while this coroutine is still active is
                    // returned as a failure. If this coroutine itself was cancelled, ensureActive
                    // throws and the cancellation propagates.
                    coroutineContext.ensureActive()
                }
                Result.failure(throwable)
            }
        }

    private fun StreamType.toGraphQL(): EntitlementInfoContentType = when (this) {
        StreamType.LIVE -> EntitlementInfoContentType.LIVE
        StreamType.VOD -> EntitlementInfoContentType.VOD
    }
}
