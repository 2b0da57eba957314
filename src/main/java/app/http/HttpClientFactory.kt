package app.http

import okhttp3.OkHttpClient

/**
 * Creates an [HttpClient] with the given timeout.
 *
 * @param timeoutMillis the timeout in milliseconds. Defaults to 1 minute.
 */
fun createWithTimeout(
    timeoutMillis: Long = 60_000L,
): HttpClient {
    // The default of 60_000 ms is one minute.
    return HttpClientImpl(timeoutMillis)
}

/**
 * Creates an [HttpClient] that uses the specified [okHttpClient] to execute HTTP calls.
 */
fun createWithClient(
    okHttpClient: OkHttpClient,
): HttpClient {
    return HttpClientImpl(okHttpClient)
}
