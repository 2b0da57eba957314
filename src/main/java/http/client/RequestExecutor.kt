/*
 * Declares a contract that turns an Apollo request into an HttpRequest.
 */
package http.client

import apollo.api.ApolloRequest
import apollo.api.Operation

interface RequestExecutor {
    fun <D : Operation.Data> execute(apolloRequest: ApolloRequest<D>): HttpRequest
}
