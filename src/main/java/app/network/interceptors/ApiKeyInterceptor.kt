/*
 * Adds the configured API key as a header to each outgoing OkHttp request, reading it from the
 * GraphQL config once, on first use.
 */
package app.network.interceptors

import data.graphql.GraphQlConfig
import okhttp3.Interceptor
import okhttp3.Response

class ApiKeyInterceptor(graphQlConfig: GraphQlConfig) : Interceptor {
    /**
     * Kotlin lazy is synchronized by default, so concurrent first requests read the config only
     * once.
     */
    private val apiKey = lazy { readApiKey(graphQlConfig) }

    private fun getApiKey(): String {
        return apiKey.value
    }

    /**
     * addHeader appends, so any value this header already has stays alongside the key.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(
            chain.request()
                .newBuilder()
                .addHeader(API_KEY_HEADER, getApiKey())
                .build(),
        )
    }

    companion object {
        private const val API_KEY_HEADER = "x-api-key"

        private fun readApiKey(graphQlConfig: GraphQlConfig): String {
            return graphQlConfig.apiKey
        }
    }
}
