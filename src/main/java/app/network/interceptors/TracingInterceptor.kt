/*
 * Hands each OkHttp request to a tracing client built once, on first use, with TimeoutPolicy(10f)
 * and a fixed map of hosts to the header types they get.
 */
package app.network.interceptors

import headers.HeaderType
import okhttp3.Interceptor
import okhttp3.Response
import policy.TimeoutPolicy
import tracing.HttpClient

class TracingInterceptor : Interceptor {

    /**
     * Because the delegate is built on first intercept, it never reads tracingHeadersByHost before
     * that property can be used.
     */
    private val lazyInterceptor = lazy { buildDelegate() }

    private fun buildDelegate(): Interceptor {
        return HttpClient.Builder(tracingHeadersByHost)
            .setTimeoutPolicy(TimeoutPolicy(10f))
            .build()
    }

    private fun getDelegate(): Interceptor {
        return lazyInterceptor.value
    }

    // Hosts whose requests get tracing headers, with the header types to send.
    private val tracingHeadersByHost: Map<String, Set<HeaderType>>
        get() = mapOf(
            "api.streaming.example" to setOf(HeaderType.DATADOG, HeaderType.TRACECONTEXT),
            "api-stg.streaming.example" to setOf(HeaderType.DATADOG, HeaderType.TRACECONTEXT),
        )

    override fun intercept(chain: Interceptor.Chain): Response {
        return getDelegate().intercept(chain)
    }
}
