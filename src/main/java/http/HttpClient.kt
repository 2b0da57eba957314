package http

import okhttp3.OkHttpClient

/** The HTTP client a REST service's requests go through (its OkHttp client, with the app's interceptors). */
class HttpClient(private val okHttpClient: OkHttpClient) {
    fun client(): OkHttpClient = okHttpClient
}
