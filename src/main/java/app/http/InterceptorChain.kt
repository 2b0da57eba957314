/*
 * Walks interceptors in list order, with each proceed calling the one at index and handing it a
 * fresh chain one step further along.
 */
package app.http

import http.client.HttpRequest
import http.client.HttpResponse

internal class InterceptorChain(
    private val interceptors: List<HttpInterceptor>,
    private val index: Int,
) : Chain {
    override suspend fun proceed(request: HttpRequest): HttpResponse {
        // Proceeding past the last interceptor throws IllegalStateException.
        check(index < interceptors.size)

        val interceptor = interceptors.get(index)
        val next = InterceptorChain(
            interceptors = interceptors,
            index = index + 1,
        )

        return interceptor.intercept(
            request = request,
            chain = next,
        )
    }
}
