/*
 * Interceptors handle a request and pass it on through chain; dispose defaults to doing nothing.
 */
package app.http

import http.client.HttpRequest
import http.client.HttpResponse

interface HttpInterceptor {
    suspend fun intercept(
        request: HttpRequest,
        chain: Chain,
    ): HttpResponse

    fun dispose() {
    }
}
