package app.network.client

import apollo.api.ApolloRequest
import apollo.api.ApolloResponse
import apollo.api.Operation
import kotlinx.coroutines.flow.Flow

/**
 * Results come as a Flow, so one request may emit several responses.
 */
interface QueryClient {

    /**
     * Executes [request] and emits the responses for its data type [D].
     */
    fun <D : Operation.Data> execute(request: ApolloRequest<D>): Flow<ApolloResponse<D>>

    fun dispose()
}
