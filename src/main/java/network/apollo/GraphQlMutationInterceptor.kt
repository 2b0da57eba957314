package network.apollo

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the mutation name from the GraphQl-Mutation header to the request URL as a query parameter
 */
class GraphQlMutationInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Only the first header value is used. Requests without the header pass through unchanged.
        val mutationName = request.headers("GraphQl-Mutation").firstOrNull()
        if (mutationName != null) {
            val newRequest = request.newBuilder()
            // The name is lowercased. The header itself stays on the new request; only the URL
            // changes.
            val newUrl = request.url.newBuilder().addQueryParameter("gql_mutation", mutationName.lowercase()).build()
            newRequest.url(newUrl)
            return chain.proceed(newRequest.build())
        }
        return chain.proceed(request)
    }
}
