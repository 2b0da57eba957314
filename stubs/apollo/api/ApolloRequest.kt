// Stand-in for apollo.api.ApolloRequest, the renamed Apollo Kotlin request that the app's client
// interfaces (app.network.client.QueryClient, http.client.RequestExecutor) take: the operation to
// run, with the request's id (as the responses of stubs/apollo/api/Response.kt carry it).
package apollo.api

import java.util.UUID

class ApolloRequest<D : Operation.Data>(
    val operation: Operation<D>,
    val requestUuid: UUID = UUID.randomUUID(),
)

/** The minified name of ApolloRequest (app.media.model's QueryRequest/CommandRequest carry one). */
typealias d_2<D> = ApolloRequest<D>
