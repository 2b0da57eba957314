/*
 * Supplies the Plus product, answering from a copy taken from the user session when there is one
 * and otherwise querying the subscription config over GraphQL. The init block starts collecting
 * the session state flow in the given scope, and every emitted state overwrites the cached
 * product, so the cache follows sign-in and sign-out. A network result is mapped by the shared
 * mapper and is not written to the cache.
 */
package app.subscription

import app.graphql.operations.GetSubscriptionConfigQuery
import app.session2.PlusProduct
import app.session2.PlusProductSource
import app.session2.UserSessionManager
import app.session2.UserState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import result.Result2
import network.apollo.ApolloExecutor
import network.apollo.requireAuthentication

internal class PlusProductProvider(
    private val userSessionManager: UserSessionManager,
    private val plusProductMapper: PlusProductMapper,
    scope: CoroutineScope,
    private val configArgs: SubscriptionConfigArgs,
    private val joynGraphQLClient: ApolloExecutor,
) : PlusProductSource {

    /**
     * Null until a session state carrying a product arrives, and reset to null for any other kind
     * of state.
     */
    private var cachedProduct: PlusProduct? = null

    init {
        scope.launch {
            userSessionManager
                .stateFlow
                .collect(CachedProductCollector())
        }
    }

    override suspend fun fetchPlusProduct(): Result2<PlusProduct> {
        return cachedProduct?.let { Result2.success(it) }
            ?: fetchProduct()
    }

    private suspend fun fetchProduct(): Result2<PlusProduct> {
        return joynGraphQLClient.execute(
            call = {
                buildRequest(it)
            },
            transform = { data ->
                extractProduct(data = data)
            },
        )
    }

    /**
     * The query takes the store and app values from the config args and is marked as requiring
     * authentication.
     */
    private fun buildRequest(apolloClient: ob.c_2): ob.a_2<GetSubscriptionConfigQuery.Data> {
        return GetSubscriptionConfigQuery(
            store = configArgs.store,
            app = configArgs.app,
        )
            .let { apolloClient.F(it) }
            .requireAuthentication()
    }

    /**
     * Any null link from the user down to a mapped product ends in an IllegalStateException whose
     * message includes the response data.
     */
    private fun extractProduct(
        data: GetSubscriptionConfigQuery.Data,
    ): PlusProduct {
        return data.me
            ?.subscriptionsData
            ?.subscriptionsDataConfigFragment
            ?.let { plusProductMapper.map(it) }
            ?: error("Missing or invalid plus product data: $data")
    }

    private inner class CachedProductCollector : FlowCollector<UserState> {

        override suspend fun emit(value: UserState) {
            collectSessionState(sessionState = value)
        }

        private fun collectSessionState(sessionState: UserState) {
            cachedProduct = when (sessionState) {
                is UserState.AnonymousState -> sessionState.plusProduct
                is UserState.RegisteredState -> sessionState.plusProduct
                else -> null
            }
        }
    }
}
