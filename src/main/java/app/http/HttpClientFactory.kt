package app.http

import okhttp3.OkHttpClient
import com.apollographql.apollo3.network.ws.WebSocketEngine

/**
 * Creates an [WebSocketEngine] with the given timeout.
 *
 * @param timeoutMillis the timeout in milliseconds. Defaults to 1 minute.
 */
fun createWithTimeout(
    timeoutMillis: Long = 60_000L,
): WebSocketEngine {
    // The default of 60_000 ms is one minute.
    return HttpClientImpl(timeoutMillis)
}

/**
 * Creates an [WebSocketEngine] that uses the specified [okHttpClient] to execute HTTP calls.
 */
fun createWithClient(
    okHttpClient: OkHttpClient,
): WebSocketEngine {
    return HttpClientImpl(okHttpClient)
}
