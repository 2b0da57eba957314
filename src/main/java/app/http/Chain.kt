package app.http

import http.client.HttpRequest
import http.client.HttpResponse

/**
 * One position in an interceptor sequence.
 */
interface Chain {
    /** Sends a request to the next layer. */
    suspend fun proceed(request: HttpRequest): HttpResponse
}
